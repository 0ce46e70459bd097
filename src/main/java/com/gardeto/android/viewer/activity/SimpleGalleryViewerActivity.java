/*
 * Shows the .png and .jpg files at the asset path in a grid and, on a click, as a single image,
 * decoding each through TileLoader. onCreate lists the files first, then builds the adapter and
 * click listener with this activity; the static accessors let other classes holding it reach the
 * cache, decode options and file names, and showBitmap switches from grid to single image. Back
 * from the single image returns to the grid.
 */
package com.gardeto.android.viewer.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.TileLoader;
import unnamed.PreferenceFlags;
import unnamed.ViewerViewIds;
import unnamed.LayoutIds;
import unnamed.SimpleGalleryClickListener;
import unnamed.SimpleGalleryAdapter;

public class SimpleGalleryViewerActivity extends Activity {
	
	/** ファイル名設定 */
	private final String assetPath = "";
	/**
	 * Name loadThumbnail substitutes for files whose flag is not set.
	 */
	public static String getNoImageFileName(){
		return "noimage.png";
	}

	/** View 関連 */
	private GridView gridView;
	private ImageView imageView;
	private SimpleGalleryAdapter gridAdapter;

	/** パラメータ */
	private HashMap<String, Bitmap> bitmapCache;
	private BitmapFactory.Options decodeOptions;
	private ArrayList<String> fileNames;
	public static HashMap<String, Bitmap> getBitmapCache(SimpleGalleryViewerActivity activity) {
		return activity.bitmapCache;
	}
	public static BitmapFactory.Options getDecodeOptions(SimpleGalleryViewerActivity activity) {
		return activity.decodeOptions;
	}
	public static ArrayList<String> getFileNames(SimpleGalleryViewerActivity activity) {
		return activity.fileNames;
	}

	/**
	 * Returns null when listing throws IOException; otherwise the names ending in .png or .jpg, in
	 * the order the asset manager returns them, with a case-sensitive suffix test.
	 */
	private ArrayList<String> listImageFiles(final String path) {
		ArrayList<String> fileNames = null;
		try {
			final String[] filenames = this.getAssets().list(path);
			fileNames = new ArrayList<String>();
			for (int i = 0; i < filenames.length; ++i) {
				if (filenames[i].endsWith(".png") || filenames[i].endsWith(".jpg")) {
					fileNames.add(filenames[i]);
				}
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}
		return fileNames;
	}
	
	/*********** Static Methods ***********/	
	public static int getThumbnailSize() {
		return 120;
	}

	public static int getLargeSize() {
		return 200;
	}

	public static void showBitmap(SimpleGalleryViewerActivity viewer, Bitmap bitmap) {
		// Only visibility and the image change here; no bitmap is recycled.
		viewer.imageView.setVisibility(View.VISIBLE);
		viewer.gridView.setVisibility(View.GONE);
		viewer.imageView.setImageBitmap(bitmap);
	}
	

	/*********** Instance Methods ***********/	
	/**
	 * サムネイル描画用のBitmapを取得する。フラグ未設定の画像は noimage.png を使用する。
	 */
	public final Bitmap loadThumbnail(final int position, final BitmapFactory.Options options) {
		final String fileName = this.getFileName(position);
		options.inSampleSize = 2;
		// The caller's options object is reused, so the sample size and the settings written by
		// loadBitmap stay on it for later decodes.
		final String name = !PreferenceFlags.isFlagSet(getApplicationContext(), fileName) ? "noimage.png" : fileName;
		options.inSampleSize = 2;
		return this.loadBitmap(name, options);
	}

	/**
	 * assets の画像をデコードする。
	 */
	public final Bitmap loadBitmap(final String fileName, final BitmapFactory.Options options) {
		// These settings override the caller's options, all but its inSampleSize.
		// RGB_565 uses 2 bytes per pixel.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		// Purgeable, input-shareable decoding lets the platform reclaim pixel memory and decode
		// again when the bitmap is drawn.
		options.inPurgeable = true;
		options.inInputShareable = true;
		TileLoader.getInstance();
		return TileLoader.loadBitmap(this, fileName, options);
	}

	public final String getFileName(final int position) {
		// Throws for a position outside fileNames.
		return fileNames.get(position);
	}
	
	/**
	 * 戻るボタン処理
	 */
	@Override
	public void onBackPressed() {
		// Back from the single image only swaps visibility back to the grid; from the grid it
		// leaves the activity.
		if (this.imageView != null && imageView.getVisibility() == View.VISIBLE) {
			this.imageView.setVisibility(View.GONE);
			gridView.setVisibility(View.VISIBLE);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
			
		setContentView(LayoutIds.simplegallery);
		
	    // Options, cache and file names are in place before the adapter and listener are
	    // constructed with this activity.
	    decodeOptions = new BitmapFactory.Options();
		this.bitmapCache = new HashMap<String, Bitmap>();
		this.fileNames = this.listImageFiles(this.assetPath);
		this.imageView = (ImageView) this.findViewById(ViewerViewIds.imageview);	
		this.gridAdapter = new SimpleGalleryAdapter(this, getApplicationContext());
		this.gridView = (GridView) findViewById(ViewerViewIds.gridview);
		this.gridView.setAdapter(this.gridAdapter);
		this.gridView.invalidate();
	    PaintDrawable selector = new PaintDrawable(Color.DKGRAY);
	    selector.setAlpha(100);
	    this.gridView.setSelector(selector);
	    this.gridView.setDrawSelectorOnTop(true);
		gridView.setOnItemClickListener(new SimpleGalleryClickListener(this));
			
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
