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

    private final String callbackFunction;
    private final String requestId;
    private final String extraData;
    private final String errorCallback;
    private final JSONArray arguments;

    public FacebookLoginCallback(NemoFacebookWebViewActivity nemoFacebookWebViewActivity, String callbackFunction, String requestId,
            String extraData, JSONArray arguments, String errorCallback)
    {
        this.activity = nemoFacebookWebViewActivity;
        this.callbackFunction = callbackFunction;
        this.requestId = requestId;
        this.extraData = extraData;
        this.arguments = arguments;
        this.errorCallback = errorCallback;
    }

    @Override
    public final void call(Session session, SessionState state, Exception exception)
    {
        if (session.isOpened() || exception != null)
        {
            if (exception != null)
            {
                String js = String.format("%s(%s,[\"\"], \"%s\")", requestId,
                    JSONObject.quote(String.valueOf(extraData)), "ERROR");
                this.activity.loadJavascript(js);
            }
            else
            {
                Request.newMeRequest(session, new FacebookMeCallback(this, callbackFunction, requestId, extraData, arguments, errorCallback)).executeAsync();
            }

        }
    }
}
