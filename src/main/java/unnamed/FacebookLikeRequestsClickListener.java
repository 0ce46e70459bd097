/*
 * Binds one FacebookLikeActivity and forwards each click, from whatever view it is set on, to the
 * activity's static showRequestsDialog.
 */
package unnamed;

import android.view.View;

import com.gardeto.android.ui.FacebookLikeActivity;

public final class FacebookLikeRequestsClickListener implements View.OnClickListener {
    final FacebookLikeActivity activity;

    public FacebookLikeRequestsClickListener(FacebookLikeActivity activity) {
        this.activity = activity;
    }

    /**
     * Ignores the clicked view and opens the activity's requests dialog.
     */
    public final void onClick(View view) {
        FacebookLikeActivity.showRequestsDialog(activity);
    }

}
