/*
 * Shows numbered images either as a thumbnail grid or one at a time in a zoomable view, with an
 * optional timed slideshow. onCreate reads launch extras, builds the bitmap cache and slide
 * animations and binds the views; the first window focus then measures the views, sets up the grid
 * and enters the initial mode. showGrid, showImage and showNext move between states while tracking
 * currentBitmap and previousBitmap, recycling each full-size image once no view shows it, and
 * never recycling the shared noImageBitmap. Subclasses supply the layout and sizes and must assign
 * imageLoader, thumbLoader, imageIds and thumbIds, which this class reads but never sets.
 */
package com.gardeto.android.viewer.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.gardeto.android.viewer.view.TouchImageView;

import java.util.ArrayList;

import unnamed.BitmapStore;
import unnamed.MapBitmapStore;
import unnamed.LruBitmapStore;
import unnamed.TileBitmapLoader;
import unnamed.PreferenceFlags;
import unnamed.NewTiledGalleryClickListener;
import unnamed.NewTiledGalleryHandler;
import unnamed.NewTiledGalleryAdapter;
import unnamed.NewTiledGalleryAnimIds;
import unnamed.NewTiledGalleryDrawableIds;
import unnamed.NewTiledGalleryViewIds;
import unnamed.ViewListener;

/**
 * 
 * @description ViewerActivity for NewTiledGallery.
 * @see SimpleGalleryViewerActivity
 */
public abstract class NewTiledGalleryViewerActivity extends Activity implements ViewListener, Animation.AnimationListener {

	/** パラメータ群 */
	public Bitmap noImageBitmap;
	/**
	 * Starts at -1, which matches no case in onWindowFocusChanged, so without launch extras no
	 * initial mode is entered; with extras it defaults from useGridLayout and the init_mode extra
	 * can override it.
	 */
	protected int initMode = -1;					//初期表示モード (0:グリッド, 1:画像, 2:スライドショー)
	protected int initialIndex = 0;
	/**
	 * Delay in milliseconds before the first slideshow message is posted; read from the
	 * paging_speed extra with 3000 as default, and left 0 when no extras arrive.
	 */
	public long pagingSpeed;
	protected boolean useGridLayout, fullScreen;		//レイアウト全般
	public BitmapFactory.Options options;			//画像ロード用の画像デコードオプション
	public TileBitmapLoader imageLoader;			//大画像ロード用の画像ローダ
	protected TileBitmapLoader thumbLoader;			//サムネイル画像ロード用の画像ローダ
	/**
	 * showGrid sets 0 and showImage sets 1; onWindowFocusChanged reads it to decide whether the
	 * grid size or the viewer size is still unmeasured.
	 */
	protected int viewState = 0; 					//表示状態 (0:グリッド, 1:画像, 2:スライド)
	protected Bitmap currentBitmap, previousBitmap;	//各画像格納用Bitmap
	/**
	 * Compared with memoryClass in showNext: at or below this value only one full-size image is
	 * kept alive and the slide animation is skipped.
	 */
	protected int lowMemoryThreshold = 48;		//メモリが少ないと判定する閾値
	protected int memoryClass;					//端末のメモリクラス(MByte)
	
	/** ビュー */
	protected LinearLayout gridContainer;		//グリッド表示用
	protected FrameLayout viewerContainer;		//スライドショー用
	protected GridView gridView;					//グリッドビュー
	protected TouchImageView mainImageView; 		//メインイメージビュー	
	/**
	 * Holds the outgoing image during a slide so both images animate at once.
	 */
	protected TouchImageView sideImageView;			//片方向スライド表示用イメージビュー

	/** アニメーション */
	protected Animation forwardXAnimation, forwardYAnimation; 
	protected Animation backwardXAnimation, backwardYAnimation;
	/**
	 * Chooses the forward or backward animation pair in showNext; showNext and toggleSlideshow
	 * both set it to true.
	 */
	protected boolean movingForward; 					//画像を前に動かす場合 true、 false なら後ろ。
	
	/** 画像リスト */
	public ArrayList<Integer> thumbIds;				//サムネイル画像リスト
	protected ArrayList<Integer> imageIds;			//イメージ画像Idリスト
	
	/** クラスMap。 */
	public BitmapStore bitmapCache;					//画像の再利用に用いる mCache
	
