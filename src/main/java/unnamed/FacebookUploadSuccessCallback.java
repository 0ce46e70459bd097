package unnamed;

import com.facebook.Request;
import com.facebook.Response;
import com.gardeto.android.ui.FacebookUploadActivity;

public final class FacebookUploadSuccessCallback implements Request.Callback {
    final FacebookUploadActivity activity;
    private final boolean showSuccessMessage;
    {
        // Always true, so every completion that gets past the id lookup shows the message.
        showSuccessMessage = true;
    }

    public FacebookUploadSuccessCallback(FacebookUploadActivity activity) {
        this.activity = activity;
    }

    public final void onCompleted(Response response) {
        // Throws if the response has no graph object or no id property; the message is then not
        // shown.
        String postId = response.getGraphObject()
                .getProperty("id").toString();
        FacebookUploadActivity.noOpHookTwo();
        if (showSuccessMessage)
            FacebookUploadActivity.onRequestComplete(activity, activity.getString(ResponseCodes.postCompleted), response.getGraphObject(), response.getError());
    }

}
