/*
 * Reports a message POST to the script, returning ERROR on a Graph error or SUCCESS with four
 * values taken from the activity.
 */
package unnamed;

import com.facebook.Request;
import com.facebook.Response;

import org.json.JSONObject;

/**
 * コールバックを表す具象クラスです。
 */
/*package*/ final class PostMessageResponseCallback implements Request.Callback
{
	final FacebookPostMessageCallback parent;
	private final String callbackFunction;
    private final String requestId;

	
	
	PostMessageResponseCallback(FacebookPostMessageCallback parent, String callbackFunction, String requestId)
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
			// The array holds userId, likeTarget, dialogName and pictureUrl in that order, each
			// turned into text with String.valueOf, so a post without a picture ends with "null".
			// The Graph response body is not used.
			String js = String.format("%s(%s,[%s,%s,%s,%s], \"SUCCESS\")",
				callbackFunction, JSONObject.quote(String.valueOf(requestId)),
				JSONObject.quote(String.valueOf(this.parent.activity.userId)), JSONObject.quote(String.valueOf(this.parent.activity.likeTarget)),
				JSONObject.quote(String.valueOf(this.parent.activity.dialogName)), JSONObject.quote(String.valueOf(this.parent.activity.pictureUrl)));
			this.parent.activity.loadJavascript(js);
		}
	}
}
