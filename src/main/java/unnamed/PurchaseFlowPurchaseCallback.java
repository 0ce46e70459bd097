/*
 * First step of a purchase: once billing setup succeeds, it queries the inventory and hands the
 * result to PurchaseFlowVerifyCallback. If setup fails, it shows a toast and closes the activity
 * with RESULT_CANCELED.
 */
package unnamed;

public final class PurchaseFlowPurchaseCallback implements OnIabSetupFinishedListener {
    final PurchaseFlow owner;

    public PurchaseFlowPurchaseCallback(PurchaseFlow flow) {
        owner = flow;
    }

    @Override
    public final void onIabSetupFinished(IabResult result) {
        if (!result.isSuccess()) {
            owner.showToast(owner.activity.getResources().getString(StringIds.setupFailed));
            owner.activity.setResult(0);
            owner.activity.finish();
            return;
        }
        owner.service.queryInventoryAsync(owner.purchaseCallback);
    }
}
