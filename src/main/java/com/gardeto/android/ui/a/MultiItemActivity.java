/*
 * Base for screens that show a fixed number of bitmap tiles in a ListView. onCreate loads one tile
 * per index from the TileLoader singleton, optionally at a width and height passed as intent
 * extras, and hands the array to a grid adapter. Subclasses set the item count through
 * getItemCount and can swap the layouts. A click plays one animation on the chosen row and another
 * on every other visible row, with the list disabled meanwhile. Bitmaps are recycled on finish and
 * on destroy, and the size array doubles as the lock that keeps loading and recycling apart.
 */
package com.gardeto.android.ui.a;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;

import unnamed.BitmapGridAdapter;
import unnamed.LayoutResourceIds;
import unnamed.ListViewIds;
import unnamed.MultiItemAnimationListener;
import unnamed.MultiItemClickListener;
import unnamed.TileLoader;
import unnamed.ViewResourceIds;

public abstract class MultiItemActivity extends Activity
{
	public MultiItemActivity()
	{
		super();
		size = new int[2];
	}

	/**
	 * The animating flag stops a second click from starting new animations while one set runs;
	 * only resetAnimating clears it. Children are indexed from the first visible row: with rows 4
	 * to 7 visible and position 6, child 2 gets the selected animation and children 0, 1 and 3 get
	 * the other one.
	 */
	public void animateItemClick(final AdapterView<?> adapterView, final int position) {
		if (!animating) {
			this.animating = true;
			this.listView.setEnabled(false);
			for (int i = adapterView.getFirstVisiblePosition(); i <= adapterView.getLastVisiblePosition(); ++i) {
				Animation animation;
				final View child = adapterView.getChildAt(i - adapterView.getFirstVisiblePosition());
				if (i == position) {
					animation = AnimationUtils.loadAnimation(this.getApplicationContext(), ViewResourceIds.selectedItemAnimation);
					animation.setAnimationListener(new MultiItemAnimationListener(this, position));
				}
				else {
					animation = AnimationUtils.loadAnimation(this.getApplicationContext(), ViewResourceIds.otherItemAnimation);
					animation.setAnimationListener(new MultiItemAnimationListener(this, child));
				}
				child.startAnimation(animation);
			}
		}
	}

	protected BitmapGridAdapter createAdapter(final Bitmap[] array) {
		return new BitmapGridAdapter(this.getApplicationContext(), this.getItemLayoutId(), array);
	}

	public PaintDrawable createSelector() {
		final PaintDrawable paintDrawable = new PaintDrawable(Color.BLACK);
		// Alpha 80 of 255 gives a black overlay about 31 percent opaque, which onCreate draws
		// above the rows.
		paintDrawable.setAlpha(80);
		return paintDrawable;
	}

	@Override
	public void finish() {
		// Bitmaps are released before the activity finishes; the array loop in recycleBitmaps
		// skips slots already nulled when onDestroy calls it again.
		this.recycleBitmaps();
		super.finish();
	}

	protected ListView findListView() {
		return (ListView)this.findViewById(ListViewIds.listView);
	}

	protected int getItemCount() {
		return -1;
	}

	protected int getItemLayoutId() {
		return LayoutResourceIds.multiItemRow;
	}

	protected int getLayoutId() {
		return LayoutResourceIds.multiItemList;
	}

	protected Bitmap loadBitmap(final int position, final BitmapFactory.Options options) {
		// RGB_565 uses 2 bytes per pixel instead of 4, and the purgeable flags let the system drop
		// decoded pixel data under memory pressure.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;
		final TileLoader loader = TileLoader.getInstance();
		// Both dimensions zero means no size was passed, so the tile is loaded unsized; a single
		// zero still takes the sized path.
		if (this.size[0] == 0 && this.size[1] == 0) {
			return loader.getTile(this.getApplicationContext(), position);
		}
		return loader.getTileSized(this.getApplicationContext(), position, this.size[0], this.size[1]);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.finish();
	}

	@Override
	protected void onCreate(final Bundle bundle) {
		super.onCreate(bundle);
		// The no-title feature must be requested before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.animating = false;
		this.setContentView(this.getLayoutId());
		(this.listView = this.findListView()).setSelector(this.createSelector());
		this.listView.setDrawSelectorOnTop(true);
		final Bundle extras = this.getIntent().getExtras();
		if (extras != null) {
			// Extras "w" and "h" default to 0, which selects unsized loading.
			this.size[0] = extras.getInt("w", 0);
			this.size[1] = extras.getInt("h", 0);
		}
		final int nItems = this.getItemCount();
		final Bitmap[] bitmaps = new Bitmap[nItems];
		final BitmapFactory.Options options = new BitmapFactory.Options();
	
		// Loading, adapter setup and listener hookup hold the same lock as recycleBitmaps, so
		// recycling cannot run over a half-filled array.
		synchronized (this.size) {
			for (int i = 0; i < nItems; ++i) {
				bitmaps[i] = this.loadBitmap(i, options);
			}
			this.bitmaps = bitmaps;
			this.adapter = this.createAdapter(bitmaps);
			this.listView.setAdapter(this.adapter);
			this.listView.setOnItemClickListener(new MultiItemClickListener(this));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.recycleBitmaps();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (this.listView != null) {
			// getChildAt returns null for indexes with no attached view, so only rows currently on
			// screen are made visible again.
			for (int i = 0; i < this.listView.getCount(); ++i) {
				final View child = this.listView.getChildAt(i);
				if (child != null) {
					child.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	public void onSelect(final int position) {
	}

	protected void recycleBitmaps() {
		this.adapter.recycleBitmaps();

		synchronized (this.size) {
			if (this.bitmaps != null) {
				for (int i = 0; i < this.bitmaps.length; ++i) {
					if (this.bitmaps[i] != null) {
						this.bitmaps[i].recycle();
						this.bitmaps[i] = null;
					}
				}
			}
		}
		// Only a hint to the runtime to collect the memory just released.
		System.gc();
	}
	
	public static ListView getListView(final MultiItemActivity multiItemActivity) {
		return multiItemActivity.listView;
	}
	
	public static void resetAnimating(final MultiItemActivity multiItemActivity) {
		multiItemActivity.animating = false;
	}
	private boolean animating;
	private BitmapGridAdapter adapter;
	protected Bitmap[] bitmaps;
	private ListView listView;
	/**
	 * Index 0 is the requested width and 1 the height, with 0 and 0 meaning natural size; the
	 * array is also the monitor guarding bitmaps.
	 */
	protected int[] size;
}
