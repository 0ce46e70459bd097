/*
 * Receives Tapjoy earned-currency notices for a TapjoyPaymentList and ignores them; the balance is
 * fetched instead when a video or view ends.
 */
package unnamed;

import com.tapjoy.TJEarnedCurrencyListener;

final class TapjoyCurrencyListener implements TJEarnedCurrencyListener {
    final TapjoyPaymentList owner;

    TapjoyCurrencyListener(TapjoyPaymentList list) {
        owner = list;
    }

    @Override
    public final void onEarnedCurrency(String currencyName, int amount) {
    }
}
