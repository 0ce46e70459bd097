/*
 * Once billing setup finishes, starts the inventory query that lists owned items through
 * allItemsCallback. If setup fails, it reports onFinished(false) and shows a toast, but leaves the
 * activity open.
 */
package unnamed;

public final class PurchaseFlowConsumeCallback implements OnIabSetupFinishedListener {
    final PurchaseFlow owner;

    public PurchaseFlowConsumeCallback(PurchaseFlow flow) {
        owner = flow;
    }

    @Override
    public final void onIabSetupFinished(IabResult result) {
        if (!result.isSuccess()) {
            if (owner.callback != null) {
                owner.callback.onFinished(false);
            }
            owner.showToast(owner.activity.getResources().getString(StringIds.setupFailed));
            return;
        }
        owner.service.queryInventoryAsync(owner.allItemsCallback);
    }
}
