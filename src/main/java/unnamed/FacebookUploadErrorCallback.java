/*
 * Request callback for the upload activity that reports only failures: when the response carries
 * an error, it passes the failed message, the graph object and the error to onRequestComplete. A
 * successful response does nothing.
 */
package unnamed;

import com.facebook.Request;
import com.facebook.Response;
import com.gardeto.android.ui.FacebookUploadActivity;

public final class FacebookUploadErrorCallback implements Request.Callback {
    final FacebookUploadActivity activity;

    public FacebookUploadErrorCallback(FacebookUploadActivity activity) {
        this.activity = activity;
    }

    public final void onCompleted(Response response) {
        if (response.getError() != null) {
            FacebookUploadActivity.onRequestComplete(activity, activity.getString(FacebookStringIds.requestFailed), response.getGraphObject(), response.getError());
        }
    }

}
