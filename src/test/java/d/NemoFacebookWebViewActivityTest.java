package d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.facebook.StandIns;

import java.net.URLEncoder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CommonViewIds;

@RunWith(RobolectricTestRunner.class)
public class NemoFacebookWebViewActivityTest {
    private WebView webView;

    @Before
    public void resetFacebook() {
        StandIns.reset();
    }

    private String call(String method) throws Exception {
        String url = "method://" + URLEncoder.encode(method, "UTF-8");
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    @Test
    public void answersACheckLikeWithTheUserBeforeAndTheUserAndObjectAfterAPostLike() throws Exception {
        NemoFacebookWebViewActivity activity = Robolectric.buildActivity(NemoFacebookWebViewActivity.class,
                new Intent().putExtra("intent_key_url", "http://127.0.0.1/event")).setup().get();
        webView = activity.findViewById(CommonViewIds.webView);

        String notLiked = call("[\"checkLike\",\"done\",\"c1\",[\"page7\"]]");
        assertNotNull(activity.userId);
        assertEquals("done(\"c1\",[\"" + activity.userId + "\"], \"SUCCESS\")", notLiked);
        assertEquals("done(\"c2\",[\"" + activity.userId + "\",\"page7\"], \"SUCCESS\")",
                call("[\"postLike\",\"done\",\"c2\",[\"page7\"]]"));
        assertEquals("done(\"c3\",[\"" + activity.userId + "\",\"page7\"], \"SUCCESS\")",
                call("[\"checkLike\",\"done\",\"c3\",[\"page7\"]]"));
        assertEquals("http://127.0.0.1/event", shadowOf(webView).getLastLoadedUrl());
    }
}