	/** 各種インスタンス変数 */
	protected boolean playing;						//the slideshow is playing or not
	public NewTiledGalleryHandler handler;					//ハンドラ
	protected NewTiledGalleryAdapter gridAdapter;			//グリッドビュー用のアダプタ
	/**
	 * Position in imageIds of the shown image; showNext advances it and clamps it at the last
	 * position.
	 */
	protected int currentIndex;						//現在表示している画像部番号。 
	protected long lastSwitchTime;					//最後に画像を切り替えた時間
	/**
	 * Set true when the slideshow starts, false when it stops or when the low-memory path of
	 * showNext has loaded its image.
	 */
	protected boolean loading;						//Boolean set to true while the slideshow is loading the next image
	
	/** 各種フラグ */
	public boolean released;							//Flag to know if array and caches have been released
	/**
	 * Passed unchanged to every setBitmap call; nothing in this class sets it to true.
	 */
	protected boolean keepTransform = false;			//Flag to know if we should reset transform
	protected BitmapFactory.Options decodeOptions;	//ビットマップのデコードオプション
	/**
	 * When true, fitToView caps the top zoom level at 1.0; nothing in this class sets it to true.
	 */
	private boolean limitScale = false;
	/**
	 * Top zoom level as a multiple of the fill scale computed in fitToView.
	 */
	private final float maxScale = 1.8f;
	/**
	 * -1 marks a size not yet measured; onWindowFocusChanged tests for it to run first-time setup,
	 * and updateViewSize replaces it with pixel sizes.
	 */
	private float gridWidth = -1f, gridHeight = -1f, viewWidth = -1f, viewHeight = -1f;

	/**
	 * One-element array used only as the monitor that serialises showImage.
	 */
	protected boolean[] lock = new boolean[1];
		
	/** グリッドの高さを取得 */
	public static float getGridHeight(NewTiledGalleryViewerActivity act) {
		// These static accessors let other classes holding this activity read its private grid
		// size, which stays -1 until the grid has been measured.
		return act.gridHeight;
	}
	
	/** グリッドの幅を取得 */
	public static float getGridWidth(NewTiledGalleryViewerActivity act) {
		return act.gridWidth;
	}
	
	public static int getThumbnailSize() {
		return 120;
	}

	public static int getLargeSize() {
		return 200;
	}
	
	/**
	 * Convenient method to get an image id.
	 * @param position  イメージ部のインデックス. 
	 * @return イメージID
	 */
	public final int getImageId(final int position) {
		// Throws IndexOutOfBoundsException for a position outside imageIds; loadThumbnail indexes
		// imageIds and thumbIds with the same position, so both lists need matching lengths.
		return this.imageIds.get(position);
	}
	
	/**
	 * 
	 * サムネイル配列から指定のサムネイルを取得。
	 * @param position  イメージ部のインデックス. 
	 * @return サムネイル画像ID
	 */
	public final int getThumbId(final int position) {
		return this.thumbIds.get(position);
	}
		
	/**
	 * 設定やリソースを解放する。終了時に呼ばれる。
	 */
	protected final void release() {
		// finish and onDestroy both call release, so the flag makes the second call return at
		// once.
		if (released) {
			return;
		}
		released = true;
		if (bitmapCache != null) {
			bitmapCache.clear();
			bitmapCache = null;
		}
		if (mainImageView != null) {
			// Both views drop their bitmaps before currentBitmap is recycled, so neither draws a
			// recycled bitmap.
			mainImageView.setImageBitmap(null);
		}
		if (sideImageView != null) {
			sideImageView.setImageBitmap(null);
		}
		if (currentBitmap != null) {
			currentBitmap.recycle();
			currentBitmap = null;
		}
		// Later code must null-check these views after release, as showGrid and showImage already
		// do.
		gridContainer = null;
		gridView = null;
		System.gc();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		release();
	}
	
	@Override
	public void finish() {
		release();
		super.finish();
	}

	/**
	 * Shows the grid.
	 * グリッドビューを表示する。
	 */
	private void showGrid() {
		this.viewState = 0;
		if (this.viewerContainer != null) {
			this.viewerContainer.setVisibility(View.GONE);
		}
		// Leaving the viewer frees the full-size image. Only thumbnails are needed in grid mode.
		// The shared noImageBitmap is never recycled, as the grid shows it.
		if (this.currentBitmap != null && this.currentBitmap != this.noImageBitmap) {
			this.currentBitmap.recycle();
			this.currentBitmap = null;
		}
		if (this.gridContainer != null) {
			this.gridContainer.setVisibility(View.VISIBLE);			
		}
		
	}
	
