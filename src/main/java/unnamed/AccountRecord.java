/*
 * Holds an account's four string fields and converts them to and from a four-element JSON array
 * ordered user id, user name, token, secret, so an array written by toJson loads back unchanged
 * through the constructor.
 */
package unnamed;

import org.json.nemodigm.JSONArray;
import org.json.nemodigm.JSONException;

public final class AccountRecord implements Account {
	protected String token = "";
	protected String secret = "";
	protected String userId = "";
	protected String userName = "";

	/**
	 * A null array leaves every field empty. Elements 0 and 1 fall back to empty strings when
	 * absent, but a missing element 2 or 3 makes getString throw JSONException, so a two-element
	 * array fails to load.
	 */
	public AccountRecord(JSONArray jsonArray) throws JSONException {
		if (jsonArray != null) {
			userId = jsonArray.optString(0);
			userName = jsonArray.optString(1);
			token = jsonArray.getString(2);
			secret = jsonArray.getString(3);
		}
	}

	@Override
	public final void clear() {
		// Fields are emptied rather than nulled, so toJson after clear still yields four strings.
		token = "";
		secret = "";
		userId = "";
		userName = "";
	}

	@Override
	public final void setToken(String token) {
		this.token = token;
	}

	@Override
	public final JSONArray toJson() {
		JSONArray jArray = new JSONArray();
		jArray.put(this.userId);
		jArray.put(this.userName);
		jArray.put(this.token);
		jArray.put(this.secret);
		return jArray;
	}

	@Override
	public final void setSecret(String secret) {
		this.secret = secret;
	}

	@Override
	public final String getUserId() {
		return this.userId;
	}

	@Override
	public final void setUserId(String userId) {
		this.userId = userId;
	}

	@Override
	public final String getUserName() {
		return this.userName;
	}

	@Override
	public final void setUserName(String userName) {
		this.userName = userName;
	}
}
