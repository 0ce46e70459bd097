/*
 * Click listener that finishes the like activity, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.gardeto.android.ui.FacebookLikeActivity;

public final class FacebookLikeCloseListener implements View.OnClickListener {
    final FacebookLikeActivity activity;

    public FacebookLikeCloseListener(FacebookLikeActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.finish();
    }

}
