/*
 * Names the list view id from the generated R class.
 */
package unnamed;

import com.gardeto.android.mydearbrother.google.R;

/**
 * Id of the list in the default multi-item list layout.
 */
public final class ListViewIds {
    public static final int listView = R.id.listView;
}
