/*
 * Native function that takes no arguments and asks MobileAgent to open its feedback dialog over
 * the extension's activity. Any exception is logged with its stack trace, and null is returned
 * either way.
 */
package com.pelvaro.sdkmm;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.chinaMobile.MobileAgent;

import java.io.PrintWriter;
import java.io.StringWriter;

public class OpenFeedbackDialogFunction implements FREFunction{

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			MobileAgent.openFeedbackDialog(context.getActivity());
			Deb.d(FuncName.OPENFEEDBACKDIALOG,"");
		} catch (Exception e) {
			StringWriter s=new StringWriter();
			PrintWriter p=new PrintWriter(s);
			e.printStackTrace(p);
			Deb.e(FuncName.OPENFEEDBACKDIALOG,s.getBuffer().toString());
		}
		return null;
	}
	
}
