/*
 * Runs a bonus-coin reward screen. It reads a user id and two SDK keys from the launching intent,
 * wires three clickable views to itself, connects Tapjoy, initializes Metaps, and forwards
 * activity start and stop to Tapjoy. The class is abstract and does not define onClick or the
 * other listener callbacks, so concrete subclasses supply them along with onContentReady().
 * requestPlacement() depends on onCreate having already read the user id, because it pushes that
 * id to Tapjoy before requesting the "contextual1" placement.
 */
package com.gardeto.reward;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

import net.metaps.sdk.Factory;
import net.metaps.sdk.Receiver;

import unnamed.EnableRewardViewRunnable;
import unnamed.LayoutIds;
import unnamed.BonusCoinConnectListener;
import unnamed.BonusCoinCurrencyListener;
import unnamed.ViewIds;

public abstract class AbstractRewardForBonusCoinActivity extends Activity implements View.OnClickListener, 
	TJGetCurrencyBalanceListener, TJPlacementListener, Receiver
{
	public abstract void onContentReady();

	/**
	 * A placement's content being ready runs the screen's onContentReady(), as earned currency does.
	 */
	@Override
	public void onContentReady(TJPlacement placement) {
		onContentReady();
	}
	
	protected String tapjoyKey;
	protected String metapsKey;
	protected String userId;
	protected ProgressBar progressBar;
	
	private View firstClickView;
	private View secondClickView;
	private View thirdClickView;
	private TJPlacement placement;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.rewardBonusCoin);
		
		// Extras are optional; without them the user id and both keys stay null and are still
		// passed to the SDK calls below.
		Bundle extras = getIntent().getExtras();
		if(extras != null) {
			this.userId = extras.getString("uid");
			this.tapjoyKey = extras.getString("tj_key");
			this.metapsKey = extras.getString("mt_key");
		}
		firstClickView = findViewById(ViewIds.reward_first);
		firstClickView.setOnClickListener(this);
		secondClickView = findViewById(ViewIds.reward_second);
		secondClickView.setOnClickListener(this);
		thirdClickView = findViewById(ViewIds.reward_third);
		thirdClickView.setOnClickListener(this);
		
		// The progress bar is optional in the layout, so every use of it checks for null first.
		progressBar = (ProgressBar) findViewById(ViewIds.reward_progress);
		if(progressBar != null)
		{
			progressBar.setIndeterminate(true);
			progressBar.setVisibility(View.INVISIBLE);
		}
		Hashtable<String, String> connectFlags = new Hashtable<String, String>();
		connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "false");
		Tapjoy.setDebugEnabled(false);
		Tapjoy.connect(getApplicationContext(), tapjoyKey, connectFlags, new BonusCoinConnectListener(this));
		// A Metaps initialization failure is only logged, so the screen still opens without it.
		try {
			//Metaps sdk
			Factory.initialize(this, this, metapsKey, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onPause() {
		super.onPause();
		if(progressBar != null) {
			progressBar.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		try {
			Factory.runInstallReport();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
		}
		// On every resume the third view and true are passed to EnableRewardViewRunnable; onResume
		// already runs on the UI thread, so runOnUiThread executes it immediately.
		runOnUiThread(new EnableRewardViewRunnable(this, thirdClickView, true));
	}

	@Override
	protected void onStart() {
		super.onStart();
		Tapjoy.onActivityStart(this);
	}
	@Override
	protected void onStop() {
		super.onStop();
		Tapjoy.onActivityStop(this);
	}
	public final void requestPlacement() {
		if(userId != null) {
			Tapjoy.setUserID(userId);
		}
		// Each call builds a new placement that replaces any earlier one, and the earned-currency
		// listener is registered only after the content request has been sent.
		placement = new TJPlacement(this, "contextual1", this);
		placement.requestContent();
		Tapjoy.setEarnedCurrencyListener(new BonusCoinCurrencyListener(this));
	}
	public static void noOp() {
	}
}
