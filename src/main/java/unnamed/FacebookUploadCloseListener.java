/*
 * Click listener that finishes the upload activity, whichever view was clicked, closing that
 * screen.
 */
package unnamed;

import android.view.View;

import com.gardeto.android.ui.FacebookUploadActivity;

public final class FacebookUploadCloseListener implements View.OnClickListener {
    final FacebookUploadActivity activity;

    public FacebookUploadCloseListener(FacebookUploadActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.finish();
    }

}
