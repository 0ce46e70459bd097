/*
 * Callback for a server response array, told of success or failure.
 */
package unnamed;

import org.json.nemodigm.JSONArray;

public abstract interface SyncCallback {
    public abstract void onSuccess(JSONArray message);

    public abstract void onFailure(JSONArray message);
}
