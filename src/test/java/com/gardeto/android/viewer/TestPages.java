/*
 * Holds the colour constants of the test pages, a check of the colour an ImageView shows, and
 * synthetic touch sequences that the viewer tests send to views.
 */
package com.gardeto.android.viewer;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/** Touches and colour checks shared by the viewer tests. */
public final class TestPages {
    /**
     * Each constant is a 24-bit RGB value with no alpha byte, which is the form assertShows takes
     * apart.
     */
    public static final int RED = 0xc03030, GREEN = 0x30a040, BLUE = 0x3050c0, GRAY = 0x808080;
    public static final int ORANGE = 0xe09020, PURPLE = 0x8040b0;

    /** Asserts the centre pixel of what the view shows is the given page colour. */
    public static void assertShows(int rgb, ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Only the centre pixel is sampled, so the check holds under any scaling or cropping that
        // keeps the page's centre in the middle of the bitmap.
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // Each channel may differ by at most 15. For example, a pixel of 0xc8302a matches RED
        // 0xc03030 with differences of 8, 0 and 6. rgb >> 16 relies on rgb having no alpha byte.
        assertTrue(String.format("%06x instead of %06x", pixel & 0xffffff, rgb),
                Math.abs(Color.red(pixel) - (rgb >> 16)) < 16 && Math.abs(Color.green(pixel) - (rgb >> 8 & 0xff)) < 16
                        && Math.abs(Color.blue(pixel) - (rgb & 0xff)) < 16);
    }

    /** A fast horizontal swipe across the middle of the view. */
    public static void swipe(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        send(view, t, t, MotionEvent.ACTION_DOWN, fromX, y);
        // Four moves 10 ms apart, each a further quarter of the way. From 300 to 20 they land at
        // 230, 160, 90 and 20, and the up at 50 ms makes 280 pixels in 50 ms.
        for (int i = 1; i <= 4; i++) {
            send(view, t, t + 10 * i, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 4, y);
        }
        send(view, t, t + 50, MotionEvent.ACTION_UP, toX, y);
    }

    /**
     * Two touches of 10 ms each at the same point, their downs 100 ms apart, which is well within
     * the platform's default double-tap timeout.
     */
    public static void doubleTap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        send(view, t, t, MotionEvent.ACTION_DOWN, x, y);
        send(view, t, t + 10, MotionEvent.ACTION_UP, x, y);
        send(view, t + 100, t + 100, MotionEvent.ACTION_DOWN, x, y);
        send(view, t + 100, t + 110, MotionEvent.ACTION_UP, x, y);
    }

    /**
     * Each event is recycled right after dispatch, which returns it to the MotionEvent pool.
     */
    private static void send(View view, long downTime, long time, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