	/**
	 * Action performed when clic on back button.
	 * 戻るボタン押下時の動作。
	 */
	@Override
	public void onBackPressed() {
		if (this.playing) {
			// Stopping first cancels any pending slideshow message before navigation; the delay
			// argument is ignored when stopping.
			this.toggleSlideshow(false, -1);
		}
		// Back returns to the grid only when the viewer is showing and a grid layout is in use;
		// otherwise the activity handles back normally.
		if (this.viewerContainer != null && this.viewerContainer.getVisibility() == View.VISIBLE && this.useGridLayout) {
			this.showGrid();
		} else {
			super.onBackPressed();
		}
	}
	
	/**
	 * 
	 * Return the view id for current layout.<br />
	 * 現在のレイアウトの viewid を返す。サブクラスで指定する。
	 * @return int
	 * @see NewTiledGalleryViewerActivity
	 * @see NewTiledGalleryViewerActivity.onCreate
	 */
	protected abstract int getLayoutId();
	
	/**
	 * 
	 * グリッドの各サムネイルサイズ[w, h]を取得する。
	 * @return int[]
	 * @see NewTiledGalleryViewerActivity.loadThumbnail
	 */
	protected abstract int[] getThumbSize();
	
	/**
	 * 
	 * スライドぺージ表示サイズ[w, h]を取得する。
	 * @return int[]
	 * @see NewTiledGalleryViewerActivity.loadBitmap
	 */
	protected abstract int[] getViewSize();
	
	public abstract void prepareLayout();
	
	/**
	 * 起動パラメータ、キャッシュ、レイアウト、アニメーションを初期化する。
	 */
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, which would otherwise return
		// null.
		setContentView(this.getLayoutId());
		
