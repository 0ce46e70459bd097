/*
 * Keeps a reference to the NemoWebViewActivity that created it and has no other members.
 */
package unnamed;

import d.NemoWebViewActivity;

/**
 * The object the web view's pages reach as gardeto_android; the plain web view offers them no calls.
 */
public final class WebJsBridge
{
    final NemoWebViewActivity activity;

    public WebJsBridge(NemoWebViewActivity activity)
    {
        this.activity = activity;
    }
}
