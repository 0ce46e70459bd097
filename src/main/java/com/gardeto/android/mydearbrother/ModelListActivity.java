/*
 * Shows a three-row list of thumbnails where tapping a row plays a short audio clip through a
 * local StreamServer. When the clip ends, one of two completion listeners decides what happens
 * next, depending on whether that row counts as purchased. onResume creates and starts the server
 * before any tap can play, and onPause stops it. The single MediaPlayer is built on the first tap
 * and reset for later taps. The purchase check (item id plus ",9" passed to hasRestorable) also
 * decides in onResume whether ads are hidden, and onCreate builds the ad slots from
 * AppConfig.adMode.
 */
package com.gardeto.android.mydearbrother;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory.Options;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnInfoListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.gardeto.android.ad.AdType;
import com.gardeto.android.mydearbrother.google.R;
import com.gardeto.android.ui.a.MultiItemActivity;

import java.io.IOException;

import org.json.nemodigm.JSONArray;

import unnamed.AdEntry;
import unnamed.AdViewFactory;
import unnamed.AppConfig;
import unnamed.AppBanner;
import unnamed.BitmapGridAdapter;
import unnamed.CipherTable;
import unnamed.CodeTable;
import unnamed.EncodedStringTable;
import unnamed.FlipView;
import unnamed.IndexTable;
import unnamed.LookupTable;
import unnamed.ModelListBufferingListener;
import unnamed.ModelListCallback;
import unnamed.ModelListErrorListener;
import unnamed.ModelListInfoListener;
import unnamed.ModelListPreparedListener;
import unnamed.ModelListSelectionListener;
import unnamed.ModelListVoiceListener;
import unnamed.PurchaseListener;
import unnamed.PurchaseManager;
import unnamed.ProductCatalog;
import unnamed.ScreenSizes;
import unnamed.StreamServer;
import unnamed.TapjoyPaymentList;
import unnamed.TileLoader;
import unnamed.ModelListAdapter;

public class ModelListActivity extends MultiItemActivity

{

	/**
	 * One player shared by all taps: created lazily by startPlayback, reset for each new clip, and
	 * released in recycleBitmaps.
	 */
	private MediaPlayer mp;


	/**
	 * The thumbnail bitmap loader.
	 */
	private TileLoader thumbnailLoader;

	private AppBanner bannerAd;

	protected AdEntry[] adSlots;

	protected FlipView adManager;

	/**
	 * Replaced by a new instance on every onResume and stopped in onPause; both player setups lock
	 * on it so that setting its stream data and entryIndex and then reading its URL happen as one
	 * step.
	 */
	private StreamServer audioServer;

	/**
	 * Reported by getItemCount; onResume's purchase loop also walks exactly three items.
	 */
	private static final int ITEM_COUNT = 3;

	/**
	 * These listener fields are attached by both createPlayer and the reuse path of startPlayback,
	 * so every clip gets the same prepare, buffering, error and info handlers.
	 */
	OnPreparedListener mPreparedListener = new ModelListPreparedListener(this);

	OnBufferingUpdateListener mBufferingUpdateListener = new ModelListBufferingListener(
			this);

	OnErrorListener mErrorListener = new ModelListErrorListener(this);
	
	OnInfoListener mInfoListener = new ModelListInfoListener(this);

	/**
	 * Handed to launchPurchaseUi in startPurchaseFlow to receive the purchase result.
	 */
	private PurchaseListener purchaseListener = new ModelListCallback(this);

