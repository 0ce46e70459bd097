/*
 * Receives the outcome of a purchase flow: either a result with its flags and arrays, or an error
 * with its arrays.
 */
package unnamed;

import org.json.nemodigm.JSONArray;

public interface PurchaseCallback2 {
	public abstract void onPurchaseResult(String productId, String orderNumber, int flags, JSONArray requestArray, JSONArray resultArray, JSONArray detailArray);

	public abstract void onPurchaseError(String productId, String orderNumber, JSONArray errorArray, JSONArray detailArray);
}
