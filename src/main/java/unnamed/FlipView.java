/*
 * Stacks child views in one frame and, while running, shows one at a time, choosing each next view
 * at random in proportion to its weight. FlipHandler calls showNextView on a timer; a change
 * starts the fade-out, whose end listener calls resetViewVisibility and starts the fade-in. Hidden
 * children are made invisible below API 11 and nearly transparent otherwise.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

public final class FlipView extends FrameLayout
{
	protected FlipHandler handler = new FlipHandler(this);

	protected int intervalMs = 6000;

	protected boolean running;
	
	protected int[] weights;

	/**
	 * Running sums of weights: weights 2, 1, 3 give 2, 3, 6 and totalWeight 6.
	 */
	protected int[] cumulativeWeights;

	protected int totalWeight;

	protected View[] views;

	protected int currentIndex;

	protected Animation fadeOutAnimation;
	
	protected Animation fadeInAnimation;
	
	public FlipView(Context context, View[] views, int[] weights)
	{
		super(context);
		this.views = views;
		this.weights = new int[views.length];
		this.cumulativeWeights = new int[views.length];
		// A non-null weights array needs at least views.length entries; null gives each view
		// weight 1.
		if (weights == null)
		{
			for (int i = 0; i < this.weights.length; i++)
			{
				this.weights[i] = 1;
				totalWeight += this.weights[i];
				this.cumulativeWeights[i] = totalWeight;
			}
		}
		else
		{
			for (int i = 0; i < this.weights.length; i++)
			{
				this.weights[i] = weights[i];
				totalWeight += this.weights[i];
				this.cumulativeWeights[i] = totalWeight;
			}
		}
		setupViews();
	}

	private void setRunning(boolean state)
	{
		if (state)
		{
			// Only a stopped view is started, so repeated start calls never queue a second tick
			// loop.
			if (!running)
			{
				running = !running;
				handler.sendEmptyMessageDelayed(0, 0);
			}
		}
		else
		{
			running = false;
			handler.removeMessages(0);
		}
	}

	private void setupViews()
	{
		inflate(getContext(), MainLayoutId.mainLayoutId, null);
		for (int i = 0; i < views.length; i++)
		{	
			// Every view but index 0 starts hidden, matching the initial currentIndex of 0.
			if (i > 0)
			{
				if (Build.VERSION.SDK_INT < 11)
				{
					views[i].setVisibility(INVISIBLE);
				}
				else
				{
					views[i].setAlpha(0.01f);
				}
			}
			addView(views[i]);
		}
		fadeOutAnimation = AnimationUtils.loadAnimation(getContext(), FlipAnimIds.flipOut);
		fadeOutAnimation.setAnimationListener(new FlipEndListener(this));
		fadeInAnimation = AnimationUtils.loadAnimation(getContext(), FlipAnimIds.flipIn);
		fadeInAnimation.setAnimationListener(new FlipIdleListener(this));
	}

	protected final void showNextView()
	{
		int index = 0;
		// random lies in [0, totalWeight); the first running sum above it picks the view, so sums
		// 2, 3, 6 and a draw of 2.4 pick index 1.
		double random = Math.random() * totalWeight;
		for (int i = 0; i < cumulativeWeights.length; i++)
		{
			if (random < cumulativeWeights[i])
			{
				index = i;
				break;
			}
		}
		// Drawing the current view again skips the animation, leaving that tick with no visible
		// change.
		if (index != currentIndex)
		{
			this.currentIndex = index;
			clearAnimation();
			setAnimation(fadeOutAnimation);
			startAnimation(fadeOutAnimation);
		}
	}

	public final void start()
	{
		setRunning(true);
	}

	public final void stop()
	{
		setRunning(false);
	}

	public final void stopChildAnimations()
	{
		setRunning(false);
		if (views != null)
		{
			for (int i = 0; i < views.length; i++)
			{
				if (views[i] instanceof Restartable)
				{
					((Restartable)views[i]).stop();
				}
			}
		}
	}

	@Override
	protected final void onLayout(boolean changed, int l, int t, int r, int b)
	{
		for (int i = 0; i < getChildCount(); i++)
		{
			getChildAt(i).layout(l, t, r, b);
		}
	}

	public final void resetViewVisibility()
	{
		int target = currentIndex;
		for (int i = 0; i < views.length; i++)
		{
			if (i == target)
			{
				if (Build.VERSION.SDK_INT < 11)
				{
					views[i].setVisibility(VISIBLE);
				}
				else
				{
					views[i].setAlpha(1.0f);
				}
			}
			else
			{
				if (Build.VERSION.SDK_INT < 11)
				{
					views[i].setVisibility(INVISIBLE);
				}
				else
				{
					views[i].setAlpha(0.01f);
				}
			}
		}
	}
}
