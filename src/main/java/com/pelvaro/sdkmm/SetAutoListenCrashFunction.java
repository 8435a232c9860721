/*
 * Native function that passes the boolean in args[0] to MobileAgent.setAutoListenCrash and logs it
 * as "true" or "false". A failure is logged with its stack trace, and null is returned either way.
 */
package com.pelvaro.sdkmm;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.chinaMobile.MobileAgent;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SetAutoListenCrashFunction implements FREFunction{
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			boolean autoListenCrash=args[0].getAsBool();
			MobileAgent.setAutoListenCrash(autoListenCrash);
			Deb.d(FuncName.SETAUTOLISTENCRASH,autoListenCrash?"true":"false");
		} catch (Exception e) {
			StringWriter s=new StringWriter();
			PrintWriter p=new PrintWriter(s);
			e.printStackTrace(p);
			Deb.e(FuncName.SETAUTOLISTENCRASH,s.getBuffer().toString());
		}
		return null;
	}
}
