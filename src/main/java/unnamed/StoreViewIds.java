/*
 * View ids copied from R that the store layouts must define: text fields, an item image, the
 * content area, the list and close and retry buttons; findViewById on a layout lacking one returns
 * null.
 */
package unnamed;

import com.gardeto.android.mydearbrother.google.R;

/**
 * View ids of the store screens.
 */
public final class StoreViewIds {
    public static final int titleText = R.id.titleText;
    public static final int labelText = R.id.labelText;
    public static final int itemText = R.id.itemText;
    public static final int priceText = R.id.priceText;
    public static final int itemImage = R.id.itemImage;
    public static final int infoText = R.id.infoText;
    public static final int contentLayout = R.id.contentLayout;
    public static final int closeButton = R.id.closeButton;
    public static final int listView = R.id.listView;
    public static final int retryButton = R.id.retryButton;
}
