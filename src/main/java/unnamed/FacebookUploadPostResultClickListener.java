/*
 * Click listener that forwards every click to the static FacebookUploadActivity.postResult,
 * passing the activity it was built with.
 */
package unnamed;

import android.view.View;

import com.gardeto.android.ui.FacebookUploadActivity;

public final class FacebookUploadPostResultClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor and held as long as the view keeps this listener.
     */
    final FacebookUploadActivity activity;

    public FacebookUploadPostResultClickListener(FacebookUploadActivity activity) {
        this.activity = activity;
    }

    /**
     * Ignores the clicked view and hands the post-result step to the activity.
     */
    public final void onClick(View view) {
        FacebookUploadActivity.postResult(activity);
    }

}
