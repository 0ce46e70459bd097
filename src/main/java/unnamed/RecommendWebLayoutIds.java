/*
 * Three layout resource ids copied from R: the recommended apps screen, one row of its list and
 * the web view screen.
 */
package unnamed;

import com.gardeto.android.mydearbrother.google.R;

/**
 * Layouts of the recommended apps and web view screens.
 */
public final class RecommendWebLayoutIds {
    public static final int recommendAppsLayout = R.layout.recommend_apps;
    public static final int recommendAppItemLayout = R.layout.recommend_app_item;
    public static final int webViewLayout = R.layout.web_view;
}
