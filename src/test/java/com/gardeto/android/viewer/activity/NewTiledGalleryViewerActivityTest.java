/*
 * Tests NewTiledGalleryExample through a helper that enables its image loader and gives the window
 * focus. Before each test the "piei" preferences hold only the keys "0" and "1", so the third page
 * counts as locked and is shown with the shared noImageBitmap. In grid mode, tapping the locked
 * thumbnail keeps the viewer hidden, while an unlocked one opens it until back is pressed. With
 * init_mode 2, a slideshow changes page every paging_speed milliseconds and stops after the last
 * page. The other tests check which bitmaps back recycles and the size of a page with fewer tiles
 * than its grid.
 */
package com.gardeto.android.viewer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import start.NewTiledGalleryExample;
import unnamed.AssetStreamProvider;
import unnamed.TileBitmapLoader;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewTiledGalleryViewerActivityTest {
    @Before
    public void lockTheLastPage() {
        // Here the keys are page indexes, unlike the file names in the gallery tests. commit()
        // finishes the write before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("piei", Context.MODE_PRIVATE).edit()
                .clear().putBoolean("0", true).putBoolean("1", true).commit();
    }

    @Test
    public void theGridOpensAPageAndTheSlideshowAdvancesToTheEnd() {
        NewTiledGalleryExample gallery = start(new Intent().putExtra("use_gridviewlayout", true));
        View viewer = gallery.findViewById(R.id.viewercontainer);
        GridView thumbnails = gallery.findViewById(R.id.gridview);
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.gridcontainer).getVisibility());
        assertEquals(View.GONE, viewer.getVisibility());
        TestPages.assertShows(TestPages.PURPLE, (ImageView) thumbnails.getChildAt(1));
        // assertSame checks identity: the locked thumbnail must use the very bitmap held in
        // noImageBitmap.
        assertSame(gallery.noImageBitmap, ((BitmapDrawable) ((ImageView) thumbnails.getChildAt(2)).getDrawable()).getBitmap());

        thumbnails.performItemClick(thumbnails.getChildAt(2), 2, 0);
        // The locked page does not open the viewer.
        assertEquals(View.GONE, viewer.getVisibility());
        thumbnails.performItemClick(thumbnails.getChildAt(1), 1, 0);
        assertEquals(View.VISIBLE, viewer.getVisibility());
        TestPages.assertShows(TestPages.PURPLE, gallery.findViewById(R.id.mainimageview));
        gallery.onBackPressed();
        assertEquals(View.GONE, viewer.getVisibility());
        assertFalse(gallery.isFinishing());

        // With paging_speed 1000, each 1100 ms idle moves one page on: ORANGE at the start, PURPLE
        // after the first idle and the no-image page after the second.
        NewTiledGalleryExample slideshow = start(new Intent().putExtra("init_mode", 2).putExtra("paging_speed", 1000));
        ImageView page = slideshow.findViewById(R.id.mainimageview);
        TestPages.assertShows(TestPages.ORANGE, page);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        TestPages.assertShows(TestPages.PURPLE, page);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertSame(slideshow.noImageBitmap, ((BitmapDrawable) page.getDrawable()).getBitmap());
        // The slideshow is still playing on the last page, and the next interval ends it without
        // showing another page.
        assertTrue(slideshow.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertFalse(slideshow.isPlaying());
    }

    @Test
    public void backFromASlideshowFreesThePageShownButNotTheSharedNoImage() {
        Intent slideshowOverGrid = new Intent().putExtra("use_gridviewlayout", true).putExtra("init_mode", 2)
                .putExtra("paging_speed", 1000);
        // Each start gets its own copy because start() calls setClass, which changes the intent it
        // is given.
        NewTiledGalleryExample gallery = start(new Intent(slideshowOverGrid));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Bitmap page = ((BitmapDrawable) ((ImageView) gallery.findViewById(R.id.mainimageview)).getDrawable()).getBitmap();
        gallery.onBackPressed();
        // Back recycles the bitmap of the shown page, here the unlocked PURPLE page reached after
        // 1100 ms.
        assertTrue(page.isRecycled());

        gallery = start(new Intent(slideshowOverGrid));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2200));
        // After 2200 ms the locked page is shown through the shared noImageBitmap, which the grid
        // also uses for locked thumbnails, so back must leave it unrecycled.
        assertSame(gallery.noImageBitmap, ((BitmapDrawable) ((ImageView) gallery.findViewById(R.id.mainimageview)).getDrawable()).getBitmap());
        gallery.onBackPressed();
        assertFalse(gallery.noImageBitmap.isRecycled());
    }

    @Test
    public void aPageWithFewerTilesThanItsGridLoadsPlainOrMasked() {
        AssetStreamProvider assets = new AssetStreamProvider(RuntimeEnvironment.getApplication());
        int[][] frames = {{910, 911, 912}};
        // Three 240x320 tiles in a 2x2 grid: a 480x640 page whose last quarter stays empty.
        Bitmap plain = new TileBitmapLoader(assets, frames, null, 2, 2, null).getPage(0);
        // The masked loader gets one single-byte mask per tile; either way the page keeps the full
        // grid size, 2 * 240 by 2 * 320.
        Bitmap masked = new TileBitmapLoader(assets, frames, new byte[][][] {{{0}, {0}, {0}}}, 2, 2, null).getPage(0);
        for (Bitmap page : new Bitmap[] {plain, masked}) {
            assertEquals(480, page.getWidth());
            assertEquals(640, page.getHeight());
        }
    }

    /** Starts the example with its loader restricted to the unlocked pages. */
    private static NewTiledGalleryExample start(Intent extras) {
        // setClass changes the given intent in place and returns it.
        Intent intent = extras.setClass(RuntimeEnvironment.getApplication(), NewTiledGalleryExample.class);
        ActivityController<NewTiledGalleryExample> controller = Robolectric.buildActivity(NewTiledGalleryExample.class, intent).setup();
        // The loader flag is set before windowFocusChanged(true) is delivered, so anything the
        // activity does on gaining focus sees the loader enabled.
        controller.get().imageLoader.enabled = true;
        return controller.windowFocusChanged(true).get();
    }
}
