/*
 * Click listener that forwards every click to the static
 * FacebookUploadActivity.showRequestsDialog, passing the activity it was built with, and keeps no
 * other state.
 */
package unnamed;

import android.view.View;

import com.gardeto.android.ui.FacebookUploadActivity;

public final class FacebookUploadRequestsClickListener implements View.OnClickListener {
    final FacebookUploadActivity activity;

    public FacebookUploadRequestsClickListener(FacebookUploadActivity activity) {
        this.activity = activity;
    }

    /**
     * Ignores the clicked view and opens the activity's requests dialog.
     */
    public final void onClick(View view) {
        FacebookUploadActivity.showRequestsDialog(activity);
    }

}
