/*
 * When the login button fetches user info, stores the user on the upload activity, then refreshes
 * the UI, requests friends and runs any pending action; the user is set first, so each later step
 * sees it.
 */
package unnamed;

import com.facebook.model.GraphUser;
import com.facebook.widget.LoginButton;
import com.gardeto.android.ui.FacebookUploadActivity;

public final class FacebookUploadUserInfoListener implements LoginButton.UserInfoChangedCallback {
    final FacebookUploadActivity activity;

    public FacebookUploadUserInfoListener(FacebookUploadActivity activity) {
        this.activity = activity;
    }

    public final void onUserInfoFetched(GraphUser user) {
        activity.user = user;
        FacebookUploadActivity.refreshUi(activity);
        FacebookUploadActivity.requestFriends(activity);
        FacebookUploadActivity.runPendingAction(activity);
    }

}
