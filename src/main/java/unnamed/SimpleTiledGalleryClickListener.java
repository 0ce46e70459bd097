/*
 * On a tap, it loads the image for the tapped position and has the activity show it, but only when
 * that position's image-id preference flag is set. Other taps do nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;

import com.gardeto.android.viewer.activity.SimpleTiledGalleryViewerActivity;

public final class SimpleTiledGalleryClickListener implements AdapterView.OnItemClickListener {
	
	final SimpleTiledGalleryViewerActivity activity;
	
	public SimpleTiledGalleryClickListener(SimpleTiledGalleryViewerActivity activity) {
		
		this.activity = activity;
		
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		int imageId = activity.getImageId(position);
		
		if (PreferenceFlags.isFlagSetById(activity.getApplicationContext(), imageId)) {
			
			Bitmap bitmap = activity.loadImage(position);
			
			SimpleTiledGalleryViewerActivity.showImage(activity, bitmap);
			
		}
		
	}
	
}
