/*
 * Keeps one cache of recommended apps, stored in the "apps" preferences through PreferenceCache,
 * and turns its JSON array into a list of RecommendedApp sorted by weight. getInstance builds the
 * single instance and reads the stored data only on request. getItems rebuilds the list from the
 * held data on every call.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * The "apps" module: the recommended apps, each an item of its JSON array, shown heaviest first.
 */
public final class WeightedItemManager extends PreferenceCache {
    private static WeightedItemManager instance;

    private WeightedItemManager(Context context) {
        super(context);
    }

    /**
     * With load, the stored list is read in unless it is already held.
     */
    public static synchronized WeightedItemManager getInstance(Context context, boolean load) {
        if (instance == null) {
            // The application context is kept so that the long-lived singleton does not hold on to
            // an activity.
            instance = new WeightedItemManager(context.getApplicationContext());
        }
        // Without load, or when data is already held, nothing is read; getItems then works on
        // whatever data holds, and returns an empty list if it is null.
        if (load && instance.data == null) {
            instance.load(instance.context);
        }
        return instance;
    }

    @Override
    protected String getPrefName() {
        return "apps";
    }

    /**
     * The apps by weight, heaviest first; apps of equal weight keep their order. Empty without data.
     */
    public ArrayList<RecommendedApp> getItems() {
        ArrayList<RecommendedApp> items = new ArrayList<RecommendedApp>();
        for (int i = 0; data != null && i < data.length(); i++) {
            // Entries that are not arrays are skipped, so [[…], 3, […]] gives two apps.
            if (data.optJSONArray(i) != null) {
                items.add(new RecommendedApp(data.optJSONArray(i)));
            }
        }
        Collections.sort(items, new Comparator<RecommendedApp>() {
            @Override
            public int compare(RecommendedApp a, RecommendedApp b) {
                // Subtracting a from b puts heavier first: weights 1 and 5 give 5 - 1 = 4 > 0, so
                // 5 sorts before 1.
                return b.weight - a.weight;
            }
        });
        return items;
    }
}
