/*
 * Shows no UI and only copies purchase launch extras, stored under numeric string keys, into
 * fields: product id, name, purchase type, payload, state code, and two JSON arrays. Malformed or
 * missing JSON leaves the matching array null.
 */
package com.gardeto.android.purchase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import org.json.nemodigm.JSONArray;
import org.json.nemodigm.JSONException;

public class BlankInAppActivity extends Activity {

	final String dateKey = "date", tidKey = "tid";

	protected JSONArray historyArray;
	protected JSONArray itemsArray;

	private String productId = "";
	private String productName = "";
	private String payload = "";

	private Handler handler = new Handler();

	private boolean premium = false;
	private int purchaseType;
	private int stateCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		Intent launcher;
		Bundle extras;
		launcher = getIntent();
		extras = launcher.getExtras();
		if (extras != null) {
			productId = launcher.getExtras().getString("0");
			productName = launcher.getExtras().getString("3");
			purchaseType = launcher.getExtras().getInt("5");
			payload = launcher.getExtras().getString("11");

			stateCode = extras.getInt("15", 0);

			// finish() only schedules closing, so the extras below are still parsed for type 3.
			if (this.purchaseType == 3) {
				finish();
			}

			try {
				String itemsString = extras.getString("10");
				if (itemsString != null) {
					itemsArray = new JSONArray(itemsString);
				}
			} catch (JSONException e) {
			}

			if (itemsArray != null) {
				// optInt returns the default 0 when index 7 is missing or not a number, so premium
				// is true only when that entry holds exactly 1.
				premium = (itemsArray.optInt(7, 0) == 1) ? true
						: false;
			}

			try {
				String historyString = extras.getString("9");
				if (historyString != null) {
					this.historyArray = new JSONArray(historyString);
				}
			} catch (JSONException e) {
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onRestart() {
		super.onRestart();
	}

}
