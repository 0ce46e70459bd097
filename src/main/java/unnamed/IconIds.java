/*
 * Names the app icon drawable from the generated R class.
 */
package unnamed;

import com.gardeto.android.mydearbrother.google.R;

/**
 * The app icon, the simple tiled gallery's placeholder.
 */
public final class IconIds {
    public static final int icon = R.drawable.icon;
}
