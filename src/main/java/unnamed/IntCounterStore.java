/*
 * Keeps string-keyed int counts in memory and mirrors them in a private preference file. The
 * constructor loads every entry from the file, callers change the public counts map, and save
 * rewrites the whole file from that map. getInstance shares one store over the file "icounts", and
 * KeyCounterStore subclasses it for a file of its own.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Counts by key, as the backend's 411 reply sent them, kept in a private preference file.
 */
public class IntCounterStore {
    /**
     * Reached only through getInstance; KeyCounterStore keeps a separate instance of its own.
     */
    private static IntCounterStore instance;

    /**
     * LinkedHashMap keeps keys in the order they were first put, and save writes them in that
     * order.
     */
    public final Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
    private final SharedPreferences prefs;

    IntCounterStore(Context context, String prefName) {
        prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            // Every stored value is cast to Integer, so the file must hold only int entries.
            counts.put(entry.getKey(), (Integer) entry.getValue());
        }
    }

    public static synchronized IntCounterStore getInstance(Context context) {
        if (instance == null) {
            // Built from the application context, so the store, which lives as long as the
            // process, holds no activity.
            instance = new IntCounterStore(context.getApplicationContext(), "icounts");
        }
        return instance;
    }

    /**
     * 0 for a key without a count.
     */
    public final int getCount(String key) {
        Integer count = counts.get(key);
        return count == null ? 0 : count.intValue();
    }

    public final void save() {
        // Clearing first means keys removed from counts also leave the file; saving an empty map
        // leaves the file empty.
        SharedPreferences.Editor editor = prefs.edit().clear();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            editor.putInt(entry.getKey(), entry.getValue().intValue());
        }
        // commit blocks until the file is written.
        editor.commit();
    }
}
