package unnamed;

final class ShopPurchaseListener
        implements PurchaseListener
{
    final StoreListView store;

    /**
     * Creates the listener used when purchasing items from the store.
     *
     * @param store The StoreListView performing the purchase.
     */
    ShopPurchaseListener(StoreListView store)
    {
        this.store = store;
    }

    /**
     * Failure is ignored. Only success triggers a sync, which then reloads counters and items.
     */
    @Override
    public final void onFailure() {
    }

    @Override
    public final void onSuccess()
    {
        this.store.requestSync();
    }
}
