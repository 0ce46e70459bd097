/*
 * Supplies image cells for the gallery activity's grid. Positions index the activity's image-name
 * list, which both getCount and getView read. getView replaces a name whose preference flag is
 * unset with the shared no-image name and looks that name up in the activity's bitmap cache. On a
 * miss it decodes the bitmap for the position and stores it under that name. A new cell is sized
 * from the bitmap's aspect ratio at a fixed width of 120. A recycled cell keeps its earlier size
 * and only receives the new bitmap.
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

import com.gardeto.android.viewer.activity.GalleryViewerActivity;

public final class GalleryViewerAdapter extends BaseAdapter {
	
	@SuppressWarnings("unused")
	private WindowManager windowManager;
	
	@SuppressWarnings("unused")
	private int padding;

	@SuppressWarnings("unused")
	private Context context;
	
	final GalleryViewerActivity activity;
	
	public GalleryViewerAdapter(GalleryViewerActivity activity, Context context) {
		
		this.activity = activity;
		this.context = context;
		
		windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
		
		padding = 0;
		
	}
	
	@Override
	public int getCount() {
		return GalleryViewerActivity.getImageNames(activity).size();
	}
	
	@Override
	public Object getItem(int position) {
		// Items are not exposed through the adapter: every position yields null here and id 0
		// below, and callers reach image data through the activity instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ImageView imageView;
		
		String imageName = GalleryViewerActivity.getImageNames(activity).get(position);
		// Every unflagged name maps to the same no-image cache key. The first miss caches whatever
		// is decoded for that position, and later unflagged positions reuse that entry without
		// decoding.
		if (!PreferenceFlags.isFlagSet(context, imageName)) {
			
			imageName = GalleryViewerActivity.getNoImageName();
		
		}
		Bitmap bitmap = GalleryViewerActivity.getBitmapCache(activity).get(imageName);
		if (bitmap == null) {
			
			// The decode goes by position, not by the cache key, so the stored bitmap is the one
			// decoded for the position that first missed.
			bitmap = activity.loadBitmapAt(position, GalleryViewerActivity.getDecodeOptions(activity));
			GalleryViewerActivity.getBitmapCache(activity).put(imageName, bitmap);
			
		}
		
		if (convertView == null) {
			
			imageView = new ImageView(context);
			
			parent.getWidth();
			parent.getHeight();
			
			Display display = windowManager.getDefaultDisplay();
			if (display != null) {
				
				display.getWidth();
				display.getHeight();
				
			}
			
			GalleryViewerActivity.getThumbnailSize();
			GalleryViewerActivity.getPreviewSize();
			
			// Integer math keeps the bitmap's aspect ratio at width 120. For example, a bitmap 300
			// wide and 200 high gives 200 * 120 / 300 = 80.
			int cellHeight = bitmap.getHeight() * 120 / bitmap.getWidth();
			imageView.setLayoutParams(new AbsListView.LayoutParams(120, cellHeight));
			
			imageView.setPadding(padding, padding, padding, padding);
			
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			
		} else {
			
			// A recycled cell is assumed to be an ImageView built by this method, and its layout
			// size stays as it was computed for the earlier bitmap.
			imageView = (ImageView) convertView;
			
		}
		
		imageView.setImageBitmap(bitmap);
		
		return imageView;
	}

}
