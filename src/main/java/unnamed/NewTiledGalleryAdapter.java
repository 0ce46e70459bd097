/*
 * Supplies grid cells for the tiled gallery activity, one for each entry in its thumbIds list. A
 * new cell keeps the activity's grid aspect ratio at a width of 120. While the image loader is
 * enabled, a position whose page-id flag is unset shows the shared no-image bitmap. Otherwise the
 * position shows its thumbnail from the activity's bitmap cache, keyed by thumb id, which is
 * decoded and stored on a miss. Once the activity is released, cells come back with no image set.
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

import com.gardeto.android.viewer.activity.NewTiledGalleryViewerActivity;

public final class NewTiledGalleryAdapter extends BaseAdapter {
	
	@SuppressWarnings("unused")
	private WindowManager windowManager;
	
	@SuppressWarnings("unused")
	private int padding;

	@SuppressWarnings("unused")
	private Context context;
	
	final NewTiledGalleryViewerActivity activity;
	
	public NewTiledGalleryAdapter(NewTiledGalleryViewerActivity activity, Context context) {
		
		this.activity = activity;
		this.context = context;
		
		windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
		
		padding = 0;
		
	}
	
	@Override
	public final int getCount() {
		return activity.thumbIds.size();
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
		
		// Once released, the incoming convertView, or an empty cell in place of none, is returned
		// untouched.
		if (!activity.released) {
			
			ImageView imageView;
			
			if (convertView == null) {
				
				imageView = new ImageView(context);
				
				NewTiledGalleryViewerActivity.getThumbnailSize();
				NewTiledGalleryViewerActivity.getLargeSize();
				
				// Float math with truncation: a grid 480 wide and 320 high gives 320 * 120 / 480 =
				// 80. A grid 500 by 333 gives 79.92, which becomes 79.
				float cellHeight = NewTiledGalleryViewerActivity.getGridHeight(activity) * 120.0F / NewTiledGalleryViewerActivity.getGridWidth(activity);
				
				imageView.setLayoutParams(new AbsListView.LayoutParams(120, (int) cellHeight));
				
				imageView.setPadding(padding, padding, padding, padding);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				
			} else {
				
				imageView = (ImageView) convertView;
				
			}
			
			cell = imageView;
			
			int pageId = activity.getImageId(position);
			boolean isFlagSet = PreferenceFlags.isFlagSetById(context, pageId);
			
			// With the loader disabled, every position shows its thumbnail whatever its flag.
			if (activity.imageLoader.enabled && !isFlagSet) {
				
				imageView.setImageBitmap(activity.noImageBitmap);

			} else {
				
				int imageId = activity.getThumbId(position);
				
				// The cache key is the thumb id, not the position, so positions that share a thumb
				// id share one decoded bitmap.
				Bitmap bitmap = activity.bitmapCache.get(imageId);
				
				if (bitmap == null) {
					
					bitmap = activity.loadThumbnail(position, activity.options);
					
					activity.bitmapCache.put(imageId, bitmap);
					
				}
				
				imageView.setImageBitmap(bitmap);
				
			}
			
		}
		
		// cell is null only when released and no convertView came in. A fresh empty ImageView then
		// keeps the grid from receiving null.
		return cell != null ? cell : new ImageView(context);
		
	}

}
