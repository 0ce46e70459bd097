/*
 * New tiled gallery example: three pages of one tile each, served for both images and thumbnails
 * by one TileBitmapLoader reading assets. It fills the page and thumbnail lists and the loaders
 * before calling super.onCreate, so the base activity has them while it creates, and it reports
 * both sizes as two zeros.
 */
package start;

import android.os.Bundle;
import android.view.animation.Animation;

import com.gardeto.android.mydearbrother.google.R;
import com.gardeto.android.viewer.activity.NewTiledGalleryViewerActivity;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AssetStreamProvider;
import unnamed.TileBitmapLoader;

/** Example new tiled gallery: three pages, each one tile (assets 910 to 912). */
public class NewTiledGalleryExample extends NewTiledGalleryViewerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        imageIds = new ArrayList<>(Arrays.asList(0, 1, 2));
        thumbIds = new ArrayList<>(Arrays.asList(0, 1, 2));
        // One loader fills both fields; each inner array lists one page's tile ids, a single tile
        // per page here.
        imageLoader = thumbLoader = new TileBitmapLoader(new AssetStreamProvider(this),
                new int[][] {{910}, {911}, {912}}, null, 1, 1, null);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.new_tiled_gallery;
    }

    @Override
    protected int[] getThumbSize() {
        // A new int[2] holds {0, 0}, as does the view size below.
        return new int[2];
    }

    @Override
    protected int[] getViewSize() {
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
