/*
 * Tests MultiItemActivity, whose rows come from TileLoader. The loader is configured before each
 * build with the tile names of each row and a tile grid size. The first test expects three rows,
 * with the middle one showing GREEN. It also checks that a tap disables the list until the
 * selection has played, after which only the tapped row stays visible. The second checks how a
 * 480x320 thumbnail is turned and scaled into its row, and the third repeats the tap on a scrolled
 * list.
 */
package com.gardeto.android.viewer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.gardeto.android.mydearbrother.google.R;
import com.gardeto.android.viewer.TestPages;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.TileLoader;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MultiItemActivityTest {
    @Test
    public void theListShowsTheLoadersTilesAndPlaysTheSelection() {
        // Each inner array is one row's tile names; the trailing 1, 1 pair sizes the tile grid,
        // which the second test sets to 2, 1 for two tiles side by side.
        TileLoader.configure(new String[][] {{"x2s"}, {"x2t"}, {"x2u"}}, null, null, 1, 1);
        MultiItemActivity activity = Robolectric.buildActivity(MultiItemActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list);
        assertEquals(3, list.getCount());
        TestPages.assertShows(TestPages.GREEN, (ImageView) list.getChildAt(1).findViewWithTag("ImageView"));

        list.performItemClick(list.getChildAt(1), 1, 0);
        // Right after the tap the list is disabled; one second of virtual time later it is enabled
        // again.
        assertFalse(list.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(list.isEnabled());
        // After playback the other row is hidden, leaving only the tapped row visible.
        assertEquals(View.INVISIBLE, list.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).getVisibility());
    }

    @Test
    public void aLandscapeThumbnailTurnedOnItsSideFillsItsRow() {
        // Two 240x320 tiles side by side make a 480x320 thumbnail.
        TileLoader.configure(new String[][] {{"x2s", "x2t"}}, null, null, 2, 1);
        MultiItemActivity activity = Robolectric.buildActivity(MultiItemActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list);
        ImageView image = list.getChildAt(0).findViewWithTag("ImageView");
        // Mapping the thumbnail's full bounds through the image matrix gives where it is drawn in
        // view coordinates.
        RectF shown = new RectF(0, 0, 480, 320);
        image.getImageMatrix().mapRect(shown);
        // The 320-pixel side spans the row's width, the 480-pixel side its height.
        assertEquals(480f * list.getWidth() / 320, shown.height(), 0.5f);
        assertEquals(0f, shown.left, 0.5f);
        assertEquals(list.getWidth(), shown.right, 0.5f);
        // Centred in its row, which is a third of the list high.
        assertEquals(list.getHeight() / 3f / 2, shown.centerY(), 0.5f);
    }

    @Test
    public void aTapOnAListLongerThanTheScreenPlaysTheSelectionOnTheTappedRow() {
        String[][] tiles = {{"x2s"}, {"x2t"}, {"x2u"}, {"x2s"}, {"x2t"}, {"x2u"}, {"x2s"}, {"x2t"}};
        TileLoader.configure(tiles, null, null, 1, 1);
        MultiItemActivity activity = Robolectric.buildActivity(MultiItemActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list);
        // With position 2 first on screen, child indexes and adapter positions differ by two.
        list.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.getChildCount() < tiles.length);
        assertEquals(2, list.getFirstVisiblePosition());

        // Child 1 is passed with position 3, which it holds after the scroll; afterwards child 0
        // (position 2) must be hidden and child 1 shown.
        list.performItemClick(list.getChildAt(1), 3, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.INVISIBLE, list.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).getVisibility());
    }
}
