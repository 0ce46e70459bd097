package unnamed;

import android.view.animation.Animation;

/**
 * Attached to the fade-in; it does nothing on any event.
 */
final class FlipIdleListener implements Animation.AnimationListener
{
	final FlipView flipper;
	FlipIdleListener(FlipView flipper)
	{
		this.flipper = flipper;
	}
	@Override
	public final void onAnimationEnd(Animation animation)
	{
		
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
