/*
 * Finishes the user lookup started by FacebookUserSessionCallback. It stores the fetched user, id
 * and name on the activity and returns the id and name to the script as a success. A Graph error
 * sends ERROR and leaves the activity's fields as they were.
 */
package unnamed;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.model.GraphUser;

import org.json.JSONObject;

/*package*/ final class FacebookUserInfoCallback implements Request.GraphUserCallback
{
    final FacebookUserSessionCallback parent;
    private final String callbackFunction;
    private final String requestId;

    FacebookUserInfoCallback(FacebookUserSessionCallback parent, String callbackFunction, String requestId)
    {
        this.parent = parent;
        this.callbackFunction = callbackFunction;
        this.requestId = requestId;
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
        if (user != null)
        {
            this.parent.activity.user = user;
            this.parent.activity.userId = user.getId();
            this.parent.activity.userName = user.getName();
        }
        // A null id or name becomes an empty string, so with nothing known the script gets
        // cb("7",["",""], "SUCCESS"). If user is null, the values kept from an earlier lookup are
        // returned.
        String userFacebookId = this.parent.activity.userId == null ? "" : this.parent.activity.userId;
        String userFacebookName = this.parent.activity.userName == null ? "" : this.parent.activity.userName;
        String js = String.format("%s(%s,[%s,%s], \"SUCCESS\")", callbackFunction, JSONObject.quote(String.valueOf(requestId)),
            JSONObject.quote(userFacebookId), JSONObject.quote(userFacebookName));
        this.parent.activity.loadJavascript(js);
    }
}
