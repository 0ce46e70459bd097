/*
 * A second counter store over its own file "kcounts", with its own lazily made instance and a
 * putCount that writes into the inherited map.
 */
package unnamed;

import android.content.Context;

/**
 * The user's counts by name ("b" units, "c" rank), kept in a private preference file.
 */
public final class KeyCounterStore extends IntCounterStore {
    private static KeyCounterStore instance;

    private KeyCounterStore(Context context) {
        super(context, "kcounts");
    }

    public static synchronized KeyCounterStore getInstance(Context context) {
        if (instance == null) {
            instance = new KeyCounterStore(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Returns the count the key held before, or null.
     */
    public Integer putCount(String key, Integer count) {
        // Changes only the in-memory map; the file "kcounts" changes at the next save.
        return counts.put(key, count);
    }
}
