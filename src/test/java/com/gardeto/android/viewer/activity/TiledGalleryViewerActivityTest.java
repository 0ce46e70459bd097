/*
 * Exercises the tiled gallery activity in grid mode and in slideshow mode, with page 2 locked. A
 * tap on a thumbnail opens the viewer with zoom levels derived from its size, and back returns to
 * the grid. The slideshow steps one page per tick until the next page would be the locked one.
 * Back frees the page bitmap on screen while the shared placeholder survives. Each test starts the
 * activity through start, which adds the component to the given extras and gives it window focus.
 */
package com.gardeto.android.viewer.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.gardeto.android.mydearbrother.google.R;
import com.gardeto.android.viewer.TestPages;
import com.gardeto.android.viewer.view.TouchImageView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import start.TiledGalleryExample;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TiledGalleryViewerActivityTest {
    /**
     * Runs before every test, so each starts with pages 0 and 1 open and page 2 locked; clear
     * drops anything an earlier test stored.
     */
    @Before
    public void lockTheLastPage() {
        RuntimeEnvironment.getApplication().getSharedPreferences("piei", Context.MODE_PRIVATE).edit()
                .clear().putBoolean("0", true).putBoolean("1", true).commit();
    }

    @Test
    public void theGridOpensAPageAndTheSlideshowAdvancesUpToALockedPage() {
        TiledGalleryExample gallery = start(new Intent().putExtra("use_gridviewlayout", true));
        View grid = gallery.findViewById(R.id.activity_gallery_grid_container);
        View viewer = gallery.findViewById(R.id.activity_gallery_viewer_container);
        GridView thumbnails = gallery.findViewById(R.id.activity_gallery_grid);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, viewer.getVisibility());
        // Page 2 is locked, so its thumbnail is the gallery's placeholder bitmap itself.
        assertSame(gallery.placeholderBitmap, ((BitmapDrawable) ((ImageView) thumbnails.getChildAt(2)).getDrawable()).getBitmap());

        thumbnails.performItemClick(thumbnails.getChildAt(1), 1, 0);
        assertEquals(View.VISIBLE, viewer.getVisibility());
        TestPages.assertShows(TestPages.GREEN, gallery.findViewById(R.id.current_view));
        // Zoom levels: the scale that fills the viewer, then 1.4 and 1.8 times it.
        float fill = Math.max(viewer.getWidth() / 240f, viewer.getHeight() / 320f);
        // For example, a 480 by 800 viewer gives fill = max(2, 2.5) = 2.5 and levels 2.5, 3.5 and
        // 4.5.
        assertArrayEquals(new float[] {fill, 1.4f * fill, 1.8f * fill},
                TouchImageView.getZoomLevels(gallery.findViewById(R.id.current_view)), 0.001f);
        gallery.onBackPressed();
        assertEquals(View.VISIBLE, grid.getVisibility());
        // Back from the viewer only returns to the grid and does not finish the activity.
        assertFalse(gallery.isFinishing());

        // Mode 2 is playing right after start; with paging_speed 1000 a turn is due every 1000 ms,
        // so each 1100 ms idle covers exactly one turn.
        TiledGalleryExample slideshow = start(new Intent().putExtra("init_mode", 2).putExtra("paging_speed", 1000));
        TestPages.assertShows(TestPages.RED, slideshow.findViewById(R.id.current_view));
        assertTrue(slideshow.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        TestPages.assertShows(TestPages.GREEN, slideshow.findViewById(R.id.current_view));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // The next turn would land on locked page 2, so the slideshow stops and GREEN stays on
        // screen.
        assertFalse(slideshow.isPlaying());
        TestPages.assertShows(TestPages.GREEN, slideshow.findViewById(R.id.current_view));
    }

    @Test
    public void backFromASlideshowFreesThePageShownButNotTheSharedPlaceholder() {
        TiledGalleryExample gallery = start(new Intent().putExtra("use_gridviewlayout", true).putExtra("init_mode", 2)
                .putExtra("paging_speed", 1000));
        // One tick moves from page 0 to page 1, so the bitmap read next is a loaded page, not the
        // placeholder.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Bitmap page = ((BitmapDrawable) ((ImageView) gallery.findViewById(R.id.current_view)).getDrawable()).getBitmap();
        gallery.onBackPressed();
        assertTrue(page.isRecycled());

        // Showing the locked page twice swaps the placeholder for itself; the asserts check that
        // neither that swap nor back recycles it, since the locked grid cell holds the same
        // bitmap.
        gallery.showPage(2); // locked: the placeholder
        gallery.showPage(2);
        assertFalse(gallery.placeholderBitmap.isRecycled());
        gallery.onBackPressed();
        assertFalse(gallery.placeholderBitmap.isRecycled());
    }

    @Test
    public void theGridStillGetsANewCellOnceTheGalleryIsFinishing() {
        TiledGalleryExample gallery = start(new Intent().putExtra("use_gridviewlayout", true));
        GridView thumbnails = gallery.findViewById(R.id.activity_gallery_grid);
        gallery.finish();
        // getView is called the way the grid calls it for a new cell, and it must still build one
        // after finish.
        assertNotNull(thumbnails.getAdapter().getView(0, null, thumbnails));
    }

    private static TiledGalleryExample start(Intent extras) {
        // setClass targets TiledGalleryExample on the caller's intent and keeps its extras;
        // windowFocusChanged(true) then gives the resumed activity window focus before the test
        // reads it.
        Intent intent = extras.setClass(RuntimeEnvironment.getApplication(), TiledGalleryExample.class);
        return Robolectric.buildActivity(TiledGalleryExample.class, intent).setup().windowFocusChanged(true).get();
    }
}
