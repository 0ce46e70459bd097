/*
 * Wraps a SyncCallback for the statistics request. On success it records the response's unit
 * count, rank and id list into KeyCounterStore and IntCounterStore, saves whichever store changed,
 * and tells the delegate through onSuccess when the id counts gained or lost entries, or through
 * onFailure otherwise.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.nemodigm.JSONArray;

final class ResponseSyncCallback implements SyncCallback {

    final ServerClient owner;
    private final SyncCallback delegate;

    ResponseSyncCallback(ServerClient owner, SyncCallback delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final void onSuccess(JSONArray result) {
        boolean saveCounts = true;
        // A null result reaches neither the stores nor the delegate.
        if (result != null) {
            boolean isChanged = false;
            try {
                int units = 0;
                // Elements 2, 3 and 4 are optional; a short array gives 0 units and no rank or id
                // list.
                if (result.length() > 2) {
                    units = result.optInt(2);
                }
                JSONArray rankList = null;
                if (result.length() > 3) {
                    rankList = result.optJSONArray(3);
                }
                JSONArray ids = null;
                if (result.length() > 4) {
                    ids = result.optJSONArray(4);
                }

                KeyCounterStore keyCounterStore = KeyCounterStore.getInstance(owner.context);
                // putCount returns the previous value, so a first value or a changed one marks the
                // key store for saving.
                Integer previousUnits = keyCounterStore.putCount("b", Integer.valueOf(units));
                boolean saveValues = previousUnits == null || previousUnits.intValue() != units;

                if (rankList != null) {
                    // An empty rank list throws here; the catch below then skips the id
                    // comparison, and the delegate gets onFailure because nothing is marked
                    // changed yet.
                    int rank = rankList.getInt(0);
                    Integer previousRank = keyCounterStore.putCount("c", Integer.valueOf(rank));
                    if (previousRank == null || previousRank.intValue() != rank) {
                        saveValues = true;
                    }
                }

                IntCounterStore counterStore = IntCounterStore.getInstance(owner.context);
                if (ids == null) {
                    // the stores are left unsaved when no list was sent
                    if (!counterStore.counts.isEmpty()) {
                        counterStore.counts.clear();
                    }
                } else {
                    // count how often each id occurs in the received list
                    Map<String, Integer> counts = new LinkedHashMap<>();
                    int length = ids.length();
                    for (int i = 0; i < length; i++) {
                        // Ids are keyed as decimal strings so they match the keys of the stored
                        // map.
                        String key = "" + ids.getInt(i);
                        Integer counted = counts.get(key);
                        if (counted == null) {
                            counts.put(key, 1);
                        } else {
                            counts.put(key, counted.intValue() + 1);
                        }
                    }

                    // Each stored key is looked up and removed from the received tally, so only
                    // new ids remain afterwards. A stored id that no longer appears is dropped and
                    // counts as a change, a higher received count is a change, and a lower one
                    // only forces a save.
                    Iterator<Map.Entry<String, Integer>> iterator =
                            counterStore.counts.entrySet().iterator();
                    boolean countsDiffer = false;
                    while (iterator.hasNext()) {
                        Map.Entry<String, Integer> entry = iterator.next();
                        String key = entry.getKey();
                        Integer count = counts.remove(key);
                        if (count == null) {
                            iterator.remove();
                            countsDiffer = true;
                            isChanged = true;
                            continue;
                        }
                        if (count.intValue() > entry.getValue().intValue()) {
                            countsDiffer = true;
                            isChanged = true;
                            continue;
                        }
                        if (count.intValue() < entry.getValue().intValue()) {
                            countsDiffer = true;
                        }
                    }

                    // Example: stored {"7":2} with ids [7,7,9] tallies {"7":2,"9":1}; "7" matches
                    // and is removed, "9" remains and is added with count 1, so isChanged is true
                    // and the store is saved. With no new ids, the store is saved only if some
                    // count differed.
                    if (counts.isEmpty()) {
                        saveCounts = countsDiffer;
                    } else {
                        isChanged = true;
                        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
                            String key = entry.getKey();
                            Integer value = entry.getValue();
                            counterStore.counts.put(key, value);
                        }
                    }

                    if (saveValues) {
                        keyCounterStore.save();
                    }
                    if (saveCounts) {
                        counterStore.save();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A failure inside the try still reaches the delegate, with isChanged as far as it
            // got.
            if (delegate != null) {
                if (isChanged) {
                    delegate.onSuccess(result);
                } else {
                    delegate.onFailure(result);
                }
            }
        }
    }

    /**
     * requestStatistics dispatches with skipFailureCallback set, so this is never called from
     * there.
     */
    @Override
    public final void onFailure(JSONArray result) {
    }
}
