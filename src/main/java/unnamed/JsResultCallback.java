/*
 * Value callback for scripts run in the web view that discards every result string it receives.
 */
package unnamed;

import android.webkit.ValueCallback;

import d.NemoWebViewActivity;

/**
 * Receives the value of a script run in the web view; the pages' callbacks return nothing to use.
 */
public final class JsResultCallback implements ValueCallback<String>
{
    final NemoWebViewActivity activity;

    public JsResultCallback(NemoWebViewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onReceiveValue(String value)
    {
    }
}
