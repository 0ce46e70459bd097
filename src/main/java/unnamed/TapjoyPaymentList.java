/*
 * Store list that pays for some items with Tapjoy virtual currency. buildView wires the bonus
 * button and balance label, registers the SDK listeners, connects and requests the balance;
 * balance answers update currencyBalance and refresh the label on the UI thread. A purchase first
 * copies the current store state into fields, then spends currency and leaves the rest to
 * SpendCurrencyListener.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.gardeto.android.mydearbrother.google.R;
import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;
import com.tapjoy.TapjoyLog;

import java.util.Hashtable;

import org.json.nemodigm.JSONArray;

/**
 * The store list with Tapjoy currency: the balance shows above the list, the bonus button opens
 * the offerwall, and items of price type 3 are paid for with the currency. After a spend the
 * purchase screen opens again with the store's own settings.
 */
public class TapjoyPaymentList extends StoreListView implements TJGetCurrencyBalanceListener {
    final String logTag = "TapjoySisterGameIAPModule";
    View bonusManageButton;
    private TextView bonusCountText;
    /**
     * purchaseStoreId through purchaseListener are copies made in onItemPurchased, so the spend
     * callback reads the values from the moment of purchase even if the list's own fields change
     * meanwhile.
     */
    int purchaseStoreId;
    String itemName;
    String itemCode;
    String itemCategory;
    JSONArray purchaseJsonItems;
    PurchaseListener purchaseListener;
    int currencyBalance;

    public TapjoyPaymentList() {
        // Layout resource name for this list, set at construction so it is in place before
        // buildView runs.
        this.listLayoutResName = "iap_tapjoy_list_view";
    }

    /**
     * Nothing to set up again after a failed connect.
     */
    static void onConnectFailed() {
    }

    /**
     * Connects to Tapjoy once the list, its footer and the bonus button are built, and asks for the
     * balance.
     */
    @Override
    public boolean buildView() {
        if (!super.buildView()) {
            return false;
        }
        this.bonusManageButton = this.rootView.findViewById(R.id.bonusManageButton);
        this.bonusManageButton.setOnClickListener(new OfferwallClickListener(this));
        this.bonusCountText = (TextView) this.rootView.findViewById(R.id.bonusCountText);
        updateBonusCount();
        // Listeners are set before connect so events raised during connection already have a
        // receiver.
        Tapjoy.setEarnedCurrencyListener(new TapjoyCurrencyListener(this));
        Tapjoy.setVideoListener(new TapjoyVideoListener(this));
        Tapjoy.setTapjoyViewListener(new TapjoyViewListener(this));
        Tapjoy.connect(this.activity.getApplicationContext(), this.activity.getString(R.string.tapjoy_key),
                new Hashtable<String, String>(), new TapjoyConnectListener(this));
        // Asked right after connect; the answer arrives in onGetCurrencyBalanceResponse or in its
        // failure counterpart.
        Tapjoy.getCurrencyBalance(this);
        return true;
    }

    final void showNetworkError() {
        ToastHelper.showToast(this.activity.getApplicationContext(), this.activity.getString(R.string.tapjoy_network_error), true);
    }

    final void setViewEnabled(View view, boolean enabled) {
        // Posts the change to the UI thread, so it may be called from SDK callbacks on other
        // threads.
        this.activity.runOnUiThread(new EnablePaymentViewRunnable(this, view, enabled));
    }

    final void updateBonusCount() {
        // Touches the view directly, so it must run on the UI thread and after buildView has set
        // bonusCountText.
        this.bonusCountText.setText(this.activity.getString(R.string.tapjoy_balance, this.currencyBalance));
    }

    final void refreshOfferwall() {
        new TJPlacement(this.activity, "offerwall", new PlacementListener(this)).requestContent();
    }

    @Override
    public final void onGetCurrencyBalanceResponse(String currencyName, int balance) {
        // The balance is kept even when activity is null; only the label refresh is skipped.
        this.currencyBalance = balance;
        if (this.activity != null) {
            this.activity.runOnUiThread(new RefreshRunnable(this));
        }
    }

    @Override
    public final void onGetCurrencyBalanceResponseFailure(String error) {
        // Failures are only logged; the balance and label keep their previous values.
        TapjoyLog.e(this.logTag, "getCurrencyBalance error: " + error);
    }

    /**
     * Spends the item's price in Tapjoy currency; SpendCurrencyListener opens the purchase screen
     * when the spend goes through.
     */
    @Override
    protected void onItemPurchased(ProductItem item) {
        this.purchaseStoreId = this.storeId;
        this.itemName = item.name;
        this.itemCode = this.productId;
        this.itemCategory = this.listKey;
        this.purchaseJsonItems = this.jsonItems;
        this.purchaseListener = PurchaseManager.getInstance(this.activity.getApplicationContext(), this.storeId).getListener();
        // The item's value for currentType is parsed as the amount; example: "150" spends 150,
        // while a non-numeric value throws NumberFormatException before any spend.
        Tapjoy.spendCurrency(Integer.parseInt(item.getValue(this.currentType)), new SpendCurrencyListener(this));
    }
}
