/*
 * Callback for a friends-list request that stores the returned users in the like activity's
 * friends field, replacing any earlier list; it does not examine the response or its error.
 */
package unnamed;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.model.GraphUser;
import com.gardeto.android.ui.FacebookLikeActivity;

import java.util.List;

public final class FacebookLikeFriendsListener implements Request.GraphUserListCallback {
    final FacebookLikeActivity activity;

    public FacebookLikeFriendsListener(FacebookLikeActivity activity) {
        this.activity = activity;
    }

    public final void onCompleted(List<GraphUser> friendList, Response response) {
        activity.friends = friendList;
    }

}
