/*
 * Status callback for a call that needs a logged-in session first. On error it reports ERROR to
 * the script. Once the session is open, it requests the current user with a FacebookMeCallback
 * that carries method, arguments and methodUrl forward. That follow-up stores the user on the
 * activity and then runs the deferred call.
 */
package unnamed;

import com.facebook.Request;
import com.facebook.Session;
import com.facebook.SessionState;

import d.NemoFacebookWebViewActivity;

import org.json.JSONObject;
import org.json.nemodigm.JSONArray;

public final class FacebookLoginCallback implements Session.StatusCallback
{
    /**
     * リスナーの内部参照用です。
     */
    /*package*/ final NemoFacebookWebViewActivity activity;

    private final String method;
    private final String callbackFunction;
    private final String requestId;
    private final String methodUrl;
    private final JSONArray arguments;

    public FacebookLoginCallback(NemoFacebookWebViewActivity nemoFacebookWebViewActivity, String method, String callbackFunction,
            String requestId, JSONArray arguments, String methodUrl)
    {
        this.activity = nemoFacebookWebViewActivity;
        this.method = method;
        this.callbackFunction = callbackFunction;
        this.requestId = requestId;
        this.arguments = arguments;
        this.methodUrl = methodUrl;
    }

    @Override
    public final void call(Session session, SessionState state, Exception exception)
    {
        // States that are neither open nor failed, such as a session that is still opening, fall
        // through, and nothing is sent to the script.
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
                Request.newMeRequest(session, new FacebookMeCallback(this, method, callbackFunction, requestId, arguments, methodUrl)).executeAsync();
            }

        }
    }
}