	/**
	 * The first call builds mp through createPlayer; later calls reset the existing player and
	 * point it at the URL for the new row. Both paths end with a synchronous prepare().
	 */
	private void startPlayback(int position, OnCompletionListener listener) {

		if (mp == null) {
			mp = createPlayer(ScreenSizes.previewEntry(position, 0),
					listener);
		} else {
			int id = ScreenSizes.previewEntry(position, 0);

			try {
				synchronized (audioServer) {

					MediaPlayer player = mp;
					this.audioServer.setStreamData(CodeTable.codes,
							EncodedStringTable.encodedTable, IndexTable.indices,
							"3456789012", "mp3");
					// Must be set before getUrl so the returned URL addresses this row's entry
					// rather than the previous one.
					this.audioServer.entryIndex = id;

					String url = audioServer.getUrl();
					// reset returns a used player to the idle state, which setDataSource requires.
					player.reset();
					player.setDataSource(getApplicationContext(),
							Uri.parse(url));
					player.setAudioStreamType(AudioManager.STREAM_MUSIC);
					player.setOnPreparedListener(mPreparedListener);
					player.setOnBufferingUpdateListener(mBufferingUpdateListener);
					player.setOnErrorListener(mErrorListener);
					player.setOnInfoListener(mInfoListener);
					// With a null listener no completion listener is set here.
					if (listener != null) {
						player.setOnCompletionListener(listener);
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// Runs for new and reused players alike; any exception, including one from a null mp after
		// createPlayer failed, is only printed.
		try {
			mp.prepare();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Static entry point that runs the base class's click behaviour for a row, skipping this
	 * class's override that plays audio first.
	 */
	public static void handleItemClick(final ModelListActivity activity,
			AdapterView<?> parent, int position) {

		activity.superAnimateItemClick(parent, position);

	}
	
	/**
	 * Fills the catalog from AppConfig if it is empty, packs the row position and the current time
	 * into a JSON array as extra data, and opens the purchase screen with TapjoyPaymentList as its
	 * activity class.
	 */
	public static void startPurchaseFlow(ModelListActivity activity,
			String productId, int position) {
		ProductCatalog catalog = ProductCatalog.getInstance(activity);
		if (catalog.hasItems() == false) {
			catalog.addItems(AppConfig.getItemList(activity));
		}

		JSONArray extra = new JSONArray();
		extra.put(position);
		extra.put(System.currentTimeMillis());


		PurchaseManager purchaseManager = PurchaseManager.getInstance(activity, 0);
		purchaseManager.setPurchaseActivityClass(TapjoyPaymentList.class);

		purchaseManager.setDeveloperPayload(AppConfig.publicKey);
		purchaseManager.launchPurchaseUi(activity, AppConfig.altPublicKey, productId,
				extra, activity.purchaseListener);
	}

	/**
	 * Returns an unprepared player bound to entry id, or null if any step throws; the caller is
	 * left to prepare it.
	 */
	private MediaPlayer createPlayer(int id, OnCompletionListener listener) {

		// Now we create a MediaPlayer which will receive some URL to stream
		// from, that URL will be the reference of our server!
		MediaPlayer player = null;
		try {
			synchronized (audioServer) {
				audioServer.setStreamData(CodeTable.codes,
						EncodedStringTable.encodedTable, IndexTable.indices,
						"3456789012", "mp3");
				this.audioServer.entryIndex = id;

				String url = audioServer.getUrl();

				player = new MediaPlayer();
				player.setDataSource(getApplicationContext(), Uri.parse(url));
				player.setAudioStreamType(AudioManager.STREAM_MUSIC);
				player.setOnPreparedListener(mPreparedListener);
				player.setOnBufferingUpdateListener(mBufferingUpdateListener);
				player.setOnErrorListener(mErrorListener);
				player.setOnInfoListener(mInfoListener);
				if (listener != null) {
					player.setOnCompletionListener(listener);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			player = null;
		}
		return player;
	}

	@Override
	public final BitmapGridAdapter createAdapter(Bitmap[] bitmaps) {
		return new ModelListAdapter(this, this.getApplicationContext(),
				bitmaps);
	}



	@Override
	protected final int getLayoutId() {
		return R.layout.model_list_activity;
	}

	@Override
	protected final ListView findListView() {
		return (ListView) findViewById(R.id.multi_item_list);
	}


	/**
	 * Maps the list position to an item id through ScreenSizes.identity and passes the first two
	 * values from getSmallSizes to getTileSized; the Options argument is not used.
	 */
	@Override
	protected final Bitmap loadBitmap(int position, Options o) {
		int id = ScreenSizes.identity(position);
		int[] sizes = ScreenSizes.getSmallSizes();
		return thumbnailLoader.getTileSized(getApplicationContext(), id,
				sizes[0], sizes[1]);
	}


	/**
	 * Besides the base recycling, releases the player; onDestroy calls this before
	 * super.onDestroy.
	 */
	@Override
	protected final void recycleBitmaps() {

		super.recycleBitmaps();

		if (this.mp != null) {
			this.mp.release();
		}

		System.gc();

	}


	/**
	 * Opens GameActivity with the row position under extra "m"; SINGLE_TOP reuses that activity if
	 * it is already on top.
	 */
	@Override
	public final void onSelect(int position) {
		Context c = this.getApplicationContext();
		Intent intent = new Intent(c, GameActivity.class);
		intent.putExtra("m", position);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

		this.startActivity(intent);
		this.overridePendingTransition(R.anim.left_in, R.anim.left_out);
	}

	/**
	 * Plays the row's clip instead of running the base click behaviour at once. Row 0 always
	 * counts as purchased; for any other row whose item id is X, the string "X,9" is checked. A
	 * purchased row gets ModelListSelectionListener and an unpurchased one ModelListVoiceListener.
	 */
	@Override
	public final void animateItemClick(AdapterView<?> parent, int i) {

		int mIndex = ScreenSizes.identity(i);
		String id;
		id = AppConfig.getItem(this, mIndex).itemId;
		boolean hasPurchased = false;

		if (i == 0) {
			hasPurchased = true;
		} else {
			hasPurchased = (PurchaseManager.getInstance(this,
					0).hasRestorable(
					new StringBuilder(String.valueOf(id)).append(",9").toString()));
		}

		if (hasPurchased) {
			startPlayback(i, new ModelListSelectionListener(this, parent, i));
		} else {
			startPlayback(i, new ModelListVoiceListener(this, id, i));
		}
	}

	@Override
	protected final int getItemLayoutId() {
		return R.layout.multi_item_row_layout;

	}

	@Override
	public final PaintDrawable createSelector() {
		// Alpha 25 out of 255 gives white at roughly 10% opacity.
		PaintDrawable drawable = new PaintDrawable(Color.WHITE);
		drawable.setAlpha(25);
		return drawable;
	}

	/**
	 * Clears EXTRA_TEXT on the current launch intent, then finishes and starts the same intent
	 * again.
	 */
	public final void restartActivity() {
		Intent intent = getIntent();
		intent.putExtra(Intent.EXTRA_TEXT, (String) null);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		super.finish();
		startActivity(intent);
	}

	@Override
	public void finish() {
		super.finish();
	}
	
	@Override
	protected final int getItemCount() {
		return ITEM_COUNT;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window flags and the no-title feature are set before super.onCreate, because
		// requestWindowFeature has to run before content is added.
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);


		this.thumbnailLoader = TileLoader.configure(LookupTable.tokens,
				CipherTable.cipherTexts, "3456789012", 2, 3);

		this.overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);

		super.onCreate(savedInstanceState);

		int[] adPriority;

		// Mode 0 gives two slots (AdMob, then DirectTap) with priority {3, 1}; any other mode
		// gives a single AdMob slot with priority {1}.
		if (AppConfig.adMode == 0) {
			adPriority = new int[] { 3, 1 };
			adSlots = new AdEntry[2];
			this.adSlots[0] = new AdEntry();
			this.adSlots[0].adType = AdType.ADMOB;
			this.adSlots[0].adId = AppConfig.adUnitId;

			this.adSlots[1] = new AdEntry();
			this.adSlots[1].adType = AdType.DIRECTTAP;
			this.adSlots[1].adId = AppConfig.directTapKey;
		} else {
			adPriority = new int[] { 1 };
			adSlots = new AdEntry[1];
			this.adSlots[0] = new AdEntry();
			this.adSlots[0].adType = AdType.ADMOB;
			this.adSlots[0].adId = AppConfig.adUnitId;
		}

		if (AppConfig.showAds) {
			// The ad layout is built once per activity instance; a recreated activity starts with
			// a null adManager and builds it again.
			if (this.adManager == null) {
				this.adManager = AdViewFactory.createAdLayout(this, adSlots,
						adPriority);
			}
		} else {
			AdViewFactory.hideAds(this);
		}

		// The banner is created whatever showAds holds, and it is paused and resumed together with
		// the activity.
		bannerAd = new AppBanner(this, AppConfig.adMode);
		LinearLayout adBanner = (LinearLayout) this
				.findViewById(R.id.AppBannerLayout);
		adBanner.addView(bannerAd.getView());

	}

	@Override
	protected void onDestroy() {
		// Releasing the player and bitmaps comes first so it happens before the base teardown.
		this.recycleBitmaps();
		super.onDestroy();
		if (this.adManager != null) {
			this.adManager.stopChildAnimations();
		}
	}

	@Override
	protected void onPause() {
		// Stopping the server here matches the new server created in the next onResume.
		if (this.audioServer != null) {
			this.audioServer.stop();
		}
		this.bannerAd.pause();
		if (this.adManager != null) {
			this.adManager.stop();
		}
		super.onPause();
		System.gc();
	}

	@Override
	protected void onResume() {
		// Creating the server fails only with a printed stack trace, so a later tap may find
		// audioServer null or stopped.
		super.onResume();

		try {
			this.audioServer = new StreamServer(getApplicationContext(),
					"audio/mpeg");
			this.audioServer.start();

		} catch (Exception e) {
			e.printStackTrace();
		}
		boolean hasPaid = false;
		String id;
		int mIndex;
		int i;
		// The loop stops at the first restorable item. For example, if item 0 is not purchased and
		// item 1 is, the loop breaks at i = 1 with hasPaid true, and ads are hidden for the whole
		// screen.
		for (i = 0; i < 3; i++) {
			mIndex = i;

			id = AppConfig.getItem(this, mIndex).itemId;
			hasPaid = (PurchaseManager.getInstance(this, 0)
					.hasRestorable(new StringBuilder(String.valueOf(id)).append(",9")
							.toString()));
			if (hasPaid) {
				break;
			}
		}

		if (hasPaid) {
			AdViewFactory.hideAds(this);
		} else {
			AdViewFactory.showAds(this);
		}

		if (this.adManager != null) {
			this.adManager.start();
		}
		this.bannerAd.resume(this);
	}

	// Runs the base class's click handling, bypassing this class's override.
	private void superAnimateItemClick(AdapterView<?> parent, int i) {
		super.animateItemClick(parent, i);
	}

}