		// Memory class is in megabytes and is compared with lowMemoryThreshold in showNext.
		this.memoryClass = ((ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
		
		final Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			this.fullScreen = bundle.getBoolean("full_screen", false);
			this.useGridLayout = bundle.getBoolean("use_gridviewlayout", false);
		       
			// The mode defaults to grid when a grid layout is requested and to a single image
			// otherwise, before init_mode can override it.
			if (this.useGridLayout) {
				this.initMode = 0;	
			} else {
				this.initMode = 1;
			}
			this.initMode = bundle.getInt("init_mode", this.initMode);
			this.initialIndex = bundle.getInt("init_image_index", this.initialIndex);
			this.pagingSpeed = bundle.getInt("paging_speed", 3000);
		}
		
		// 各種インスタンスの初期化
		this.options = new BitmapFactory.Options();
		
		// キャッシュクラス(Size計算)
		int cacheSize = ((ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass() * 1048576 / 8;
		// The cache budget is one eighth of the memory class, in bytes. For example, 64 MB gives
		// 64 * 1048576 / 8 = 8388608 bytes. Below API 11 a MapBitmapStore is used and cacheSize is
		// ignored.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB){
			this.bitmapCache = new MapBitmapStore();
		}else{
			this.bitmapCache = new LruBitmapStore(cacheSize);
		}
		// Decoded once and shared by every gated image load, which is why showGrid, showImage and
		// showNext skip it when recycling.
		this.noImageBitmap = BitmapFactory.decodeResource(getResources(), NewTiledGalleryDrawableIds.noimage);
		
		// 各種レイアウト設定を行う
		this.gridContainer = (LinearLayout) findViewById(NewTiledGalleryViewIds.gridcontainer);
		this.viewerContainer = (FrameLayout) findViewById(NewTiledGalleryViewIds.viewercontainer);
		// Without a grid the viewer is shown from the start; with one, the layout's own visibility
		// stands until the first focus event enters the initial mode.
		if (!this.useGridLayout) {
			// グリッドを表示しない場合
			this.viewerContainer.setVisibility(View.VISIBLE);
			this.gridContainer.setVisibility(View.GONE);
		}
		
		// Slide で表示する際に使用するアニメーション
		Application app = getApplication();
		this.handler = new NewTiledGalleryHandler(this, (byte) 0);
		this.loading = false;
		this.movingForward = false;
		this.backwardXAnimation = AnimationUtils.loadAnimation(app, NewTiledGalleryAnimIds.translatebackx);
		this.backwardYAnimation = AnimationUtils.loadAnimation(app, NewTiledGalleryAnimIds.translatebacky);
		// Only the two animations played on sideImageView report to this activity's
		// AnimationListener methods.
		this.backwardYAnimation.setAnimationListener(this);
		
		this.forwardXAnimation = AnimationUtils.loadAnimation(app, NewTiledGalleryAnimIds.translateforx);
		this.forwardYAnimation = AnimationUtils.loadAnimation(app, NewTiledGalleryAnimIds.translateforyb);
		this.forwardYAnimation.setAnimationListener(this);
		// Fill-after is off so each view returns to its laid-out position when its slide ends.
		backwardXAnimation.setFillAfter(false);
		backwardYAnimation.setFillAfter(false);
		forwardXAnimation.setFillAfter(false);
		forwardYAnimation.setFillAfter(false);			
		
		// スライドショー用イメージビューに関する設定を行う
		this.mainImageView = (TouchImageView) findViewById(NewTiledGalleryViewIds.mainimageview);
		this.mainImageView.setTouchEnabled(true);
		// The activity receives this view's callbacks as its ViewListener.
		this.mainImageView.setCallback(this);
		this.mainImageView.setZoomEnabled(true);
		this.mainImageView.disableFling();
		
		this.sideImageView = (TouchImageView) findViewById(NewTiledGalleryViewIds.sideimageview);
		// The side view only shows the outgoing image during a slide, so it takes no touches.
		this.sideImageView.setTouchEnabled(false);

	}

	/**
	 * サイズを更新する。画面表示時に呼ばれる。
	 */
	private void updateViewSize() {
		// With a grid layout the overall size comes from the grid container, otherwise from the
		// viewer container; getWidth and getHeight give 0 until layout has run, which is why this
		// is called on focus rather than in onCreate.
		if (this.useGridLayout) {
			if (this.gridView != null) {
				this.gridWidth = this.gridView.getWidth();
				this.gridHeight = this.gridView.getHeight();
			}
			if (this.gridContainer != null) {
				this.viewWidth = this.gridContainer.getWidth();
				this.viewHeight = this.gridContainer.getHeight();
			}
		} else {
			if (this.viewerContainer != null) {
				this.viewWidth = this.viewerContainer.getWidth();
				this.viewHeight = this.viewerContainer.getHeight();
			}
		}
	}
	
	@Override
	public void onWindowFocusChanged(final boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			// サイズ未取得の場合のみ初期設定を行う
			boolean needUpdateView = false;
			// First-time setup runs only while the size for the current state is still -1; once
			// measured, later focus gains only re-measure.
			if (this.viewState == 1 || this.viewState == 2) {
				if (this.viewWidth == -1 && this.viewHeight == -1) {
					needUpdateView = true;
				}
			} else if (this.viewState == 0) {
				if (this.gridWidth == -1 && this.gridHeight == -1) {
					needUpdateView = true;
				}
			}
			if (needUpdateView) {
				if(this.useGridLayout){
					// ------- グリッド 初期設定 ----------
					this.gridView = (GridView) findViewById(NewTiledGalleryViewIds.gridview);
					this.gridAdapter = new NewTiledGalleryAdapter(this, getApplicationContext());
					this.gridView.setAdapter(this.gridAdapter);
					this.gridView.invalidate();
					final PaintDrawable selector = new PaintDrawable(Color.DKGRAY);
					selector.setAlpha(100);
					this.gridView.setSelector(selector);
					this.gridView.setDrawSelectorOnTop(true);
					final NewTiledGalleryClickListener clicklistener = new NewTiledGalleryClickListener(this);
					this.gridView.setOnItemClickListener(clicklistener);
				}
				
				// ------ 初期のサイズ情報を取得する -------
				this.updateViewSize();

				// ----- 初期入力に合わせて表示状態を設定する ------
				switch (this.initMode) {
				case 0: // グリッド
					this.showGrid();
					break;
				case 1: // 画像
					final int imageId = this.getImageId(this.initialIndex);
					// The image is shown only when the loader is disabled or the image's flag is
					// set; otherwise showImage is not called at all.
					if (!this.imageLoader.enabled || PreferenceFlags.isFlagSetById(getApplicationContext(), imageId)) {
						this.showImage(this.initialIndex);
					}
					break;
				case 2: // スライドショー
					final int slideshowImageId = this.getImageId(this.initialIndex);
					if (!this.imageLoader.enabled || PreferenceFlags.isFlagSetById(getApplicationContext(), slideshowImageId)) {
						this.showImage(this.initialIndex);
						// The first slide follows after pagingSpeed milliseconds.
						this.toggleSlideshow(true, this.pagingSpeed);
					}
					break;
				}
			} else {
				this.updateViewSize();
			}
		}
	}
	
