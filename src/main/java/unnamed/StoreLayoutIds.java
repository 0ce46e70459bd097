/*
 * One constant holding R.layout.footer's id for the store list.
 */
package unnamed;

import com.gardeto.android.mydearbrother.google.R;

/**
 * Layout of the store list's footer.
 */
public final class StoreLayoutIds {
    public static final int footerLayout = R.layout.footer;
}
