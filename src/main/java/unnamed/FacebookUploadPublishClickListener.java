/*
 * Click listener that forwards every click to the static
 * FacebookUploadActivity.requestPublishForMode, passing the activity it was built with; it keeps
 * no state of its own.
 */
package unnamed;

import android.view.View;

import com.gardeto.android.ui.FacebookUploadActivity;

public final class FacebookUploadPublishClickListener implements View.OnClickListener {
    final FacebookUploadActivity activity;

    public FacebookUploadPublishClickListener(FacebookUploadActivity activity) {
        this.activity = activity;
    }

    /**
     * Ignores the clicked view; the activity's mode decides which pending action starts.
     */
    public final void onClick(View view) {
        FacebookUploadActivity.requestPublishForMode(activity);
    }

}
