/*
 * Works as a trampoline: stores the application context in the shared ContextHolder, reads the
 * MAIN_CLASS meta-data value, starts the activity it names, and then finishes itself.
 */
package com.gardeto.android.purchase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import unnamed.ContextHolder;

public class LauncherActivity extends Activity {
	/**
	 * Returns null when the package lookup fails or the application has no meta-data bundle,
	 * because the resulting exception is caught and only printed.
	 */
	private static String readMetaData(Context context, String metaDataName) {
		String val = null;
		PackageManager pm = context.getPackageManager();
		ApplicationInfo appInfo;
		try {
			appInfo = pm.getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			val = appInfo.metaData.getString(metaDataName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return val;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (ContextHolder.instance == null) {
			ContextHolder.instance = new ContextHolder();
		}
		ContextHolder.instance.context = this.getApplicationContext();
		String classString = readMetaData(this, "MAIN_CLASS");
		try {
			Class<?> activityClass = Class.forName(classString);

			Intent intent = new Intent(this, activityClass);

			this.startActivity(intent);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		// Runs even when the named class cannot be found, so the launcher never stays on screen.
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
