/*
 * Handles the inventory query started by PurchaseFlowConsumeCallback. For every product in
 * owner.products that the inventory holds as purchased, it sends the item id and a [data,
 * signature] pair to owner.callback. It then reports overall success and closes the activity.
 */
package unnamed;

import org.json.nemodigm.JSONArray;

final class PurchaseFlowAllItemsCallback implements OnInventoryLoadedListener {
    final PurchaseFlow owner;

    PurchaseFlowAllItemsCallback(PurchaseFlow flow) {
        owner = flow;
    }

    @Override
    public final void onInventoryLoaded(Inventory inventory) {
        // A null inventory means the query failed, which is reported as onFinished(false).
        if (inventory != null) {
            for (ProductItem product : owner.products.values()) {
                String itemId = product.itemId;

                if (inventory.hasPurchase(itemId)) {
                    PurchaseData data = inventory.getPurchase(itemId);

                    JSONArray result = new JSONArray();
                    result.put(data.json);
                    result.put(data.signature);

                    if (owner.callback != null) {
                        owner.callback.onItemReceived(itemId, result);
                    }
                } else if (owner.callback != null) {
                    PurchaseCallback callback = owner.callback;
                }
            }

            // Unlike the calls inside the loop, these need owner.callback to be set.
            owner.callback.onFinished(true);
        } else {
            owner.callback.onFinished(false);
        }

        // -1 is Activity.RESULT_OK, set whether or not the query succeeded.
        owner.activity.setResult(-1);
        owner.activity.finish();
    }
}
