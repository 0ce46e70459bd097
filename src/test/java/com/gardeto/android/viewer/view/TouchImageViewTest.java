/*
 * Tests the touch image view's gestures. Double taps cycle through its zoom levels, a swipe
 * reaches its listener only at the lowest level, a pinch scales by its starting finger distance,
 * and the next-level lookup wraps. shownView builds a view around a 240 by 320 bitmap with levels
 * 1, 1.5 and 2, whose listener writes into calls. send builds raw multi-finger events, and scale
 * reads the horizontal scale back from the image matrix.
 */
package com.gardeto.android.viewer.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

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
    /**
     * Records the listener's calls in order, one word and a space each: "left " for hideControls
     * and "right " for showControls.
     */
    private final StringBuilder calls = new StringBuilder();

    @Test
    public void aDoubleTapZoomsToTheNextLevelAndAFlingAtTheLowestLevelCallsTheListener() {
        TouchImageView view = shownView();

        TestPages.doubleTap(view, 100, 100);
        assertEquals(1.5f, scale(view), 0.001f);
        TestPages.swipe(view, 300, 20); // zoomed in: a pan, not a page swipe
        assertEquals("", calls.toString());
        // From 1.5 the next levels are 2 and then, wrapping, 1, so two more double taps bring the
        // view back to its lowest level.
        TestPages.doubleTap(view, 100, 100);
        TestPages.doubleTap(view, 100, 100);
        assertEquals(1f, scale(view), 0.001f);

        // At the lowest level swipes reach the listener: the first is heard as hideControls and
        // the second as showControls.
        TestPages.swipe(view, 300, 20);
        TestPages.swipe(view, 20, 300);
        assertEquals("left right ", calls.toString());
    }

    @Test
    public void aPinchScalesFromWhereItStartedNotFromItsLastMove() {
        TouchImageView view = shownView();
        long t = SystemClock.uptimeMillis();
        send(view, t, t, MotionEvent.ACTION_DOWN, 100);
        // The action carries pointer index 1 in its index bits, so this is the second finger going
        // down at x 300, 200 px from the first.
        send(view, t, t, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 300);
        // Three moves to the same spread must each leave the same scale, because the factor is
        // taken from the distance at the start of the pinch.
        for (int i = 1; i <= 3; i++) {
            send(view, t, t + 10 * i, MotionEvent.ACTION_MOVE, 50, 350);
        }
        // From 200 to 300 apart, of which half the growth counts: 250 / 200.
        assertEquals(1.25f, scale(view), 0.001f);
        // Lifting the second finger ends the pinch without changing the scale.
        send(view, t, t + 40, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 50, 350);
        assertEquals(1.25f, scale(view), 0.001f);
    }

    @Test
    public void theNextZoomLevelIsTheFirstAboveAndWrapsToTheLowest() {
        // A new view keeps its default levels, which the results below show to be 0.5, 0.75 and
        // 1.0.
        TouchImageView view = new TouchImageView(Robolectric.buildActivity(Activity.class).setup().get());
        assertEquals(0.75f, TouchImageView.getNextZoomLevel(view, 0.5f), 0f);
        // 0.6 lies between levels and gets the first one above it, 0.75, not the nearest; 0.75
        // itself gets 1.0, so the match is strictly above.
        assertEquals(0.75f, TouchImageView.getNextZoomLevel(view, 0.6f), 0f);
        assertEquals(1.0f, TouchImageView.getNextZoomLevel(view, 0.75f), 0f);
        // Nothing lies above 1.0, the highest, so the lookup wraps to the lowest.
        assertEquals(0.5f, TouchImageView.getNextZoomLevel(view, 1.0f), 0f);
    }

    /** A 240x320 image in a view that zooms from 1 to 2 and records what its listener hears. */
    private TouchImageView shownView() {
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
        // Runs the tasks queued on the main looper so the view has settled before any gesture.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /** One event with a finger at each x, all at y 200. */
    private static void send(TouchImageView view, long downTime, long time, int action, float... xs) {
        // Pointer i gets id i and the finger tool type, so the ids follow the order of xs.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 200;
        }
        // All events of one gesture share downTime; the trailing arguments give no meta or button
        // state, precision 1, and device, edge flags, source and flags of 0.
        MotionEvent event = MotionEvent.obtain(downTime, time, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        // recycle returns the event to MotionEvent's pool once the view has handled it.
        event.recycle();
    }

    private static float scale(TouchImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }
}
