/*
 * Holds a purchase that has been started but not resolved, stored as [productId, key, extra,
 * flags]; PurchaseManager files orderId as productId and looks records up by element 1 of key.
 */
package unnamed;

import org.json.nemodigm.JSONArray;

public class PurchaseRecord implements StoredRecord {
	private String productId;
	private JSONArray key;
	private JSONArray extra;
	private int flags;

	public PurchaseRecord() {
	}

	public PurchaseRecord(String productId, JSONArray key, JSONArray extra, int flags) {
		this.productId = productId;
		this.key = key;
		this.extra = extra;
		this.flags = flags;
	}

	public final String getProductId() {
		return this.productId;
	}

	@Override
	public final void load(JSONArray data) {
		this.productId = data.optString(0);
		this.key = data.optJSONArray(1);
		this.extra = data.optJSONArray(2);
		this.flags = data.optInt(3, 0);
	}

	@Override
	public final JSONArray getKey() {
		return this.key;
	}

	public final JSONArray getExtra() {
		return this.extra;
	}

	@Override
	public final JSONArray toJsonArray() {
		JSONArray result = new JSONArray();
		result.put(this.productId);
		result.put(this.key);
		result.put(this.extra);
		result.put(this.flags);
		return result;
	}
}
