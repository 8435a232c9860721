/*
 * Native function that reports the event id string in args[0] to MobileAgent for the current
 * activity and logs it. Failures are logged, and it returns null on every path.
 */
package com.pelvaro.sdkmm;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.chinaMobile.MobileAgent;

import java.io.PrintWriter;
import java.io.StringWriter;

public class OnEventFunction implements FREFunction{
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			String eventId=args[0].getAsString();
			MobileAgent.onEvent(context.getActivity(), eventId);
			Deb.d(FuncName.ONEVENT,eventId);
		} catch (Exception e) {
			StringWriter s=new StringWriter();
			PrintWriter p=new PrintWriter(s);
			e.printStackTrace(p);
			Deb.e(FuncName.ONEVENT,s.getBuffer().toString());
		}
		return null;
	}

}
