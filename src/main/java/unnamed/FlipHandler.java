/*
 * Drives FlipView's timed flips: each message, while running is set, shows the next view and
 * reschedules itself so flips start about intervalMs apart.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

final class FlipHandler extends Handler
{
	final FlipView flipper;
	FlipHandler(FlipView flipper)
	{
		this.flipper = flipper;
	}
	@Override
	public final void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		if (flipper.running)
		{
			long start = SystemClock.currentThreadTimeMillis();
			flipper.showNextView();
			long end = SystemClock.currentThreadTimeMillis();
			long diff = end - start;
			// Subtracting the flip's own thread time keeps the period steady: a flip taking 200 ms
			// with intervalMs 6000 waits 5800 ms, and an overlong flip reschedules at once.
			if (diff > flipper.intervalMs)
			{
				flipper.handler.sendEmptyMessage(0);
			}
			else
			{
				flipper.handler.sendEmptyMessageDelayed(0, flipper.intervalMs - diff);
			}
		}
	}
}
