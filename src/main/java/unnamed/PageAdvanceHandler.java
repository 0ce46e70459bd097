/*
 * Message handler behind automatic page turning in a BasicViewerActivity: each delivered message
 * advances one page and may queue the next message two seconds later.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.gardeto.android.viewer.activity.BasicViewerActivity;

public final class PageAdvanceHandler extends Handler
{
	final BasicViewerActivity activity;
	
	public PageAdvanceHandler(BasicViewerActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * The byte argument is ignored.
	 */
	public PageAdvanceHandler(BasicViewerActivity activity, byte ignored)
	{
		this(activity);
	}
	@Override
	public final void handleMessage(Message msg)
	{
		// The message's what is never checked, so any message delivered here counts as a tick.
		super.handleMessage(msg);
		// Advances only while isZoomed is true, and rearms every 2000 ms until index reaches
		// getInvalidIndex.
		if (BasicViewerActivity.isZoomed(activity))
		{
			activity.showNext();
			// The index is read after showNext, so the page just shown decides whether another
			// tick is queued.
			if (activity.index < BasicViewerActivity.getInvalidIndex())
			{
				// Clearing pending messages first keeps a single timer queued.
				activity.handler.removeMessages(0);
				activity.handler.sendMessageDelayed(
					activity.handler.obtainMessage(0),
					2000L);
			}
		}
	}
}
