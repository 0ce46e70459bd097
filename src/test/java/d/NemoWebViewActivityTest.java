package d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URLEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CommonViewIds;

@RunWith(RobolectricTestRunner.class)
public class NemoWebViewActivityTest {
    private NemoWebViewActivity activity;
    private WebView webView;
    private WebViewClient client;

    private void start(Intent intent) {
        activity = Robolectric.buildActivity(NemoWebViewActivity.class, intent).setup().get();
        webView = activity.findViewById(CommonViewIds.webView);
        client = shadowOf(webView).getWebViewClient();
    }

    @Test
    public void loadsTheUrlOfItsExtrasAndABackLinkFinishesIt() {
        start(new Intent().putExtra("intent_key_url", "http://127.0.0.1/news")
                .putExtra("intent_key_body", "page=2").putExtra("intent_key_title", "News"));
        // The body extra is appended to the URL after a question mark, giving news?page=2.
        assertEquals("http://127.0.0.1/news?page=2", shadowOf(webView).getLastLoadedUrl());
        assertEquals("News", activity.titleView.getText().toString());
        // Fires the callbacks of a finished page load, which end the loading state checked below.
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
        // The client claims the http link and loads it itself; the load is posted, so it shows
        // only after the main looper idles.
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://127.0.0.1/next"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1/next", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.GONE, activity.loadingView.getVisibility());

        assertTrue(client.shouldOverrideUrlLoading(webView, "gardeto://back"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anActivityLinkStartsTheNamedClassWithTypedExtras() throws Exception {
        start(new Intent().putExtra("intent_key_url", "http://127.0.0.1/"));
        // The URL-encoded JSON values pick the extra types: 3 fits an int, 10000000000 is above
        // Integer.MAX_VALUE 2147483647 and becomes a long, true becomes a boolean, and the string
        // keeps its space once decoded.
        String json = "{\"intent_key_market_id\":3,\"big\":10000000000,\"intent_key_post_mode\":true,\"intent_key_url\":\"http://127.0.0.1/a b\"}";
        assertTrue(client.shouldOverrideUrlLoading(webView, "activity://d.NemoWebViewActivity?" + URLEncoder.encode(json, "UTF-8")));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NemoWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra(NemoWebViewActivity.marketIdKey, 0));
        assertEquals(10000000000L, started.getLongExtra("big", 0));
        assertTrue(started.getBooleanExtra(NemoWebViewActivity.postModeKey, false));
        assertEquals("http://127.0.0.1/a b", started.getStringExtra(NemoWebViewActivity.urlKey));
    }

    @Test
    public void anXhttpLinkOpensTheBrowserAndAnUnknownClassIsLeftToTheWebView() {
        start(new Intent().putExtra("intent_key_url", "http://127.0.0.1/"));
        // An xhttp link is opened outside with ACTION_VIEW, on the same address with http as its
        // scheme.
        assertTrue(client.shouldOverrideUrlLoading(webView, "xhttp://127.0.0.1/shop"));
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1/shop", browser.getDataString());

        // No class of that name exists, so the link returns false and the web view handles it.
        assertFalse(client.shouldOverrideUrlLoading(webView, "activity://no.such.Screen?{}"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anActivityLinkToAScreenNotOpenedToLinksStartsNothing() {
        start(new Intent().putExtra("intent_key_url", "http://127.0.0.1/"));
        // The class exists but is not open to these links, so again nothing starts.
        assertFalse(client.shouldOverrideUrlLoading(webView, "activity://com.gardeto.android.purchase.BlankInAppActivity?{}"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
