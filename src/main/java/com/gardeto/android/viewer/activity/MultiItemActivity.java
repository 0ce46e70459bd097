/*
 * List activity that shows one thumbnail row for each tile of the shared TileLoader and animates
 * the rows when one is chosen. onCreate reads optional "w" and "h" extras into viewSize, loads
 * every tile through loadThumbnail into the bitmaps array, and hands that array to a
 * ThumbnailAdapter. animateSelection disables the list and starts one animation per visible row.
 * The animating flag stops it from running again until clearAnimating resets the flag. finish and
 * onDestroy call adapter.recycleBitmaps() and recycle every bitmap the activity holds.
 */
package com.gardeto.android.viewer.activity;

import android.app.Activity;
import android.content.Intent;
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

import unnamed.ViewerAnimIds;
import unnamed.LayoutIds;
import unnamed.ViewerViewIds;
import unnamed.ViewerMultiItemAnimationListener;
import unnamed.ViewerMultiItemClickListener;
import unnamed.ThumbnailAdapter;
import unnamed.TileLoader;

public class MultiItemActivity extends Activity
{
    public static ListView getListView(MultiItemActivity activity)
    {
        return activity.listView;
    }

    /**
     * Requested thumbnail width and height from the "w" and "h" extras; {0, 0} means tiles at
     * their own size. onCreate also uses it as a lock object.
     */
    protected int[] viewSize = new int[2];

    private ListView listView;

    /**
     * Set by animateSelection and cleared only by clearAnimating and onCreate.
     */
    private boolean animating;

    private ThumbnailAdapter adapter;

    /**
     * The array handed to the ThumbnailAdapter in onCreate.
     */
    protected Bitmap[] bitmaps;

    private void releaseResources()
    {
        // Reclaim any adapter view bitmaps
        adapter.recycleBitmaps();

        // Reclaim any bitmaps we're holding
        synchronized (bitmaps)
        {
            if (bitmaps != null)
            {
                // Each non-null entry is recycled and nulled, so a repeated call, as from finish
                // and then onDestroy, skips entries that are already released.
                for (int i = 0; i < bitmaps.length; i++)
                {
                    if (bitmaps[i] != null)
                    {
                        bitmaps[i].recycle();
                        bitmaps[i] = null;
                    }
                }
            }
        }

        // Force GC to reclaim bitmap memory
        System.gc();
    }

    public static void clearAnimating(MultiItemActivity activity)
    {
        activity.animating = false;
    }

    public final void animateSelection(AdapterView<?> parent, int position)
    {
        // A call while animating is ignored. Nothing in this class enables the list again;
        // getListView gives other code access to it.
        if (!animating)
        {
            animating = true;

            // Freeze the ListView while animating
            listView.setEnabled(false);

            for (int i = 0; i < parent.getChildCount(); i++)
            {
                View row = parent.getChildAt(i);
                // The selected row plays selectedItem and every other row plays nextIn. Each
                // animation gets its own listener, bound to the position or the row view. Only
                // the rows on screen are children, the first of them at getFirstVisiblePosition.
                if (i + parent.getFirstVisiblePosition() == position)
                {
                    // For example, with first visible position 5 and position 7, child 2 plays
                    // selectedItem and every other child plays nextIn.
                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), ViewerAnimIds.selectedItem);

                    animation.setAnimationListener(new ViewerMultiItemAnimationListener(this, position));
                    row.startAnimation(animation);
                }
                else
                {
                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), ViewerAnimIds.nextIn);
                    animation.setAnimationListener(new ViewerMultiItemAnimationListener(this, row));
                    row.startAnimation(animation);
                }
            }
        }
    }

    /**
     * Tile set n of the shared TileLoader, at the size of the "w" and "h" extras, or at its own
     * size when both are 0.
     */
    protected Bitmap loadThumbnail(int n)
    {
        TileLoader loader = TileLoader.getInstance();
        // The own-size tile is used only when both sizes are 0; if just one is 0, getTileSized
        // still receives that 0.
        if (viewSize[0] == 0 && viewSize[1] == 0)
            return loader.getTile(getApplicationContext(), n);
        return loader.getTileSized(getApplicationContext(), n, viewSize[0], viewSize[1]);
    }

    @Override
    public void finish()
    {
        releaseResources();
        super.finish();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, which comes next.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        animating = false;

        setContentView(LayoutIds.multiItem);

        listView = (ListView)findViewById(ViewerViewIds.list);

        // Background when we're tapping down on an item
        PaintDrawable selectorDrawable = new PaintDrawable(Color.BLACK);
        // The pressed row is overlaid with black at alpha 80 out of 255, drawn on top of the row.
        selectorDrawable.setAlpha(80);
        listView.setSelector(selectorDrawable);

        listView.setDrawSelectorOnTop(true);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null)
        {
            viewSize[0] = extras.getInt("w", 0);
            viewSize[1] = extras.getInt("h", 0);
        }

        // The array has one slot per tile, and all tiles load here before the list is shown, so
        // start-up time and memory grow with the tile count.
        Bitmap[] thumbnails = new Bitmap[TileLoader.getInstance().getTileCount()];
        BitmapFactory.Options options = new BitmapFactory.Options();

        synchronized (viewSize)
        {
            for (int i = 0; i < thumbnails.length; i++)
                thumbnails[i] = loadThumbnail(i);
            bitmaps = thumbnails;

            // The adapter is given the same array that releaseResources later recycles.
            adapter = new ThumbnailAdapter(getApplicationContext(), LayoutIds.multiItemRow, bitmaps);

            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new ViewerMultiItemClickListener(this));
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        releaseResources();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        if (listView != null)
        {
            // Makes on-screen rows visible again. getChildAt covers only the rows on screen and
            // returns null past them, so those indexes are skipped. For example, 20 items with 6
            // rows on screen restores children 0 to 5.
            int count = listView.getCount();
            for (int i = 0; i < count; i++)
            {
                View view = listView.getChildAt(i);
                if (view != null)
                {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public static void init()
    {
    }
}
