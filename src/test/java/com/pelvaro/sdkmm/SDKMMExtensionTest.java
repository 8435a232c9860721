/*
 * Exercises the extension's functions through its context under Robolectric, with a fresh activity
 * and context for each test. Every call goes through call(), which runs the function and then
 * idles the main looper, so the status events it causes are in context.events before lastEvent
 * reads the newest one and parses its level as JSON. Log checks search ShadowLog by tag and
 * substring. Orders pay only while payOrders(true) is set on the Purchase singleton, which
 * initAndPay turns on and tearDown turns off.
 */
package com.pelvaro.sdkmm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.chinaMobile.MobileAgent;

import java.util.HashMap;
import java.util.Map;

import mm.purchasesdk.Purchase;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SDKMMExtensionTest {
	private ActivityController<Activity> activity;
	private FREContext context;
	private Map<String, FREFunction> functions;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup();
		AndroidActivityWrapper.GetAndroidActivityWrapper().setActivity(activity.get());
		// Global.isInited is static, so it is cleared for each test; the lifecycle tests rely on
		// it staying false until INIT is called.
		Global.isInited = false;
		context = new SDKMMExtension().createContext("");
		functions = context.getFunctions();
	}

	@After
	public void tearDown() {
		Purchase.getInstance().payOrders(false);
		context.dispose();
	}

	private FREObject call(String name, FREObject... args) {
		FREObject ret = functions.get(name).call(context, args);
		shadowOf(Looper.getMainLooper()).idle();
		return ret;
	}

	private JSONObject lastEvent(String code) throws Exception {
		// Throws if no event has been sent yet; element 0 is the event code and element 1 its
		// level, which carries the JSON body.
		String[] event = context.events.get(context.events.size() - 1);
		assertEquals(code, event[0]);
		return new JSONObject(event[1]);
	}

	private static FREObject s(String value) {
		return FREObject.newObject(value);
	}

	/**
	 * Matches text anywhere in the message, so Query:1|P4 also finds a longer line that contains
	 * it.
	 */
	private static int logCount(String tag, String text) {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.contains(text)) count++;
		}
		return count;
	}

	private static boolean logged(String tag, String text) {
		return logCount(tag, text) > 0;
	}

	/**
	 * Initialises, turns paying on and places one order of count 1 with order type "1", returning
	 * that ORDER event; the pay code is what later QUERY and UNSUBSCRIBE calls look the order up
	 * by.
	 */
	private JSONObject initAndPay(String payCode) throws Exception {
		call(FuncName.INIT, s("app"), s("key"), FREObject.newObject(0));
		Purchase.getInstance().payOrders(true);
		call(FuncName.ORDER, s(payCode), FREObject.newObject(1), FREObject.newObject(false), s("1"));
		return lastEvent(FuncName.ORDER);
	}

	/**
	 * An unknown name such as Deb.isLogX is logged and leaves every flag as it was; the last call
	 * turns isLogW back on because the flag is static.
	 */
	@Test
	public void settingSwitchesALogFlagAndAnUnknownNameChangesNothing() {
		call(FuncName.SETTING, s("Deb.isLogW"), FREObject.newObject(false));
		assertFalse(Deb.isLogW);
		call(FuncName.SETTING, s("Deb.isLogX"), FREObject.newObject(true));
		assertFalse(Deb.isLogW);
		assertTrue(Deb.isLogD && Deb.isLogE);
		assertTrue(logged(Deb.logTag, "Deb.isLogX"));
		call(FuncName.SETTING, s("Deb.isLogW"), FREObject.newObject(true));
		assertTrue(Deb.isLogW);
	}

	@Test
	public void initAnswersWithAnInitEvent() throws Exception {
		call(FuncName.INIT, s("app"), s("key"), FREObject.newObject(0));
		assertTrue(Global.isInited);
		assertEquals(Purchase.INIT_OK, lastEvent(FuncName.INIT).getInt("code"));
	}

	/**
	 * An unpaid order's event holds only its code, 402, and no order details.
	 */
	@Test
	public void unpaidOrderSendsOnlyTheCode() throws Exception {
		call(FuncName.INIT, s("app"), s("key"), FREObject.newObject(0));
		call(FuncName.ORDER, s("P1"), FREObject.newObject(1), FREObject.newObject(false), s("1"));
		JSONObject order = lastEvent(FuncName.ORDER);
		assertEquals(Purchase.NOT_PAID, order.getInt("code"));
		assertEquals(1, order.length());
	}

	/**
	 * The order's Paycode, OrderType, OrderId and TradeID come back under the keys paycode,
	 * ordertype, orderID and tradeID.
	 */
	@Test
	public void paidOrderSendsItsDetails() throws Exception {
		JSONObject order = initAndPay("P2");
		assertEquals(102, order.getInt("code"));
		assertEquals("P2", order.getString("paycode"));
		assertEquals("1", order.getString("ordertype"));
		assertTrue(order.has("orderID") && order.has("tradeID"));
	}

	/**
	 * The log line shows the query form used: the argument count 2, then the pay code and trade
	 * ID, joined with bars.
	 */
	@Test
	public void queryWithATradeIdFindsThatOrder() throws Exception {
		String tradeId = initAndPay("P3").getString("tradeID");
		call(FuncName.QUERY, s("P3"), s(tradeId));
		JSONObject query = lastEvent(FuncName.QUERY);
		assertEquals(101, query.getInt("code"));
		assertEquals("P3", query.getString("paycode"));
		assertTrue(logged(Deb.logTag, "Query:2|P3|" + tradeId));
	}

	/**
	 * A null trade ID makes the extension use the query that takes only the pay code, logged as
	 * Query:1|P4.
	 */
	@Test
	public void queryWithANullTradeIdUsesThePayCodeOnlyForm() throws Exception {
		initAndPay("P4");
		call(FuncName.QUERY, s("P4"), s(null));
		assertEquals(101, lastEvent(FuncName.QUERY).getInt("code"));
		assertTrue(logged(Deb.logTag, "Query:1|P4"));
	}

	/**
	 * Once unsubscribed the pay code is unknown, so the query answers 403 and, like an unpaid
	 * order, sends only the code.
	 */
	@Test
	public void unsubscribeAnswersAndForgetsTheOrder() throws Exception {
		initAndPay("P5");
		call(FuncName.UNSUBSCRIBE, s("P5"));
		assertEquals(Purchase.UNSUBSCRIBE_OK, lastEvent(FuncName.UNSUBSCRIBE).getInt("code"));
		call(FuncName.QUERY, s("P5"), s(null));
		JSONObject query = lastEvent(FuncName.QUERY);
		assertEquals(Purchase.NOT_ORDERED, query.getInt("code"));
		assertEquals(1, query.length());
	}

	@Test
	public void getReasonAndGetDescriptionReturnTheTexts() throws Exception {
		assertEquals(Purchase.getReason(Purchase.NOT_PAID),
				call(FuncName.GETREASON, FREObject.newObject(Purchase.NOT_PAID)).getAsString());
		assertEquals(Purchase.getDescription(Purchase.NOT_PAID),
				call(FuncName.GETDESCRIPTION, FREObject.newObject(Purchase.NOT_PAID)).getAsString());
	}

	/**
	 * A String where a number is expected makes the FREObject getter throw; the function then
	 * returns null and logs a message with its name followed by a colon.
	 */
	@Test
	public void aWrongTypedArgumentGivesNullAndLogsAnError() {
		assertNull(call(FuncName.GETDESCRIPTION, s("402")));
		assertTrue(logged(Deb.logTag, FuncName.GETDESCRIPTION + ":"));
	}

	@Test
	public void analyticsCallsReachMobileAgent() {
		call(FuncName.ONEVENT, s("level1"));
		call(FuncName.SETAUTOLISTENCRASH, FREObject.newObject(true));
		assertTrue(logged(MobileAgent.TAG, "onEvent level1"));
		assertTrue(logged(MobileAgent.TAG, "setAutoListenCrash true"));
	}

	@Test
	public void openFeedbackDialogShowsADialog() {
		call(FuncName.OPENFEEDBACKDIALOG);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void activityStateReachesMobileAgentOnlyAfterInit() {
		activity.pause().resume();
		assertFalse(logged(MobileAgent.TAG, "onPause"));
		call(FuncName.INIT, s("app"), s("key"), FREObject.newObject(0));
		activity.pause().resume();
		assertTrue(logged(MobileAgent.TAG, "onPause"));
		assertTrue(logged(MobileAgent.TAG, "onResume"));
	}

	/**
	 * Global.isInited is static, so a listener left over from the disposed context would also log
	 * on pause; one pause giving exactly 1 onPause line shows it was removed, while 2 would mean
	 * it stayed.
	 */
	@Test
	public void aDisposedContextNoLongerFollowsTheActivity() {
		context.dispose();
		context = new SDKMMExtension().createContext("");
		call(FuncName.INIT, s("app"), s("key"), FREObject.newObject(0));
		activity.pause();
		assertEquals(1, logCount(MobileAgent.TAG, "onPause"));
	}

	/**
	 * Codes 104 and 1001 give an event with orderID while 105 gives none, and a LeftDay of a
	 * single space never yields a leftday key; each event is read only after idling the main
	 * looper.
	 */
	@Test
	public void listenerSendsDetailsOnlyForSuccessfulOrderCodes() throws Exception {
		HashMap<String, String> info = new HashMap<String, String>();
		info.put("OrderId", "o1");
		info.put("LeftDay", " ");
		IAPListener listener = new IAPListener(new IAPHandler());
		for (int code : new int[] {104, 1001, 105}) {
			listener.onBillingFinish(code, info);
			shadowOf(Looper.getMainLooper()).idle();
			JSONObject order = lastEvent(FuncName.ORDER);
			assertEquals(code != 105, order.has("orderID"));
			assertFalse(order.has("leftday"));
		}
	}

	/**
	 * The count comes first, then each argument, with bars between and null written as null; with
	 * no arguments the result is the empty string, not 0.
	 */
	@Test
	public void convertArgsJoinsWithBars() {
		assertEquals("2|p|null", Global.convertArgs(2, "p", null));
		assertEquals("", Global.convertArgs());
	}
}
