/*
 * Receives Tapjoy placement events for the offerwall of a TapjoyPaymentList. When content is ready
 * it is shown at once, and when a request ends the owner's bonus button is enabled again. This
 * undoes the disabling done by OfferwallClickListener. Other events are logged under the owner's
 * tag. Purchase and reward requests are ignored.
 */
package unnamed;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TapjoyLog;

final class PlacementListener implements TJPlacementListener {
    final TapjoyPaymentList owner;

    PlacementListener(TapjoyPaymentList list) {
        owner = list;
    }

    @Override
    public final void onContentDismiss(TJPlacement placement) {
        TapjoyLog.e(owner.logTag, "onContentDismiss for placement " + placement.getName());
    }

    @Override
    public final void onContentReady(TJPlacement placement) {
        TapjoyLog.i(owner.logTag, "onContentReady for placement " + placement.getName());
        // Shows the content as soon as it loads, with no further step from the user.
        placement.showContent();
    }

    @Override
    public final void onContentShow(TJPlacement placement) {
        TapjoyLog.e(owner.logTag, "onContentShow for placement " + placement.getName());
    }

    /**
     * Ignored: no purchase is started from a placement.
     */
    @Override
    public final void onPurchaseRequest(TJPlacement placement, TJActionRequest request,
            String productId) {
    }

    @Override
    public final void onRequestFailure(TJPlacement placement, TJError error) {
        // Enabled again so the user can retry after a failed request.
        owner.setViewEnabled(owner.bonusManageButton, true);
        TapjoyLog.e(owner.logTag, "Offerwall error: " + error.message);
    }

    @Override
    public final void onRequestSuccess(TJPlacement placement) {
        TapjoyLog.e(owner.logTag, "onRequestSuccess for placement " + placement.getName());
        // A successful request can still return nothing to show; this is only logged, and the
        // button is re-enabled below either way.
        if (!placement.isContentAvailable()) {
            TapjoyLog.e(owner.logTag, "No Offerwall content available");
        }
        owner.setViewEnabled(owner.bonusManageButton, true);
    }

    /**
     * Ignored: rewards are not granted from this listener.
     */
    @Override
    public final void onRewardRequest(TJPlacement placement, TJActionRequest request,
            String itemId, int quantity) {
    }
}
