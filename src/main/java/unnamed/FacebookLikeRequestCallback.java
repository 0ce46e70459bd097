/*
 * Request callback for the like activity: on completion it calls onCommentDone. If built with
 * showMsg true, it then passes the completed message, the graph object and the error to
 * onPostCompleted, so success and failure share one path.
 */
package unnamed;

import com.facebook.Request;
import com.facebook.Response;
import com.gardeto.android.ui.FacebookLikeActivity;

public final class FacebookLikeRequestCallback implements Request.Callback {
    final FacebookLikeActivity activity;
    private final boolean showMessage;

    public FacebookLikeRequestCallback(FacebookLikeActivity activity, boolean showMsg) {
        this.activity = activity;
        showMessage = showMsg;
    }

    public final void onCompleted(Response response) {
        String postId = activity.postId;
        FacebookLikeActivity.onCommentDone();
        if (showMessage)
            FacebookLikeActivity.onPostCompleted(activity, activity.getString(FacebookStringIds.requestCompleted), response.getGraphObject(), response.getError());
    }

}
