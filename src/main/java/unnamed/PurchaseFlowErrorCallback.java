/*
 * Handles the outcome of the purchase launched by PurchaseFlowVerifyCallback. On failure it maps
 * the response code to a message, reports the failure and cancels the activity. A success for the
 * expected product is reported, consumed when consumable is false, and ends with RESULT_OK. A
 * success for any other product is reported as failure "77".
 */
package unnamed;

import android.widget.Toast;

final class PurchaseFlowErrorCallback implements OnPurchaseFinishedListener {
    final PurchaseFlow owner;

    PurchaseFlowErrorCallback(PurchaseFlow flow) {
        owner = flow;
    }

    @Override
    public final void onPurchaseFinished(IabResult result, PurchaseData purchase) {
        if (!result.isSuccess()) {
            int response = result.response;
            String responseCode = "";
            // Codes 3-8 are Google Play billing response codes; -1005 is the user-cancelled code
            // shown by the string used here.
            switch (response) {
                case 3:
                    responseCode = owner.activity.getResources().getString(StringIds.billingUnavailable);
                    break;
                case 4:
                    responseCode = owner.activity.getResources().getString(StringIds.itemUnavailable);
                    break;
                case 5:
                case 6:
                    responseCode = owner.activity.getResources().getString(StringIds.developerError);
                    break;
                case 7:
                    responseCode = owner.activity.getResources().getString(StringIds.alreadyOwned);
                    break;
                case 8:
                    responseCode = owner.activity.getResources().getString(StringIds.itemNotOwned);
                    break;
                case -1005:
                    responseCode = owner.activity.getResources().getString(StringIds.userCancelled);
                    break;
            }

            // Codes not mapped above show no toast, but the failure is still reported with an
            // empty message; for example, response 1 gives reportFailure("1", "").
            if (responseCode.length() > 0) {
                // For example, code 7 shows the alreadyOwned text followed by ":7".
                Toast.makeText(owner.activity, responseCode + ":" + response, 0)
                        .show();
            }
            owner.reportFailure("" + response, responseCode);
            // 0 is Activity.RESULT_CANCELED.
            owner.activity.setResult(0);
            owner.activity.finish();
            owner.showPendingMessage(false);
        } else if (purchase.productId.equals(owner.productId)) {
            owner.showPendingMessage(false);
            owner.reportResult(purchase.json, purchase.signature);
            // The result is reported before consuming. A failed consume is only printed, and the
            // activity still closes with RESULT_OK.
            if (!owner.consumable) {
                try {
                    owner.service.consume(purchase);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            owner.activity.setResult(-1);
            owner.activity.finish();
        } else {
            // The purchase succeeded, but for a product other than owner.productId.
            owner.reportFailure("77", "");
            owner.activity.setResult(0);
            owner.activity.finish();
            owner.showPendingMessage(false);
        }
    }
}
