package unnamed;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TapjoyLog;

/**
 * Handles the offerwall placement and enables the bonus button again once the request ends.
 */
final class PlacementListener implements TJPlacementListener {
    final TapjoyPaymentList owner;

    PlacementListener(TapjoyPaymentList list) {
        owner = list;
    }

    @Override
    public final void onContentDismiss(TJPlacement tjplacement) {
        TapjoyLog.e(owner.logTag, "onContentDismiss for placement " + tjplacement.getName());
    }

    @Override
    public final void onContentReady(TJPlacement tjplacement) {
        TapjoyLog.i(owner.logTag, "onContentReady for placement " + tjplacement.getName());
        // Content is shown as soon as it is ready, with no further user action.
        tjplacement.showContent();
    }

    @Override
    public final void onContentShow(TJPlacement tjplacement) {
        TapjoyLog.e(owner.logTag, "onContentShow for placement " + tjplacement.getName());
    }

    /**
     * Purchase and reward requests from the placement have no effect here.
     */
    @Override
    public final void onPurchaseRequest(TJPlacement tjplacement, TJActionRequest tjactionrequest,
            String s) {
    }

    @Override
    public final void onRequestFailure(TJPlacement tjplacement, TJError tjerror) {
        // Enabled on failure too; otherwise the button disabled on click would stay off.
        owner.setViewEnabled(owner.bonusManageButton, true);
        TapjoyLog.e(owner.logTag, "Offerwall error: " + tjerror.message);
    }

    @Override
    public final void onRequestSuccess(TJPlacement tjplacement) {
        TapjoyLog.e(owner.logTag, "onRequestSuccess for placement " + tjplacement.getName());
        // Missing content is only logged, and the button is still enabled.
        if (!tjplacement.isContentAvailable()) {
            TapjoyLog.e(owner.logTag, "No Offerwall content available");
        }
        owner.setViewEnabled(owner.bonusManageButton, true);
    }

    @Override
    public final void onRewardRequest(TJPlacement tjplacement, TJActionRequest tjactionrequest,
            String s, int i) {
    }
}
