/*
 * Adapts a bitmap array to list or grid cells: each cell is inflated from layoutId, its child
 * tagged "ImageView" gets the bitmap, and an image matrix turns the bitmap a quarter turn and
 * scales it so that its height fills the parent's width. Each cell is as wide as the parent and a
 * third as tall.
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

public class BitmapGridAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
    private Bitmap[] bitmaps;
    private int layoutId;
	/**
	 * Each cell gets the parent height divided by this value, e.g. 900 px over 3 gives 300 px.
	 */
	private float visibleRows = 3;

    public BitmapGridAdapter(Context context, int layoutId, Bitmap[] bitmaps)
	{
		inflater = (LayoutInflater)context
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.bitmaps = bitmaps;
        this.layoutId = layoutId;
	}

    /**
     * Sets the slots to null without recycling the bitmaps, so getCount stays the same and getView
     * shows empty cells; System.gc only requests a collection.
     */
    public final void recycleBitmaps()
    {
        for (int i = 0; i < bitmaps.length; ++i)
            bitmaps[i] = null;

        System.gc();
    }
	
	public int getCount()
	{
		return bitmaps.length;
	}

	public Object getItem(int position)
	{
		return bitmaps[position];
	}

	public long getItemId(int position)
	{
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
        Bitmap bitmap = bitmaps[position];
        View row;

		if (convertView == null)
			row = inflater.inflate(layoutId, parent, false);
		else
			row = convertView;

		// Empty or recycled slots return the row with its image cleared, so a reused view does not
		// keep its earlier image.
		if (bitmap == null || bitmap.isRecycled()) {
			((ImageView)row.findViewWithTag("ImageView")).setImageBitmap(null);
			return row;
		}

		ImageView image = (ImageView)row.findViewWithTag("ImageView");
		image.setImageBitmap(bitmap);
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.MATRIX);

		float scale;
        float outerWidth = parent.getWidth();
        float innerWidth = bitmap.getWidth();
        float innerHeight = bitmap.getHeight();
        Matrix matrix;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            parent.getWidth(),
            (int)(parent.getHeight() / this.visibleRows)
        );

        if (innerWidth < innerHeight)
        {
            // Both branches of the ternary give width over height, so scale is always outerWidth /
            // innerHeight, e.g. 1080 / 540 = 2.
            scale = outerWidth > innerHeight ? outerWidth / innerHeight :
                    outerWidth < innerHeight ? outerWidth / innerHeight : 1;

            matrix = new Matrix();
            // The matrix is built with pre-calls, so points are scaled first, then rotated 90°
            // clockwise, then shifted right by the parent width; the bitmap's height then spans
            // from 0 to the parent width.
            matrix.preTranslate(parent.getWidth(), 0);
            matrix.preRotate(90, 0, 0);
            matrix.preScale(scale, scale);
            // Centers the image vertically in the cell: with a 300 px cell and a 400 px bitmap
            // width at scale 2, 150 − 400 = −250, so 250 px spill above the cell and 250 px below.
            matrix.postTranslate(0, parent.getHeight() / this.visibleRows / 2 -
                    (scale * (bitmap.getWidth() / 2f)));
        }
        else
        {
            // The scale and matrix here are the same as in the portrait branch, so orientation
            // does not change the result.
            scale = outerWidth > innerHeight ? outerWidth / innerHeight :
                    outerWidth < innerHeight ? outerWidth / innerHeight : 1;

            matrix = new Matrix();
            matrix.preTranslate(parent.getWidth(), 0);
            matrix.preRotate(90, 0, 0);
            matrix.preScale(scale, scale);
            matrix.postTranslate(0, (parent.getHeight() / this.visibleRows / 2) -
                    (scale * (bitmap.getWidth() / 2f)));
        }

		image.setImageMatrix(matrix);
		image.setLayoutParams(params);
		image.invalidate();

		return row;
	}
}
