/*
 * Second link of like-then-comment. A failed like is reported to the script as ERROR. A successful
 * one goes straight to the activity's postComment with the same callback name, request id and
 * arguments. On success nothing is sent to the script from here.
 */
package unnamed;

import com.facebook.Request;
import com.facebook.Response;

import org.json.JSONObject;
import org.json.nemodigm.JSONArray;

/*package*/ final class PostLikeAndCommentResponseCallback implements Request.Callback
{
    final FacebookPostLikeAndCommentCallback parent;

    private final String callbackFunction;
    private final String requestId;
    private final JSONArray arguments;

    PostLikeAndCommentResponseCallback(FacebookPostLikeAndCommentCallback parent, String callbackFunction,
            String requestId, JSONArray arguments)
    {
        this.parent = parent;
        this.callbackFunction = callbackFunction;
        this.requestId = requestId;
        this.arguments = arguments;
    }

    @Override
    public final void onCompleted(Response response)
    {
        if (response.getError() != null)
        {
            String js = String.format("%s(%s,[\"\"], \"%s\")", callbackFunction,
                JSONObject.quote(String.valueOf(requestId)), "ERROR");
            this.parent.activity.loadJavascript(js);
        }
        else
        {
            this.parent.activity.postComment(callbackFunction, requestId, arguments);
        }
    }
}
