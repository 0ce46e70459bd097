/*
 * Grid click listener that forwards the adapter view and position to animateSelection, dropping
 * the tapped view and row id.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.gardeto.android.viewer.activity.MultiItemActivity;

/**
 * Passes every grid tap, with its position unchanged, to the activity's selection animation.
 */
public final class ViewerMultiItemClickListener implements AdapterView.OnItemClickListener {

	final MultiItemActivity activity;
	
	public ViewerMultiItemClickListener(MultiItemActivity activity) {
		
		this.activity = activity;
		
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		// Every tap is forwarded as it comes; no position is filtered at this point.
		activity.animateSelection(parent, position);
		
	}

}
