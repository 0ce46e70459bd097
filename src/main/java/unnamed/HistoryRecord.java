/*
 * Stores a completed purchase as a product id, a payload and a key, saved as the three-slot array
 * [productId, payload, key].
 */
package unnamed;

import org.json.nemodigm.JSONArray;

public class HistoryRecord implements StoredRecord {
	private String productId;
	private JSONArray payload;
	private JSONArray key;

	public HistoryRecord() {
	}

	public HistoryRecord(String productId, JSONArray payload, JSONArray key) {
		this.productId = productId;
		this.payload = payload;
		this.key = key;
	}

	@Override
	public final void load(JSONArray data) {
		this.productId = data.optString(0);
		this.payload = data.optJSONArray(1);
		this.key = data.optJSONArray(2);
	}

	@Override
	public final JSONArray getKey() {
		return this.key;
	}

	@Override
	public final JSONArray toJsonArray() {
		JSONArray result = new JSONArray();
		result.put(this.productId);
		result.put(this.payload);
		result.put(this.key);
		return result;
	}
}
