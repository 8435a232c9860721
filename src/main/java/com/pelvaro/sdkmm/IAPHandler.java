/*
 * Android Handler that takes the result messages posted by IAPListener and turns each one into an
 * AIR status event. The function name is the event code and the JSON text is its level.
 */
package com.pelvaro.sdkmm;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

public class IAPHandler extends Handler{
	public static final int INIT_FINISH = 10000;
	public static final int BILL_FINISH = 10001;
	public static final int QUERY_FINISH = 10002;
	public static final int UNSUB_FINISH = 10003;
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Message ids other than the four above are ignored. Each case casts msg.obj to JSONObject
		// and uses Global.context, so both must be in place before such a message arrives.
		switch (msg.what) {
		case INIT_FINISH:
			Global.context.dispatchStatusEventAsync(FuncName.INIT, ((JSONObject)msg.obj).toString());
			break;
		case BILL_FINISH:
			Global.context.dispatchStatusEventAsync(FuncName.ORDER, ((JSONObject)msg.obj).toString());
			break;
		case QUERY_FINISH:
			Global.context.dispatchStatusEventAsync(FuncName.QUERY, ((JSONObject)msg.obj).toString());
			break;
		case UNSUB_FINISH:
			Global.context.dispatchStatusEventAsync(FuncName.UNSUBSCRIBE, ((JSONObject)msg.obj).toString());
			break;
		default:
			break;
		}
	}
}
