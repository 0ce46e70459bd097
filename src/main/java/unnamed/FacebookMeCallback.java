/*
 * Completes the me request started by FacebookLoginCallback. On success it copies the user object,
 * name and id onto the parent's activity and then replays the deferred call through dispatchCall
 * with the original method, callback, request id and arguments. When dispatchCall returns false,
 * the activity's methodUrl handling runs instead through callSuperHandleMethodUrl. A Graph error
 * stops the chain and reports ERROR.
 */
package unnamed;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.model.GraphUser;

import d.NemoFacebookWebViewActivity;

import org.json.JSONObject;
import org.json.nemodigm.JSONArray;

/*package*/ final class FacebookMeCallback implements Request.GraphUserCallback
{
    private final String method;
    private final String callbackFunction;
    private final String requestId;
    private final String methodUrl;
    private final JSONArray arguments;
    final FacebookLoginCallback parent;

    FacebookMeCallback(FacebookLoginCallback parent, String method, String callbackFunction, String requestId,
            JSONArray arguments, String methodUrl)
    {
        this.parent = parent;
        this.method = method;
        this.callbackFunction = callbackFunction;
        this.requestId = requestId;
        this.arguments = arguments;
        this.methodUrl = methodUrl;
    }

    @Override
    public final void onCompleted(GraphUser user, Response response)
    {
        if (response.getError() != null)
        {
            String js = String.format("%s(%s,[\"\"], \"%s\")", callbackFunction,
                JSONObject.quote(String.valueOf(requestId)), "ERROR");
            this.parent.activity.loadJavascript(js);
            return;
        }
        // A null user leaves whatever user, name and id the activity already held, and the
        // dispatch below still runs.
        if (user != null)
        {
            this.parent.activity.user = user;
            this.parent.activity.userName = user.getName();

            // Get facebook id
            this.parent.activity.userId = user.getId();
        }
        if (!this.parent.activity.dispatchCall(method, callbackFunction, requestId, arguments))
        {
            NemoFacebookWebViewActivity.callSuperHandleMethodUrl(this.parent.activity, methodUrl);
        }
    }
}
