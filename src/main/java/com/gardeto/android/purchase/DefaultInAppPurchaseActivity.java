/*
 * Picks, builds and drives a store list screen. onCreate reads the store titles and the current
 * locale's title index. It then asks PurchaseManager for the list class of the store id in the
 * intent, creates that class by reflection, and calls init, setCallback and load in that order.
 * onDestroy releases the list once and drops the reference.
 */
package com.gardeto.android.purchase;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.gardeto.android.mydearbrother.google.R;

import unnamed.InAppPurchaseViewImpl;
import unnamed.LocaleResolver;
import unnamed.PurchaseManager;
import unnamed.StoreListBase;

/**
 * Hosts the store list that PurchaseManager names (StoreListView unless set otherwise), built from
 * the extras PurchaseManager.launchPurchaseUi puts. The list shows itself through
 * InAppPurchaseViewImpl once it is ready, under the title of the current locale.
 */
public class DefaultInAppPurchaseActivity extends Activity {
	private static String[] titles;

	public int titleIndex;
	public StoreListBase purchaseHandler;

	public static String[] getTitles() {
		return titles;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The static array is reloaded on every create, so getTitles returns null until some
		// instance has run onCreate.
		titles = getResources().getStringArray(R.array.store_titles);
		LocaleResolver localeResolver = LocaleResolver.getInstance(this);
		titleIndex = localeResolver.codeFor(localeResolver.getLocale());

		Bundle extras = getIntent().getExtras();
		// The store id comes from extra "15". With no extras, store 0 is used and init receives a
		// null bundle.
		int storeId = extras == null ? 0 : extras.getInt("15", 0);
		PurchaseManager purchaseManager = PurchaseManager.getInstance(getApplicationContext(), storeId);
		try {
			// The list class must have an accessible no-argument constructor and be a
			// StoreListBase. Any failure ends the activity before init runs, which leaves
			// purchaseHandler null.
			purchaseHandler = (StoreListBase) purchaseManager.getPurchaseActivityClass().newInstance();
		} catch (Exception e) {
			e.printStackTrace();
			finish();
			return;
		}
		// The callback is attached only after init and before load, so it is in place by the time
		// loading starts.
		purchaseHandler.init(this, extras);
		purchaseHandler.setCallback(new InAppPurchaseViewImpl(this));
		purchaseHandler.load();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The handler is null when creation failed, which makes this check necessary.
		if (purchaseHandler != null) {
			purchaseHandler.release();
			purchaseHandler = null;
		}
	}
}
