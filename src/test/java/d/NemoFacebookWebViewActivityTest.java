package d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.facebook.FacebookOperationCanceledException;
import com.facebook.StandIns;

import java.net.URLEncoder;

import org.json.nemodigm.JSONArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CommonViewIds;

@RunWith(RobolectricTestRunner.class)
public class NemoFacebookWebViewActivityTest {
    /**
     * Set by start, or by a test that builds the activity itself, before call uses it.
     */
    private WebView webView;

    @Before
    public void resetFacebook() {
        StandIns.reset();
    }

    private NemoFacebookWebViewActivity start() {
        NemoFacebookWebViewActivity activity = Robolectric.buildActivity(NemoFacebookWebViewActivity.class,
                new Intent().putExtra("intent_key_url", "http://127.0.0.1/event")).setup().get();
        webView = activity.findViewById(CommonViewIds.webView);
        return activity;
    }

    private String call(String method) throws Exception {
        // The JSON call is URL-encoded so its quotes and brackets survive inside the URL.
        String url = "method://" + URLEncoder.encode(method, "UTF-8");
        // true means the client took the URL as a call instead of letting the web view navigate;
        // the idle then runs the queued work that produces the answer.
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
        // The first call logs in and fills userId, which every answer below echoes.
        assertNotNull(activity.userId);
        assertEquals("done(\"c1\",[\"" + activity.userId + "\"], \"SUCCESS\")", notLiked);
        // Before a like only the user id comes back; after postLike the liked object follows it,
        // both in postLike's own answer and in later checks.
        assertEquals("done(\"c2\",[\"" + activity.userId + "\",\"page7\"], \"SUCCESS\")",
                call("[\"postLike\",\"done\",\"c2\",[\"page7\"]]"));
        assertEquals("done(\"c3\",[\"" + activity.userId + "\",\"page7\"], \"SUCCESS\")",
                call("[\"checkLike\",\"done\",\"c3\",[\"page7\"]]"));
        // The calls never navigated, so the last loaded URL is still the one from the extras.
        assertEquals("http://127.0.0.1/event", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void aCancelledLoginAnswersThePageWithAnError() throws Exception {
        start();
        StandIns.failLogins(new FacebookOperationCanceledException("cancelled"));

        // On a failed login the values hold one empty string and the status is ERROR.
        assertEquals("done(\"c1\",[\"\"], \"ERROR\")", call("[\"checkLike\",\"done\",\"c1\",[\"page7\"]]"));
    }

    @Test
    public void aFailedPostMessageAnswersItsOwnRequestWithAnError() throws Exception {
        NemoFacebookWebViewActivity activity = start();
        StandIns.failRequestsTo("me/feed");

        // postMessage is called directly, and its answer must carry its own call id, p1; its first
        // argument is the path made to fail above.
        activity.postMessage("done", "p1", new JSONArray("[\"me/feed\",\"Hello\",\"http://127.0.0.1/\",\"Event\",\"http://127.0.0.1/p.png\"]"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("done(\"p1\",[\"\"], \"ERROR\")", shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void aPostMessageSendsItsPictureUrlAsThePicture() throws Exception {
        start();

        call("[\"postMessage\",\"done\",\"p2\",[\"me/feed\",\"Hello\",\"http://127.0.0.1/\",\"Event\",\"http://127.0.0.1/p.png\"]]");

        // The fifth argument goes out as the picture parameter, and no description is sent.
        assertEquals("http://127.0.0.1/p.png", StandIns.lastPosted().getString("picture"));
        assertNull(StandIns.lastPosted().getString("description"));
    }

    @Test
    public void aFailedUserRequestAnswersTheLoginWithAnError() throws Exception {
        NemoFacebookWebViewActivity activity = start();
        // Failing requests to me makes the user lookup fail, which the login must report under its
        // own id, u1.
        StandIns.failRequestsTo("me");

        activity.login("done", "u1");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("done(\"u1\",[\"\"], \"ERROR\")", shadowOf(webView).getLastEvaluatedJavascript());
    }
}
