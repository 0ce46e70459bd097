package com.gardeto.android.viewer.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.gardeto.android.viewer.view.TouchImageView;

import java.util.ArrayList;

import unnamed.AnimIds;
import unnamed.BitmapStore;
import unnamed.DrawableIds;
import unnamed.LruBitmapStore;
import unnamed.MapBitmapStore;
import unnamed.PreferenceFlags;
import unnamed.TileLoader;
import unnamed.TiledGalleryAdapter;
import unnamed.TiledGalleryClickListener;
import unnamed.TiledGalleryHandler;
import unnamed.ViewIds;
import unnamed.ViewListener;

/**
 * An abstraction of a fullscreen activity that supports both displaying and navigating bitmaps
 * and bitmaps in a grid-based layout. Provides a large number of different hooks to implement
 * customization.
 *
 */
public abstract class TiledGalleryViewerActivity extends Activity implements ViewListener,
    Animation.AnimationListener {
    
    /**
     * Grid mode (navigation) for the viewer activity. Use this to specify that the user
     * should be presented with the grid-based navigation layout.
     */
    private static final int INIT_MODE_GRID = 0;
    
    /**
     * Display mode for the viewer activity. Use this to specify that, by default, the viewer
     * should be displayed.
     */
    private static final int INIT_MODE_IMAGE = 1;
    
    /**
     * Display mode for the viewer activity. Use this to specify that, by default, the viewer
     * should be displayed and the pages cycled automatically.
     */
    private static final int INIT_MODE_SLIDESHOW = 2;
    
    /** Handler that receives the delayed paging messages. */
    public TiledGalleryHandler handler;
    
    /** The current state of the display. */
    protected int viewMode = 0;
    
    /** Memory class (in MB) at or below which pages are switched without animation. */
    protected int lowMemoryThreshold = 48;
    
    /** Cache for decoded bitmaps. */
    public BitmapStore bitmapCache;
    
    /** The bitmap factory options for decoding bitmaps from resources. */
    public BitmapFactory.Options options;
    
    /** The current page's displayed bitmap. */
    protected Bitmap currentBitmap;
    
    /** The previous page's bitmap. */
    protected Bitmap previousBitmap;
    
    /** The container for the main viewer display. */
    protected FrameLayout viewerContainer;
    
    /** The container for the grid-based navigation interface. */
    protected LinearLayout gridContainer;
    
    /** The grid element itself in the navigation interface. */
    protected GridView thumbnailGrid;

    /** The view for displaying the current page. */
    protected TouchImageView currentView;
    
    /** The view for displaying the previous page. */
    protected TouchImageView previousView;
    
    /** The fade-in animation object. */
    protected Animation fadeInAnimation;
    
    /** The fade-out animation object. */
    protected Animation fadeOutAnimation;
    
    /** The slide-in animation object. */
    protected Animation slideInAnimation;
    
    /** The slide-out animation object. */
    protected Animation slideOutAnimation;
    
    /** A placeholder bitmap used for pages that are not available. */
    public Bitmap placeholderBitmap;
    
    /** A list of IDs representing pages to include in the viewer. */
    protected ArrayList<Integer> pageIds;
    
    /** A list of resource IDs of the bitmap for each page to be displayed. */
    public ArrayList<Integer> pageResIds;
    
    /** The delay between pages when cycling (in ms). */
    public long pagingSpeed;
    
    /** The tile loader used by {@link #loadScreenBitmap(int)}. */
    protected TileLoader viewerLoader;
    
    /** The tile loader used by {@link #decodePage(int, BitmapFactory.Options)}. */
    protected TileLoader pageLoader;
    
    /** The adapter for the thumbnail grid. */
    protected TiledGalleryAdapter thumbnailAdapter;
    
    /** Whether the slideshow is playing at the moment. */
    protected boolean playing;
    
    /** Whether the view is animating. */
    protected boolean animating;
    
    /** Whether the view is animating page navigation. */
    protected boolean navigating;
    
    /** Whether to display the grid or image viewer by default. */
    protected int initMode = -1;
    
    /** The index of the image to display first, if not using grid mode. */
    protected int initImageIndex = 0;
    
    /** The bitmap factory options for decoding the currently displayed images. */
    protected BitmapFactory.Options decodeOptions;
    
    /** The screen-relative index of the page that is currently displayed. */
    protected int currentIndex;

    /** Whether the maximum zoom is limited to the original image size. */
    private boolean fitToScreen;
    
    /** Whether the resources of the activity have been released. */
    public boolean finished;
    
    /* Page display data */
    
    /** The current memory class in megabytes. */
    protected int memoryClassMb;
    
    /** The time the last page was shown. */
    protected long lastPageTime;
    
    /** The flag that indicates whether the activity should run full-screen. */
    protected boolean fullScreen;
    
    /** The flag that indicates whether grid mode is enabled. */
    protected boolean useGridLayout;
    
    /** The flag passed to the views when setting bitmaps; when unset the image is refitted. */
    protected boolean animate;
    
    /**
     * Gets the layout resource file ID for the main content view of the activity.
     * @return		The resource ID for the desired layout.
     */
    protected abstract int getLayoutId();
    
    /** Factor applied to the fit scale to get the maximum zoom level. */
    private final float maxZoomRatio = 1.8f;
    
    /** The current width of the tile grid in navigation mode. */
    private float gridWidth = -1.0f;
    
    /** The current height of the tile grid in navigation mode. */
    private float gridHeight = -1.0f;
    
    /** The current width of the viewer area. */
    private float viewerWidth = -1.0f;
    
    /** The current height of the viewer area. */
    private float viewerHeight = -1.0f;
    
    /** Lock guarding the display of a page. */
    protected boolean[] lock = new boolean[1];

    /**
     * Gets the current cached width of the navigation interface.
     * @param activity	The currently running viewer activity.
     * @return			The width of the currently running grid in pixels.
     */
    public static float getGridWidth(TiledGalleryViewerActivity activity) {
    	return activity.gridWidth;
    }
    
    /**
     * Gets the current cached height of the navigation interface.
     * @param activity	The currently running viewer activity.
     * @return			The height of the currently running grid in pixels.
     */
    public static float getGridHeight(TiledGalleryViewerActivity activity) {
    	return activity.gridHeight;
    }
    
    /**
     * Collect calculations about the fit of the bitmap to the view here, without drawing it on the
     * screen.
     * @param view		The view object to act on.
     * @param bitmap	The bitmap to fit to the view.
     * @return			The bitmap that was passed in.
     */
    private Bitmap fitBitmapToView(final TouchImageView view, final Bitmap bitmap) {
        // Fills the viewer: adjustRatio is the larger of the two scales, so the bitmap covers the
        // whole area and the overflowing axis is cropped. Example: a 480x800 viewer and a 600x800
        // bitmap give ratios 0.8 and 1.0, so adjustRatio is 1.0.
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // viewerWidth and viewerHeight are valid only after measureViews has run; until then they
        // hold -1.
        float widthRatio = viewerWidth / bitmapWidth;
        float heightRatio = viewerHeight / bitmapHeight;
        float adjustRatio = Math.max(widthRatio, heightRatio);
        // focusWidth and focusHeight are the part of the bitmap, in bitmap pixels, that fits in
        // the viewer at that scale, never more than the bitmap itself; in the example they are 480
        // and 800.
        float focusWidth = viewerWidth / adjustRatio > bitmapWidth ? bitmapWidth : viewerWidth
            / adjustRatio;
        float focusHeight = viewerHeight / adjustRatio > bitmapHeight ? bitmapHeight : viewerHeight
            / adjustRatio;
        // Half the cropped amount on each side centres the visible part. The example gives offsets
        // 60 and 0, which TouchImageView uses to keep the crop margins out of view.
        float offsetX = (bitmapWidth - focusWidth) / 2.0f;
        float offsetY = (bitmapHeight - focusHeight) / 2.0f;
        // The top zoom level is maxZoomRatio times the fill scale, 1.8 in the example; with
        // fitToScreen set it is capped at 1.0, the bitmap's own size.
        float fitZoom = maxZoomRatio * adjustRatio;
        if (fitToScreen) {
            fitZoom = Math.min(fitZoom, 1.0f);
        }
        // The middle level lies halfway between the fill scale and the top level, 1.4 in the
        // example. The order matters because TouchImageView treats the first entry as the minimum
        // and the last as the maximum.
        float midZoom = ((fitZoom - adjustRatio) / 2.0f) + adjustRatio;
        view.setZoomLevels(new float[] { adjustRatio, midZoom, fitZoom });
        view.setOffset(offsetX, offsetY);
        return bitmap;
    }
    
    /**
     * Starts or stops cycling through the pages. When started, the next page is requested after
     * the given delay.
     * @param play	<tt>true</tt> to start cycling, <tt>false</tt> to stop it.
     * @param delay		The delay in ms before the next page is requested.
     */
    private void setPlaying(final boolean play, final long delay) {
        // Cycling posts message 0 to the handler after the delay; stopping removes any pending
        // message 0, so an already scheduled page change does not fire. The delay is ignored when
        // stopping, which is why callers pass -1.
        if (play) {
            playing = true;
            animating = true;
            navigating = true;
            currentView.setCenterImage(true);
            handler.sendEmptyMessageDelayed(0, delay);
        } else {
            animating = false;
            playing = false;
            currentView.setCenterImage(false);
            handler.removeMessages(0);
        }
    }
    
    /**
     * Load a bitmap specified by a screen-relative index through the tile loader.
     * @param screenId	The screen-relative page index of the image to load.
     * @return 			The loaded bitmap (or an empty placeholder if no suitable page could be
     * 					found).
     */
    private Bitmap loadScreenBitmap(final int screenId) {
        int id = getPageId(screenId);
        int[] size = getViewerTargetSize();
        Bitmap screenBitmap = null;
        // Both target dimensions 0 select the loader's default size; a single 0 still goes to
        // getTileSized. Pages whose flag is not set in PreferenceFlags get placeholderBitmap
        // instead of being loaded.
        if (size[0] == 0 && size[1] == 0) {
            screenBitmap = PreferenceFlags.isFlagSetById(getApplicationContext(), id) ?
                viewerLoader.getTile(getApplicationContext(), id)
                : placeholderBitmap;
        } else {
            screenBitmap = PreferenceFlags.isFlagSetById(getApplicationContext(), id) ?
                viewerLoader.getTileSized(getApplicationContext(), id,
                    size[0], size[1]) : placeholderBitmap;
        }
        return screenBitmap;
    }
    
    /**
     * Gets the width of an individual thumbnail.
     * @return The width of a thumbnail.
     */
    public static int getThumbnailWidth() {
      return 120;
    }
    
    /**
     * Gets the height of an individual thumbnail.
     * @return The height of a thumbnail.
     */
    public static int getThumbnailHeight() {
      return 200;
    }
    
    /**
     * Dispose and de-allocate all resources before finishing.
     */
    private void releaseResources() {
    	// finish() and onDestroy() both call this, so the flag keeps the second call from
    	// repeating the work.
    	if (!finished) {
            finished = true;
            if (bitmapCache != null) {
                bitmapCache.clear();
                bitmapCache = null;
            }
            // The views drop their bitmaps before currentBitmap is recycled, so neither view is
            // left drawing a recycled bitmap.
            if (currentView != null) {
                currentView.setImageBitmap(null);
            }
            if (previousView != null) {
                previousView.setImageBitmap(null);
            }
            if (currentBitmap != null) {
                currentBitmap.recycle();
                currentBitmap = null;
            }
            gridContainer = null;
            thumbnailGrid = null;
    		System.gc();
    	}
    }
    
    /**
     * Show the grid-based navigation layout interface.
     */
    private void showGrid() {
        // The viewer container is hidden before currentBitmap is recycled, so currentView, which
        // may still reference it, is not drawn with it.
        // The shared placeholderBitmap is never recycled, as the grid shows it.
        viewMode = INIT_MODE_GRID;
        if (viewerContainer != null) {
            viewerContainer.setVisibility(View.GONE);
        } 
        if (currentBitmap != null && currentBitmap != placeholderBitmap) {
            currentBitmap.recycle();
            currentBitmap = null;
        }
        if (gridContainer != null) {
            gridContainer.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Caches the current sizes of the grid and of the viewer area.
     */
    private void measureViews() {
    	// In grid layout the viewer size is taken from the grid container, so pages opened from
    	// the grid are fitted to that area. Views report 0 until laid out, which is why this runs
    	// from onWindowFocusChanged.
    	if (useGridLayout) {
    		if (thumbnailGrid != null) {
    			gridWidth = thumbnailGrid.getWidth();
    			gridHeight = thumbnailGrid.getHeight();
    		}
    		if (gridContainer != null) {
    			viewerWidth = gridContainer.getWidth();
    			viewerHeight = gridContainer.getHeight();
    		}
    	} else {
    		if (viewerContainer != null) {
    			viewerWidth = viewerContainer.getWidth();
    			viewerHeight = viewerContainer.getHeight();
    		}
    	}
    }
    
    /**
     * Hook implemented by subclasses.
     */
    public abstract void prepareLayout();
    
    /**
     * Gets the target size for bitmaps loaded by {@link #loadScreenBitmap(int)}.
     * @return	An array of length two that contains the desired width in pixels at index 0, and
     * 			the desired height in pixels at index 1 (both 0 for the default size).
     */
    protected abstract int[] getViewerTargetSize();
    
    /**
     * Gets the target size for bitmaps loaded by {@link #decodePage(int, BitmapFactory.Options)}.
     * @return	An array of length two that contains the desired width in pixels at index 0, and
     * 			the desired height in pixels at index 1 (both 0 for the default size).
     */
    protected abstract int[] getPageTargetSize();
    
    /**
     * Loads the bitmap for the page specified by a screen-relative index.
     * <br /><br />
     * <strong>Note:</strong> This method returns a fixed placeholder image if the page itself is
     * inaccessible, so the return result must be checked against <tt>placeholderBitmap</tt> if
     * that is not acceptable.
     * @param screenId		The index of the page in the current screen (page pool).
     * @param decodeOptions	The options whose sample size is set for the page.
     * @return 				The loaded bitmap for the page.
     */
    public final Bitmap decodePage(final int screenId,
        final BitmapFactory.Options decodeOptions) {
        int id = getPageId(screenId);
        Bitmap screenBitmap = null;
        if (PreferenceFlags.isFlagSetById(getApplicationContext(), id)) {
            // inSampleSize 2 on the caller's options asks for half width and half height whenever
            // those options are used for decoding; the caller's object is modified.
            decodeOptions.inSampleSize = 2;
            // Pages are loaded by their resource ID from pageResIds, not by page ID, so both lists
            // need an entry for screenId.
            int resId = getPageResource(screenId);
            int[] size = getPageTargetSize();
            if (size[0] == 0 && size[1] == 0) {
                screenBitmap = pageLoader.getTile(getApplicationContext(), resId);
            } else {
                screenBitmap = pageLoader.getTileSized(getApplicationContext(), resId,
                    size[0], size[1]);
            }
        } else {
            screenBitmap = placeholderBitmap;
        }
        return screenBitmap;
    }
    
    /**
     * Gets the ID of the page with the given screen ID.
     * @param screenId	The screen ID of the desired page.
     * @return 			The ID of the page with that index. 
     */
    public final int getPageId(final int screenId) {
        // screenId must be a valid index into pageIds; any other value throws
        // IndexOutOfBoundsException.
        return pageIds.get(screenId).intValue();
    }
    
    /**
     * Gets the resource ID of the page specified by the given screen ID.
     * @param screenId	The screen ID of the desired page.
     * @return	 		The resource ID of the page with that index. 
     */
    public final int getPageResource(final int screenId) {
        return pageResIds.get(screenId).intValue();
    }
    
    /**
     * Displays the page specified by a screen-relative index to the user.
     * @param screenId	The index of the page in the current screen (page pool).
     */
    public final void showPage(final int screenId) {
        if (currentView != null) {
        	// Page display is serialized on lock, a one-element array used only as a monitor.
        	synchronized(lock) {
                viewMode = INIT_MODE_IMAGE;
                currentIndex = screenId;
                Bitmap bitmap = loadScreenBitmap(screenId);
                // fitBitmapToView must run first, because setBitmap may refit the image using the
                // new zoom levels. The new bitmap is handed to the view before the old one is
                // recycled, so the view never holds a recycled bitmap.
                currentView.setBitmap(fitBitmapToView(currentView, bitmap), animate);
                if (currentBitmap != null && currentBitmap != placeholderBitmap) {
                    currentBitmap.recycle();
                    currentBitmap = null;
                }
                currentBitmap = bitmap;
            	if (gridContainer != null) {
                	gridContainer.setVisibility(View.GONE);
            	}
            	if (viewerContainer != null) {
            		viewerContainer.setVisibility(View.VISIBLE);
            	}
        	}
        }
    }
    
    @Override
    public void finish() {
    	releaseResources();
        super.finish();
    }
    
    /**
     * Gets whether the slideshow is playing at the moment.
     * @return 	<tt>true</tt> if the slideshow is playing, or <tt>false</tt> if it is stopped.
     */
    public final boolean isPlaying() {
        return playing;
    }
                

    /**
     * Load the next page to be displayed to the user and display it. On devices with enough
     * memory the previous page is kept in a second view and both views are animated.
     */
    public final void showNextPage() {
        Bitmap bitmap = null;
        // bound is the last valid index; an empty pageIds gives -1, so no next page exists.
        int bound = pageIds.size() - 1;
        navigating = true;

        // The next page is shown only if it exists and its flag is set; a page without the flag
        // ends navigation here instead of being skipped.
        if (currentIndex + 1 <= bound && PreferenceFlags.isFlagSetById(getApplicationContext(),
          getPageId(currentIndex + 1))) {
            currentIndex++;
            // A memory class at or below lowMemoryThreshold (48 MB by default) takes the path
            // without animation.
            if (memoryClassMb <= lowMemoryThreshold) {
                /*
                 * For devices with less memory, avoid animation and double resource load by
                 * releasing the current bitmap and showing the next page directly.
                 */
                if (currentBitmap != null && currentBitmap != placeholderBitmap) {
            		// Recycling first and running the collector before loading keeps only one page
            		// bitmap alive at a time on these devices.
            		currentBitmap.recycle();
            		currentBitmap = null;
                }
                System.gc();
                Bitmap loaded = loadScreenBitmap(currentIndex);
                if (loaded != null) {
                    bitmap = fitBitmapToView(currentView, loaded);
                }
                currentView.setBitmap(bitmap, animate);
            	animating = false;
			} else {
				/*
				 * Otherwise, show the current bitmap in the previous view and the new page in
				 * the current view, then animate both views.
				 */
		        if (currentBitmap != null) {
		            // The outgoing bitmap is refitted for previousView so it keeps the same crop
		            // and zoom levels it had in currentView.
		            fitBitmapToView(previousView, currentBitmap);
		            previousView.setBitmap(currentBitmap, animate);
		        }
		        bitmap = loadScreenBitmap(currentIndex);
		        if (bitmap != null) {
		            bitmap = fitBitmapToView(currentView, bitmap);
		        }
		        currentView.setBitmap(bitmap, animate);
		        /*
		         * Start the animations for both views, depending on whether the pager is
		         * navigating.
		         */
		        if (navigating) {
		            currentView.startAnimation(slideInAnimation);
		            previousView.startAnimation(slideOutAnimation);
		        } else {
		            currentView.startAnimation(fadeInAnimation);
		            previousView.startAnimation(fadeOutAnimation);
		        }
		    }
	        /*
	         * Release the old previous bitmap, making way for the old current bitmap to take its
	         * place as the previous image. Then, set the new displayed page as the new value of
	         * the current bitmap.
	         */
            if (previousBitmap != null && previousBitmap != placeholderBitmap) {
                previousBitmap.recycle();
            }
            previousBitmap = currentBitmap;
            currentBitmap = bitmap;
		    lastPageTime = System.currentTimeMillis();
        	System.gc();
        } else if (playing) {
            /* If no next page is available, stop cycling. */
            setPlaying(false, -1);
        }
    }
    
    @Override
    public void onBackPressed() {
        // Cycling is stopped first so no delayed page change fires after returning to the grid or
        // leaving.
        if (playing) {
            setPlaying(false, -1);
        }
        // Back returns to the grid only in grid layout while the viewer is showing; otherwise the
        // default handling finishes the activity.
        if (viewerContainer != null && viewerContainer.getVisibility() == View.VISIBLE
            && useGridLayout) {
            showGrid();
        } else {
            super.onBackPressed();
        }
    }
    
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        
        /*
         * Get the user-specified configuration options. Some of which includes fullscreen mode,
         * grid-based layout, the view to display at startup, and the interval between pages
         * when using the 'cycling' option.
         */
        ActivityManager mgr = (ActivityManager) getApplicationContext().getSystemService(
            ACTIVITY_SERVICE);
        // The per-app heap limit in megabytes; it decides between animated and direct page
        // changes.
        memoryClassMb = mgr.getMemoryClass();
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            fullScreen = extras.getBoolean("full_screen", false);
            useGridLayout = extras.getBoolean("use_gridviewlayout", false);
            // The start mode defaults from use_gridviewlayout, and an explicit init_mode extra
            // overrides it. Without any extras initMode stays -1, so onWindowFocusChanged shows
            // neither the grid nor a page.
            initMode = useGridLayout ? INIT_MODE_GRID : INIT_MODE_IMAGE;
            initMode = extras.getInt("init_mode", initMode);
            initImageIndex = extras.getInt("init_image_index", initImageIndex);
            // paging_speed is read as an int in ms, 3000 by default, and widened to long for the
            // handler delay.
            pagingSpeed = extras.getInt("paging_speed", 3000);
        }
        options = new BitmapFactory.Options();
        
        ActivityManager manager = (ActivityManager) getApplicationContext()
            .getSystemService(ACTIVITY_SERVICE);
        // One eighth of the heap in bytes, e.g. 64 MB gives 8,388,608. The int product stays in
        // range for memory classes below 2048 MB.
        int size = (manager.getMemoryClass() * 1024 * 1024 / 8);
        /* Use LRU cache if running Honeycomb or higher, or the map cache otherwise. */
        bitmapCache = Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB
            ? new MapBitmapStore() : new LruBitmapStore(size);
        placeholderBitmap = BitmapFactory.decodeResource(this.getResources(),
            DrawableIds.poster);
        
        /*
         * Switch to grid layout if specified.
         */
        gridContainer = (LinearLayout) findViewById(ViewIds.activity_gallery_grid_container);
        // The layout from getLayoutId must contain both containers; without grid layout the viewer
        // is shown and the grid hidden right away.
        viewerContainer = (FrameLayout) findViewById(ViewIds.activity_gallery_viewer_container);
        if (!useGridLayout) {
            viewerContainer.setVisibility(View.VISIBLE);
            gridContainer.setVisibility(View.GONE);
        }
        
        /*
         * Initialize all resources not already accounted for.
         */
        final Application context = getApplication();
        handler = new TiledGalleryHandler(this, (byte) 0);
        animating = false;
        navigating = false;
        
        fadeInAnimation = AnimationUtils.loadAnimation(context, AnimIds.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(context, AnimIds.fade_out);
        // Only the outgoing animations report to this activity, so each transition raises one set
        // of listener callbacks.
        fadeOutAnimation.setAnimationListener(this);
        slideInAnimation = AnimationUtils.loadAnimation(context, AnimIds.slide_in);
        slideOutAnimation = AnimationUtils.loadAnimation(context, AnimIds.slide_out);
        slideOutAnimation.setAnimationListener(this);
        // With fill-after off, each view returns to its untransformed position when its animation
        // ends, so the next transition starts from the normal layout.
        fadeInAnimation.setFillAfter(false);
        fadeOutAnimation.setFillAfter(false);
        slideInAnimation.setFillAfter(false);
        slideOutAnimation.setFillAfter(false);
        
        currentView = (TouchImageView) findViewById(ViewIds.current_view);
        // Only currentView takes touches and the callback; setCallback also creates its gesture
        // detector. previousView is display-only during transitions.
        currentView.setTouchEnabled(true);
        currentView.setCallback(this);
        currentView.setZoomEnabled(true);
        currentView.disableFling();
        previousView = (TouchImageView) findViewById(ViewIds.previous_view);
        previousView.setTouchEnabled(false);
    }
    
    @Override
    protected void onDestroy() {
        // Does nothing here if finish() has already released the resources.
        super.onDestroy();
        releaseResources();
    }
    
    @Override
    /**
     * Sets up the layout once the views have been measured, otherwise refreshes the cached sizes.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
        	// Sizes still at -1 mean the views for the current mode were never measured, so this
        	// is the first focus gain with a laid-out window: build the grid and show the start
        	// mode. This setup repeats on every focus gain until those sizes are measured;
        	// afterwards focus gains only refresh the cached sizes.
        	if ((viewMode == INIT_MODE_IMAGE && viewerWidth == -1.0f && viewerHeight == -1.0f)
        		|| (viewMode == INIT_MODE_GRID && gridWidth == -1.0f && gridHeight == -1.0f)) {
        		if (useGridLayout) {
            		thumbnailGrid = (GridView) findViewById(ViewIds.activity_gallery_grid);
            		thumbnailAdapter = new TiledGalleryAdapter(this, getApplicationContext());
            		thumbnailGrid.setAdapter(thumbnailAdapter);
            		thumbnailGrid.invalidate();
            		// A dark gray selector at alpha 100 of 255, drawn on top, shades the selected
            		// thumbnail.
            		PaintDrawable selector = new PaintDrawable(Color.DKGRAY);
            		selector.setAlpha(100);
            		thumbnailGrid.setSelector(selector);
            		thumbnailGrid.setDrawSelectorOnTop(true);
            		thumbnailGrid.setOnItemClickListener(new TiledGalleryClickListener(this));
            	}
            	measureViews();
            	switch (initMode) {
            	case INIT_MODE_GRID:
            		showGrid();
            		break;
            	case INIT_MODE_IMAGE:
            		// initImageIndex must be a valid page index; a start page whose flag is not
            		// set leaves nothing shown.
            		int initId = getPageId(initImageIndex);
            		if (PreferenceFlags.isFlagSetById(getApplicationContext(), initId)) {
            			showPage(initImageIndex);
            		}
            		break;
            	case INIT_MODE_SLIDESHOW:
            		initId = getPageId(initImageIndex);
            		if (PreferenceFlags.isFlagSetById(getApplicationContext(), initId)) {
            			showPage(initImageIndex);
            			// Cycling starts only once the first page is shown, with pagingSpeed as
            			// the first delay.
            			setPlaying(true, pagingSpeed);
            		}
            		break;
            	default:
            		break;
            	}
        	} else {
        		measureViews();
        	}
        }
    }
}
