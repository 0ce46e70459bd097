/*
 * Hosts one Google Play billing step. readExtras parses the launch extras, creates the shared
 * static PurchaseFlow.instance once (or re-initializes it on later launches), then starts
 * IabHelper setup with a callback chosen by purchase type: 0 or 4 purchase, 3 restore, 2 consume.
 * onActivityResult hands results to the helper first, and onDestroy disposes the helper and clears
 * it from the shared flow.
 */
package com.gardeto.android.purchase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import org.json.nemodigm.JSONArray;
import org.json.nemodigm.JSONException;

import unnamed.IabHelper;
import unnamed.PurchaseFlow;
import unnamed.PurchaseFlowConsumeCallback;
import unnamed.PurchaseFlowPurchaseCallback;
import unnamed.PurchaseFlowRestoreStepCallback;
import unnamed.ProductCatalog;
import unnamed.PurchaseManager;

public final class GoogleInApp extends Activity {
	
	private PurchaseFlow purchaseFlow;

	/**
	 * Keys read: "3" product id, "5" purchase type, "11" public key, "12" full-screen flag, "10"
	 * and "9" JSON arrays, "15" state code. With no extras at all, the type stays 0, so the
	 * purchase branch runs with a null product id.
	 */
	private void readExtras() {

		String pid = null;
		int purchaseType = 0;
		String publicKey = null;

		boolean keepScreenOn = false;

		JSONArray productCatalogInfo = null, productReceipies = null;
		int stateCode = 0;

		Intent launcher = getIntent();
		Bundle extras = launcher.getExtras();
		if (extras != null) {
			pid = extras.getString("3");
			purchaseType = extras.getInt("5");

			publicKey = extras.getString("11");
			keepScreenOn = extras.getBoolean("12");

			try {
				String receipiesString = extras.getString("10");
				if (receipiesString != null) {
					productCatalogInfo = new JSONArray(receipiesString);
				}
			} catch (JSONException e) {
			}

			try {
				String historyString = extras.getString("9");
				if (historyString != null) {
					productReceipies = new JSONArray(historyString);
				}
			} catch (JSONException e) {
			}
			stateCode = extras.getInt("15", 0);
		}

		// requestFeature must run before any content is set, so it comes before the helper setup
		// and any later view work.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		if (keepScreenOn) {
			getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
					LayoutParams.FLAG_FULLSCREEN);
		}

		if (PurchaseFlow.instance == null) {
			PurchaseFlow.instance = new PurchaseFlow(this, stateCode, purchaseType, productCatalogInfo, productReceipies);
		} else {
			PurchaseFlow.instance.initialize(this, stateCode, purchaseType, productCatalogInfo, productReceipies);
		}
		this.purchaseFlow = PurchaseFlow.instance;

		// A null key leaves whatever key the shared flow already held from an earlier launch.
		if (publicKey != null) {
			this.purchaseFlow.publicKey = publicKey;
		}

		if (purchaseType == 0
				|| purchaseType == 4) {
			this.purchaseFlow.productId = pid;
			this.purchaseFlow.listener = PurchaseManager.getInstance(
					this.purchaseFlow.activity, this.purchaseFlow.mode)
					.getCallback();
			this.purchaseFlow.service = new IabHelper(this.purchaseFlow.activity,
					this.purchaseFlow.publicKey);
			this.purchaseFlow.service.startSetup(new PurchaseFlowPurchaseCallback(
					this.purchaseFlow));
			this.purchaseFlow.showPendingMessage(true);

		} else if (purchaseType == 3) {
			this.purchaseFlow.productId = pid;
			this.purchaseFlow.listener = PurchaseManager.getInstance(
					this.purchaseFlow.activity, this.purchaseFlow.mode)
					.getCallback();
			this.purchaseFlow.service = new IabHelper(this.purchaseFlow.activity,
					this.purchaseFlow.publicKey);
			this.purchaseFlow.service.startSetup(new PurchaseFlowRestoreStepCallback(
					this.purchaseFlow));

		} else if (purchaseType == 2) {
			// Consume uses the result listener and the catalog's items map in place of a single
			// product id and callback.
			this.purchaseFlow.callback = PurchaseManager.getInstance(
					this.purchaseFlow.activity, this.purchaseFlow.mode)
					.getResultListener();
			this.purchaseFlow.products = ProductCatalog.getInstance(
					this.purchaseFlow.activity).getItemsById();
			this.purchaseFlow.service = new IabHelper(this.purchaseFlow.activity,
					this.purchaseFlow.publicKey);
			this.purchaseFlow.service.startSetup(new PurchaseFlowConsumeCallback(
					this.purchaseFlow));
		}

	}

	@Override
	public final void finish() {
		super.finish();

	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// When the helper does not claim the request code, the result goes to the default
		// handling.
		if (this.purchaseFlow.service.handleActivityResult(requestCode, resultCode, data)) {
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public final void onBackPressed() {
		// 0 equals Activity.RESULT_CANCELED, so backing out reports a cancelled step to the
		// caller.
		setResult(0);
		super.finish();
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readExtras();
	}

	@Override
	protected final void onDestroy() {
		super.onDestroy();
		PurchaseFlow flow = this.purchaseFlow;
		if (flow.service != null) {
			flow.service.dispose();
		}
		// Cleared even when already null, so a reused PurchaseFlow never holds a disposed helper.
		flow.service = null;
	}

	@Override
	protected final void onRestart() {
		super.onRestart();
		// purchaseFlow is normally set by onCreate, so this re-reads extras only if the field was
		// never assigned.
		if (this.purchaseFlow == null) {
			readExtras();
		}
	}

	@Override
	protected final void onResume() {
		super.onResume();
	}

	@Override
	protected final void onStart() {
		super.onStart();
	}

	@Override
	protected final void onStop() {
		super.onStop();
	}

}
