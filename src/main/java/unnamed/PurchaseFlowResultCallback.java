/*
 * Handles the end of a consume started by the verify or restore step. On success it reports the
 * consumed purchase's data and closes with RESULT_OK. On failure it reports "88" and closes with
 * RESULT_CANCELED.
 */
package unnamed;

import android.widget.Toast;

final class PurchaseFlowResultCallback implements OnConsumeFinishedListener {
    final PurchaseFlow owner;

    PurchaseFlowResultCallback(PurchaseFlow flow) {
        owner = flow;
    }

    @Override
    public final void onConsumeFinished(PurchaseData purchase, IabResult result) {
        if (result.isSuccess()) {
            Toast.makeText(owner.activity, owner.activity.getResources().getString(StringIds.consumeSucceeded), 0)
                    .show();
            // The purchase data is reported even though it has just been consumed.
            owner.reportResult(purchase.json, purchase.signature);
            owner.activity.setResult(-1);
            owner.activity.finish();
        } else {
            owner.reportFailure("88",
                    owner.activity.getResources().getString(StringIds.consumeFailed));
            owner.activity.setResult(0);
            owner.activity.finish();
        }
    }
}
