/*
 * Supplies the tiled gallery viewer with three pages of one tile each and its layout, leaving
 * every subclass hook empty, so the viewer can be started on its own by class name.
 */
package start;

import android.os.Bundle;
import android.view.animation.Animation;

import com.gardeto.android.mydearbrother.google.R;
import com.gardeto.android.viewer.activity.TiledGalleryViewerActivity;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.TileLoader;

/** Example tiled gallery: three pages, each one tile (assets 100.jpg to 102.jpg). */
public class TiledGalleryExample extends TiledGalleryViewerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so they are already in place when the base class's creation
        // runs; page ids and resource ids are both just 0, 1 and 2.
        pageIds = new ArrayList<>(Arrays.asList(0, 1, 2));
        pageResIds = new ArrayList<>(Arrays.asList(0, 1, 2));
        // One loader object fills both the viewer and the page role; the outer array has one entry
        // per page, each holding a single tile name.
        viewerLoader = pageLoader = TileLoader.configure(new String[][] {{"x2s"}, {"x2t"}, {"x2u"}}, null, null, 1, 1);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tiled_gallery;
    }

    /**
     * Both target sizes are returned as two-element arrays of zeros.
     */
    @Override
    protected int[] getViewerTargetSize() {
        return new int[2];
    }

    @Override
    protected int[] getPageTargetSize() {
        return new int[2];
    }

    // The hooks left to a subclass; this example adds nothing to them.
    @Override public void prepareLayout() {}
    @Override public void hideControls() {}
    @Override public void showControls() {}
    @Override public void onAnimationStart(Animation animation) {}
    @Override public void onAnimationEnd(Animation animation) {}
    @Override public void onAnimationRepeat(Animation animation) {}
}
