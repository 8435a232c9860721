/*
 * Native function that takes an int status code in args[0] and returns the Purchase SDK's reason
 * text for it as a string object.
 */
package com.pelvaro.sdkmm;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.io.PrintWriter;
import java.io.StringWriter;

import mm.purchasesdk.Purchase;

public class GetReasonFunction implements FREFunction{
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// Stays null if anything in the try block throws, so the caller receives null and only the
		// error log shows why.
		FREObject retFre=null;
		try {
			int status=args[0].getAsInt();
			String reason=Purchase.getReason(status);
			retFre=FREObject.newObject(reason);
		} catch (Exception e) {
			StringWriter s=new StringWriter();
			PrintWriter p=new PrintWriter(s);
			e.printStackTrace(p);
			Deb.e(FuncName.GETREASON,s.getBuffer().toString());
		}
		return retFre;
	}
}
