/*
 * Drives the simple tiled gallery through its grid and page views: a thumbnail for an open page,
 * the shared placeholder for a locked one, a tap that opens only an open page, and back returning
 * to the grid.
 */
package com.gardeto.android.viewer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.gardeto.android.mydearbrother.google.R;
import com.gardeto.android.viewer.TestPages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import start.SimpleTiledGalleryExample;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SimpleTiledGalleryViewerActivityTest {
    @Test
    public void theGridShowsTileThumbnailsAndATapShowsThePage() {
        // The test expects pages whose index is stored as true in the "piei" preferences to be
        // open, which leaves page 1 locked; commit writes synchronously, so the values are stored
        // before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("piei", Context.MODE_PRIVATE).edit()
                .clear().putBoolean("0", true).putBoolean("2", true).commit();
        SimpleTiledGalleryExample gallery = Robolectric.buildActivity(SimpleTiledGalleryExample.class).setup().get();
        GridView grid = gallery.findViewById(R.id.gridview);
        ImageView page = gallery.findViewById(R.id.imageview);
        TestPages.assertShows(TestPages.RED, (ImageView) grid.getChildAt(0));
        // The locked cell must hold the gallery's own placeholder bitmap, checked by identity
        // rather than by pixels.
        assertSame(gallery.placeholder, ((BitmapDrawable) ((ImageView) grid.getChildAt(1)).getDrawable()).getBitmap());

        // A tap on locked page 1 leaves the page view hidden, while the tap on page 2 below opens
        // it.
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        assertEquals(View.GONE, page.getVisibility());
        grid.performItemClick(grid.getChildAt(2), 2, 0);
        assertEquals(View.VISIBLE, page.getVisibility());
        TestPages.assertShows(TestPages.BLUE, page);

        gallery.onBackPressed();
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, page.getVisibility());
    }
}
