/*
 * Checks page swiping in AnimationViewerActivity through its BasicViewerActivity type. It passes
 * two pages in the "pages" extra and checks index and centre colour after each swipe. A
 * right-to-left swipe moves from 0 to 1, a second one stays on the last page, and a left-to-right
 * swipe returns to 0.
 */
package com.gardeto.android.viewer.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.gardeto.android.mydearbrother.google.R;
import com.gardeto.android.viewer.TestPages;
import com.gardeto.android.viewer.view.TouchImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BasicViewerActivityTest {
    @Test
    public void aLeftSwipeShowsTheNextPageAndARightSwipeThePreviousOne() {
        // Page names are separated by a semicolon; by the assertions below, 100.jpg shows RED and
        // 101.jpg GREEN.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnimationViewerActivity.class)
                .putExtra("pages", "100.jpg;101.jpg");
        BasicViewerActivity viewer = Robolectric.buildActivity(AnimationViewerActivity.class, intent).setup().get();
        TouchImageView page = viewer.findViewById(R.id.currentImage);
        TestPages.assertShows(TestPages.RED, page);

        swipe(page, 300, 20);
        assertEquals(1, viewer.index);
        TestPages.assertShows(TestPages.GREEN, page);
        swipe(page, 300, 20); // no page after the last
        assertEquals(1, viewer.index);

        swipe(page, 20, 300);
        assertEquals(0, viewer.index);
        TestPages.assertShows(TestPages.RED, page);
    }

    private static void swipe(TouchImageView page, float fromX, float toX) {
        TestPages.swipe(page, fromX, toX);
        // A second of virtual time lets any page change and image load finish before the index and
        // colour are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
