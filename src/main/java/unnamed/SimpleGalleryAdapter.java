/*
 * Supplies image cells for the simple gallery's grid, with positions indexing the activity's
 * file-name list. A file whose preference flag is unset is replaced by the shared no-image file
 * name, and that name is the key into the activity's bitmap cache. On a miss, the thumbnail for
 * the position is decoded and stored under that name. A new cell gets width 120 and a height that
 * keeps the bitmap's aspect ratio. A recycled cell only receives the new bitmap.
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

import com.gardeto.android.viewer.activity.SimpleGalleryViewerActivity;

public final class SimpleGalleryAdapter extends BaseAdapter {
	
	@SuppressWarnings("unused")
	private WindowManager windowManager;
	
	@SuppressWarnings("unused")
	private int padding;

	@SuppressWarnings("unused")
	private Context context;
	
	final SimpleGalleryViewerActivity activity;
	
	public SimpleGalleryAdapter(SimpleGalleryViewerActivity activity, Context context) {
		
		this.activity = activity;
		this.context = context;
		
		windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
		
		padding = 0;
		
	}
	
	@Override
	public final int getCount() {
		return SimpleGalleryViewerActivity.getFileNames(activity).size();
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
		
		ImageView imageView;
		
		final String fileName;
		String listedName = SimpleGalleryViewerActivity.getFileNames(activity).get(position);
		// All unflagged files share one cache key. The first miss stores whatever thumbnail is
		// decoded for that position, and later unflagged positions reuse it.
		if (!PreferenceFlags.isFlagSet(context, listedName)) {
			
			fileName = SimpleGalleryViewerActivity.getNoImageFileName();
			
		} else {
			
			fileName = listedName;
			
		}
		Bitmap bitmap = SimpleGalleryViewerActivity.getBitmapCache(activity).get(fileName);
		if (bitmap == null) {
			
			// Decoding goes by position, so the cached bitmap is the one decoded for the position
			// that first missed under this key.
			bitmap = activity.loadThumbnail(position, SimpleGalleryViewerActivity.getDecodeOptions(activity));
			SimpleGalleryViewerActivity.getBitmapCache(activity).put(fileName, bitmap);
			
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
			
			SimpleGalleryViewerActivity.getThumbnailSize();
			SimpleGalleryViewerActivity.getLargeSize();
			
			// Integer math keeps the thumbnail's aspect ratio at width 120. For example, a
			// thumbnail 240 wide and 320 high gives 320 * 120 / 240 = 160.
			int cellHeight = bitmap.getHeight() * 120 / bitmap.getWidth();
			
			imageView.setLayoutParams(new AbsListView.LayoutParams(120, cellHeight));
			
			imageView.setPadding(padding, padding, padding, padding);
			
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			
		} else {
			
			// A recycled cell keeps the layout size computed for whatever bitmap it was first
			// built with.
			imageView = (ImageView) convertView;
			
		}
		
		imageView.setImageBitmap(bitmap);
		
		return imageView;
		
	}

}
