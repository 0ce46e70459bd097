/*
 * Keeps an in-memory list of one StoredRecord class and mirrors it to a JSON array file.
 * loadRecords must run first, because the list is null until then. Additions stay in memory until
 * save rewrites the whole file. Lookups compare a string with element 1 of each record's key,
 * scanning newest first.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import org.json.nemodigm.JSONArray;
import org.json.nemodigm.JSONException;

public final class RecordStore {
	ArrayList<StoredRecord> records;
	Context context;
	String fileName;
	private Class recordClass;

	RecordStore(Context ctx, String path, Class<?> clazz) {
		this.context = ctx;
		this.fileName = path;
		this.recordClass = clazz;
	}

	/**
	 * Removes and returns only the newest record whose key equals the array by
	 * JsonStorage.jsonArraysEqual; a null key or no match returns null.
	 */
	final StoredRecord removeMatching(JSONArray key) {
		if (key != null) {
			synchronized (this.records) {
				for (int i = this.records.size() - 1; i >= 0; i--) {
					StoredRecord rec = this.records.get(i);
					if (JsonStorage.jsonArraysEqual(key, rec.getKey())) {
						this.records.remove(i);
						return rec;
					}
				}
			}
		}
		return null;
	}

	final void loadRecords() {
		// Replacing the list means a second call drops records added since the last save.
		this.records = new ArrayList();
		JSONArray savedData = JsonStorage.readJsonArray(this.context, "_-_", this.fileName);
		if (savedData != null) {
			for (int i = 0; i < savedData.length(); i++) {
				try {
					JSONArray recordData = savedData.optJSONArray(i);
					// The record class needs a no-arg constructor that newInstance can reach; an
					// entry that fails to build or load is printed and skipped.
					StoredRecord newRecord = (StoredRecord) this.recordClass.newInstance();
					newRecord.load(recordData);
					this.records.add(newRecord);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	final void addRecord(StoredRecord rec) {
		synchronized (this.records) {
			this.records.add(rec);
		}
	}

	final boolean hasKey(String searchKey) {
		synchronized (this.records) {
			if ((this.records != null) && (!this.records.isEmpty())) {
				for (int i = this.records.size() - 1; i >= 0; i--) {
					try {
						JSONArray recKey = this.records.get(i).getKey();
						if (recKey == null) {
							continue;
						}
						// A key whose element 1 can't be read as a string throws JSONException,
						// and that record is skipped.
						String keyVal = recKey.getString(1);
						if (!keyVal.equals(searchKey)) {
							continue;
						}
						return true;
					} catch (JSONException ignored) {
					}
				}
			}
		}
		return false;
	}

	final StoredRecord findByKey(String searchKey) {
		synchronized (this.records) {
			if ((this.records != null) && (!this.records.isEmpty())) {
				for (int i = this.records.size() - 1; i >= 0; i--) {
					try {
						StoredRecord rec = this.records.get(i);
						JSONArray recKey = rec.getKey();
						if ((recKey != null) && (recKey.getString(1).equals(searchKey)))
							return rec;
					} catch (JSONException ignored) {
					}
				}
			}
		}
		return null;
	}

	final void save() {
		synchronized (this.records) {
			JSONArray outputData = new JSONArray();
			for (StoredRecord rec : this.records) {
				outputData.put(rec.toJsonArray());
			}
			JsonStorage.writeJsonArray(this.context, outputData, this.fileName);
		}
	}
}
