/*
 * Native function that starts a purchase through the Purchase singleton. The outcome arrives later
 * through Global.listener as an Order status event.
 */
package com.pelvaro.sdkmm;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.io.PrintWriter;
import java.io.StringWriter;

import mm.purchasesdk.Purchase;

public class OrderFunction implements FREFunction{
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			Deb.e(FuncName.ORDER, "");
			// The arguments are, in order, pay code, count, a boolean and order type. The SDK call
			// takes the order type before the boolean, so its order differs from the arguments.
			String payCode = args[0].getAsString();
			int orderCount = args[1].getAsInt();
			boolean next = args[2].getAsBool();
			String orderType = args[3].getAsString();
			Purchase purchase = Purchase.getInstance();
			purchase.order(context.getActivity(), payCode, orderCount, orderType, next, Global.listener);
			Deb.d(FuncName.ORDER, Global.convertArgs(payCode,orderCount,next,orderType));
		} catch (Exception e) {
			Deb.e(FuncName.ORDER, e.getMessage());
			StringWriter s=new StringWriter();
			PrintWriter p=new PrintWriter(s);
			e.printStackTrace(p);
			Deb.e(FuncName.ORDER,s.getBuffer().toString());
		}
		return null;
	}
}
