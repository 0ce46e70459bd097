/*
 * Opens the model list when the intro ends and finishes itself, so Back does not return here; the
 * settings come from AppConfig.
 */
package com.gardeto.android.mydearbrother;

import a.AbstractIntroActivity;

import android.content.Intent;

import unnamed.AppConfig;
import unnamed.AppSettings;

/**
 * 起動アクティビティです.
 *
 */
public class IntroActivity extends AbstractIntroActivity {

	@Override
	public final void launchMain() {
		startActivity(new Intent(getApplicationContext(), ModelListActivity.class));
		finish();
	}

	@Override
	protected final AppSettings createSettings() {
		return new AppConfig();
	}

	@Override
	public final void onIntroFinished() {
	}

}
