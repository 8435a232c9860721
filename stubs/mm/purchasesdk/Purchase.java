// Stand-in for the MM purchase SDK (a billing service that no registry serves). It answers every
// order unpaid; only a test's own call to payOrders(true) makes orders pay and be remembered.
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

/**
 * Answers each listener call before the method returns and shows no billing screen, unlike the MM
 * SDK, which bills the user through its own dialog and reports the outcome later.
 */
public class Purchase {
	public static final int INIT_OK = 100;
	public static final int QUERY_OK = 101;
	public static final int ORDER_OK = 102;
	public static final int UNSUBSCRIBE_OK = 103;
	public static final int INIT_FAILED = 401;
	public static final int NOT_PAID = 402;
	public static final int NOT_ORDERED = 403;

	private static final Purchase instance = new Purchase();
	private final HashMap<String, HashMap<String, String>> bought = new HashMap<String, HashMap<String, String>>();
	private String appId;
	private String appKey;
	private boolean paying;
	private int orders;

	public static Purchase getInstance() {
		return instance;
	}

	public void payOrders(boolean paying) {
		this.paying = paying;
	}

	public void setAppInfo(String appId, String appKey, int skin) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public void init(Context context, OnPurchaseListener listener) {
		boolean set = appId != null && !appId.isEmpty() && appKey != null && !appKey.isEmpty();
		listener.onInitFinish(set ? INIT_OK : INIT_FAILED);
	}

	public void order(Context context, String payCode, int count, String orderType, boolean next, OnPurchaseListener listener) {
		if (!paying) {
			listener.onBillingFinish(NOT_PAID, null);
			return;
		}
		orders++;
		HashMap<String, String> info = new HashMap<String, String>();
		info.put("OrderId", "order" + orders);
		info.put("Paycode", payCode);
		info.put("TradeID", "trade" + orders);
		info.put("OrderType", orderType);
		bought.put(payCode, info);
		listener.onBillingFinish(ORDER_OK, new HashMap<String, String>(info));
	}

	public void query(Context context, String payCode, OnPurchaseListener listener) {
		answerQuery(bought.get(payCode), listener);
	}

	public void query(Context context, String payCode, String tradeId, OnPurchaseListener listener) {
		HashMap<String, String> order = bought.get(payCode);
		answerQuery(order != null && tradeId.equals(order.get("TradeID")) ? order : null, listener);
	}

	private void answerQuery(HashMap<String, String> order, OnPurchaseListener listener) {
		if (order == null) {
			listener.onQueryFinish(NOT_ORDERED, null);
			return;
		}
		HashMap<String, String> info = new HashMap<String, String>();
		info.put("OrderId", order.get("OrderId"));
		info.put("Paycode", order.get("Paycode"));
		listener.onQueryFinish(QUERY_OK, info);
	}

	public void unsubscribe(Context context, String payCode, OnPurchaseListener listener) {
		listener.onUnsubscribeFinish(bought.remove(payCode) != null ? UNSUBSCRIBE_OK : NOT_ORDERED);
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK: return "init ok";
		case QUERY_OK: return "ordered";
		case ORDER_OK: return "order ok";
		case UNSUBSCRIBE_OK: return "unsubscribed";
		case INIT_FAILED: return "init failed";
		case NOT_PAID: return "not paid";
		case NOT_ORDERED: return "not ordered";
		default: return "code " + code;
		}
	}

	public static String getDescription(int code) {
		switch (code) {
		case INIT_OK: return "The SDK is set up with the app id and key.";
		case QUERY_OK: return "The pay code has been bought.";
		case ORDER_OK: return "The order was paid.";
		case UNSUBSCRIBE_OK: return "The pay code is unsubscribed.";
		case INIT_FAILED: return "Init needs an app id and an app key from setAppInfo.";
		case NOT_PAID: return "The order was not paid.";
		case NOT_ORDERED: return "The pay code has not been bought.";
		default: return "Unknown status code " + code + ".";
		}
	}
}
