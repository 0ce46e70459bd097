/*
 * Adapts an array of bitmaps to rows inflated from layoutId, reusing a passed-in view when there
 * is one. Each bound bitmap is set on the row's view tagged "ImageView" with a matrix that scales
 * it, turns it 90 degrees and centres it in a row a third of the parent's height. recycleBitmaps
 * clears the array entries, after which getView leaves those rows' images unset.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class ThumbnailAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
	
	private Bitmap[] bitmaps;

	private int layoutId;

	/**
	 * Divides the parent height to give each row's height; 3 makes each row a third of the parent.
	 */
	private float zoomFactor;
	
	public ThumbnailAdapter(Context context, int layoutId, Bitmap[] bitmaps)
	{
		zoomFactor = 3.0f;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.bitmaps = bitmaps;
		this.layoutId = layoutId;
	}

	public final void recycleBitmaps()
	{
		for (int i = 0; i < bitmaps.length; i++)
		{
			// Nulled entries are skipped by getView's null check, while getCount still reports the
			// full length.
			bitmaps[i] = null;
		}
		System.gc();
	}

	@Override
	public final int getCount()
	{
		return bitmaps.length;
	}

	@Override
	public final Object getItem(int position)
	{
		return bitmaps[position];
	}

	@Override
	public final long getItemId(int position)
	{
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		Bitmap bitmap = bitmaps[position];
		if (convertView == null)
		{
			convertView = inflater.inflate(layoutId, parent, false);
		}
		
		if (bitmap != null && !bitmap.isRecycled())
		{
			// The inflated layout must contain a view tagged "ImageView", or image is null and the
			// next line throws.
			ImageView image = (ImageView)convertView.findViewWithTag("ImageView");
			
			image.setImageBitmap(bitmap);
			image.setAdjustViewBounds(true);
			image.setScaleType(ImageView.ScaleType.MATRIX);
			
			Matrix m;
			
			float parentWidth = parent.getWidth();
			float parentHeight = parent.getHeight();
			
			float scale;

			final int w = bitmap.getWidth(), h = bitmap.getHeight();

			// A 900-pixel-high parent gives rows 300 pixels high and as wide as the parent.
			ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(
					parent.getWidth(),
					(int)(parent.getHeight() / zoomFactor));
			
			// The bitmap is rotated by 90 degrees and scaled to fit the parent's width
			if (w < h)
			{
				parentWidth = parent.getWidth();
				scale = 1f;
				// Both branches give parentWidth / h, which fits the bitmap height to the parent
				// width; a width of 600 and a height of 1200 give 0.5.
				if (parentWidth > h)
				{
					scale = parentWidth / h;
				}
				else if (parentWidth < h)
				{
					scale = parentWidth / h;
				}

				// The pre operations apply in reverse: scale first, then a 90-degree turn about
				// the origin, then a shift right by the parent width that brings the turned image
				// back into view.
				m = new Matrix();
				m.preTranslate(parent.getWidth(), 0);
				m.preRotate(90, 0, 0);
				m.preScale(scale, scale);
				// Centres the turned image in the row: a 600x900 parent and a 400x1200 bitmap give
				// scale 0.5, a 600x200 image and a 300-pixel row, so a 50-pixel shift down.
				m.postTranslate(0, parentHeight / zoomFactor / 2 - scale * (bitmap.getWidth() / 2f));
			}
			else
			{
				// Same scale and matrix as above: a 1200x600 bitmap in a 600-wide parent gives
				// scale 1, so the turned image is 600 wide and 1200 high.
				parentWidth = parent.getWidth();
				scale = 1f;
				if (parentWidth > h)
				{
					scale = parentWidth / h;
				}
				else if (parentWidth < h)
				{
					scale = parentWidth / h;
				}

				m = new Matrix();
				m.preTranslate(parent.getWidth(), 0);
				m.preRotate(90, 0, 0);
				m.preScale(scale, scale);
				m.postTranslate(0, parentHeight / zoomFactor / 2 - scale * (bitmap.getWidth() / 2f));
			}
			image.setImageMatrix(m);
			
			// These params replace the ImageView's own layout params each time the row is bound.
			image.setLayoutParams(params);
			image.invalidate();
		}
		return convertView;
	}
}
