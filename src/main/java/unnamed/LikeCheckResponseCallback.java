/*
 * Reads the result of the /me/likes lookup and tells the script whether the returned list is
 * non-empty. Both outcomes end with SUCCESS, and the script tells them apart by the length of the
 * array.
 */
package unnamed;

import com.facebook.Request;
import com.facebook.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*package*/ final class LikeCheckResponseCallback implements Request.Callback
{
	final FacebookLikeCheckCallback parent;
	
	private final String callbackFunction;
    private final String requestId;

	
	LikeCheckResponseCallback(FacebookLikeCheckCallback parent, String callbackFunction, String requestId)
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
			JSONObject jsonObject = response.getGraphObject().getInnerJSONObject();

			try
			{
				// Example: a data array with one entry gives cb("7",["uid","msg"], "SUCCESS")
				// using the activity's userId and messageText, while an empty data array gives
				// cb("7",["uid"], "SUCCESS").
				JSONArray array = jsonObject.getJSONArray("data");
				if (array.length() > 0)
				{
					String js = String.format("%s(%s,[%s,%s], \"SUCCESS\")", callbackFunction, JSONObject.quote(String.valueOf(requestId)),
						JSONObject.quote(String.valueOf(this.parent.activity.userId)),
						JSONObject.quote(String.valueOf(this.parent.activity.messageText)));
					this.parent.activity.loadJavascript(js);
				}
				else
				{
					String js = String.format("%s(%s,[%s], \"SUCCESS\")", callbackFunction, JSONObject.quote(String.valueOf(requestId)),
						JSONObject.quote(String.valueOf(this.parent.activity.userId)));

					this.parent.activity.loadJavascript(js);
				}
			}
			catch (JSONException e)
			{
				// A response without a "data" array ends up here, and no script callback is sent
				// for this request.
				e.printStackTrace();
			}
		}
	}
}
