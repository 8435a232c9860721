/*
 * Holds the names under which SDKMMContext registers each native function. The same strings serve
 * as log prefixes, and IAPHandler uses four of them as the code of its status events.
 */
package com.pelvaro.sdkmm;

public class FuncName {
	public static final String SETAUTOLISTENCRASH = "SetAutoListenCrash";
	public static final String ONEVENT = "OnEvent";
	public static final String GETREASON = "GetReason";
	public static final String GETDESCRIPTION = "GetDescription";
	public static final String INIT = "Init";
	public static final String ORDER = "Order";
	public static final String QUERY = "Query";
	public static final String UNSUBSCRIBE = "Unsubscribe";
	public static final String OPENFEEDBACKDIALOG = "OpenFeedbackDialog";
	public static final String SETTING = "Setting";
}
