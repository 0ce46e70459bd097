/*
 * When a Tapjoy view closes, asks for the currency balance with the owning TapjoyPaymentList as
 * the receiver; the open and will-close events are ignored.
 */
package unnamed;

import com.tapjoy.TJViewListener;
import com.tapjoy.Tapjoy;

final class TapjoyViewListener implements TJViewListener {
    final TapjoyPaymentList owner;

    TapjoyViewListener(TapjoyPaymentList list) {
        owner = list;
    }

    @Override
    public final void onViewDidClose(int viewType) {
        // Balance is fetched after any view type closes, since viewType is not checked.
        Tapjoy.getCurrencyBalance(owner);
    }

    @Override
    public final void onViewDidOpen(int viewType) {
    }

    @Override
    public final void onViewWillClose(int viewType) {
    }

    @Override
    public final void onViewWillOpen(int viewType) {
    }
}
