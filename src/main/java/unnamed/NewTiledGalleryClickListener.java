/*
 * Handles taps on the tiled grid: it shows the tapped image when the image loader is disabled or
 * the position's page-id flag is set, and calls prepareLayout on the activity otherwise.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.gardeto.android.viewer.activity.NewTiledGalleryViewerActivity;

public final class NewTiledGalleryClickListener implements AdapterView.OnItemClickListener {
	
	final NewTiledGalleryViewerActivity activity;
	
	public NewTiledGalleryClickListener(NewTiledGalleryViewerActivity activity) {
		
		this.activity = activity;
		
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		int pageId = activity.getImageId(position);
		
		if (!activity.imageLoader.enabled || PreferenceFlags.isFlagSetById(activity.getApplicationContext(), pageId)) {
			
			activity.showImage(position);
			
		} else {
			
			activity.prepareLayout();
			
		}
		
	}
	
}
