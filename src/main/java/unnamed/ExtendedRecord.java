/*
 * Holds one purchase waiting for server confirmation (a product id, three JSON arrays and an int)
 * and round-trips it through a five-slot JSON array in a RecordStore.
 */
package unnamed;

import org.json.nemodigm.JSONArray;

public class ExtendedRecord implements StoredRecord {
	private String productId;
	private JSONArray extra;
	private JSONArray key;
	private JSONArray detail;
	private int flags;

	public ExtendedRecord() {
	}

	public ExtendedRecord(String productId, int flags, JSONArray extra, JSONArray key, JSONArray detail) {
		this.productId = productId;
		this.extra = extra;
		this.key = key;
		this.detail = detail;
		this.flags = flags;
	}

	public final String getProductId() {
		return this.productId;
	}

	@Override
	public final void load(JSONArray data) {
		this.productId = data.optString(0);
		this.extra = data.optJSONArray(1);
		this.key = data.optJSONArray(2);
		this.detail = data.optJSONArray(3);
		this.flags = data.optInt(4);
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
		result.put(this.extra);
		result.put(this.key);
		result.put(this.detail);
		result.put(this.flags);
		return result;
	}

	public final JSONArray getDetail() {
		return this.detail;
	}

	public final int getFlags() {
		return this.flags;
	}
}
