/*
 * Supplies grid cells for the simple tiled gallery, one for each entry in its thumbIds list. A new
 * cell is sized from the activity's placeholder bitmap at width 120. A position whose image-id
 * flag is set shows its thumbnail from the activity's bitmap cache, keyed by thumb id, which is
 * decoded and stored on a miss. Other positions show the placeholder. Every call returns an
 * ImageView.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.gardeto.android.viewer.activity.SimpleTiledGalleryViewerActivity;

public final class SimpleTiledGalleryAdapter extends BaseAdapter {
	
	@SuppressWarnings("unused")
	private WindowManager windowManager;
	
	@SuppressWarnings("unused")
	private int padding;

	@SuppressWarnings("unused")
	private Context context;
	
	final SimpleTiledGalleryViewerActivity activity;
	
	public SimpleTiledGalleryAdapter(SimpleTiledGalleryViewerActivity activity, Context context) {
		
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
		
		View cell = null;
		
			ImageView imageView;
			
			if (convertView == null) {
				
				imageView = new ImageView(context);
				
				parent.getWidth();
				parent.getHeight();
				
				Display display = windowManager.getDefaultDisplay();
				if (display != null) {
					
					display.getWidth();
					display.getHeight();
					
				}
				
				SimpleTiledGalleryViewerActivity.getThumbnailSize();
				SimpleTiledGalleryViewerActivity.getLargeSize();
				
				// The placeholder must already be loaded, because its size sets every new cell.
				// For example, a placeholder 160 wide and 240 high gives 240 * 120 / 160 = 180.
				int cellHeight = activity.placeholder.getHeight() * 120 / activity.placeholder.getWidth();
				
				imageView.setLayoutParams(new AbsListView.LayoutParams(120, cellHeight));
				
				imageView.setPadding(padding, padding, padding, padding);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				
			} else {
				
				// A recycled cell is assumed to be an ImageView made here, and its size is not
				// recomputed.
				imageView = (ImageView) convertView;
				
			}
			
			cell = imageView;
			
			int id = activity.getImageId(position);
			
			boolean isFlagSet = PreferenceFlags.isFlagSetById(context, id);
			
			if (isFlagSet) {
				
				int imageId = activity.getThumbId(position);
				
				// The cache is keyed by thumb id, not position, so positions that share a thumb id
				// share one bitmap.
				Bitmap bitmap = activity.bitmapCache.get(imageId);
				
				if (bitmap == null) {
					
					bitmap = activity.loadThumbnail(position, activity.decodeOptions);
					
					activity.bitmapCache.put(imageId, bitmap);
					
				}
				
				imageView.setImageBitmap(bitmap);
				
			} else {
				
				// An unflagged position gets the placeholder even in a recycled cell, which
				// replaces the thumbnail that cell showed before.
				imageView.setImageBitmap(activity.placeholder);
				
			}
			
		return cell;
		
	}

}
