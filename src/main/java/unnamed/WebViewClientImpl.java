/*
 * Forwards two web view events to the owning NemoWebViewActivity. Each link decision goes to its
 * shouldOverrideUrlLoading, and each finished page calls its hideLoading.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import d.NemoWebViewActivity;

/**
 * Hands each link of the web view to its activity and hides the loading view once a page is loaded.
 */
public final class WebViewClientImpl extends WebViewClient
{
    final NemoWebViewActivity activity;

    public WebViewClientImpl(NemoWebViewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        // Returning true stops the web view from loading the url itself, and false lets it load,
        // so the activity's answer decides.
        return activity.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public final void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);
        activity.hideLoading();
    }
}
