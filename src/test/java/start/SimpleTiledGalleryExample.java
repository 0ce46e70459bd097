package start;

import android.os.Bundle;

import com.gardeto.android.viewer.activity.SimpleTiledGalleryViewerActivity;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.TileLoader;

/** Example simple tiled gallery: three pages, each one tile (assets 900.jpg to 902.jpg). */
public class SimpleTiledGalleryExample extends SimpleTiledGalleryViewerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        imageIds = new ArrayList<>(Arrays.asList(0, 1, 2));
        thumbIds = new ArrayList<>(Arrays.asList(0, 1, 2));
        imageLoader = thumbLoader = TileLoader.configure(new String[][] {{"xp0"}, {"xp1"}, {"xp2"}}, null, null, 1, 1);
        super.onCreate(savedInstanceState);
    }
}
