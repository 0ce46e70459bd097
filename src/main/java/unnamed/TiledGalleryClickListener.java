/*
 * Handles taps on the tiled grid: it shows the tapped page when its page-id flag is set, and calls
 * prepareLayout on the activity otherwise.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.gardeto.android.viewer.activity.TiledGalleryViewerActivity;

public final class TiledGalleryClickListener implements AdapterView.OnItemClickListener {
	
	final TiledGalleryViewerActivity activity;
	
	public TiledGalleryClickListener(TiledGalleryViewerActivity activity) {
		
		this.activity = activity;
		
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		int pageId = activity.getPageId(position);
		
		if (PreferenceFlags.isFlagSetById(activity.getApplicationContext(), pageId)) {
			
			activity.showPage(position);
			
		} else {
			
			activity.prepareLayout();
			
		}
		
	}
	
}
