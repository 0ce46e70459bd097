/*
 * Session status callback for the like check. Once the session is open, it issues a Graph GET on
 * /me/likes/ followed by the activity's messageText, and LikeCheckResponseCallback reports the
 * result to the page script. A session error is reported straight away instead.
 */
package unnamed;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Session;
import com.facebook.SessionState;

import d.NemoFacebookWebViewActivity;

import org.json.JSONObject;

public final class FacebookLikeCheckCallback implements Session.StatusCallback
{
    /**
     * リスナーの内部参照用です。
     */
    final NemoFacebookWebViewActivity activity;

    private final String callbackFunction;
    private final String requestId;

    public FacebookLikeCheckCallback(NemoFacebookWebViewActivity nemoFacebookWebViewActivity, String callbackFunction, String requestId)
    {
        this.activity = nemoFacebookWebViewActivity;
        this.callbackFunction = callbackFunction;
        this.requestId = requestId;
    }

    @Override
    public final void call(Session session, SessionState state, Exception exception)
    {
        if (exception != null)
        {
            // With callbackFunction "cb" and requestId "7", this yields cb("7",[""], "ERROR").
            // JSONObject.quote escapes the id and wraps it in quotes, and a null id becomes
            // "null".
            String js = String.format("%s(%s,[\"\"], \"%s\")", callbackFunction,
                JSONObject.quote(String.valueOf(requestId)), "ERROR");
            this.activity.loadJavascript(js);
            return;
        }

        if (session.isOpened())
        {
            Request request = new Request(session, "/me/likes/" + activity.messageText, null, HttpMethod.GET,
                new LikeCheckResponseCallback(this, callbackFunction, requestId));
            request.executeAsync();
        }
    }
}
