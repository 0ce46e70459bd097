/*
 * First step of a restore: once billing setup succeeds, it queries the inventory for
 * PurchaseFlowRestoreCallback. If setup fails, it only shows a toast; no failure is reported and
 * the activity stays open.
 */
package unnamed;

public final class PurchaseFlowRestoreStepCallback implements OnIabSetupFinishedListener {
    final PurchaseFlow owner;

    public PurchaseFlowRestoreStepCallback(PurchaseFlow flow) {
        owner = flow;
    }

    @Override
    public final void onIabSetupFinished(IabResult result) {
        if (!result.isSuccess()) {
            owner.showToast(owner.activity.getResources().getString(StringIds.setupFailed));
        } else {
            owner.service.queryInventoryAsync(owner.restoreCallback);
        }
    }
}
