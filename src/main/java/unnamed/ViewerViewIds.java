/*
 * Collects the viewer screens' view ids from the generated R.id class as constants, so other code
 * can refer to them through one class.
 */
package unnamed;

import com.gardeto.android.mydearbrother.google.R;

/**
 * View ids of the viewer screens.
 */
public final class ViewerViewIds {
    public static final int list = R.id.list;
    public static final int currentImage = R.id.currentImage;
    public static final int nextImage = R.id.nextImage;
    public static final int image = R.id.image;
    public static final int grid = R.id.grid;
    public static final int imageview = R.id.imageview;
    public static final int gridview = R.id.gridview;
}
