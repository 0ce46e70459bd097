/*
 * Upload request callback: on success it calls postResult and then postComment with showMessage,
 * which the initializer sets to true. On error it skips both and reports the failed message, the
 * graph object and the error through onRequestComplete.
 */
package unnamed;

import com.facebook.Request;
import com.facebook.Response;
import com.gardeto.android.ui.FacebookUploadActivity;

public final class FacebookUploadPostCallback implements Request.Callback {
    final FacebookUploadActivity activity;
    private final boolean showMessage;
    {
        showMessage = true;
    }

    public FacebookUploadPostCallback(FacebookUploadActivity activity) {
        this.activity = activity;
    }

    public final void onCompleted(Response response) {
        if (response.getError() == null) {
            FacebookUploadActivity.postResult(activity);
            FacebookUploadActivity.postComment(activity, showMessage);
        } else {
            FacebookUploadActivity.onRequestComplete(activity, activity.getString(FacebookStringIds.requestFailed), response.getGraphObject(), response.getError());
        }
    }

}
