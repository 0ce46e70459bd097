// Stand-in for com.facebook.Request of the Facebook SDK, a sign-in service that is not rebuilt: the
// graph is answered on this machine from what was posted in this run. The signed-in user is a
// local one with no friends; a like posted to <id>/likes is found at me/likes/<id>, which lists
// nothing for an object not liked; any other post gets a new id; a path that holds nothing answers
// an error, as does a session that isn't open. Only a test's own call (through StandIns) makes a
// path fail as if the network were down, or reads what the last post sent.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.model.GraphObject;
import com.facebook.model.GraphUser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Request {
	public interface Callback {
		void onCompleted(Response response);
	}

	public interface GraphUserCallback {
		void onCompleted(GraphUser user, Response response);
	}

	public interface GraphUserListCallback {
		void onCompleted(List<GraphUser> users, Response response);
	}

	private static final String USER_ID = "100001";
	private static final String USER_FIRST_NAME = "Local";
	private static final String USER_LAST_NAME = "User";
	// ids of the objects the local user has liked, and the last id given to a post
	static final Set<String> likes = new HashSet<>();
	private static int lastId;
	// a path that answers an error as if the network were down, and the parameters of the last post
	static String failingPath;
	static Bundle lastPosted;

	private final Session session;
	private final String graphPath;
	private final Bundle parameters;
	private final HttpMethod httpMethod;
	private final Callback callback;

	public Request() {
		this(null, null, null, null, null);
	}

	public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
		this.session = session;
		this.graphPath = graphPath;
		this.parameters = parameters;
		this.httpMethod = httpMethod;
		this.callback = callback;
	}

	public static Request newMeRequest(Session session, final GraphUserCallback callback) {
		return new Request(session, "me", null, HttpMethod.GET, response -> callback.onCompleted(
				response.getGraphObject() == null ? null : response.getGraphObject().cast(GraphUser.class), response));
	}

	public static Request newMyFriendsRequest(Session session, final GraphUserListCallback callback) {
		return new Request(session, "me/friends", null, HttpMethod.GET, response -> {
			List<GraphUser> friends = new ArrayList<>();
			if (response.getGraphObject() != null) {
				JSONArray data = response.getGraphObject().getInnerJSONObject().optJSONArray("data");
				for (int i = 0; i < data.length(); i++) {
					friends.add(GraphObject.Factory.create(data.optJSONObject(i)).cast(GraphUser.class));
				}
			}
			callback.onCompleted(friends, response);
		});
	}

	/**
	 * Returns nothing, where the SDK's executeAsync gives back a RequestAsyncTask; the answer is
	 * worked out locally on a later main-looper turn, not fetched from the Graph API.
	 */
	public final void executeAsync() {
		new Handler(Looper.getMainLooper()).post(() -> {
			Response response = answer();
			if (callback != null) {
				callback.onCompleted(response);
			}
		});
	}

	private Response answer() {
		if (session == null || !session.isOpened()) {
			return new Response(null, new FacebookRequestError("The session is not open."));
		}
		// "/v2.2/me/likes/1" and "me/likes/1" name the same path
		String path = graphPath.replaceFirst("^/?(v\\d+\\.\\d+/)?", "");
		String[] parts = path.split("/");
		if (path.equals(failingPath)) {
			return new Response(null, new FacebookRequestError("The network is down."));
		}
		if (httpMethod == HttpMethod.POST) {
			lastPosted = parameters;
		}
		try {
			JSONObject answer = null;
			if (httpMethod == HttpMethod.POST && parts.length == 2 && parts[1].equals("likes")) {
				likes.add(parts[0]);
				answer = new JSONObject().put("success", true);
			} else if (httpMethod == HttpMethod.POST) {
				String owner = parts[0].equals("me") ? USER_ID : parts[0];
				// Post ids are the owner and a counter kept for the whole process: two posts to
				// me/feed get 100001_1 and then 100001_2.
				answer = new JSONObject().put("id", owner + "_" + (++lastId));
			} else if (path.equals("me")) {
				answer = new JSONObject().put("id", USER_ID).put("first_name", USER_FIRST_NAME)
						.put("last_name", USER_LAST_NAME).put("name", USER_FIRST_NAME + " " + USER_LAST_NAME);
			} else if (path.equals("me/friends")) {
				answer = new JSONObject().put("data", new JSONArray());
			} else if (parts.length == 3 && path.startsWith("me/likes/")) {
				JSONArray liked = new JSONArray();
				if (likes.contains(parts[2])) {
					liked.put(new JSONObject().put("id", parts[2]));
				}
				answer = new JSONObject().put("data", liked);
			}
			if (answer == null) {
				// Paths the SDK's graph would serve, such as a GET of <id>/likes, give this error
				// here.
				return new Response(null, new FacebookRequestError("Nothing is found at " + path + "."));
			}
			return new Response(GraphObject.Factory.create(answer), null);
		} catch (JSONException e) {
			return new Response(null, new FacebookRequestError(e.getMessage()));
		}
	}
}
