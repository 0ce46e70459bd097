package unnamed;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener
        implements AdapterView.OnItemClickListener
{
    final StoreListView store;

    /**
     * Creates the item click listener for the store list view.
     *
     * @param store The StoreListView whose items are observed.
     */
    ItemClickListener(StoreListView store)
    {
        this.store = store;
    }

    /**
     * position indexes store.items directly, so the adapter must be showing that same list.
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        ProductItem item = this.store.items.get(position);

        this.store.purchaseItem(item);
    }
}
