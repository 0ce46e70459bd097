package com.gardeto.android.viewer.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Looper;

import com.gardeto.android.viewer.TestPages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ViewListener;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TouchImageViewTest {
    private final StringBuilder calls = new StringBuilder();

    @Test
    public void aDoubleTapZoomsToTheNextLevelAndAFlingAtTheLowestLevelCallsTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TouchImageView view = new TouchImageView(activity);
        activity.setContentView(view);
        view.setZoomLevels(new float[] {1f, 1.5f, 2f});
        view.setZoomEnabled(true);
        view.setCallback(new ViewListener() {
            @Override public void hideControls() { calls.append("left "); }
            @Override public void showControls() { calls.append("right "); }
        });
        view.setBitmap(Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888), false);
        shadowOf(Looper.getMainLooper()).idle();

        TestPages.doubleTap(view, 100, 100);
        assertEquals(1.5f, scale(view), 0.001f);
        TestPages.swipe(view, 300, 20); // zoomed in: a pan, not a page swipe
        assertEquals("", calls.toString());
        TestPages.doubleTap(view, 100, 100);
        TestPages.doubleTap(view, 100, 100);
        assertEquals(1f, scale(view), 0.001f);

        TestPages.swipe(view, 300, 20);
        TestPages.swipe(view, 20, 300);
        assertEquals("left right ", calls.toString());
    }

    @Test
    public void theNextZoomLevelIsTheFirstAboveAndWrapsToTheLowest() {
        TouchImageView view = new TouchImageView(Robolectric.buildActivity(Activity.class).setup().get());
        assertEquals(0.75f, TouchImageView.getNextZoomLevel(view, 0.5f), 0f);
        assertEquals(0.75f, TouchImageView.getNextZoomLevel(view, 0.6f), 0f);
        assertEquals(1.0f, TouchImageView.getNextZoomLevel(view, 0.75f), 0f);
        assertEquals(0.5f, TouchImageView.getNextZoomLevel(view, 1.0f), 0f);
    }

    private static float scale(TouchImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }
}
