/*
 * An ImageView that draws its image through a matrix and lets the user zoom it with a two-finger
 * pinch. Touch events go to onTouchEvent: a GestureDetector built in setCallback with an
 * ImageTouchListener gets them while no pinch is active, and pinch moves rescale the working
 * matrix within the zoom-level range. After each event, constrainMatrix keeps the image within the
 * view's pan bounds and writes the result into savedMatrix, which is the matrix drawn. fitImage
 * resets the matrices to the lowest zoom level with the image centred; it runs on the first layout
 * after the layoutDone flag is cleared, and also directly on setBitmap without animate and on
 * setImageResource. Swipe notifications go to the ViewListener callback only when one is set.
 */
package com.gardeto.android.viewer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;

import unnamed.ImageTouchListener;
import unnamed.ViewListener;
import unnamed.ZoomLevels;

public class TouchImageView extends ImageView {
	
    private GestureDetector.SimpleOnGestureListener gestureListener;
    
    private boolean zoomEnabled;
    
    private boolean flingEnabled;
    
    private boolean touchEnabled = true;
    
    private GestureDetector gestureDetector;
    
    /**
     * Read as sorted ascending: index 0 is the fitted and minimum zoom, and the last entry is the
     * pinch maximum.
     */
    private float[] zoomLevels = ZoomLevels.zoomLevels;
    
    private ViewListener callback;

    /**
     * Working matrix that pinch moves edit; it is replaced, not reset, in fitImage.
     */
    private Matrix currentMatrix;

    /**
     * Last constrained matrix; onTouchEvent draws it after every event, so it is what the user
     * sees.
     */
    private Matrix savedMatrix;
    
    /**
     * Measured once from the default display in the constructor and not updated afterwards.
     */
    public float screenWidth;
    
    public float screenHeight;

    /** Distance between the two pointers when the pinch started. */
    private float baseDistance = 1f;

    /** The matrix when the pinch started; each pinch move scales from it. */
    private Matrix pinchStartMatrix = new Matrix();
    
    private Drawable currentDrawable;
    
    private PointF midPoint = new PointF();
    
    /**
     * While false, the next onLayout refits the image; setBitmap without animate and
     * setImageResource clear it.
     */
    private boolean layoutDone = false;
    
    /**
     * True from a second pointer landing more than 20 px away until a pointer lifts; while set,
     * the gesture detector gets no events.
     */
    private boolean pinching;
    
    private boolean centerImage;
    
    /**
     * Bitmap-pixel offsets from setOffset; constrainMatrix multiplies them by the current scale to
     * shift the allowed pan range.
     */
    private float offsetX;
    
