/*
 * Lets RecordStore rebuild, match and serialize records as JSON arrays.
 */
package unnamed;

import org.json.nemodigm.JSONArray;

public interface StoredRecord {
	public abstract void load(JSONArray data);

	public abstract JSONArray getKey();

	public abstract JSONArray toJsonArray();
}
