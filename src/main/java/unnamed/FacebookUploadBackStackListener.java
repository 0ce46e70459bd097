/*
 * Back-stack listener for the upload activity: when the stack becomes empty, it makes the view
 * returned by getFragmentContainer visible again. It reads the count from the FragmentManager
 * given at construction.
 */
package unnamed;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.gardeto.android.ui.FacebookUploadActivity;

public final class FacebookUploadBackStackListener implements FragmentManager.OnBackStackChangedListener {
    final FacebookUploadActivity activity;
    private final FragmentManager fragmentManager;

    public FacebookUploadBackStackListener(FacebookUploadActivity activity, FragmentManager fm) {
        this.activity = activity;
        fragmentManager = fm;
    }

    public final void onBackStackChanged() {
        if (fragmentManager.getBackStackEntryCount() == 0)
            FacebookUploadActivity.getFragmentContainer(activity).setVisibility(View.VISIBLE);
    }

}
