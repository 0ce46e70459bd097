package unnamed;

import android.app.Activity;

import com.tapjoy.TJSpendCurrencyListener;

final class SpendCurrencyListener implements TJSpendCurrencyListener {
    final TapjoyPaymentList owner;

    SpendCurrencyListener(TapjoyPaymentList list) {
        owner = list;
    }

    @Override
    public final void onSpendCurrencyResponse(String s, int i) {
        // Stores the balance from the response before the purchase UI opens.
        owner.currencyBalance = i;
        PurchaseManager purchasemanager = PurchaseManager.getInstance(owner.activity.getApplicationContext(), owner.storeType);
        Activity activity = owner.activity;
        String s1 = owner.itemName;
        purchasemanager.launchPurchaseUi(activity, owner.itemCode, owner.itemCategory, owner.requestCode, owner.requestData);
    }

    /**
     * A failed spend is dropped: no purchase UI opens and the stored balance stays unchanged.
     */
    @Override
    public final void onSpendCurrencyResponseFailure(String s) {
    }
}
