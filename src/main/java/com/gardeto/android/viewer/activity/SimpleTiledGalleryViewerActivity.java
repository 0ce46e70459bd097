/*
 * Shows integer-identified tiles as a thumbnail grid and, through the static showImage, as a
 * single image. onCreate reads target sizes from the w, h, tw and th extras, sizes the bitmap
 * cache and binds the grid with its adapter and click listener; a size of {0, 0} makes the loaders
 * return tiles at their own size. currentBitmap owns the shown full-size image, recycled when
 * replaced, when back returns to the grid, and in release. Subclasses must assign imageLoader,
 * thumbLoader, imageIds and thumbIds, which this class reads but never sets.
 */
package com.gardeto.android.viewer.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;

import unnamed.BitmapStore;
import unnamed.MapBitmapStore;
import unnamed.LruBitmapStore;
import unnamed.TileLoader;
import unnamed.PreferenceFlags;
import unnamed.IconIds;
import unnamed.ViewerViewIds;
import unnamed.LayoutIds;
import unnamed.SimpleTiledGalleryClickListener;
import unnamed.SimpleTiledGalleryAdapter;

/**
 * 
 * タイル画像をグリッドと単体画像で表示するビューア
 *
 */
public abstract class SimpleTiledGalleryViewerActivity extends Activity {

	/** View関連 */
	protected GridView gridView;
	protected ImageView imageView;
	protected SimpleTiledGalleryAdapter gridAdapter;
	/**
	 * Decoded once from the icon resource and shared by all unflagged thumbnails.
	 */
	public Bitmap placeholder;
	protected Bitmap currentBitmap;
	
	/** 画像デコード&ロード関連 */
	protected int[] viewSize = new int[2];
	protected int[] thumbSize = new int[2];
	public BitmapFactory.Options decodeOptions;
	protected TileLoader imageLoader;
	protected TileLoader thumbLoader;
	
	/** キャッシュ関連 */
	public BitmapStore bitmapCache;
	public ArrayList<Integer> thumbIds;
	protected ArrayList<Integer> imageIds;
	protected boolean released;
		
	/*********** Static Methods ***********/	
	public static int getThumbnailSize() {
		return 120;
	}

	public static int getLargeSize() {
		return 200;
	}
	
	/**
	 * The bitmap is shown before the previous currentBitmap is recycled, so the image view no
	 * longer draws the recycled one.
	 */
	public static void showImage(SimpleTiledGalleryViewerActivity act, Bitmap bitmap) {
		act.imageView.setVisibility(View.VISIBLE);
		act.gridView.setVisibility(View.GONE);
		act.imageView.setImageBitmap(bitmap);
		if (act.currentBitmap != null) {
			act.currentBitmap.recycle();
			act.currentBitmap = null;
		}
		act.currentBitmap = bitmap;
	}
	
	/*********** Instance Methods ***********/	
	public final int getImageId(final int position) {
		return this.imageIds.get(position); 		
	}
	
	public final int getThumbId(final int position) {
		return this.thumbIds.get(position);
	}

	/*********** Instance Methods ***********/		
	public final Bitmap loadThumbnail(final int position, final BitmapFactory.Options options) {
		final int imageId;
		Bitmap bitmap;
		imageId = this.getImageId(position);
		// Only the image's flag decides here; unflagged images get placeholder without calling the
		// loader.
		if (PreferenceFlags.isFlagSetById(getApplicationContext(), imageId)) {
			options.inSampleSize = 2;
			final int thumbId = this.getThumbId(position);
			int[] size = this.thumbSize;
			if (size[0] == 0 && size[1] == 0) {
				bitmap = this.thumbLoader.getTile(getApplicationContext(), thumbId);
			} else {
				bitmap = this.thumbLoader.getTileSized(getApplicationContext(), thumbId, size[0], size[1]);
			}
		} else {
			bitmap = this.placeholder;
		}
		return bitmap;
	}
	
	/**
	 * Unlike loadThumbnail there is no flag check, so each position loads its real tile.
	 */
	public final Bitmap loadImage(final int position) {
		final int imageId = this.getImageId(position);
		int[] size = this.viewSize;
		final Bitmap ret;
		if (size[0] == 0 && size[1] == 0) {
			ret = this.imageLoader.getTile(getApplicationContext(), imageId);
		} else {
			ret = this.imageLoader.getTileSized(getApplicationContext(), imageId, size[0], size[1]);
		}
		return ret;
	}
	
	private void release() {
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
		if (imageView != null) {
			imageView.setImageBitmap(null);
		}
		if (currentBitmap != null) {
			currentBitmap.recycle();
			currentBitmap = null;
		}
		gridView = null;
		System.gc();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		release();
	}
	
	public void finish() {
		release();
		super.finish();
	}

	public void onBackPressed() {
	
		if (this.imageView != null && imageView.getVisibility() == View.VISIBLE) {
			this.imageView.setVisibility(View.GONE);
			// Returning to the grid also frees the full-size image, since the grid shows only
			// thumbnails.
			if (this.currentBitmap != null) {
				this.currentBitmap.recycle();
				this.currentBitmap = null;
			}
			this.gridView.setVisibility(View.VISIBLE);
		} else {
			super.onBackPressed();
		}
		
	}
	
	protected void onCreate(final Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.simpletiledgallery);
	
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			this.viewSize[0] = extras.getInt("w", 0);
			this.viewSize[1] = extras.getInt("h", 0);
			this.thumbSize[0] = extras.getInt("tw", 0);
			this.thumbSize[1] = extras.getInt("th", 0);
		}
		
		// キャッシュクラス(Size計算)
		this.decodeOptions = new BitmapFactory.Options();	
		// One eighth of the memory class in bytes, e.g. 64 MB gives 8388608; below API 11 the map
		// store ignores it.
		int cacheSize = ((ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass() * 1048576 / 8;
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB){
			this.bitmapCache = new MapBitmapStore();
		}else{
			this.bitmapCache = new LruBitmapStore(cacheSize);
		}
		this.placeholder = BitmapFactory.decodeResource(getResources(), IconIds.icon);
			
		this.imageView = (ImageView) this.findViewById(ViewerViewIds.imageview);	
		this.gridAdapter = new SimpleTiledGalleryAdapter(this, getApplicationContext());
		this.gridView = (GridView) findViewById(ViewerViewIds.gridview);
		this.gridView.setAdapter(this.gridAdapter);
		this.gridView.invalidate();
	    PaintDrawable selector = new PaintDrawable(Color.DKGRAY);
	    selector.setAlpha(100);
	    this.gridView.setSelector(selector);
	    this.gridView.setDrawSelectorOnTop(true);
		SimpleTiledGalleryClickListener clicklistener = new SimpleTiledGalleryClickListener(this);
		gridView.setOnItemClickListener(clicklistener);
	}
}
