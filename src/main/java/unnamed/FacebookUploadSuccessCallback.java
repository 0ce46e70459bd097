package unnamed;

import com.facebook.Request;
import com.facebook.Response;
import com.gardeto.android.ui.FacebookUploadActivity;

public final class FacebookUploadSuccessCallback implements Request.Callback {
    final FacebookUploadActivity activity;
    private final boolean showSuccessMessage;
    {
        // Always true, so every completion shows the message.
        showSuccessMessage = true;
    }

    public FacebookUploadSuccessCallback(FacebookUploadActivity activity) {
        this.activity = activity;
    }

    public final void onCompleted(Response response) {
        // A failed request carries no graph object, and so no id; the message then shows the
        // error.
        String postId = response.getGraphObject() == null ? null : response.getGraphObject()
                .getProperty("id").toString();
        FacebookUploadActivity.onResultPostDone();
        if (showSuccessMessage)
            FacebookUploadActivity.onRequestComplete(activity, activity.getString(FacebookStringIds.postCompleted), response.getGraphObject(), response.getError());
    }

}
