package unnamed;

import android.view.View;

final class RetryOnClickListener
        implements View.OnClickListener
{
    final StoreListView store;

    /**
     * Creates the retry-button click listener for the store view.
     *
     * @param store The StoreListView hosting the retry button.
     */
    RetryOnClickListener(StoreListView store)
    {
        this.store = store;
    }

    /**
     * listKey is passed as the item id, the same key the footer uses to check for a pending
     * purchase.
     */
    @Override
    public final void onClick(View view)
    {
        String itemId = this.store.listKey;

        this.store.purchase(itemId);
    }
}
