/*
 * Once the session is open, posts a comment to the object named by the activity's likeTarget,
 * using the activity's dialogMessage as the comment text. PostCommentResponseCallback then reports
 * the result to the script. A session exception is sent back as the quoted exception message, and
 * a session that is not yet open sends nothing.
 */
package unnamed;

import android.os.Bundle;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Session;
import com.facebook.SessionState;

import d.NemoFacebookWebViewActivity;

import org.json.JSONObject;

public final class FacebookPostCommentCallback implements Session.StatusCallback
{
    final NemoFacebookWebViewActivity activity;

    private final String callbackFunction;
    private final String requestId;

    public FacebookPostCommentCallback(NemoFacebookWebViewActivity nemoFacebookWebViewActivity, String callbackFunction, String requestId)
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
            String js = String.format("%s(%s,[\"\"], %s)", callbackFunction, JSONObject.quote(String.valueOf(requestId)),
                JSONObject.quote(String.valueOf(exception.getMessage())));
            this.activity.loadJavascript(js);
            return;
        }
        if (session.isOpened())
        {
            Bundle params = new Bundle();
            // A null dialogMessage sends the POST with an empty Bundle, so no message parameter is
            // included.
            if (this.activity.dialogMessage != null)
            {
                params.putString("message", this.activity.dialogMessage);
            }
            // Example: likeTarget "123_456" gives the path /123_456/comments. The request runs
            // asynchronously, so call returns before the comment is sent.
            Request request = new Request(session, "/" + activity.likeTarget + "/comments", params, HttpMethod.POST,
                new PostCommentResponseCallback(this, callbackFunction, requestId));
            request.executeAsync();
        }
    }
}
