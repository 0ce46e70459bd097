/*
 * Runs a tap game over a character image. One hundred hit rectangles are read from a bundled JSON
 * asset, and a single tap inside one shows its message, plays a voice clip streamed through a
 * local StreamServer, and marks that spot checked. Checked flags are loaded from per-model
 * SharedPreferences in onCreate and written back in onPause. Hit rectangles are built only after
 * the window first gains focus, because they depend on the measured size of the character view.
 * After each hit, taps are ignored until enableInput is called, and a message is posted to the
 * handler one second later; looping background music, ads and the banner follow the activity
 * lifecycle.
 */
package com.gardeto.android.mydearbrother;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardeto.android.ad.AdType;
import com.gardeto.android.mydearbrother.google.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.nemodigm.JSONArray;
import org.json.nemodigm.JSONException;

import unnamed.AdEntry;
import unnamed.AdViewFactory;
import unnamed.GameSoundPreparedListener;
import unnamed.GameBufferingListener;
import unnamed.GameErrorListener;
import unnamed.GameCompletionListener;
import unnamed.GameInfoListener;
import unnamed.GameActivityCallback;
import unnamed.GameAnimationHandler;
import unnamed.GameTouchListener;
import unnamed.GamePreparedListener;
import unnamed.AppConfig;
import unnamed.TapjoyPaymentList;
import unnamed.ScreenSizes;
import unnamed.ProductCatalog;
import unnamed.PurchaseListener;
import unnamed.PurchaseManager;
import unnamed.TileLoader;
import unnamed.StreamServer;
import unnamed.FlipView;
import unnamed.LookupTable;
import unnamed.CipherTable;
import unnamed.IndexTable;
import unnamed.CodeTable;
import unnamed.EncodedStringTable;
import unnamed.AppBanner;

public class GameActivity extends Activity implements GestureDetector.OnGestureListener {

	/**
	 * Delay in milliseconds (one second) before the message posted by onSingleTapUp reaches the
	 * handler.
	 */
	private final long duration = 1000L;
	/**
	 * Background music asset names, indexed by modelIndex; model 1 opens "45236.mp3", so
	 * modelIndex must be 0 to 2 for music to load.
	 */
	private final int[] audioIds = new int[] { 31534, 45236, 73825 };


	/**
	 * Read from the intent extra "m" (default 0); it selects the music, the preference file, the
	 * character tile, the voice entries and the block of 100 rectangles in the JSON.
	 */
	private int modelIndex;

	private ImageView characterView;
	private ImageView checkView;
	private TextView wordView;


	private Bitmap characterBitmap;
	private Bitmap newBadgeBitmap;
	private Bitmap heartBitmap;

	private String[] messages;
	private String[] specialMessages;

	/**
	 * Set once in onWindowFocusChanged; both start at zero and only one of them is given a value.
	 */
	float offsetX;
	float offsetY;

	/**
	 * One flag per hit spot, 100 in all, stored as keys "check000" to "check099"; checkedCount is
	 * recounted from these flags on load and increased by one for each new check.
	 */
	private boolean[] checkFlags;
	private int checkedCount;

	/**
	 * Cleared after each accepted hit and set again by enableInput or loadCheckData; while it is
	 * false, onSingleTapUp ignores taps.
	 */
	private boolean inputEnabled;
	/**
	 * Assigned on every loop step in onSingleTapUp, so a tap that misses every rectangle leaves it
	 * at the last index (99 with 100 rectangles); saved as "position" in onPause.
	 */
	private int lastIndex;
	/**
	 * True when the last hit landed on a spot that was not checked before, including a locked spot
	 * that was not recorded; false for a spot already checked.
	 */
	private boolean isNewHit;

	private DisplayMetrics displayMetrics;
	/**
	 * Measured size of characterView, used by scaleToScreen; both stay zero until the first window
	 * focus.
	 */
	private int viewWidth;
	private int viewHeight;


	protected FlipView adManager;
	protected AdEntry[] adSources;

	private AppBanner bannerController;

	private GestureDetector gestureDetector;

	private MediaPlayer bgmPlayer;
	private MediaPlayer voicePlayer;
	private MediaPlayer effectPlayer;
	private StreamServer audioSource;

