/*
 * Status callback for the user id request. An open session triggers a me request whose
 * FacebookUserInfoCallback replies to the script with the user's id and name, and a session
 * exception is reported as ERROR. It follows the same steps as FacebookLoginCallback but ends with
 * the user info rather than a deferred call.
 */
package unnamed;

import com.facebook.Request;
import com.facebook.Session;
import com.facebook.SessionState;

import d.NemoFacebookWebViewActivity;

import org.json.JSONObject;

public final class FacebookUserSessionCallback implements Session.StatusCallback
{
    /**
     * リスナーの内部参照用です。
     */
    /*package*/ final NemoFacebookWebViewActivity activity;

    private final String callbackFunction;
    private final String requestId;

    public FacebookUserSessionCallback(NemoFacebookWebViewActivity nemoFacebookWebViewActivity, String callbackFunction, String requestId)
    {
        this.activity = nemoFacebookWebViewActivity;
        this.callbackFunction = callbackFunction;
        this.requestId = requestId;
    }

    @Override
    public final void call(Session session, SessionState state, Exception exception)
    {
        // A state that is neither open nor failed sends no request and no reply.
        if (session.isOpened() || exception != null)
        {
            if (exception != null)
            {
                String js = String.format("%s(%s,[\"\"], \"%s\")", callbackFunction,
                    JSONObject.quote(String.valueOf(requestId)), "ERROR");
                this.activity.loadJavascript(js);
            }
            else
            {
                Request.newMeRequest(session, new FacebookUserInfoCallback(this, callbackFunction, requestId)).executeAsync();
            }

        }
    }
}
