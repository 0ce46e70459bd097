/*
 * Request callback for posting a result: every completion, whether it succeeded or failed, ends in
 * the static FacebookUploadActivity.onResultPostDone, which takes no arguments.
 */
package unnamed;

import com.facebook.Request;
import com.facebook.Response;
import com.gardeto.android.ui.FacebookUploadActivity;

public final class FacebookUploadResultPostCallback implements Request.Callback {
    final FacebookUploadActivity activity;
    /**
     * Final and set in an instance initializer, so no constructor can change it.
     */
    private final boolean showFailureMessage;
    {
        // Always false, so the completion message below is never shown.
        showFailureMessage = false;
    }

    public FacebookUploadResultPostCallback(FacebookUploadActivity activity) {
        this.activity = activity;
    }

    public final void onCompleted(Response response) {
        // A failed request carries no graph object, and so no id.
        String postId = response.getGraphObject() == null ? null : response.getGraphObject()
                .getProperty("id").toString();
        // Runs for every response, so the activity is told the post is done even when it failed.
        FacebookUploadActivity.onResultPostDone();
        if (showFailureMessage)
            FacebookUploadActivity.onRequestComplete(activity, activity.getString(FacebookStringIds.postCompleted), response.getGraphObject(), response.getError());
    }

}
