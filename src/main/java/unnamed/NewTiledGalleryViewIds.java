/*
 * Copies five view ids from the app's R class into public constants, covering the grid, its
 * container, the viewer container and two image views.
 */
package unnamed;

import com.gardeto.android.mydearbrother.google.R;

/**
 * View ids of the new tiled gallery viewer.
 */
public final class NewTiledGalleryViewIds {
    public static final int gridcontainer = R.id.gridcontainer;
    public static final int viewercontainer = R.id.viewercontainer;
    public static final int mainimageview = R.id.mainimageview;
    public static final int sideimageview = R.id.sideimageview;
    public static final int gridview = R.id.gridview;
}
