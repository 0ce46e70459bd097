/*
 * Purchase listener for the game screen: success restarts the activity, while failure does
 * nothing, so the screen stays as it was.
 */
package unnamed;

import com.gardeto.android.mydearbrother.GameActivity;

/**
 * Hears the end of a purchase that the game started.
 */
public final class GameActivityCallback implements PurchaseListener {
    final GameActivity activity;

    public GameActivityCallback(GameActivity activity) {
        this.activity = activity;
    }

    /**
     * Restarts the game with the same model, now unlocked.
     */
    @Override
    public final void onSuccess() {
        activity.restartActivity();
    }

    @Override
    public final void onFailure() {
    }
}
