/*
 * Turns gestures reported by a GestureDetector into changes on a TouchImageView. Drags and double
 * taps edit the view's current Matrix, pass it to applyMatrix, and then display the view's saved
 * matrix. Flings become swipe notifications. Every handler reads or writes the view's state
 * through static TouchImageView accessors, and the listener keeps only the view reference.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.gardeto.android.viewer.view.TouchImageView;

public final class ImageTouchListener extends GestureDetector.SimpleOnGestureListener {
    final TouchImageView imageView;

    public ImageTouchListener(TouchImageView imageView) {
        super();
        this.imageView = imageView;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // distanceX and distanceY are the previous position minus the new one, so negating them
        // moves the image along with the finger.
        TouchImageView.getCurrentMatrix(imageView).postTranslate(-distanceX, -distanceY);
        TouchImageView.applyMatrix(imageView, TouchImageView.getCurrentMatrix(imageView));
        // The matrix displayed is the saved one, not the current one just edited, so what appears
        // depends on what applyMatrix stored.
        imageView.setImageMatrix(TouchImageView.getSavedMatrix(imageView));
        return(false);
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        // With zoom off, the double tap is still reported as handled and the matrix is left
        // unchanged.
        if (!TouchImageView.isZoomEnabled(imageView)) return (true);
        float[] values = new float[9];
        TouchImageView.getSavedMatrix(imageView).getValues(values);
        float currentScale = values[Matrix.MSCALE_X];
        float nextScale = TouchImageView.getNextZoomLevel(imageView, currentScale);
        // postScale multiplies the existing scale, so the step is the target divided by the
        // current scale. At 1.5 with a next level of 3, the factor is 2, applied around the tap
        // point.
        float newScale = nextScale / currentScale;
        TouchImageView.getCurrentMatrix(imageView).postScale(newScale, newScale,
                    e.getX(), e.getY());
        TouchImageView.applyMatrix(imageView, TouchImageView.getCurrentMatrix(imageView));
        imageView.setImageMatrix(TouchImageView.getSavedMatrix(imageView));
        return(false);
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        if (TouchImageView.getCallback(imageView) != null) TouchImageView.getCallback(imageView);
        return (false);
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        ViewListener callback = TouchImageView.getCallback(imageView);
        // When isCenterImage is set, no swipe is reported and the fling is reported as not
        // handled.
        if (TouchImageView.isCenterImage(imageView))
            return (false);
        float[] values = new float[9];
        TouchImageView.getSavedMatrix(imageView).getValues(values);
        // swipes only count at the first zoom level, or when zooming is off
        if (callback != null
                && (values[Matrix.MSCALE_X] == TouchImageView.getZoomLevels(imageView)[0]
                        || !TouchImageView.isZoomEnabled(imageView))) {
            // Both thresholds must pass: more than 200 px of travel and more than 200 px/s of
            // speed. Horizontal tests come first, so a diagonal fling that passes both axes counts
            // as horizontal. Example: x going from 500 to 250 is a leftward swipe of 250, which
            // calls notifySwipeLeft.
            if (e1.getX() - e2.getX() > 200 && Math.abs(velocityX) > 200) {
                Math.abs(velocityX);
                imageView.notifySwipeLeft();
            } else if (e2.getX() - e1.getX() > 200 && Math.abs(velocityX) > 200) {
                Math.abs(velocityX);
                imageView.notifySwipeRight();
            } else if (e1.getY() - e2.getY() > 200 && Math.abs(velocityY) > 200) {
                Math.abs(velocityX);
                imageView.notifySwipeUp();
            } else if (e2.getY() - e1.getY() > 200 && Math.abs(velocityY) > 200) {
                Math.abs(velocityX);
                imageView.notifySwipeDown();
            }
        }
        // The base listener's onFling returns false, so the fling is reported as not handled even
        // when a swipe was sent.
        return (super.onFling(e1, e2, velocityX, velocityY));
    }
}