	protected Animation checkFadeInAnim;
	public Animation checkFadeOutAnim;
	protected Animation plus1FadeInAnim;
	public Animation plus1FadeOutAnim;
	protected Animation oniiSlideInAnim;
	public Animation oniiSlideOutAnim;
	protected Animation numSlideInAnim;
	public Animation numSlideOutAnim;


	private TileLoader bitmapLoader;
	private ImageView plus1View;
	private ImageView textImageView;
	private ImageView countTensView;
	private ImageView countOnesView;
	private ImageView oniiEffectView;
	private ImageView effectNumView;
	private ImageView add80View;


	/**
	 * Null until the first window focus, then 100 entries in JSON order, so index i matches
	 * checkFlags[i] and messages[i].
	 */
	private ArrayList<MyRect> hitRects;


	/**
	 * These static accessors expose private state to code outside this class.
	 */
	public static ImageView getCheckView(GameActivity activity) {
		return activity.checkView;
	}

	public static boolean isNewHit(GameActivity activity) {
		return activity.isNewHit;
	}

	public static ImageView getPlus1View(GameActivity activity) {
		return activity.plus1View;
	}

	public static int getCheckedCount(GameActivity activity) {
		return activity.checkedCount;
	}

	public static ImageView getOniiEffectView(GameActivity activity) {
		return activity.oniiEffectView;
	}

	public static ImageView getEffectNumView(GameActivity activity) {
		return activity.effectNumView;
	}

	public static TextView getWordView(GameActivity activity) {
		return activity.wordView;
	}

	public static String[] getSpecialMessages(GameActivity activity) {
		return activity.specialMessages;
	}

	public static void enableInput(GameActivity activity) {
		activity.inputEnabled = true;
	}

	public static int getModelIndex(GameActivity activity) {
		return activity.modelIndex;
	}

	/**
	 * Maps a size in the 320 by 480 design space onto the view: width governs when the view is at
	 * most 1.5 times as tall as wide, height otherwise. For example, a 720x1280 view has a ratio
	 * of 1.78, so 240 becomes 240 / 480 * 1280 = 640.
	 */
	protected final float scaleToScreen(float realSize) {
		final float viewRatio = (float) viewHeight / viewWidth;

		if (viewRatio <= 1.5) {
			return realSize / 320.0F * viewWidth;
		} else {
			return realSize / 480.0F * viewHeight;
		}
	}

	/**
	 * Relaunches with the same intent after clearing EXTRA_TEXT; other extras such as "m" remain,
	 * so the same model loads again.
	 */
	public final void restartActivity() {
		final Intent intent = getIntent();

		intent.putExtra(Intent.EXTRA_TEXT, (String) null);

		// アクティビティを終了
		super.finish();
		// アクティビティを起動
		startActivity(intent);
	}

	/**
	 * Shows checkedCount as two digit images, tens and ones; for example, 47 gives num_4 and
	 * num_7. Each switch covers the digits 0 to 9.
	 */
	public final void updateCountView() {
		switch (checkedCount / 10) {
		case 0:
			countTensView.setImageResource(R.drawable.num_0);
			break;
		case 1:
			countTensView.setImageResource(R.drawable.num_1);
			break;
		case 2:
			countTensView.setImageResource(R.drawable.num_2);
			break;
		case 3:
			countTensView.setImageResource(R.drawable.num_3);
			break;
		case 4:
			countTensView.setImageResource(R.drawable.num_4);
			break;
		case 5:
			countTensView.setImageResource(R.drawable.num_5);
			break;
		case 6:
			countTensView.setImageResource(R.drawable.num_6);
			break;
		case 7:
			countTensView.setImageResource(R.drawable.num_7);
			break;
		case 8:
			countTensView.setImageResource(R.drawable.num_8);
			break;
		case 9:
			countTensView.setImageResource(R.drawable.num_9);
			break;
		}

		switch (checkedCount % 10) {
		case 0:
			countOnesView.setImageResource(R.drawable.num_0);
			break;
		case 1:
			countOnesView.setImageResource(R.drawable.num_1);
			break;
		case 2:
			countOnesView.setImageResource(R.drawable.num_2);
			break;
		case 3:
			countOnesView.setImageResource(R.drawable.num_3);
			break;
		case 4:
			countOnesView.setImageResource(R.drawable.num_4);
			break;
		case 5:
			countOnesView.setImageResource(R.drawable.num_5);
			break;
		case 6:
			countOnesView.setImageResource(R.drawable.num_6);
			break;
		case 7:
			countOnesView.setImageResource(R.drawable.num_7);
			break;
		case 8:
			countOnesView.setImageResource(R.drawable.num_8);
			break;
		case 9:
			countOnesView.setImageResource(R.drawable.num_9);
			break;
		}
	}

