/*
 * The extension's context: it maps each FuncName to its native function object and subscribes to
 * the AIR activity wrapper for result and lifecycle callbacks. Lifecycle changes are logged. Once
 * Init has set Global.isInited, resume and pause are also forwarded to MobileAgent so its session
 * tracking follows the activity. Activity results are ignored, and configuration changes are only
 * logged.
 */
package com.pelvaro.sdkmm;

import android.content.Intent;
import android.content.res.Configuration;

import com.adobe.air.ActivityResultCallback;
import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.StateChangeCallback;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.chinaMobile.MobileAgent;

import java.util.HashMap;
import java.util.Map;

public class SDKMMContext extends FREContext implements ActivityResultCallback, StateChangeCallback{
	private AndroidActivityWrapper activityWrapper;
	
	public SDKMMContext() {
		super();
		// Listeners are added here and removed in dispose, so a context keeps receiving activity
		// callbacks until it is disposed.
		activityWrapper=AndroidActivityWrapper.GetAndroidActivityWrapper();
		activityWrapper.addActivityResultListener(this);
		activityWrapper.addActivityStateChangeListner(this);
	}
	
	@Override
	public void dispose() {
		activityWrapper.removeActivityResultListener(this);
		activityWrapper.removeActivityStateChangeListner(this);
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		// Each call builds a fresh map with new function instances; the keys are the names the AIR
		// side calls by.
		Map<String, FREFunction> map = new HashMap<String, FREFunction>();
		map.put(FuncName.SETTING,new SettingFunction());
		map.put(FuncName.INIT,new InitFunction());
		map.put(FuncName.GETREASON,new GetReasonFunction());
		map.put(FuncName.GETDESCRIPTION,new GetDescriptionFunction());
		map.put(FuncName.ORDER, new OrderFunction());
		map.put(FuncName.UNSUBSCRIBE, new UnsubscribeFunction());
		map.put(FuncName.QUERY, new QueryFunction());
		map.put(FuncName.ONEVENT, new OnEventFunction());
		map.put(FuncName.SETAUTOLISTENCRASH, new SetAutoListenCrashFunction());
		map.put(FuncName.OPENFEEDBACKDIALOG, new OpenFeedbackDialogFunction());
		return map;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}

	@Override
	public void onActivityStateChanged(AndroidActivityWrapper.ActivityState state) {
		switch (state) {
		case STARTED:
			Deb.d("onActivityStateChanged", "started");
			break;
		case RESUMED:
			Deb.d("onActivityStateChanged", "resumed");
			// Skipped until Init has run, so MobileAgent hears of no resume or pause before the
			// Purchase setup was started.
			if (Global.isInited) MobileAgent.onResume(getActivity());
			break;
		case PAUSED:
			Deb.d("onActivityStateChanged", "paused");
			if (Global.isInited) MobileAgent.onPause(getActivity());
			break;
		case STOPPED:
			Deb.d("onActivityStateChanged", "stopped");
			break;
		case RESTARTED:
			Deb.d("onActivityStateChanged", "restarted");
			break;
		case DESTROYED:
			Deb.d("onActivityStateChanged", "destroyed");
			break;
		default:
			Deb.d("onActivityStateChanged", "state:" + state);
			break;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		Deb.d("onConfigurationChanged", "onConfigurationChanged");
	}
}
