// Stand-in for com.facebook.UiLifecycleHelper of the Facebook SDK (a sign-in service, not rebuilt):
// from onCreate to onDestroy its callback hears the active stand-in Session's changes.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UiLifecycleHelper {
	private final Session.StatusCallback callback;

	public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
		this.callback = callback;
	}

	public void onCreate(Bundle savedInstanceState) {
		if (callback != null) {
			Session.lifecycleCallbacks.add(callback);
		}
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
		Session.lifecycleCallbacks.remove(callback);
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	/**
	 * Does nothing here, where the SDK hands the login activity's result to the active session.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
