/*
 * Touch listener for the purchase button: when the finger lifts, it looks up the current model's
 * item in AppConfig and launches the purchase with that item's id and the model index.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.gardeto.android.mydearbrother.GameActivity;

/**
 * The purchase button (iv_add80) that shows past the free spots: a touch opens the store for the
 * model's product.
 */
public final class GameTouchListener implements View.OnTouchListener {
    final GameActivity activity;

    public GameTouchListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP acts, so one tap starts one purchase however many move events come before
        // it.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int m = GameActivity.getModelIndex(activity);
            GameActivity.launchPurchase(activity, AppConfig.getItem(activity, m).itemId, m);
        }
        // Returning true for ACTION_DOWN as well is what makes Android deliver the later events of
        // the gesture, including the ACTION_UP above.
        return true;
    }
}
