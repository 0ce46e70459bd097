/*
 * Binds one FacebookLikeActivity and forwards each click, from whatever view it is set on, to the
 * activity's static requestPostResult.
 */
package unnamed;

import android.view.View;

import com.gardeto.android.ui.FacebookLikeActivity;

public final class FacebookLikePostResultClickListener implements View.OnClickListener {
    final FacebookLikeActivity activity;

    public FacebookLikePostResultClickListener(FacebookLikeActivity activity) {
        this.activity = activity;
    }

    /**
     * Ignores the clicked view and hands the post-result request to the activity.
     */
    public final void onClick(View view) {
        FacebookLikeActivity.requestPostResult(activity);
    }

}
