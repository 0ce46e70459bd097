/*
 * Mirrors seven generated view ids as constants for the web view and recommended apps screens.
 * Each value is whatever R assigns, so the layouts must declare these ids.
 */
package unnamed;

import com.gardeto.android.mydearbrother.google.R;

/**
 * View ids of the web view and recommended apps screens.
 */
public final class CommonViewIds {
    public static final int backButton = R.id.backButton;
    public static final int loadingView = R.id.loadingView;
    public static final int loadingProgress = R.id.loadingProgress;
    public static final int titleText = R.id.titleText;
    public static final int webView = R.id.webView;
    public static final int closeButton = R.id.closeButton;
    public static final int appList = R.id.appList;
}
