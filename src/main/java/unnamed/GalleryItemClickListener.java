/*
 * Opens the tapped gallery image in the viewer, but only when a boolean preference keyed by that
 * image's path is set; otherwise the tap does nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import com.gardeto.android.viewer.activity.GalleryViewerActivity;

public final class GalleryItemClickListener implements AdapterView.OnItemClickListener
{
	final GalleryViewerActivity activity;
	public GalleryItemClickListener(GalleryViewerActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public final void onItemClick(
		AdapterView<?> parent,
		View view,
		int position,
		long id)
	{
		final String name = activity.getImagePath(position);
		
		if (PreferenceFlags.isFlagSet(activity.getApplicationContext(), name))
		{
			// A fresh default BitmapFactory.Options is passed on each tap.
			final Bitmap bitmap = activity.loadBitmap(
				name,
				new BitmapFactory.Options());
			
			GalleryViewerActivity.showImage(activity, bitmap);
		}
	}
}
