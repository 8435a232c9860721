/*
 * Native function that takes an int status code in args[0] and returns the Purchase SDK's
 * description text for it as a string object.
 */
package com.pelvaro.sdkmm;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.io.PrintWriter;
import java.io.StringWriter;

import mm.purchasesdk.Purchase;

public class GetDescriptionFunction implements FREFunction{
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// Stays null if reading the argument or building the result throws, so the caller gets
		// null and the stack trace goes to the error log.
		FREObject retFre=null;
		try {
			int status=args[0].getAsInt();
			String description=Purchase.getDescription(status);
			retFre=FREObject.newObject(description);
		} catch (Exception e) {
			StringWriter s=new StringWriter();
			PrintWriter p=new PrintWriter(s);
			e.printStackTrace(p);
			Deb.e(FuncName.GETDESCRIPTION,s.getBuffer().toString());
		}
		return retFre;
	}
}
