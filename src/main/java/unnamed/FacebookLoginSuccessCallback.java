/*
 * After login, an open session opens the requests dialog through the activity's static
 * showRequestsDialog, and a session error is returned to the script instead.
 */
package unnamed;

import com.facebook.Session;
import com.facebook.SessionState;

import d.NemoFacebookWebViewActivity;

import org.json.JSONObject;

/**
 * ログイン成功時のコールバックを担当するリスナーです。
 */
public final class FacebookLoginSuccessCallback implements Session.StatusCallback
{
    /**
     * リスナーの内部参照用です。
     */
    final NemoFacebookWebViewActivity activity;

    private final String callbackFunction;
    private final String requestId;

    public FacebookLoginSuccessCallback(NemoFacebookWebViewActivity nemoFacebookWebViewActivity, String callbackFunction, String requestId)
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
            // Unlike most of the other callbacks, the third argument is the quoted exception
            // message rather than the literal ERROR, as in cb("7",[""], "boom"). A null message
            // becomes "null".
            String js = String.format("%s(%s,[\"\"], %s)", callbackFunction, JSONObject.quote(String.valueOf(requestId)),
                JSONObject.quote(String.valueOf(exception.getMessage())));
            this.activity.loadJavascript(js);
            return;
        }
        if (session.isOpened())
        {
            NemoFacebookWebViewActivity.showRequestsDialog(this.activity);
        }
    }
}
