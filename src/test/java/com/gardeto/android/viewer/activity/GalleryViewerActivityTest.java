/*
 * Checks GalleryViewerActivity and SimpleGalleryViewerActivity with shared helpers that take each
 * one's grid and image view ids. Before each test the "piei" preferences are cleared and only
 * 101.jpg is set true. The grid must then show GRAY for 100.jpg and 102.jpg and GREEN for 101.jpg.
 * Tapping a gray item leaves the image hidden and tapping the green one shows it. Back closes the
 * image first and finishes the activity only on the second press. A size check compares a
 * 120-pixel thumbnail with the 240-pixel opened image.
 */
package com.gardeto.android.viewer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.gardeto.android.mydearbrother.google.R;
import com.gardeto.android.viewer.TestPages;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryViewerActivityTest {
    @Before
    public void unlockTheGreenPageOnly() {
        // commit() finishes the write before the activity is built, so the gallery reads exactly
        // one unlocked entry.
        RuntimeEnvironment.getApplication().getSharedPreferences("piei", Context.MODE_PRIVATE).edit()
                .clear().putBoolean("101.jpg", true).commit();
    }

    @Test
    public void theGalleryShowsLockedItemsAsNoImageAndOpensAnUnlockedOne() {
        checkGallery(Robolectric.buildActivity(GalleryViewerActivity.class).setup().get(), R.id.grid, R.id.image);
    }

    @Test
    public void theSimpleGalleryShowsLockedItemsAsNoImageAndOpensAnUnlockedOne() {
        checkGallery(Robolectric.buildActivity(SimpleGalleryViewerActivity.class).setup().get(), R.id.gridview, R.id.imageview);
    }

    @Test
    public void thumbnailsDecodeAtHalfSizeAndAnOpenedImageAtFullSize() {
        checkSizes(Robolectric.buildActivity(GalleryViewerActivity.class).setup().get(), R.id.grid, R.id.image);
        checkSizes(Robolectric.buildActivity(SimpleGalleryViewerActivity.class).setup().get(), R.id.gridview, R.id.imageview);
    }

    private static void checkSizes(Activity gallery, int gridId, int imageId) {
        GridView grid = gallery.findViewById(gridId);
        // 101.jpg is 240 pixels wide.
        assertEquals(120, width(grid.getChildAt(1)));
        // Item 1 is the unlocked page, so this click opens it.
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        assertEquals(240, width(gallery.findViewById(imageId)));
    }

    private static int width(View image) {
        return ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap().getWidth();
    }

    private static void checkGallery(Activity gallery, int gridId, int imageId) {
        GridView grid = gallery.findViewById(gridId);
        ImageView image = gallery.findViewById(imageId);
        // The host also lists its own framework assets; the app's come first.
        assertEquals(Arrays.asList("100.jpg", "101.jpg", "102.jpg"), names(grid).subList(0, 3));
        // GRAY marks a locked item, and GREEN is the unlocked page's own picture.
        TestPages.assertShows(TestPages.GRAY, (ImageView) grid.getChildAt(0));
        TestPages.assertShows(TestPages.GREEN, (ImageView) grid.getChildAt(1));
        TestPages.assertShows(TestPages.GRAY, (ImageView) grid.getChildAt(2));

        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // A locked item leaves the image view hidden.
        assertEquals(View.GONE, image.getVisibility());
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        assertEquals(View.VISIBLE, image.getVisibility());
        TestPages.assertShows(TestPages.GREEN, image);

        // The first back only closes the image and brings the grid back; the second finishes the
        // activity.
        gallery.onBackPressed();
        assertEquals(View.GONE, image.getVisibility());
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertFalse(gallery.isFinishing());
        gallery.onBackPressed();
        assertTrue(gallery.isFinishing());
    }

    /**
     * The two activities expose their name lists through different static getters, so the
     * activity's type picks which one to call.
     */
    private static java.util.List<String> names(GridView grid) {
        Activity gallery = (Activity) grid.getContext();
        return gallery instanceof GalleryViewerActivity
                ? GalleryViewerActivity.getImageNames((GalleryViewerActivity) gallery)
                : SimpleGalleryViewerActivity.getFileNames((SimpleGalleryViewerActivity) gallery);
    }
}
