/*
 * Simple tiled gallery example with three single-tile pages; it sets the image and thumbnail
 * lists, and one TileLoader for both, before super.onCreate runs.
 */
package start;

import android.os.Bundle;

import com.gardeto.android.viewer.activity.SimpleTiledGalleryViewerActivity;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.TileLoader;

/** Example simple tiled gallery: three pages, each one tile (assets 100.jpg to 102.jpg). */
public class SimpleTiledGalleryExample extends SimpleTiledGalleryViewerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        imageIds = new ArrayList<>(Arrays.asList(0, 1, 2));
        thumbIds = new ArrayList<>(Arrays.asList(0, 1, 2));
        // Each inner array names one page's tiles, one tile per page.
        imageLoader = thumbLoader = TileLoader.configure(new String[][] {{"x2s"}, {"x2t"}, {"x2u"}}, null, null, 1, 1);
        super.onCreate(savedInstanceState);
    }
}
