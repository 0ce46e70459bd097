/*
 * Supplies grid cells for the tiled gallery, one for each entry in the activity's pageResIds list.
 * A new cell keeps the activity's grid aspect ratio at width 120. A position whose page-id flag is
 * set shows its page bitmap from the activity's cache, keyed by page resource, which is decoded
 * and stored on a miss. Other positions show the placeholder bitmap. Once the activity is
 * finished, cells come back with no image set.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.gardeto.android.viewer.activity.TiledGalleryViewerActivity;

public final class TiledGalleryAdapter extends BaseAdapter {
	
	@SuppressWarnings("unused")
	private WindowManager windowManager;
	
	@SuppressWarnings("unused")
	private int padding;

	@SuppressWarnings("unused")
	private Context context;
	
	final TiledGalleryViewerActivity activity;
	
	public TiledGalleryAdapter(TiledGalleryViewerActivity activity, Context context) {
		
		this.activity = activity;
		this.context = context;
		
		windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
		
		padding = 0;
		
	}
	
	@Override
	public final int getCount() {
		return activity.pageResIds.size();
	}
	
	@Override
	public final Object getItem(int position) {
		
		return null;
		
	}

	@Override
	public final long getItemId(int position) {
		
		return 0;
		
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		
		View cell = convertView;
		
		// Once finished, the incoming convertView, or an empty cell in place of none, is returned
		// unchanged.
		if (!activity.finished) {
			
			ImageView imageView;
			
			if (convertView == null) {
				
				imageView = new ImageView(context);
				
				TiledGalleryViewerActivity.getThumbnailWidth();
				TiledGalleryViewerActivity.getThumbnailHeight();
				
				// Float math with truncation: a grid 600 wide and 450 high gives 450 * 120 / 600 =
				// 90. A grid 700 by 500 gives 85.71, which becomes 85.
				float cellHeight = TiledGalleryViewerActivity.getGridHeight(activity) * 120.0F / TiledGalleryViewerActivity.getGridWidth(activity);
				
				imageView.setLayoutParams(new AbsListView.LayoutParams(120, (int) cellHeight));
				
				imageView.setPadding(padding, padding, padding, padding);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				
			} else {
				
				imageView = (ImageView) convertView;
				
			}
			
			cell = imageView;
			
			int pageId = activity.getPageId(position);
			
			if (PreferenceFlags.isFlagSetById(context, pageId)) {
				
				// The cache key is the page resource, not the position, so positions showing the
				// same resource share one decoded bitmap.
				int imageId = activity.getPageResource(position);
				
				Bitmap bitmap = activity.bitmapCache.get(imageId);
				
				if (bitmap == null) {
					
					bitmap = activity.decodePage(position, activity.options);
					
					activity.bitmapCache.put(imageId, bitmap);
					
				}
				
				imageView.setImageBitmap(bitmap);
				
			} else {
				
				// An unflagged page shows the placeholder even in a recycled cell, which replaces
				// the page that cell showed before.
				imageView.setImageBitmap(activity.placeholderBitmap);
				
			}
			
		}
		
		// cell is null only when finished and no convertView came in, so the grid still gets a
		// view.
		return cell != null ? cell : new ImageView(context);
		
	}

}
