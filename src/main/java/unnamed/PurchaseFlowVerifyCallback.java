/*
 * Decides the purchase path from the inventory query. A product not yet owned starts a new
 * purchase. An owned product is reported at once when consumable is set, and is otherwise consumed
 * first, with the outcome going to PurchaseFlowResultCallback.
 */
package unnamed;

import android.widget.Toast;

final class PurchaseFlowVerifyCallback implements OnInventoryLoadedListener {
    final PurchaseFlow owner;

    PurchaseFlowVerifyCallback(PurchaseFlow flow) {
        owner = flow;
    }

    @Override
    public final void onInventoryLoaded(Inventory inventory) {
        // A null inventory is treated as not owned, so a failed query still leads to a purchase
        // attempt.
        if (inventory == null || !inventory.hasPurchase(owner.productId)) {
            PurchaseFlow flow = owner;
            flow.showPendingMessage(false);
            String productId = flow.productId;
            // For example, a clock value of 1000 and the product "coin" give "pl_1000_coin".
            flow.requestId = "pl_" + System.currentTimeMillis() + "_" + productId;
            // The cast keeps the low 32 bits of the clock, and Math.abs makes a negative result
            // positive.
            flow.requestCode = Math.abs((int) System.currentTimeMillis());
            // Its result arrives at errorCallback, the PurchaseFlowErrorCallback.
            flow.service.launchPurchaseFlow(flow.activity, flow.productId, flow.requestCode,
                    flow.errorCallback, flow.requestId);
        } else if (owner.consumable) {
            PurchaseData purchase = inventory.getPurchase(owner.productId);
            Toast.makeText(owner.activity, owner.activity.getResources().getString(StringIds.alreadyOwned), 0)
                    .show();
            owner.reportResult(purchase.json, purchase.signature);
            owner.activity.setResult(-1);
            owner.activity.finish();
        } else {
            Toast.makeText(owner.activity, owner.activity.getResources().getString(StringIds.consumingPurchase), 0)
                    .show();
            owner.service.consumeAsync(inventory.getPurchase(owner.productId), owner.resultCallback);
        }
    }
}
