// Stand-in for the MobileAgent analytics SDK (a service that no registry serves). It logs each
// call under its own tag and shows a plain feedback dialog.
package com.chinaMobile;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

public class MobileAgent {
	public static final String TAG = "MobileAgent";

	public static void onResume(Context context) {
		Log.i(TAG, "onResume " + context);
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause " + context);
	}

	public static void onEvent(Context context, String eventId) {
		Log.i(TAG, "onEvent " + eventId);
	}

	public static void setAutoListenCrash(boolean autoListenCrash) {
		Log.i(TAG, "setAutoListenCrash " + autoListenCrash);
	}

	public static void openFeedbackDialog(Context context) {
		new AlertDialog.Builder(context).setTitle("Feedback").setMessage("Tell us what you think.")
				.setPositiveButton("Send", null).show();
		Log.i(TAG, "openFeedbackDialog " + context);
	}
}
