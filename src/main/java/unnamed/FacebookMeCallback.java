package unnamed;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.model.GraphUser;

import d.NemoFacebookWebViewActivity;

import org.json.JSONObject;
import org.json.nemodigm.JSONArray;

/*package*/ final class FacebookMeCallback implements Request.GraphUserCallback
{
    private final String callbackFunction;
    private final String requestId;
    private final String extraData;
    private final String errorCallback;
    private final JSONArray arguments;
    final FacebookLoginCallback parent;

    FacebookMeCallback(FacebookLoginCallback parentFacebookLoginCallback, String callbackFunction, String requestId, String extraData,
            JSONArray originalArray, String errorCallback)
    {
        this.parent = parentFacebookLoginCallback;
        this.callbackFunction = callbackFunction;
        this.requestId = requestId;
        this.extraData = extraData;
        this.arguments = originalArray;
        this.errorCallback = errorCallback;
    }

    @Override
    public final void onCompleted(GraphUser user, Response response)
    {
        if (response.getError() != null)
        {
            String js = String.format("%s(%s,[\"\"], \"%s\")", requestId,
                JSONObject.quote(String.valueOf(extraData)), "ERROR");
            this.parent.activity.loadJavascript(js);
            return;
        }
        if (user != null)
        {
            this.parent.activity.user = user;
            this.parent.activity.userName = user.getName();

            // Get facebook id
            this.parent.activity.userId = user.getId();
        }
        if (!this.parent.activity.dispatchCall(callbackFunction, requestId, extraData, arguments))
        {
            NemoFacebookWebViewActivity.callSuperHandleMethodUrl(this.parent.activity, errorCallback);
        }
    }
}
