/*
 * Contract for the persistent account holder: update or clear credentials, apply a login response,
 * and report whether an account is loaded.
 */
package unnamed;

import org.json.nemodigm.JSONArray;

public abstract interface AccountStorage {

    public abstract void clear();

    public abstract void update(String userId, String userName, String token, String secret);

    public abstract void apply(JSONArray loginResponse);

    public abstract boolean isReady();

    public abstract Account getAccount();
}