	/**
	 * サムネイル描画用のBitmapを取得する。
	 * @param position  グリッドのイメージ部のインデックス. 
	 * @param options   BitmapFactory.Options
	 * @return Bitmap
	 */
	public final Bitmap loadThumbnail(final int position, final BitmapFactory.Options options) {
		final int imageId;
		Bitmap bitmap;
		imageId = this.getImageId(position);
		// Unflagged images get the shared noImageBitmap without calling the loader; otherwise
		// inSampleSize 2 is written into the caller's options, and a thumb size of {0, 0} selects
		// the unscaled page.
		if (!this.imageLoader.enabled || PreferenceFlags.isFlagSetById(getApplicationContext(), imageId)) {
			options.inSampleSize = 2;
			final int thumbId = this.getThumbId(position);
			final int[] size = this.getThumbSize();
			if (size[0] == 0 && size[1] == 0) {
				bitmap = this.thumbLoader.getPage(thumbId);
			} else {
				bitmap = this.thumbLoader.getPageScaled(thumbId, size[0], size[1]);
			}
		} else {
			bitmap = this.noImageBitmap;
		}
		return bitmap;
	}
	
	private Bitmap loadBitmap(final int position) {
		final int imageId;
		Bitmap bitmap;
		imageId = this.getImageId(position);
		final int[] size = this.getViewSize();
		// A view size of {0, 0} loads the page at its own size; any other size asks the loader for
		// a scaled page, both behind the same enabled-or-flagged gate.
		if (size[0] == 0 && size[1] == 0) {
			if (!this.imageLoader.enabled || PreferenceFlags.isFlagSetById(getApplicationContext(), imageId)) {
				bitmap = this.imageLoader.getPage(imageId);
			} else {
				bitmap = this.noImageBitmap;
			}
		} else {
			if (!this.imageLoader.enabled || PreferenceFlags.isFlagSetById(getApplicationContext(), imageId)) {
				bitmap = this.imageLoader.getPageScaled(imageId, size[0], size[1]);
			} else {
				bitmap = this.noImageBitmap;
			}
		}
		return bitmap;
	}
	
	/**
	 * Computes the scale that fills the view, centres the visible region and sets three zoom
	 * levels, returning the bitmap unchanged. Example: view 1000x1000 and bitmap 500x250 give
	 * scaleX 2, scaleY 4, fillScale 4, a visible region of 250x250 bitmap pixels, offsets 125 and
	 * 0, and zoom levels 4, 5.6 and 7.2.
	 */
	private Bitmap fitToView(final TouchImageView view, final Bitmap bitmap) {
		final int bw = bitmap.getWidth(), bh = bitmap.getHeight();
		final float scaleX = this.viewWidth / bw;
		final float scaleY = this.viewHeight / bh;
		final float fillScale = Math.max(scaleX, scaleY);
		float displayWidth = this.viewWidth / fillScale, displayHeight = this.viewHeight / fillScale;
		// Because fillScale is the larger scale, both display sizes are at most the bitmap sides
		// and one equals its side; the clamps keep that bound.
		displayWidth = displayWidth > bw ? bw : displayWidth;
		displayHeight = displayHeight > bh ? bh : displayHeight;
		final float offsetX = (bw - displayWidth) / 2;
		final float offsetY = (bh - displayHeight) / 2;
		float maxZoom = this.maxScale * fillScale;
		if(this.limitScale){
			maxZoom = Math.min(maxZoom, 1.0f);
		}
		// The middle level sits halfway between the fill scale and the top level.
		final float midZoom = (maxZoom - fillScale) / 2 + fillScale;
		view.setZoomLevels(new float[] { fillScale, midZoom, maxZoom });
		view.setOffset(offsetX, offsetY);
		return bitmap;
	}
	
	/**
	 * Shows the image in full screen.<br />
	 * イメージ画像表示を全画面表示とする。
	 * 
	 * @param position  グリッドのイメージ部のインデックス. 
	 */
	public final void showImage(final int position) {
		// Does nothing until onCreate has bound mainImageView.
		if (this.mainImageView != null) {
			synchronized (this.lock) {
				this.viewState = 1;
				this.currentIndex = position;
				final Bitmap bitmap = this.loadBitmap(position);
				// The new bitmap goes into the view before the old currentBitmap is recycled, so
				// the view never draws a recycled bitmap; noImageBitmap is spared because it is
				// shared.
				this.mainImageView.setBitmap(this.fitToView(this.mainImageView, bitmap), this.keepTransform);
				if (this.currentBitmap != null && this.currentBitmap != this.noImageBitmap) {
					this.currentBitmap.recycle();
					this.currentBitmap = null;
				}
				this.currentBitmap = bitmap;
				if (this.gridContainer != null){
					this.gridContainer.setVisibility(View.GONE);
				}
				if (this.viewerContainer != null){
					this.viewerContainer.setVisibility(View.VISIBLE);
				}
			}
		}
	}
	
