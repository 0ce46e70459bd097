/*
 * On a tap, it decodes the full bitmap for the tapped file and has the activity show it, but only
 * when that file name's preference flag is set. Other taps do nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import com.gardeto.android.viewer.activity.SimpleGalleryViewerActivity;

public final class SimpleGalleryClickListener implements AdapterView.OnItemClickListener {
	
	final SimpleGalleryViewerActivity activity;
	
	public SimpleGalleryClickListener(SimpleGalleryViewerActivity activity) {
		
		this.activity = activity;
		
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		String fileName = activity.getFileName(position);
		
		if (PreferenceFlags.isFlagSet(activity.getApplicationContext(), fileName)) {
			
			// A fresh Options object with default settings is used here, not the activity's decode
			// options that the grid thumbnails use.
			Bitmap bitmap = activity.loadBitmap(fileName, new BitmapFactory.Options());
			
			SimpleGalleryViewerActivity.showBitmap(activity, bitmap);
			
		}
		
	}
	
}
