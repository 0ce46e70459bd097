package unnamed;

import android.view.View;

import com.gardeto.android.ui.FacebookUploadActivity;

public final class FacebookUploadPrimaryClickListener implements View.OnClickListener {
    final FacebookUploadActivity activity;

    public FacebookUploadPrimaryClickListener(FacebookUploadActivity activity) {
        this.activity = activity;
    }

    /**
     * Ignores the clicked view; the activity's mode decides which pending action starts.
     */
    public final void onClick(View view) {
        FacebookUploadActivity.requestPublishForMode(activity);
    }

}
