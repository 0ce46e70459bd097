/*
 * Logs Tapjoy video events under a fixed tag. When a video completes, it asks Tapjoy for the
 * currency balance with the owning TapjoyPaymentList as the receiver, so the owner can pick up any
 * reward.
 */
package unnamed;

import android.util.Log;

import com.tapjoy.TJVideoListener;
import com.tapjoy.Tapjoy;

final class TapjoyVideoListener implements TJVideoListener {
    final TapjoyPaymentList owner;

    TapjoyVideoListener(TapjoyPaymentList list) {
        owner = list;
    }

    @Override
    public final void onVideoComplete() {
        Log.i("TapjoySisterGameIAPModule", "video has completed");
        // The owner is passed as the listener for the balance reply.
        Tapjoy.getCurrencyBalance(owner);
    }

    @Override
    public final void onVideoError(int errorCode) {
        Log.i("TapjoySisterGameIAPModule", "there was an error with the video: " + errorCode);
    }

    @Override
    public final void onVideoStart() {
        Log.i("TapjoySisterGameIAPModule", "video has started");
    }
}
