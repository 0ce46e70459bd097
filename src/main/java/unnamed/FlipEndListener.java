package unnamed;

import android.view.animation.Animation;

final class FlipEndListener implements Animation.AnimationListener
{
	final FlipView flipper;
	FlipEndListener(FlipView flipper)
	{
		this.flipper = flipper;
	}
	/**
	 * Once the fade-out ends, the chosen view is made visible and the fade-in starts.
	 */
	@Override
	public final void onAnimationEnd(Animation animation)
	{
		flipper.resetViewVisibility();
		flipper.clearAnimation();
		flipper.setAnimation(flipper.fadeInAnimation);
		flipper.startAnimation(flipper.fadeInAnimation);
	}
	@Override
	public final void onAnimationRepeat(Animation animation)
	{
		
	}
	@Override
	public final void onAnimationStart(Animation animation)
	{
		
	}
}
