/*
 * When the login button fetches user info, stores the user on the like activity, then refreshes
 * the UI, requests friends and runs any pending action; the user is set first, so each later step
 * sees it.
 */
package unnamed;

import com.facebook.model.GraphUser;
import com.facebook.widget.LoginButton;
import com.gardeto.android.ui.FacebookLikeActivity;

public final class FacebookLikeUserInfoListener implements LoginButton.UserInfoChangedCallback {
    final FacebookLikeActivity activity;

    public FacebookLikeUserInfoListener(FacebookLikeActivity activity) {
        this.activity = activity;
    }

    public final void onUserInfoFetched(GraphUser user) {
        activity.user = user;
        FacebookLikeActivity.refreshUi(activity);
        FacebookLikeActivity.requestFriends(activity);
        FacebookLikeActivity.runPendingAction(activity);
    }

}
