// Stand-in for the in-app billing helper's inventory (part of the billing glue that IabHelper
// stands in for): the purchases owned, by product id. The stand-in billing owns none.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class Inventory {
	/**
	 * Never filled, so every lookup misses; the helper's inventory holds the purchases it queried.
	 */
	private final Map<String, PurchaseData> purchases = new HashMap<String, PurchaseData>();

	public boolean hasPurchase(String sku) {
		return purchases.containsKey(sku);
	}

	public PurchaseData getPurchase(String sku) {
		return purchases.get(sku);
	}
}
