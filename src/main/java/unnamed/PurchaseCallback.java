/*
 * Receives each owned item's id with its purchase data and signature, then one final flag for
 * whether the inventory query succeeded.
 */
package unnamed;

import org.json.nemodigm.JSONArray;

public interface PurchaseCallback {
    void onItemReceived(String paramString, JSONArray paramJSONArray);

    void onFinished(boolean paramBoolean);
}
