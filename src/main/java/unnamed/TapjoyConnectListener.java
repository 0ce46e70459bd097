/*
 * Reacts to the Tapjoy connection result for a TapjoyPaymentList.
 */
package unnamed;

import com.tapjoy.TJConnectListener;

final class TapjoyConnectListener implements TJConnectListener {
    final TapjoyPaymentList owner;

    TapjoyConnectListener(TapjoyPaymentList list) {
        owner = list;
    }

    @Override
    public final void onConnectFailure() {
        // On failure it shows a network error, calls the class-level failure hook and keeps the
        // bonus button disabled.
        owner.showNetworkError();
        TapjoyPaymentList.onConnectFailed();
        owner.setViewEnabled(owner.bonusManageButton, false);
    }

    @Override
    public final void onConnectSuccess() {
        // On success only the footer is updated; the bonus button is not enabled here.
        owner.updateFooterVisibility();
    }
}
