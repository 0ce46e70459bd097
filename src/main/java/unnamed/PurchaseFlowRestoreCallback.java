/*
 * Restore step after the inventory query. If owner.productId is not owned, it reports failure "99"
 * and closes. If consumable is set, it reports the existing purchase directly. Otherwise it
 * consumes the purchase, and PurchaseFlowResultCallback reports the outcome.
 */
package unnamed;

import android.widget.Toast;

final class PurchaseFlowRestoreCallback implements OnInventoryLoadedListener {
    final PurchaseFlow owner;

    PurchaseFlowRestoreCallback(PurchaseFlow flow) {
        owner = flow;
    }

    @Override
    public final void onInventoryLoaded(Inventory inventory) {
        // The inventory must be non-null here, since it is used without a check.
        if (!inventory.hasPurchase(owner.productId)) {
            owner.reportFailure("99",
                    owner.activity.getResources().getString(StringIds.restoreFailed));
            // Closes without calling setResult.
            owner.activity.finish();
            return;
        }
        if (owner.consumable) {
            PurchaseData purchase = inventory.getPurchase(owner.productId);
            owner.reportResult(purchase.json, purchase.signature);
            owner.activity.setResult(-1);
            owner.activity.finish();
            return;
        }
        Toast.makeText(owner.activity, owner.activity.getResources().getString(StringIds.consumingPurchase), 0)
                .show();
        owner.service.consumeAsync(inventory.getPurchase(owner.productId), owner.resultCallback);
    }
}