	@Override
	public void finish() {
		// The resources are released in onDestroy, as the exit transition may still draw the
		// bitmaps.

		// 親クラスの終了処理を呼び出す
		super.finish();
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed already finishes this activity; onDestroy releases the resources
		// on the way out.
		super.onBackPressed();
		finish();

		// FLAG_ACTIVITY_SINGLE_TOP makes Android deliver the intent to an existing
		// ModelListActivity at the top of the stack instead of creating another one.
		Intent intent = new Intent(getApplicationContext(),
				ModelListActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);

		// Replaces the default transition with a slide; it must follow startActivity to affect
		// this change of screen.
		overridePendingTransition(R.anim.right_in, R.anim.right_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		releaseResources();

		// ステータスバーを消す
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// タイトルバーを消す
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// requestWindowFeature must come before this call, because Android rejects it once content
		// has been set.
		setContentView(R.layout.activity_game);

		// The intent must carry extras, because getExtras() is dereferenced directly.
		modelIndex = getIntent().getExtras().getInt("m", 0);

		// BGMの準備
		try {
			// openFd needs the asset to be stored uncompressed in the package; any failure is only
			// printed, and the game continues without music.
			AssetFileDescriptor afd = getAssets().openFd(
					String.valueOf(audioIds[modelIndex]) + ".mp3");
			bgmPlayer = new MediaPlayer();
			bgmPlayer.setDataSource(afd.getFileDescriptor(),
					afd.getStartOffset(), afd.getDeclaredLength());
			// The descriptor can be closed once setDataSource returns, because MediaPlayer keeps
			// its own reference.
			afd.close();

			bgmPlayer.setOnPreparedListener(new GamePreparedListener(this));

			bgmPlayer.setLooping(true);
			bgmPlayer.setVolume(0.15F, 0.15F);
			// Prepares synchronously on the UI thread; onResume calls start.
			bgmPlayer.prepare();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// エフェクト/回数用ビュー初期化
		oniiEffectView = (ImageView) findViewById(R.id.iv_ef_onii);
		effectNumView = (ImageView) findViewById(R.id.iv_ef_num);
		oniiEffectView.setVisibility(View.INVISIBLE);
		effectNumView.setVisibility(View.INVISIBLE);
		// 回数リミットビュー初期化
		add80View = (ImageView) findViewById(R.id.iv_add80);
		add80View.setVisibility(View.INVISIBLE);
		// The limit notice shown when a locked spot is tapped; touches on it go to
		// GameTouchListener.
		add80View.setOnTouchListener(new GameTouchListener(this));

		// ジェスチャーリスナー初期化
		gestureDetector = new GestureDetector(this, this);

		// アニメーションのロード
		displayMetrics = new DisplayMetrics();
		// Only the screen height is used below, to slide effects by half the screen height.
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int screenWidth = displayMetrics.widthPixels;
		float screenHeight = displayMetrics.heightPixels;

		// フェードイン/アウトを設定
		checkFadeInAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fade_in_scale);
		checkFadeOutAnim = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.fade_out_scale);

		// フェードイン/アウトを設定
		plus1FadeInAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fade_in_scale);
		plus1FadeOutAnim = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.fade_out_scale);

		// スライドアニメーション（顔・回数）
		oniiSlideInAnim = new TranslateAnimation(0.0F, 0.0F,
				screenHeight / 2.0F, 0.0F);
		// The face effect rises from half a screen below and leaves upward; the number effect
		// drops from above and leaves downward; each takes 750 ms.
		oniiSlideInAnim.setDuration(750L);
		oniiSlideOutAnim = new TranslateAnimation(0.0F, 0.0F, 0.0F,
				-screenHeight / 2.0F);
		oniiSlideOutAnim.setDuration(750L);

		numSlideInAnim = new TranslateAnimation(0.0F, 0.0F,
				-screenHeight / 2.0F, 0.0F);
		numSlideInAnim.setDuration(750L);
		numSlideOutAnim = new TranslateAnimation(0.0F, 0.0F, 0.0F,
				screenHeight / 2.0F);
		numSlideOutAnim.setDuration(750L);

		// ビットマップローダを実体化
		bitmapLoader = TileLoader.configure(LookupTable.tokens,
				CipherTable.cipherTexts, "3456789012", 3, 4);

		// カウント表示View
		countTensView = (ImageView) findViewById(R.id.imageView_count_1);
		countOnesView = (ImageView) findViewById(R.id.imageView_count_2);
		// Shows 00 for now; loadCheckData redraws the count after reading the saved flags.
		updateCountView();

		// 加算用+1表示View
		plus1View = (ImageView) findViewById(R.id.imageView_plus1);
		plus1View.setVisibility(View.INVISIBLE);

		// テキスト画像
		textImageView = (ImageView) findViewById(R.id.imageView_text);
		// ImageViewの拡大縮小方法をFIT_XYで表示できるようにします。
		textImageView.setScaleType(ImageView.ScaleType.FIT_XY);

		// キャラクター
		characterView = (ImageView) findViewById(R.id.imageView_character);
		// ImageViewの拡大縮小方法をCENTER_CROPで表示できるようにします。
		characterView.setScaleType(ImageView.ScaleType.CENTER_CROP);

		// キャラクター画像をロード
		BitmapFactory.Options options = new BitmapFactory.Options();
		int tileIndex = ScreenSizes.characterTile(modelIndex);
		int[] screenSizes = ScreenSizes.getLargeSizes();
		characterBitmap = bitmapLoader.getTileSized(
				getApplicationContext(), tileIndex, screenSizes[0],
				screenSizes[1]);
		// The tile index and large size are taken from ScreenSizes for this model.
		characterView.setImageBitmap(characterBitmap);

		// チェック表示
		checkView = (ImageView) findViewById(R.id.imageView_check);
		checkView.setVisibility(View.INVISIBLE);

		// 説明
		wordView = (TextView) findViewById(R.id.tv_word);

		// 新規チェック用・チェック済み用の画像
		newBadgeBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.ef_new);
		// ef_new marks a first check and ef_hart a repeat; releaseResources recycles both bitmaps.
		heartBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.ef_hart);

		// 履歴データ読み込み
		loadCheckData();

		// メッセージの読み込み
		messages = getResources().getStringArray(R.array.array_message);
		// Indexed by hit spot, so the message array needs at least 100 entries.
		specialMessages = getResources().getStringArray(
				R.array.array_special_message);

		// 音声サーバーの準備
		try {
			// createPlayer and resetPlayer point this local server at an entry and give its URL to
			// MediaPlayer. If it fails to start, the error is only printed.
			audioSource = new StreamServer(getApplicationContext(),
					"audio/mpeg");
			audioSource.start();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// アドレイアウトを作成
		int[] adWeights;
		// Mode 0 rotates AdMob and DirectTap with weights 3 and 1; any other mode uses AdMob alone
		// with weight 1.
		if (AppConfig.gameAdMode == 0) {
			adWeights = new int[2];
			adSources = new AdEntry[2];
			adSources[0] = new AdEntry();
			adSources[0].adType = AdType.ADMOB;
			adSources[0].adId = AppConfig.adUnitId;
			adWeights[0] = 3;
			adSources[1] = new AdEntry();
			adSources[1].adType = AdType.DIRECTTAP;
			adSources[1].adId = AppConfig.directTapId;
			adWeights[1] = 1;
		} else {
			adWeights = new int[1];
			adSources = new AdEntry[1];
			adSources[0] = new AdEntry();
			adSources[0].adType = AdType.ADMOB;
			adSources[0].adId = AppConfig.adUnitId;
			adWeights[0] = 1;
		}

		// 広告の設定
		if (AppConfig.adsEnabled) {
			// The ad layout is created once per activity instance.
			if (adManager == null)
				adManager = AdViewFactory.createAdLayout(this,
						adSources, adWeights);
		} else {
			AdViewFactory.hideAds(this);
		}

		// The banner is paused and resumed in onPause and onResume.
		bannerController = new AppBanner(this, AppConfig.gameAdMode);
		((LinearLayout) findViewById(R.id.AppBannerLayout)).addView(bannerController.getView());
	}

	@Override
	protected void onDestroy() {
		// リソースを開放
		releaseResources();

		super.onDestroy();

		// The ad layout keeps its reference after onDestroy, so its child animations are stopped
		// here.
		if (adManager != null)
			adManager.stopChildAnimations();
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	protected void onPause() {
		super.onPause();

		try {
			if (bgmPlayer != null) {
				if (bgmPlayer.isPlaying())
					bgmPlayer.pause();
			}
		} catch (Exception e) {
		}

		// Each model has its own file, such as "checkData01" for model 1, holding the 100 flags
		// and "position"; commit writes synchronously before the activity goes to the background.
		SharedPreferences sharedPreference = getSharedPreferences(String
				.format("%s%02d", "checkData", modelIndex),
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreference.edit();
		for (int i = 0; i < 100; i++) {
			editor.putBoolean(String.format("%s%03d", "check", i),
					checkFlags[i]);
		}
		editor.putInt("position", lastIndex);
		editor.commit();

		bannerController.pause();
		if (adManager != null)
			adManager.stop();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// A restorable purchase under "<model>,9", such as "1,9", hides the ads and the banner;
		// otherwise ads are shown.
		if (isStageUnlocked()) {
			AdViewFactory.hideAds(this);
			bannerController.pause();
			bannerController.getView().setVisibility(View.GONE);
		} else {
			AdViewFactory.showAds(this);
		}

		if (bgmPlayer != null) {
			bgmPlayer.start();
		}

		bannerController.resume(this);
		if (adManager != null)
			adManager.start();
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_UP) {
			return true;
		}
		if (inputEnabled == false)
			return true;

		// Rectangles are tested in list order, and the first one that contains the tap is handled,
		// because the method returns after it.
		int dotCount = hitRects.size();
		float hx = event.getX();
		float hy = event.getY();
		for (int i = 0; i < dotCount; i++) {
			lastIndex = i;

			MyRect dot = hitRects.get(i);
			if (!dot.contains(hx, hy))
				continue;

			// True when the spot is locked. Model 0 allows new checks until 50 spots are checked
			// and then only spots already checked; other models need the purchase, which unlocks
			// every spot. For example, on model 0 with 50 checked, tapping an unchecked spot shows
			// add80View and does not count.
			boolean specialLimit;

			// 無料範囲内か購入済みなら音声を再生、それ以外は制限表示
			if (modelIndex == 0 && (checkFlags[i] || checkedCount < 50)
					|| isStageUnlocked()) {
				add80View.setVisibility(View.INVISIBLE);
				// 音声を再生
				try {
					if (voicePlayer == null) {
						voicePlayer = createPlayer(
								ScreenSizes.voiceEntry(modelIndex, i),
								completionListener);
					} else {
						resetPlayer(ScreenSizes.voiceEntry(modelIndex, i),
								voicePlayer, completionListener);
					}

					// createPlayer returns null on failure, hence the null check before the
					// blocking prepare.
					if (voicePlayer != null)
						voicePlayer.prepare();
				} catch (IOException e) {
					e.printStackTrace();
				}
				specialLimit = false;
			} else {
				add80View.setVisibility(View.VISIBLE);
				specialLimit = true;
			}

			// セリフを表示
			wordView.setText(messages[i]);

			// チェック処理
			if (checkFlags[i] == false) {
				// 未チェック時

				if (!specialLimit) {
					// Locked spots are not recorded, so they stay unchecked and can count once
					// unlocked.
					checkFlags[i] = true;
					checkedCount++;
				}

				isNewHit = true;

				boolean checkEf;
				// Milestones 10, 20, 40, 80 and 100 trigger the effect; its image is found by
				// name, so 40 loads drawable "ef_040".
				switch (checkedCount) {
				case 10:
				case 20:
				case 40:
				case 80:
				case 100:
					checkEf = true;
					break;
				default:
					checkEf = false;
					break;
				}

				if (checkEf == true) {
					int resId = getResources().getIdentifier(String.format("%s%03d", "ef_", checkedCount), "drawable", getPackageName());
					effectNumView.setImageResource(resId);

					// Of these cases, only 100 can reach this point, because 50 is not a milestone
					// above; it selects entry shiftBy303(1), and the other milestones select
					// shiftBy303(0).
					boolean bonus;
					switch (checkedCount) {
					case 50:
					case 100:
						bonus = true;
						break;
					default:
						bonus = false;
						break;
					}

					try {
						if (effectPlayer == null) {
							effectPlayer = createPlayer(
									ScreenSizes.shiftBy303(bonus ? 1 : 0),
									completionListener);
						} else {
							resetPlayer(ScreenSizes.shiftBy303(bonus ? 1 : 0),
									effectPlayer, completionListener);
						}

						effectPlayer.setVolume(0.3F, 0.3F);
						// prepareAsync returns at once; the shared preparedListener is called when
						// the player is ready.
						effectPlayer.prepareAsync();
					} catch (Exception e) {
						e.printStackTrace();
					}

					// A start time of -1 makes each reused Animation begin again on its next drawn
					// frame instead of keeping an earlier start.
					oniiSlideInAnim.setStartTime(-1L);
					numSlideInAnim.setStartTime(-1L);

					oniiEffectView.setAnimation(oniiSlideInAnim);
					oniiEffectView.setVisibility(View.VISIBLE);
					effectNumView.setAnimation(numSlideInAnim);
					effectNumView.setVisibility(View.VISIBLE);
				}

				// 新規チェック表示
				int w = newBadgeBitmap.getWidth();
				int h = newBadgeBitmap.getHeight();
				checkView.setImageBitmap(newBadgeBitmap);
				android.widget.FrameLayout.LayoutParams lp = new android.widget.FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.WRAP_CONTENT, android.widget.FrameLayout.LayoutParams.WRAP_CONTENT);
				lp.gravity = android.view.Gravity.LEFT | android.view.Gravity.TOP;
				lp.setMargins((int) dot.hitCenterX() - w / 2,
						(int) dot.hitCenterY() - h / 2, 0, 0);
				checkView.setLayoutParams(lp);

				checkFadeInAnim.setStartTime(-1L);
				checkView.setVisibility(View.VISIBLE);
				checkView.setAnimation(checkFadeInAnim);

				if (!specialLimit) {
					plus1FadeInAnim.setStartTime(-1L);
					plus1View.setVisibility(View.VISIBLE);
					plus1View.setAnimation(plus1FadeInAnim);
				}
			} else {
				// チェック済み
				isNewHit = false;

				// チェック済み表示
				int w = heartBitmap.getWidth();
				int h = heartBitmap.getHeight();
				checkView.setImageBitmap(heartBitmap);
				android.widget.FrameLayout.LayoutParams lp = new android.widget.FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.WRAP_CONTENT, android.widget.FrameLayout.LayoutParams.WRAP_CONTENT);
				lp.setMargins((int) dot.hitCenterX() - w / 2,
						(int) dot.hitCenterY() - h / 2, 0, 0);
				checkView.setLayoutParams(lp);

				checkFadeInAnim.setStartTime(-1L);
				checkView.setVisibility(View.VISIBLE);
				checkView.setAnimation(checkFadeInAnim);
			}

			// Taps stay ignored until enableInput runs; the spot index travels to the handler in
			// arg1.
			inputEnabled = false;

			Message message = new Message();
			message.arg1 = lastIndex;
			handler.sendMessageDelayed(message, duration);

			return true;
		}

		return true;
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Before onCreate creates the detector, touches fall back to the default handling.
		return (gestureDetector != null) ? gestureDetector
				.onTouchEvent(event) : super.onTouchEvent(event);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// Runs once, on the first focus, when characterView has been measured and its size is not
		// zero.
		if (hasFocus && hitRects == null) {
			viewWidth = characterView.getWidth();
			viewHeight = characterView.getHeight();

			float scaledDeviceResX = 320.0F * displayMetrics.density;
			float scaledDeviceResY = 480.0F * displayMetrics.density;

			// JSONロード
			hitRects = new ArrayList<MyRect>();

			// Pads along the axis that scaleToScreen does not follow. For example, with density 2
			// and a 720x1000 view (ratio 1.39), scaleToScreen(960) = 2160, which is 1080 after
			// dividing by density, so offsetY = (1080 - 1000) / 2 = 40.
			float viewRatio = (float) viewHeight / viewWidth;
			offsetX = offsetY = 0.0F;
			if (viewRatio <= 1.5) {
				offsetY = (scaleToScreen(scaledDeviceResY)
						/ displayMetrics.density - viewHeight) / 2.0F;
			} else {
				offsetX = (scaleToScreen(scaledDeviceResX)
						/ displayMetrics.density - viewWidth) / 2.0F;
			}

			for (int i = 0; i < 100; i++) {
				// Model m uses entries m*100 to m*100+99; each holds four integers, passed to
				// MyRect in order.
				JSONArray rectData = rectsHolder.optJSONArray(modelIndex * 100 + i);

				hitRects.add(new MyRect(this, rectData.optInt(0),
						rectData.optInt(1), rectData.optInt(2),
						rectData.optInt(3)));
			}
		}
	}

	/**
	 * すべてのリソースを開放します
	 */
	private void releaseResources() {
		// Releases the native players and bitmap memory and stops the stream server; System.gc is
		// only a request to the runtime.
		if (bgmPlayer != null)
			bgmPlayer.release();
		if (voicePlayer != null)
			voicePlayer.release();
		if (effectPlayer != null)
			effectPlayer.release();

		if (audioSource != null)
			audioSource.stop();

		if (characterBitmap != null) {
			characterBitmap.recycle();
		}
		if (newBadgeBitmap != null) {
			newBadgeBitmap.recycle();
		}
		if (heartBitmap != null) {
			heartBitmap.recycle();
		}

		System.gc();
	}

	/**
	 * Reads the whole rectangle asset into one string, joining lines without separators, parses it
	 * into rectsHolder, and then rebuilds the flags from preferences.
	 */
	private void loadCheckData() {
		BufferedReader reader = null;
		StringBuilder sb = null;

		try {
			InputStream is = getAssets().open("onichan-xywh.json");

			InputStreamReader streamReader = null;
			try {
				streamReader = new InputStreamReader(is);
				reader = new BufferedReader(streamReader);
				sb = new StringBuilder();

				String str;
				while ((str = reader.readLine()) != null) {
					sb.append(str);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			try {
				if (is != null) {
					is.close();
				}

				if (streamReader != null) {
					streamReader.close();
				}

				if (reader != null) {
					reader.close();
				}
			} catch (IOException e) {
			}

			try {
				rectsHolder = new JSONArray(sb.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}

			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// 入力を有効化
		inputEnabled = true;

		// チェック状態を読み込む
		checkedCount = 0;
		// Missing keys read as false; checkedCount counts the true flags, so 12 stored trues show
		// 12.
		checkFlags = new boolean[100];

		SharedPreferences sharedPreference = getSharedPreferences(String.format("%s%02d", "checkData", modelIndex), Context.MODE_PRIVATE);

		for (int i = 0; i < 100; i++) {
			boolean flagged = sharedPreference.getBoolean(String.format("%s%03d", "check", i), false);
			if (flagged)
				checkedCount++;
			checkFlags[i] = flagged;
		}

		// カウント表示を更新
		updateCountView();
	}

	/**
	 * Handler.
	 */
	private Handler handler = new GameAnimationHandler(this);

	/**
	 * Rectangle JSON for all models, set by loadCheckData; it stays null if reading or parsing
	 * fails.
	 */
	private JSONArray rectsHolder = null;

	/**
	 * Holds the audioSource lock so that configuring the server, setting entryIndex and reading
	 * its URL happen together. It builds a new player with the shared listeners and returns null
	 * on any exception; the caller must prepare it.
	 */
	private MediaPlayer createPlayer(int code, MediaPlayer.OnCompletionListener listener) {
		MediaPlayer result = null;

		try {
			synchronized (audioSource) {
				audioSource.setStreamData(CodeTable.codes,
						EncodedStringTable.encodedTable, IndexTable.indices,
						"3456789012", "mp3");

				audioSource.entryIndex = code;

				String url = audioSource.getUrl();

				result = new MediaPlayer();
				result.setDataSource(getApplicationContext(), Uri.parse(url));
				result.setAudioStreamType(AudioManager.STREAM_MUSIC);
				result.setOnPreparedListener(preparedListener);
				result.setOnBufferingUpdateListener(bufferingListener);
				result.setOnErrorListener(errorListener);
				result.setOnInfoListener(infoListener);
				if (listener != null)
					result.setOnCompletionListener(listener);
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}

		return result;
	}

	/**
	 * Like createPlayer, but it reuses a player: reset returns it to the idle state, where
	 * setDataSource is allowed again. The caller must prepare it afterwards.
	 */
	private void resetPlayer(int code, MediaPlayer player,
			MediaPlayer.OnCompletionListener listener) {
		try {
			synchronized (audioSource) {
				audioSource.setStreamData(CodeTable.codes,
						EncodedStringTable.encodedTable, IndexTable.indices,
						"3456789012", "mp3");
				audioSource.entryIndex = code;

				String url = audioSource.getUrl();

				player.reset();
				player.setDataSource(getApplicationContext(), Uri.parse(url));
				player.setAudioStreamType(AudioManager.STREAM_MUSIC);
				player.setOnPreparedListener(preparedListener);
				player.setOnBufferingUpdateListener(bufferingListener);
				player.setOnErrorListener(errorListener);
				player.setOnInfoListener(infoListener);

				if (listener != null)
					player.setOnCompletionListener(listener);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * MediaPlayer.OnPreparedListener.
	 */
	MediaPlayer.OnPreparedListener preparedListener = new GameSoundPreparedListener(
			this);

	/**
	 * MediaPlayer.OnBufferingUpdateListener.
	 */
	MediaPlayer.OnBufferingUpdateListener bufferingListener = new GameBufferingListener(
			this);

	/**
	 * MediaPlayer.OnErrorListener.
	 */
	MediaPlayer.OnErrorListener errorListener = new GameErrorListener(this);

	/**
	 * MediaPlayer.OnCompletionListener.
	 */
	MediaPlayer.OnCompletionListener completionListener = new GameCompletionListener(
			this);

	/**
	 * MediaPlayer.OnInfoListener.
	 */
	MediaPlayer.OnInfoListener infoListener = new GameInfoListener(this);

	/**
	 * IAP callback handler.
	 */
	private PurchaseListener resultListener = new GameActivityCallback(this);

	/**
	 * 購入画面を起動します.
	 */
	public static void launchPurchase(GameActivity context, String sku, int modelId) {

		// Fills the product catalog only when it is empty, then starts the purchase screen with a
		// payload of [modelId, current time]; the result goes to resultListener.
		ProductCatalog cache = ProductCatalog.getInstance(context);
		if (!cache.hasItems()) {
			cache.addItems(AppConfig.getItemList(context));
		}

		JSONArray declaredObject = new JSONArray();
		declaredObject.put(modelId);
		declaredObject.put(System.currentTimeMillis());

		final PurchaseManager purchaseManager = PurchaseManager.getInstance(context, 0);
		purchaseManager.setPurchaseActivityClass(TapjoyPaymentList.class);
		purchaseManager.setDeveloperPayload(AppConfig.publicKey);

		// 購入画面を起動
		purchaseManager.launchPurchaseUi(context,
				AppConfig.altPublicKey, sku, declaredObject,
				context.resultListener);
	}

	/**
	 * Asks for a restorable purchase under "<model>,9"; for example, model 2 checks "2,9".
	 */
	private boolean isStageUnlocked() {
		final PurchaseManager purchaseManager = PurchaseManager.getInstance(
				this, 0);
		StringBuilder sb = new StringBuilder();
		sb.append(modelIndex);
		sb.append(",9");
		return purchaseManager.hasRestorable(sb.toString());
	}

}
