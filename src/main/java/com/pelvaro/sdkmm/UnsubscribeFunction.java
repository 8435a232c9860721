/*
 * Native function that asks the Purchase singleton to unsubscribe the pay code in args[0]. The
 * result arrives later through Global.listener as an Unsubscribe status event carrying only the
 * code.
 */
package com.pelvaro.sdkmm;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.io.PrintWriter;
import java.io.StringWriter;

import mm.purchasesdk.Purchase;

public class UnsubscribeFunction implements FREFunction{

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			String payCode = args[0].getAsString();
			Purchase.getInstance().unsubscribe(context.getActivity(),payCode, Global.listener);
			Deb.d(FuncName.UNSUBSCRIBE,payCode);
		} catch (Exception e) {
			StringWriter s=new StringWriter();
			PrintWriter p =new PrintWriter(s);
			e.printStackTrace(p);
			Deb.e(FuncName.UNSUBSCRIBE,s.getBuffer().toString());
		}
		return null;
	}
	
}
