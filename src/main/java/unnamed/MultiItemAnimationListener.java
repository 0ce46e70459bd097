/*
 * Animation listener for the multi-item activity with two modes. Built with a position, it
 * re-enables the list view when the animation ends, resets the animating state, then selects that
 * item. Built with a view, it shows the view when the animation starts and hides it when it ends.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.gardeto.android.ui.a.MultiItemActivity;

public final class MultiItemAnimationListener implements Animation.AnimationListener {
    final MultiItemActivity activity;
    private int position;
    private View view;

    public MultiItemAnimationListener(MultiItemActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public MultiItemAnimationListener(MultiItemActivity activity, View view) {
        this.activity = activity;
        // -1 marks view mode, so position mode cannot be used for a real position of -1.
        position = -1;
        this.view = view;
    }

    public final void onAnimationEnd(Animation animation) {
        if (position != -1) {
            MultiItemActivity.getListView(activity).setEnabled(true);
            MultiItemActivity.resetAnimating(activity);
            activity.onSelect(position);
        } else if (view != null)
            view.setVisibility(View.INVISIBLE);
    }

    public final void onAnimationRepeat(Animation animation) {

    }

    public final void onAnimationStart(Animation animation) {
        if (view != null)
            view.setVisibility(View.VISIBLE);
    }

}
