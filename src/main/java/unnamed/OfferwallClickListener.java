/*
 * Starts an offerwall refresh when the owner's bonus button is clicked.
 */
package unnamed;

import android.view.View;

final class OfferwallClickListener implements View.OnClickListener {
    final TapjoyPaymentList owner;

    OfferwallClickListener(TapjoyPaymentList list) {
        owner = list;
    }

    @Override
    public final void onClick(View v) {
        // The button stays disabled until PlacementListener re-enables it on request success or
        // failure.
        owner.setViewEnabled(owner.bonusManageButton, false);
        owner.refreshOfferwall();
    }
}
