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
        if (result != null) {
            boolean isChanged = false;
            try {
                int val = 0;
                if (result.length() > 2) {
                    val = result.optInt(2);
                }
                JSONArray safe = null;
                if (result.length() > 3) {
                    safe = result.optJSONArray(3);
                }
                JSONArray other = null;
                if (result.length() > 4) {
                    other = result.optJSONArray(4);
                }

                KeyCounterStore localFileDataStore = KeyCounterStore.getInstance(owner.context);
                Integer prevHigh = localFileDataStore.putCount("b", Integer.valueOf(val));
                boolean saveValues = prevHigh == null || prevHigh.intValue() != val;

                if (safe != null) {
                    int safeVal = safe.getInt(0);
                    Integer prevSafe = localFileDataStore.putCount("c", Integer.valueOf(safeVal));
                    if (prevSafe == null || prevSafe.intValue() != safeVal) {
                        saveValues = true;
                    }
                }

                IntCounterStore counterStore = IntCounterStore.getInstance(owner.context);
                if (other == null) {
                    // the stores are left unsaved when no list was sent
                    if (!counterStore.counts.isEmpty()) {
                        counterStore.counts.clear();
                    }
                } else {
                    // count how often each id occurs in the received list
                    Map<String, Integer> counts = new LinkedHashMap<>();
                    int length = other.length();
                    for (int i = 0; i < length; i++) {
                        String key = "" + other.getInt(i);
                        Integer countPtr = counts.get(key);
                        if (countPtr == null) {
                            counts.put(key, 1);
                        } else {
                            counts.put(key, countPtr.intValue() + 1);
                        }
                    }

                    Iterator<Map.Entry<String, Integer>> iterSafe =
                            counterStore.counts.entrySet().iterator();
                    boolean countsDiffer = false;
                    while (iterSafe.hasNext()) {
                        Map.Entry<String, Integer> entry = iterSafe.next();
                        String key = entry.getKey();
                        Integer count = counts.remove(key);
                        if (count == null) {
                            iterSafe.remove();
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
                        localFileDataStore.save();
                    }
                    if (saveCounts) {
                        counterStore.save();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (delegate != null) {
                if (isChanged) {
                    delegate.onSuccess(result);
                } else {
                    delegate.onFailure(result);
                }
            }
        }
    }

    @Override
    public final void onFailure(JSONArray result) {
    }
}
