/*
 * Handles the reply to a Tapjoy spend-currency request. On success it records the new balance and
 * opens the purchase screen through PurchaseManager. It uses the item code, category, JSON items
 * and listener that the owner holds.
 */
package unnamed;

import android.app.Activity;

import com.tapjoy.TJSpendCurrencyListener;

final class SpendCurrencyListener implements TJSpendCurrencyListener {
    final TapjoyPaymentList owner;

    SpendCurrencyListener(TapjoyPaymentList list) {
        owner = list;
    }

    @Override
    public final void onSpendCurrencyResponse(String currencyName, int balance) {
        owner.currencyBalance = balance;
        // The store is selected by the owner's purchaseStoreId.
        PurchaseManager purchaseManager = PurchaseManager.getInstance(owner.activity.getApplicationContext(), owner.purchaseStoreId);
        Activity activity = owner.activity;
        purchaseManager.launchPurchaseUi(activity, owner.itemCode, owner.itemCategory, owner.purchaseJsonItems, owner.purchaseListener);
    }

    @Override
    public final void onSpendCurrencyResponseFailure(String error) {
    }
}
