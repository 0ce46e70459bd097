/*
 * The position form ends a selection animation by re-enabling the activity's list, clearing its
 * animating state and calling MultiItemActivity.init; the view form toggles one view's visibility
 * around the animation.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.gardeto.android.viewer.activity.MultiItemActivity;

/**
 * Works in one of two modes. A position re-enables the list after a selection animation. A view is
 * made visible while its animation runs and invisible afterwards.
 */
public final class ViewerMultiItemAnimationListener implements Animation.AnimationListener {

	final MultiItemActivity activity;
	
	/**
	 * -1 when built from a view; otherwise the value only selects the mode and is not read again.
	 */
	private int position;

	private View animatedView;
	
	public ViewerMultiItemAnimationListener(MultiItemActivity activity, int position) {
		
		this.activity = activity;
		this.position = position;
		
		animatedView = null;
		
	}
	
	public ViewerMultiItemAnimationListener (MultiItemActivity activity, View animatedView) {
		
		this.activity = activity;

		position = -1;

		this.animatedView = animatedView;
		
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		
		// -1 marks the view mode. Building with position -1 therefore makes onAnimationEnd do
		// nothing.
		if (position != -1) {
			
			// In this mode animatedView is null, so onAnimationStart does nothing and only this
			// branch acts.
			MultiItemActivity.getListView(activity).setEnabled(true);

			MultiItemActivity.clearAnimating(activity);

			MultiItemActivity.init();
			
		} else if (animatedView != null) {

			// INVISIBLE, not GONE, so the view keeps its layout space.
			animatedView.setVisibility(View.INVISIBLE);
			
		}
		
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public final void onAnimationStart(Animation animation) {

		if (animatedView != null) {

			animatedView.setVisibility(View.VISIBLE);

		}
		
	}

}
