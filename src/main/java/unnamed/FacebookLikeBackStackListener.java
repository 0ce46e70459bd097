/*
 * Back-stack listener for the like activity: when the stack becomes empty, it makes the view
 * returned by getFragmentContainer visible again. It reads the count from the FragmentManager
 * given at construction.
 */
package unnamed;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.gardeto.android.ui.FacebookLikeActivity;

public final class FacebookLikeBackStackListener implements FragmentManager.OnBackStackChangedListener {
    final FacebookLikeActivity activity;
    private final FragmentManager fragmentManager;

    public FacebookLikeBackStackListener(FacebookLikeActivity activity, FragmentManager fm) {
        this.activity = activity;
        fragmentManager = fm;
    }

    public final void onBackStackChanged() {
        if (fragmentManager.getBackStackEntryCount() == 0)
            FacebookLikeActivity.getFragmentContainer(activity).setVisibility(View.VISIBLE);
    }

}
