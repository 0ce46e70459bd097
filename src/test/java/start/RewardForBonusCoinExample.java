/*
 * Reward screen example: onContentReady asks Tapjoy for the balance with this activity as
 * listener, and the answer, or the failure message, becomes the title. A click shows the progress
 * bar and requests the placement again. Success or failure hides the bar, and both success and a
 * dismissed offer refresh the balance. The purchase, reward and show callbacks do nothing.
 */
package start;

import android.view.View;

import com.gardeto.reward.AbstractRewardForBonusCoinActivity;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;

/**
 * An example of the bonus-coin reward screen, for the start command (extras uid, tj_key, mt_key):
 * a button asks for the offers placement again, and the coin balance shows in the title.
 */
public class RewardForBonusCoinExample extends AbstractRewardForBonusCoinActivity {
    @Override
    public void onContentReady() {
        // The reply arrives in onGetCurrencyBalanceResponse or in its failure counterpart below.
        Tapjoy.getCurrencyBalance(this);
    }

    @Override
    public void onClick(View view) {
        // Shown before the request so that either result callback can hide it.
        progressBar.setVisibility(View.VISIBLE);
        requestPlacement();
    }

    @Override
    public void onGetCurrencyBalanceResponse(String currencyName, int balance) {
        // A balance of 30 in Coins gives the title "30 Coins".
        setTitle(balance + " " + currencyName);
    }

    @Override
    public void onGetCurrencyBalanceResponseFailure(String error) {
        setTitle(error);
    }

    @Override
    public void onRequestSuccess(TJPlacement placement) {
        progressBar.setVisibility(View.INVISIBLE);
        onContentReady();
    }

    @Override
    public void onRequestFailure(TJPlacement placement, TJError error) {
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onContentShow(TJPlacement placement) {
    }

    @Override
    public void onContentDismiss(TJPlacement placement) {
        onContentReady();
    }

    @Override
    public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {
    }

    @Override
    public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {
    }
}
