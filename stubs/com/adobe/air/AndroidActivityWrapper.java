// Stand-in for the AIR runtime's activity wrapper (a host program that no registry serves).
// The host hands it the activity; its lifecycle reaches each StateChangeCallback. This stand-in
// host hands out no activity results.
package com.adobe.air;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * One shared wrapper forwards lifecycle changes of the set activity, and of no other, to each
 * state listener.
 */
public class AndroidActivityWrapper {
	public enum ActivityState { STARTED, RESTARTED, RESUMED, PAUSED, STOPPED, DESTROYED }

	private static final AndroidActivityWrapper instance = new AndroidActivityWrapper();
	private final List<StateChangeCallback> stateListeners = new ArrayList<StateChangeCallback>();
	private Activity activity;

	public static AndroidActivityWrapper GetAndroidActivityWrapper() {
		return instance;
	}

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
		activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			public void onActivityCreated(Activity a, Bundle state) {}
			public void onActivityStarted(Activity a) { changed(a, ActivityState.STARTED); }
			public void onActivityResumed(Activity a) { changed(a, ActivityState.RESUMED); }
			public void onActivityPaused(Activity a) { changed(a, ActivityState.PAUSED); }
			public void onActivityStopped(Activity a) { changed(a, ActivityState.STOPPED); }
			public void onActivitySaveInstanceState(Activity a, Bundle state) {}
			public void onActivityDestroyed(Activity a) { changed(a, ActivityState.DESTROYED); }
		});
	}

	private void changed(Activity a, ActivityState state) {
		if (a != activity) return;
		for (StateChangeCallback listener : stateListeners) listener.onActivityStateChanged(state);
	}

	/**
	 * This body is empty, so result listeners never hear from this stub; in AIR, a registered
	 * listener gets each onActivityResult of the activity.
	 */
	public void addActivityResultListener(ActivityResultCallback listener) {
	}

	public void removeActivityResultListener(ActivityResultCallback listener) {
	}

	public void addActivityStateChangeListner(StateChangeCallback listener) {
		stateListeners.add(listener);
	}

	public void removeActivityStateChangeListner(StateChangeCallback listener) {
		stateListeners.remove(listener);
	}
}
