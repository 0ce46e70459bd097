/*
 * Routes the viewer's hideControls event to showNext and showControls to showPrevious on the held
 * activity.
 */
package unnamed;

import com.gardeto.android.viewer.activity.BasicViewerActivity;

public final class ViewerControlsCallback implements ViewListener
{
	final BasicViewerActivity activity;
	
	public ViewerControlsCallback(BasicViewerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void hideControls()
	{
		activity.showNext();
	}

	@Override
	public final void showControls()
	{
		activity.showPrevious();
	}
}