    private float offsetY;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setScaleType(ImageView.ScaleType.MATRIX);
        currentMatrix = new Matrix();
        savedMatrix = new Matrix();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();
    }
    
    private static float getPinchDistance(MotionEvent event) {
        // Straight-line distance between pointers 0 and 1, so the event must carry two pointers;
        // for (0,0) and (30,40) it is 50.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
    
    /**
     * Returns the first zoom level above the given one, or the lowest level if there is none.
     */
    public static float getNextZoomLevel(TouchImageView view, float currentLevel) {
        // Wraps to the lowest level when none is higher: with levels {1, 1.4, 1.8}, 1.4 gives 1.8
        // and 1.8 gives 1.
        float nextLevel = view.zoomLevels[0];
        for (int i = 0; i < view.zoomLevels.length; i++) {
            if (view.zoomLevels[i] > currentLevel) {
                nextLevel = view.zoomLevels[i];
                break;
            }
        }
        return nextLevel;
    }
    
    public static ViewListener getCallback(TouchImageView view) {
    	return view.callback;
    }
    
    /**
     * Keeps the image inside the view bounds, limits its scale and centres it when it is smaller
     * than the view. The result is stored in the given matrix and in the saved matrix.
     */
    private void constrainMatrix(Matrix src) {
        float[] mValues = new float[9];
        src.getValues(mValues);

        float[] mSavedMatrix = new float[9];
        savedMatrix.getValues(mSavedMatrix);
        
        float width = getWidth();
        float height = getHeight();
        // With no drawable nothing changes, not even savedMatrix.
        Drawable d = getDrawable();
        if (d != null) {
            float origWidth = d.getIntrinsicWidth();
            float origHeight = d.getIntrinsicHeight();
            float scaleWidth = mValues[Matrix.MSCALE_X] * origWidth;
            float scaleHeight = mValues[Matrix.MSCALE_Y] * origHeight;
            float scaledOffsetX = offsetX * mValues[Matrix.MSCALE_X];
            float scaledOffsetY = offsetY * mValues[Matrix.MSCALE_Y];
            
            // The translation is clamped to [width - scaleWidth + scaledOffsetX, -scaledOffsetX];
            // with a view 500 wide, an image scaled to 1000 and no offset, it stays within
            // -500..0. The upper bound is checked last, so it wins if the bounds cross.
            if (mValues[Matrix.MTRANS_X] < (width - scaleWidth) + scaledOffsetX) {
            	mValues[Matrix.MTRANS_X] = (width - scaleWidth) + scaledOffsetX;
            }

            if (mValues[Matrix.MTRANS_Y] < (height - scaleHeight) + scaledOffsetY) {
            	mValues[Matrix.MTRANS_Y] = (height - scaleHeight) + scaledOffsetY;
            }

            if (mValues[Matrix.MTRANS_X] > -scaledOffsetX) {
            	mValues[Matrix.MTRANS_X] = -scaledOffsetX;
            }

            if (mValues[Matrix.MTRANS_Y] > -scaledOffsetY) {
            	mValues[Matrix.MTRANS_Y] = -scaledOffsetY;
            }

            // An image larger than the view but zoomed out below it in both directions is rescaled
            // to fit. portrait is 1 when the image is taller than wide and picks the height; the
            // checks after it keep the result within the other dimension.
            if ((origWidth > width) || (origHeight > height)) {
                if ((scaleWidth < width) && (scaleHeight < height)) {
                    int portrait = 0;
                    if (origWidth < origHeight) {
                        portrait = 1;
                    }
                    if (portrait == 0) {
                        mValues[Matrix.MSCALE_X] = width / origWidth;
                        mValues[Matrix.MSCALE_Y] = width / origWidth;
                    }
                    if (portrait == 1) {
                        mValues[Matrix.MSCALE_X] = height / origHeight;
                        mValues[Matrix.MSCALE_Y] = height / origHeight;
                    }
                    // Recomputed because the scale may have just changed; the two checks after it
                    // shrink the scale again if the chosen side overflows.
                    scaleWidth = mValues[Matrix.MSCALE_X] * origWidth;
                    scaleHeight = mValues[Matrix.MSCALE_Y] * origHeight;
                    if (scaleWidth > width) {
                        mValues[Matrix.MSCALE_X] = width / origWidth;
                        mValues[Matrix.MSCALE_Y] = width / origWidth;
                    }
                    if (scaleHeight > height) {
                        mValues[Matrix.MSCALE_X] = height / origHeight;
                        mValues[Matrix.MSCALE_Y] = height / origHeight;
                    }
                }
            } else {
                // An image no larger than the view is never shown below its native size.
                if (mValues[Matrix.MSCALE_X] < 1.0f) {
                	mValues[Matrix.MSCALE_X] = 1.0f;
                }
                if (mValues[Matrix.MSCALE_Y] < 1.0f) {
                	mValues[Matrix.MSCALE_Y] = 1.0f;
                }
            }
            
            // Any axis still smaller than the view is centred, overriding the pan clamps above; a
            // drawable 800 wide at scale 1 in a view 1000 wide gets x = 500 - 400 = 100.
            scaleWidth = mValues[Matrix.MSCALE_X] * origWidth;
            scaleHeight = mValues[Matrix.MSCALE_Y] * origHeight;

            if (scaleWidth < width) {
            	mValues[Matrix.MTRANS_X] = (width / 2) - (scaleWidth / 2);
            }

            if (scaleHeight < height) {
            	mValues[Matrix.MTRANS_Y] = (height / 2) - (scaleHeight / 2);
            }

            // Both src and savedMatrix receive the result, so callers may draw either.
            src.setValues(mValues);
            savedMatrix.set(src);
        }
    }
    
    /**
     * Lets code outside the class run the bounds check; the result lands in src and in the saved
     * matrix.
     */
    public static void applyMatrix(TouchImageView view, Matrix src) {
    	view.constrainMatrix(src);
    }
    
    public static boolean isCenterImage(TouchImageView view) {
    	return view.centerImage;
    }
    
    public static Matrix getSavedMatrix(TouchImageView view) {
    	return view.savedMatrix;
    }
    
    public static float[] getZoomLevels(TouchImageView view) {
    	return view.zoomLevels;
    }
    
    public static boolean isZoomEnabled(TouchImageView view) {
    	return view.zoomEnabled;
    }
    
    public static Matrix getCurrentMatrix(TouchImageView view) {
    	return view.currentMatrix;
    }

    /**
     * Resets the matrices, scales the image to the lowest zoom level and centres it.
     */
    private void fitImage() {
        currentDrawable = getDrawable();
        // Fresh matrices discard any earlier pan or zoom.
        currentMatrix = new Matrix();
        savedMatrix = new Matrix();
        float[] mValues = new float[9];
        currentMatrix.getValues(mValues);

        int width = getWidth();
        int height = getHeight();
        Drawable d = currentDrawable;

        if (d != null) {
            int origWidth = d.getIntrinsicWidth();
            int origHeight = d.getIntrinsicHeight();

            mValues[Matrix.MSCALE_X] = zoomLevels[0];
            mValues[Matrix.MSCALE_Y] = zoomLevels[0];

            // Truncated to int before centring: a 400x300 drawable at level 2 in a 1000x800 view
            // becomes 800x600 and is translated by (100, 100).
            int scaleWidth = (int) (origWidth * mValues[Matrix.MSCALE_X]);
            int scaleHeight = (int) (origHeight * mValues[Matrix.MSCALE_Y]);

            mValues[Matrix.MTRANS_X] = 0f;
            mValues[Matrix.MTRANS_Y] = 0f;

            mValues[Matrix.MTRANS_X] = (width / 2.0f) - (scaleWidth / 2.0f);
            mValues[Matrix.MTRANS_Y] = (height / 2.0f) - (scaleHeight / 2.0f);

            currentMatrix.setValues(mValues);
            savedMatrix.set(currentMatrix);
            setImageMatrix(currentMatrix);
        }
        // Applied even without a drawable, so the image matrix becomes the identity.
        setImageMatrix(currentMatrix);
    }
    
    public static boolean isFlingEnabled(TouchImageView view) {
    	return view.flingEnabled;
    }
    
    public final void notifySwipeLeft() {
    	if (callback != null) {
    		callback.notifySwipeLeft();
    	}
    }
    
    public final void setOffset(float offsetX, float offsetY) {
    	this.offsetX = offsetX;
    	this.offsetY = offsetY;
    }
    
    /**
     * The only place the gesture detector is created; until this is called, touches skip gesture
     * detection and only pinch zoom works.
     */
    public final void setCallback(ViewListener callback) {
    	this.callback = callback;
    	gestureListener = new ImageTouchListener(this);
    	gestureDetector = new GestureDetector(getContext().getApplicationContext(), gestureListener);
    }
    
    /**
     * With animate true the current matrix is kept for the new bitmap; with false the image is
     * refitted now and again on the next layout.
     */
    public final void setBitmap(Bitmap bitmap, boolean animate) {
    	setImageBitmap(bitmap);
        if (!animate) {
            layoutDone = false;
            fitImage();
        }
        System.gc();
    }
    
    public final void setTouchEnabled(boolean enabled) {
    	touchEnabled = enabled;
    }
    
    public final void setZoomLevels(float[] zoomLevels) {
    	this.zoomLevels = zoomLevels;
    }
    
    public final void notifySwipeRight() {
    	if (callback != null) {
    		callback.notifySwipeRight();
    	}
    }
    
    public final void setZoomEnabled(boolean zoomEnabled) {
    	this.zoomEnabled = zoomEnabled;
    }
    
    public final void notifySwipeDown() {
    	if (callback != null) {
    		ViewListener listener = callback;
    	}
    }
    
    public final void setCenterImage(boolean centerImage) {
    	this.centerImage = centerImage;
    }
    
    public final void notifySwipeUp() {
    	if (callback != null) {
    		ViewListener listener = callback;
    	}
    }
    
    public final void disableFling() {
    	flingEnabled = false;
    }
    
    /**
     * layoutDone is left as is, so the next image set here is not refitted on layout unless
     * another setter clears it.
     */
    public final void clearImage() {
    	currentDrawable = null;
    	setImageBitmap(null);
    }
    
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    	currentDrawable = getDrawable();
        super.onLayout(changed, left, top, right, bottom);
        // layoutDone starts false, so the first layout always fits the image.
        if (!layoutDone) {
            fitImage();
            layoutDone = true;
        }
    }
    
    @Override
	public boolean onTouchEvent(MotionEvent event) {
        
        // The event is consumed even when touch is disabled, because true is returned
        // unconditionally.
        if (touchEnabled) {
            if (!pinching && gestureDetector != null) {
                gestureDetector.onTouchEvent(event);
            }
            
            if (zoomEnabled) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_MOVE:
                        if (pinching) {
                            float currentDistance = getPinchDistance(event);
                            // Distances of 20 px or less are ignored, keeping the scale ratio away
                            // from tiny divisors.
                            if (currentDistance > 20f) {
                                // Each move restarts from the matrix at pinch start, so scale is
                                // the total change since the pinch began, not a step.
                                currentMatrix.set(pinchStartMatrix);
                                /* Damp the zoom-in speed. */
                                if (currentDistance > baseDistance) {
                                    // Growth beyond the start distance counts half: base 100 and
                                    // current 200 become 150, a scale of 1.5.
                                    currentDistance = baseDistance + (currentDistance - baseDistance) / 2f;
                                }
                                float scale = (currentDistance / baseDistance);
                                float[] values = new float[9];
                                currentMatrix.getValues(values);
                                float currentScale = values[Matrix.MSCALE_X];
                                
                                float testScale = scale * currentScale;
                                // Clamps the resulting scale to the level range: at scale 1.5 with
                                // a top level of 1.8, a factor of 1.5 would give 2.25, so the
                                // factor becomes 1.2.
                                if (testScale > zoomLevels[zoomLevels.length - 1]) {
                                    scale = zoomLevels[zoomLevels.length - 1] / currentScale;
                                } else if (testScale < zoomLevels[0]) {
                                    scale = zoomLevels[0] / currentScale;
                                }
                                currentMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        baseDistance = getPinchDistance(event);
                        // A second pointer within 20 px does not start a pinch, and baseDistance
                        // keeps that small value until the next attempt.
                        if (baseDistance > 20f) {
                            savedMatrix.set(currentMatrix);
                            pinchStartMatrix.set(currentMatrix);
                            // The pinch scales about the midpoint of the two starting pointers,
                            // fixed for the whole pinch.
                            midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                            pinching = true;
                        }
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        pinching = false;
                        setImageMatrix(currentMatrix);
                        break;
                    default:
                        break;
                }

                // Runs on every event, including down and up, so the drawn matrix always respects
                // the pan and scale bounds.
                constrainMatrix(currentMatrix);
                setImageMatrix(savedMatrix);
                
            } else {
                // With zoom off no pinch can start, and clearing the flag keeps the gesture
                // detector fed.
                pinching = false;
            }
        }
        return true;
    }
    
    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        currentDrawable = getDrawable();
        // Refits now and marks the next layout to refit again, once the view has its final size.
        layoutDone = false;
        fitImage();
    }
}
