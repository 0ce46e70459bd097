/*
 * Contract for one stored account: user id, user name, token and secret, with setters, a clear,
 * and a JSON array form used for persisting it.
 */
package unnamed;

import org.json.nemodigm.JSONArray;

public abstract interface Account {

    public abstract void clear();

    public abstract void setToken(String token);

    public abstract JSONArray toJson();

    public abstract void setSecret(String secret);

    public abstract String getUserId();

    public abstract void setUserId(String userId);

    public abstract String getUserName();

    public abstract void setUserName(String userName);
}
