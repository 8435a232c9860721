/*
 * Native function that asks the Purchase singleton about a pay code. The answer arrives later
 * through Global.listener as a Query status event.
 */
package com.pelvaro.sdkmm;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.io.PrintWriter;
import java.io.StringWriter;

import mm.purchasesdk.Purchase;

public class QueryFunction implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			String payCode = args[0].getAsString();
			String TradeID=args[1].getAsString();
			// A null trade id in args[1] selects the two-argument query. The leading 1 or 2 in the
			// log line records which overload ran, for example "2|payCode|tradeId".
			if (TradeID == null) {
				Purchase.getInstance().query(context.getActivity(), payCode, Global.listener);
				Deb.d(FuncName.QUERY, Global.convertArgs(1,payCode));
			} else {
				Purchase.getInstance().query(context.getActivity(), payCode, TradeID, Global.listener);
				Deb.d(FuncName.QUERY, Global.convertArgs(2,payCode,TradeID));
			}
		} catch (Exception e) {
			StringWriter s=new StringWriter();
			PrintWriter p =new PrintWriter(s);
			e.printStackTrace(p);
			Deb.e(FuncName.QUERY,s.getBuffer().toString());
		}
		return null;
	}
}
