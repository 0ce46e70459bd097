/*
 * Request callback for the upload activity: on completion it calls onCommentDone. If built with
 * showMsg true, it then passes the completed message, the graph object and the error to
 * onRequestComplete, so success and failure share one path.
 */
package unnamed;

import com.facebook.Request;
import com.facebook.Response;
import com.gardeto.android.ui.FacebookUploadActivity;

public final class FacebookUploadRequestCallback implements Request.Callback {
    final FacebookUploadActivity activity;
    private final boolean showMessage;

    public FacebookUploadRequestCallback(FacebookUploadActivity activity, boolean showMsg) {
        this.activity = activity;
        showMessage = showMsg;
    }

    public final void onCompleted(Response response) {
        String postId = activity.postId;
        FacebookUploadActivity.onCommentDone();
        if (showMessage)
            FacebookUploadActivity.onRequestComplete(activity, activity.getString(FacebookStringIds.requestCompleted), response.getGraphObject(), response.getError());
    }

}
