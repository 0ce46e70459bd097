/*
 * Full-screen page viewer that steps through a list of asset pages, decoding each through
 * TileLoader and animating from the old page to the new one. onCreate loads four animations, finds
 * two TouchImageViews and shows the page at index. showNext and showPrevious keep index inside the
 * page list and call showPage. showPage copies the outgoing bitmap into nextImageView, puts the
 * new page in currentImageView and starts an animation on each view. The animating flag is set in
 * onAnimationStart and cleared in onAnimationEnd, and it blocks further moves until the transition
 * ends. currentBitmap and previousBitmap hold the two latest pages and are recycled when replaced,
 * after a transition, and in finish and onDestroy.
 */
package com.gardeto.android.viewer.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.gardeto.android.viewer.view.TouchImageView;

import unnamed.ViewerAnimIds;
import unnamed.LayoutIds;
import unnamed.ViewerViewIds;
import unnamed.PageAdvanceHandler;
import unnamed.TileLoader;
import unnamed.ViewerControlsCallback;

public class BasicViewerActivity extends Activity
    implements Animation.AnimationListener
{
    public static boolean isZoomed(BasicViewerActivity activity)
    {
        return activity.zoomed;
    }

    public static int getInvalidIndex()
    {
        return -1;
    }

    // Views for displaying content
    protected TouchImageView currentImageView;
    /**
     * Shows a copy of the outgoing page during a transition; it is hidden and emptied in
     * onAnimationEnd.
     */
    protected TouchImageView nextImageView;
    /**
     * currentBitmap is the page in currentImageView. previousBitmap is the page before it, kept
     * until nextImageView, which may still be drawing it, has been emptied.
     */
    protected Bitmap currentBitmap;
    protected Bitmap previousBitmap;
    private FrameLayout overlay;

    // Flags
    protected boolean zoomed;
    /**
     * True during a transition; while it is set, showNext and showPrevious return without doing
     * anything.
     */
    protected boolean animating;
    /**
     * Direction of the latest move: true plays the 'in' animation pair in showPage, false plays
     * the 'out' pair.
     */
    protected boolean forward;

    private boolean shrinkOnly;

    /**
     * Zero-based position of the shown page in getPageNames(); onCreate loads the page at whatever
     * value this holds.
     */
    public int index;
    private int offset;

    // Screen info
    protected float screenWidth;
    /**
     * Display size in pixels, taken in onCreate and used by fitBitmap to scale each page.
     */
    protected float screenHeight;

    // Decoding state
    protected BitmapFactory.Options decodeOptions;

    // Zoom state
    private final float maxScale = 1.80f;

    /**
     * Only nextOutAnimation and nextInAnimation get this activity as their listener, so the
     * next-view animation of each pair alone drives onAnimationStart and onAnimationEnd.
     */
    private Animation currentOutAnimation;
    private Animation nextOutAnimation;

    private Animation currentInAnimation;
    private Animation nextInAnimation;

    /*-----------------------------------------------------------------*/

    public PageAdvanceHandler handler;

    /*-----------------------------------------------------------------*/

    private void releaseResources()
    {
        // Each reference is nulled after release, so finish and then onDestroy can both call this;
        // the second call finds nothing to do.
        if (currentBitmap != null)
        {
            currentBitmap.recycle();
            currentBitmap = null;
        }
        if (previousBitmap != null)
        {
            previousBitmap.recycle();
            previousBitmap = null;
        }

        if (currentImageView != null)
        {
            currentImageView.clearImage();
            currentImageView = null;
        }

        if (nextImageView != null)
        {
            nextImageView.clearImage();
            nextImageView = null;
        }

        // Request the GC to reclaim any freed memory immediately
        System.gc();
    }

    /*-----------------------------------------------------------------*/

    /*-----------------------------------------------------------------*/

    private void showPage()
    {
        // If the page cannot be loaded, pageBitmap stays null, the view is cleared and
        // currentBitmap becomes null.
        Bitmap pageBitmap = null;

        // On API level 7 and below, swap the bitmap without animating
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ECLAIR_MR1)
        {
            Bitmap newBitmap = loadBitmap(getPageName(index), decodeOptions);
            if (newBitmap != null)
            {
                pageBitmap = fitBitmap(newBitmap);
            }

            currentImageView.setImageBitmap(pageBitmap);
            animating = false;
        }
        else
        {
            // Clear any previously shown bitmap and use current for transition animation
            if (currentBitmap != null)
            {
                // The copy takes the current view's matrix so the outgoing page keeps its
                // placement while it animates.
                nextImageView.setImageMatrix(currentImageView.getImageMatrix());
                nextImageView.setImageBitmap(null);
                nextImageView.setImageBitmap(currentBitmap);
            }

            Bitmap newBitmap = loadBitmap(getPageName(index), decodeOptions);
            if (newBitmap != null)
            {
                pageBitmap = fitBitmap(newBitmap);
            }

            currentImageView.setImageBitmap(pageBitmap);

            // Prepare to animate between the two
            if (forward)
            {
                currentImageView.startAnimation(currentInAnimation);
                nextImageView.startAnimation(nextInAnimation);
            }
            else
            {
                currentImageView.startAnimation(currentOutAnimation);
                nextImageView.startAnimation(nextOutAnimation);
            }
        }

        // With animations, onAnimationEnd has normally recycled and nulled previousBitmap already.
        // On API 7 and below, where no animation runs, the page from two moves back is recycled
        // here instead.
        if (previousBitmap != null)
        {
            previousBitmap.recycle();
        }

        previousBitmap = currentBitmap;
        currentBitmap = pageBitmap;

        System.gc();
    }

    /*-----------------------------------------------------------------*/

    private Bitmap fitBitmap(Bitmap newBitmap)
    {
        // Compute the zoom levels and the offset that centers the bitmap on screen
        float imageWidth = newBitmap.getWidth();
        float imageHeight = newBitmap.getHeight();

        float windowWidth = screenWidth;
        float windowHeight = screenHeight;

        // Smallest scale at which the image covers the whole screen
        float normalScale = Math.max((windowWidth / imageWidth), (windowHeight / imageHeight));

        // There are three zoom levels: normalScale, maxScale times normalScale (capped at 1 when
        // shrinkOnly is set), and their midpoint. For example, a 480x800 screen and a 960x1200
        // image give normalScale = max(0.5, 0.667) = 0.667, a top level of 1.2 and a middle level
        // of 0.933.
        float clampedMaxScale = maxScale * normalScale;
        if (shrinkOnly)
        {
            clampedMaxScale = Math.min(clampedMaxScale, 1.0f);
        }
        float secondScale = (clampedMaxScale - normalScale) / 2 + normalScale;

        currentImageView.setZoomLevels(new float[] { normalScale, secondScale, clampedMaxScale });

        // oneScaleX and oneScaleY are the image spans visible at normalScale, capped at the image
        // size, and half of what remains is the centering offset. With the numbers above, 480 /
        // 0.667 = 720 of 960 px, so centerX = 120. For height, 800 / 0.667 = 1200, the full
        // height, so centerY = 0.
        float oneScaleX = windowWidth / normalScale;
        if (oneScaleX > imageWidth)
            oneScaleX = imageWidth;
        float centerX = (imageWidth - oneScaleX) / 2;

        float oneScaleY = windowHeight / normalScale;
        if (oneScaleY > imageHeight)
            oneScaleY = imageHeight;
        float centerY = (imageHeight - oneScaleY) / 2;

        currentImageView.setOffset(centerX, centerY);

        return newBitmap;
    }

    /*-----------------------------------------------------------------*/

    private void resetZoom()
    {
        // Clearing animating here also lets page moves run again, even if a transition has not yet
        // ended.
        animating = false;
        zoomed = false;
        if (currentImageView != null)
        {
            currentImageView.setCenterImage(false);
        }
    }

    /*-----------------------------------------------------------------*/

    public Bitmap loadBitmap(String filename, BitmapFactory.Options options)
    {
        // Decode with a low-memory configuration
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // These fields are written into the caller's Options object. RGB_565 uses 2 bytes per
        // pixel instead of the 4 of ARGB_8888, and the purgeable flags let the system drop the
        // pixels and decode them again later.
        options.inPurgeable = true;
        options.inInputShareable = true;

        TileLoader.getInstance();
        return TileLoader.loadBitmap(getApplicationContext(), filename, options);
    }

    /**
     * The asset names of the pages: the intent's "pages" extra, names separated by ';'. A subclass
     * may give its own.
     */
    protected String[] getPageNames()
    {
        String pages = getIntent().getStringExtra("pages");
        return pages == null ? new String[0] : pages.split(";");
    }

    private String getPageName(int i)
    {
        String[] names = getPageNames();
        // Returns null past the end of the list, for example for index 0 when the intent has no
        // "pages" extra.
        return i < names.length ? names[i] : null;
    }

    /*-----------------------------------------------------------------*/

    final public void showNext()
    {
        if (!animating)
        {
            forward = true;
            // On the last page only the zoom is reset and index stays put. For example, with 3
            // pages at index 2, 3 >= 3, so no page is loaded.
            if (index + 1 >= getPageNames().length)
            {
                if (zoomed)
                    resetZoom();

                animating = false;
            }
            else
            {
                index++;
                showPage();
            }
        }
    }

    /*-----------------------------------------------------------------*/

    final public void showPrevious()
    {
        if (!animating)
        {
            forward = false;
            // index is decremented first and restored if it drops below 0, so at the first page
            // nothing changes.
            if (--index < 0)
            {
                ++index;
            }
            else
            {
                showPage();
            }
        }
    }

    /*-----------------------------------------------------------------*/

    @Override
    public void finish()
    {
        // Bitmaps are released before the superclass finishes the activity.
        releaseResources();
        super.finish();
    }

    /*-----------------------------------------------------------------*/

    @Override
    public void onAnimationEnd(Animation animation)
    {
        // nextImageView is emptied before previousBitmap, the bitmap it was showing, is recycled.
        // animating is cleared last so that the next move can start.
        if (currentImageView != null)
            currentImageView.setTouchEnabled(true);

        if (nextImageView != null)
        {
            nextImageView.setVisibility(View.INVISIBLE);
            nextImageView.setImageBitmap(null);
        }
        if (previousBitmap != null)
        {
            previousBitmap.recycle();
            previousBitmap = null;
        }
        animating = false;
        System.gc();
    }

    /*-----------------------------------------------------------------*/

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }


    /*-----------------------------------------------------------------*/

    @Override
    public void onAnimationStart(Animation animation)
    {
        // Touch on the current page stays off for the whole transition, and the copy of the old
        // page becomes visible.
        animating = true;
        if (currentImageView != null)
        {
            currentImageView.setTouchEnabled(false);
        }
        if (nextImageView != null)
        {
            nextImageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        decodeOptions = new BitmapFactory.Options();

        // Flags
        Window w = getWindow();
        w.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Window features must be requested before setContentView, which comes below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Get screen width/height
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        setContentView(LayoutIds.basicViewer);

        Context ctxt = getApplicationContext();

        // Kept in a field so that onPause can drop its pending messages.
        handler = new PageAdvanceHandler(this, (byte) 0);

        animating = false;
        forward = false;

        currentOutAnimation = AnimationUtils.loadAnimation(ctxt, ViewerAnimIds.currentOut);
        nextOutAnimation = AnimationUtils.loadAnimation(ctxt, ViewerAnimIds.nextOut);
        nextOutAnimation.setAnimationListener(BasicViewerActivity.this);

        currentInAnimation = AnimationUtils.loadAnimation(ctxt, ViewerAnimIds.currentIn);
        nextInAnimation = AnimationUtils.loadAnimation(ctxt, ViewerAnimIds.nextIn);
        nextInAnimation.setAnimationListener(BasicViewerActivity.this);

        // With fill-after off, each view returns to its untransformed state when its animation
        // ends.
        currentOutAnimation.setFillAfter(false);
        nextOutAnimation.setFillAfter(false);
        currentInAnimation.setFillAfter(false);
        nextInAnimation.setFillAfter(false);

        // Two views - one for the current page and one holding a copy of it,
        // used to animate between the current and the new page
        currentImageView = (TouchImageView)findViewById(ViewerViewIds.currentImage);
        currentImageView.setTouchEnabled(true);
        currentImageView.setCallback(new ViewerControlsCallback(this));
        currentImageView.setZoomEnabled(true);
        currentImageView.disableFling();

        nextImageView = (TouchImageView)findViewById(ViewerViewIds.nextImage);
        nextImageView.setTouchEnabled(false);

        // The activity starts with animating and zoomed both false.
        resetZoom();

        // Get the current screen size
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        if (currentImageView != null)
        {
            // Disable zooming and fling
            currentImageView.setZoomEnabled(false);
            currentImageView.disableFling();
            this.offset = 0;
        }

        // The first page is decoded with its own Options object rather than decodeOptions;
        // loadBitmap sets the same low-memory fields on either one.
        BitmapFactory.Options opt = new BitmapFactory.Options();
        Bitmap newBitmap = loadBitmap(getPageName(index), opt);
        if (newBitmap != null)
        {
            currentBitmap = fitBitmap(newBitmap);
        }

        // If the first page cannot be loaded, the view is left empty and currentBitmap stays null.
        if (currentBitmap != null)
        {
            currentImageView.setImageBitmap(currentBitmap);
        }
    }

    /*-----------------------------------------------------------------*/

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        releaseResources();
    }

    /*-----------------------------------------------------------------*/

    @Override
    protected void onPause()
    {
        // resetZoom also clears animating, so page moves are allowed again after resuming even if
        // a transition had not finished.
        super.onPause();

        // Reset any zoom, disable any animation
        resetZoom();

        // Cancel any pending handler message
        if (handler != null)
        {
            // A pending page-advance message (what 0) is dropped so that it cannot fire while
            // paused.
            if (handler.hasMessages(0))
                handler.removeMessages(0);
        }

        // Request the GC to reclaim any freed memory immediately
        System.gc();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Hide the overlay
        if (overlay != null)
            overlay.setVisibility(View.INVISIBLE);

        // Request the GC to reclaim any freed memory immediately
        System.gc();
    }
}
