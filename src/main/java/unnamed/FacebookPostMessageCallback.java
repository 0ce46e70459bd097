/*
 * Publishes a post once the session is open. The message, link, name and picture parameters come
 * from the activity's dialogMessage, linkUrl, dialogName and pictureUrl fields, and the POST goes
 * to the activity's postUrl. PostMessageResponseCallback echoes some of these same fields but
 * reads them when the response arrives, so a change to them before then shows up in the reply.
 * Session errors go back as the quoted exception message.
 */
package unnamed;

import android.os.Bundle;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Session;
import com.facebook.SessionState;

import d.NemoFacebookWebViewActivity;

import org.json.JSONObject;

/**
 * メッセージ投稿のコールバックを担当するリスナーです。
 */
public final class FacebookPostMessageCallback implements Session.StatusCallback
{
    /**
     * リスナーの内部参照用です。
     */
    final NemoFacebookWebViewActivity activity;

    private final String callbackFunction;
    private final String requestId;

    public FacebookPostMessageCallback(NemoFacebookWebViewActivity nemoFacebookWebViewActivity, String callbackFunction, String requestId)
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
            // Each field is added only when it is non-null. For example, a post with only
            // dialogMessage set sends just the message key.
            Bundle params = new Bundle();
            if (this.activity.dialogMessage != null)
            {
                params.putString("message", this.activity.dialogMessage);
            }
            if (this.activity.linkUrl != null)
            {
                params.putString("link", this.activity.linkUrl);
            }
            if (this.activity.dialogName != null)
            {
                params.putString("name", this.activity.dialogName);
            }
            if (this.activity.pictureUrl != null)
            {
                params.putString("picture", this.activity.pictureUrl);
            }
            // postUrl is used as the whole Graph path, unlike the like and comment callbacks,
            // which build the path from likeTarget.
            Request request = new Request(session, this.activity.postUrl, params, HttpMethod.POST,
                new PostMessageResponseCallback(this, callbackFunction, requestId));
            request.executeAsync();
        }
    }
}
