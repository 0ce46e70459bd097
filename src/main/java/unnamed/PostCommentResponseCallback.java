/*
 * Reports the comment POST to the script: ERROR on a Graph error, otherwise SUCCESS with the
 * activity's userId and likeTarget. Both values are read from the activity when the response
 * arrives, and String.valueOf turns a null into the text "null" before quoting.
 */
package unnamed;

import com.facebook.Request;
import com.facebook.Response;

import org.json.JSONObject;

/*package*/ final class PostCommentResponseCallback implements Request.Callback
{
	final FacebookPostCommentCallback parent;
	
	
	private final String callbackFunction;
    private final String requestId;

	
	PostCommentResponseCallback(FacebookPostCommentCallback parent, String callbackFunction, String requestId)
	{
		this.parent = parent;
		this.callbackFunction = callbackFunction;
		this.requestId = requestId;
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
			// Example output: cb("7",["uid","123_456"], "SUCCESS").
			String js = String.format("%s(%s,[%s,%s], \"SUCCESS\")", callbackFunction, JSONObject.quote(String.valueOf(requestId)),
				JSONObject.quote(String.valueOf(this.parent.activity.userId)), JSONObject.quote(String.valueOf(this.parent.activity.likeTarget)));
			this.parent.activity.loadJavascript(js);
		}
	}
}
