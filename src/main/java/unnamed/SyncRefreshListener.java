package unnamed;

import org.json.nemodigm.JSONArray;

/*
 * Reloads the counters and the item list once the sync request
 * finishes, whether it succeeded or not.
 */
final class SyncRefreshListener implements SyncCallback
{
    final StoreListBase store;

    /**
     * Creates the synchronization listener for the store list.
     *
     * @param store The StoreListBase receiving sync events.
     */
    SyncRefreshListener(StoreListBase store)
    {
        this.store = store;
    }

    /**
     * Both outcomes refresh, so the list is rebuilt from stored counters even when sync fails. The
     * data payload is not read.
     */
    @Override
    public final void onSuccess(JSONArray data) {
        store.refreshCounts();
    }

    @Override
    public final void onFailure(JSONArray data) {
        store.refreshCounts();
    }
}
