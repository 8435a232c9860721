/*
 * Receives the Purchase SDK's callbacks and turns each finished init, billing, query or
 * unsubscribe result into a JSONObject. It posts that object to IAPHandler under the matching
 * message id, so the AIR event is dispatched from the handler's thread. Every object carries
 * "code", and successful billing and query results add fields copied from the info map. The
 * download and apply hooks only write a log line.
 */
package com.pelvaro.sdkmm;

import android.os.Message;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.json.JSONException;
import org.json.JSONObject;

public class IAPListener implements OnPurchaseListener {
	/**
	 * Target of every result message; set once by the constructor.
	 */
	private IAPHandler iapHandler;

	public IAPListener(IAPHandler iapHandler) {
		super();
		this.iapHandler = iapHandler;
	}

	@Override
	public void onAfterApply() {
		Deb.e("onAfterApply","");
	}

	@Override
	public void onAfterDownload() {
		Deb.e("onAfterDownload","");
	}

	@Override
	public void onBeforeApply() {
		Deb.e("onBeforeApply","");
	}

	@Override
	public void onBeforeDownload() {
		Deb.e("onBeforeDownload","");
	}

	@Override
	public void onInitFinish(int code) {
		Deb.d("onInitFinish","Init finish, status code = " + code);
		// A JSONException is only logged, and the message is still sent with whatever fields were
		// added before it.
		Message message = iapHandler.obtainMessage(IAPHandler.INIT_FINISH);
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("code", code);
		} catch (JSONException e) {
			StringWriter s=new StringWriter();
			PrintWriter p =new PrintWriter(s);
			e.printStackTrace(p);
			Deb.e("onInitFinish", s.getBuffer().toString());
		}
		message.obj = jsonObject;
		message.sendToTarget();
	}
	
	@Override
	public void onBillingFinish(int code, HashMap info) {
		Deb.d("onBillingFinish","billing finish, status code = " + code);
		// This text is only logged; it starts as the success wording and the failure branch
		// replaces it.
		String result = "订购结果：订购成功";
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("code", code);
			// Codes 102, 104 and 1001 take the success path. Any other code leaves the JSON with
			// just "code" and logs the SDK's reason text.
			if (code == 102 || code == 104 || code == 1001) {
				if (info != null) {
					// Each map value is cast to String and copied under its own JSON key only when
					// it is non-null and not blank; for example, an OrderId of "  " is left out.
					String leftday = (String) info.get("LeftDay");
					if (leftday != null && leftday.trim().length() != 0)
						jsonObject.put("leftday", leftday);
					String orderID = (String) info.get("OrderId");
					if (orderID != null && orderID.trim().length() != 0)
						jsonObject.put("orderID", orderID);
					String paycode = (String) info.get("Paycode");
					if (paycode != null && paycode.trim().length() != 0)
						jsonObject.put("paycode", paycode);
					String tradeID = (String) info.get("TradeID");
					if (tradeID != null && tradeID.trim().length() != 0)
						jsonObject.put("tradeID", tradeID);
					String ordertype = (String) info.get("OrderType");
					if (ordertype != null && ordertype.trim().length() != 0)
						jsonObject.put("ordertype", ordertype);
				}
			} else {
				result = "订购结果：" + Purchase.getReason(code);
			}
		} catch (JSONException e) {
			StringWriter s=new StringWriter();
			PrintWriter p =new PrintWriter(s);
			e.printStackTrace(p);
			Deb.e("onBillingFinish", s.getBuffer().toString());
		}
		// Sent after the try block, so the AIR side gets a BILL_FINISH event even if a put failed.
		Message message = iapHandler.obtainMessage(IAPHandler.BILL_FINISH);
		message.obj = jsonObject;
		message.sendToTarget();

		Deb.d("onBillingFinish",result);
	}

	@Override
	public void onQueryFinish(int code, HashMap info) {
		Deb.d("onQueryFinish","license finish, status code = " + code);
		String result = "查询成功,该商品已购买";
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("code", code);
			// Only code 101 copies fields, and a query result copies only LeftDay, OrderId and
			// Paycode, never TradeID or OrderType.
			if (code == 101) {
				String leftday = (String) info.get("LeftDay");
				if (leftday != null && leftday.trim().length() != 0)
					jsonObject.put("leftday", leftday);
				String orderID = (String) info.get("OrderId");
				if (orderID != null && orderID.trim().length() != 0)
					jsonObject.put("orderID", orderID);
				String paycode = (String) info.get("Paycode");
				if (paycode != null && paycode.trim().length() != 0)
					jsonObject.put("paycode", paycode);
			} else {
				result = "查询结果：" + Purchase.getReason(code);
			}
		} catch (JSONException e) {
			StringWriter s=new StringWriter();
			PrintWriter p =new PrintWriter(s);
			e.printStackTrace(p);
			Deb.e("onQueryFinish", s.getBuffer().toString());
		}
		Message message = iapHandler.obtainMessage(IAPHandler.QUERY_FINISH);
		message.obj = jsonObject;
		message.sendToTarget();

		Deb.d("onQueryFinish",result);
	}

	@Override
	public void onUnsubscribeFinish(int code) {
		// Unsubscribe results carry only the code; the reason text is looked up just for the log
		// line.
		Message message = iapHandler.obtainMessage(IAPHandler.UNSUB_FINISH);
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("code", code);
		} catch (JSONException e) {
			StringWriter s=new StringWriter();
			PrintWriter p =new PrintWriter(s);
			e.printStackTrace(p);
			Deb.e("onUnsubscribeFinish", s.getBuffer().toString());
		}
		message.obj = jsonObject;
		message.sendToTarget();
		
		String result = "退订结果：" + Purchase.getReason(code);
		Deb.d("onUnsubscribeFinish",result);
	}

}