	/**
	 * Starts or stop the slideshow.<br />
	 * スライドショーの開始や停止を行う。
	 * 
	 * @param begin スライドショーを開始するかのフラグ。
	 * @param delay 現在の画像表記からの遅延 
	 */
	private void toggleSlideshow(final boolean begin, final long delay) {
		// Starting is ignored while already playing, so this path queues one message 0 at a time;
		// stopping removes any pending message 0 and clears playing and loading.
		if (begin) {
			if (!this.playing) {
				this.playing = true;
				this.loading = true;
				this.movingForward = true;
				this.mainImageView.setCenterImage(true);
				this.handler.sendEmptyMessageDelayed(0, delay);
			}
		} else {
			this.loading = false;
			this.playing = false;
			this.mainImageView.setCenterImage(false);
			this.handler.removeMessages(0);
		}
	}
		
	/**
	 * Tells if the slideshow is playing.<br />
	 * スライドショーが実行されているかのフラグを返す。
	 * @return playing true→スライドショーが実行されている
	 */
	public final boolean isPlaying() {
		return this.playing;
	}
	
	public final void showNext() {
		// 次のイメージを読み込んで動画をスライドして次のイメージ表示モードに変更します。
		//if current image is last image, stop the slideshow
		Bitmap bitmap = null;
		// With 5 images last is 4; at position 4 the increment gives 5, which is undone, and a
		// running slideshow stops.
		final int last = this.imageIds.size() - 1;
		this.movingForward = true;
		this.currentIndex++;
		if (this.currentIndex > last) {
			this.currentIndex--;
			if (this.playing) {
				this.toggleSlideshow(false, -1);
			}
		} else {
			// At or below the threshold the current image is recycled before the next is decoded,
			// so only one full-size bitmap is alive, and the next image replaces it without
			// animation.
			if(this.memoryClass <= this.lowMemoryThreshold){
				// 現在のitemと一つ次のitemの両方を保持するとメモリ不足が発生する場合の処理
				if (this.currentBitmap != null && this.currentBitmap != this.noImageBitmap) {
					this.currentBitmap.recycle();
					this.currentBitmap = null;
				}
				System.gc();
				Bitmap nextBitmap = null;
				nextBitmap = this.loadBitmap(this.currentIndex);
				if (nextBitmap != null) {
					bitmap = this.fitToView(this.mainImageView, nextBitmap);
				}
				// If loading returns null, bitmap stays null and the view is given null.
				this.mainImageView.setBitmap(bitmap, this.keepTransform);
				this.loading = false;
			}else{ 
				// 現在のitemと一つ次のitemの両方を保持できる場合の処理
				// 現在表示中の画像が別obj に退避して動画スライドで除外させる。
				if (this.currentBitmap != null) {
					this.fitToView(this.sideImageView, this.currentBitmap);
					this.sideImageView.setBitmap(this.currentBitmap, this.keepTransform);
				}
				// 次の表示画像データをロードして読み込む。
				bitmap = this.loadBitmap(this.currentIndex);
				if (bitmap != null) {
					bitmap = this.fitToView(this.mainImageView, bitmap);
				}
				this.mainImageView.setBitmap(bitmap, this.keepTransform);
				// movingForward was set true at the top of this method, so the forward pair plays.
				if (this.movingForward) {
					this.mainImageView.startAnimation(this.forwardXAnimation);
					this.sideImageView.startAnimation(this.forwardYAnimation);
				} else {
					this.mainImageView.startAnimation(this.backwardXAnimation);
					this.sideImageView.startAnimation(this.backwardYAnimation);
				}
			}
			// 以前使用していた額縁画像をrecycleで除外する。
			if (this.previousBitmap != null && this.previousBitmap != this.noImageBitmap) {
				this.previousBitmap.recycle();
			}
			//前回表示していた画像を現画像で保持させる。
			this.previousBitmap = this.currentBitmap;
			// 現在の画像の保持
			this.currentBitmap = bitmap;
			// Records when the shown image last changed.
			this.lastSwitchTime = System.currentTimeMillis();
			System.gc();
		}
	}

}
