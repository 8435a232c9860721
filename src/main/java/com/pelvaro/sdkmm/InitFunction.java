/*
 * Native function that builds the shared listener and hands the app id, app key and skin (args
 * 0–2) to the Purchase singleton before starting its init. Order, Query and Unsubscribe pass the
 * listener set here, so this runs first.
 */
package com.pelvaro.sdkmm;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.io.PrintWriter;
import java.io.StringWriter;

import mm.purchasesdk.Purchase;

public class InitFunction implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			// The Handler is built without a looper argument, so it binds to the looper of the
			// thread that calls Init.
			Global.listener=new IAPListener(new IAPHandler());
			Purchase purchase = Purchase.getInstance();
			
			String APPID = args[0].getAsString();
			String APPKEY = args[1].getAsString();
			int skin = args[2].getAsInt();
			purchase.setAppInfo(APPID, APPKEY, skin);
			purchase.init(context.getActivity(), Global.listener);
			// The app key is masked so it never reaches the log
			Deb.d(FuncName.INIT,Global.convertArgs(APPID,"***",skin));
			// Set only if everything above ran without throwing; SDKMMContext checks it before
			// forwarding resume and pause.
			Global.isInited=true;
		} catch (Exception e) {
			StringWriter s=new StringWriter();
			PrintWriter p =new PrintWriter(s);
			e.printStackTrace(p);
			Deb.e(FuncName.INIT, s.getBuffer().toString());
		}
		return null;
	}
}
