/*
 * A click listener that binds one FacebookLikeActivity and forwards every click to its static
 * performModeAction, so the same handler can serve any button.
 */
package unnamed;

import android.view.View;

import com.gardeto.android.ui.FacebookLikeActivity;

public final class FacebookLikeModeActionClickListener implements View.OnClickListener {
    final FacebookLikeActivity activity;

    public FacebookLikeModeActionClickListener(FacebookLikeActivity activity) {
        this.activity = activity;
    }

    /**
     * Ignores the clicked view; the activity alone decides what pending action to request.
     */
    public final void onClick(View view) {
        FacebookLikeActivity.performModeAction(activity);
    }

}
