/*
 * Abstract base for an expandable list that holds a bitmap, group titles and a BitmapStore; the
 * group count follows the titles list, and clearResources releases the bitmap and the store.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.BaseExpandableListAdapter;

import java.util.ArrayList;

public abstract class BitmapExpandableListAdapter<T> extends BaseExpandableListAdapter
{
	protected Bitmap bitmap;
	protected ArrayList<String> titles;
	protected BitmapStore loader;
	
	public final void clearResources()
	{
		if (this.bitmap != null)
		{
			this.bitmap.recycle();
			this.bitmap = null;
		}
		
		if (this.loader != null)
		{
			this.loader.clear();
			this.loader = null;
		}
	}
	
	public int getGroupCount()
	{
		return this.titles.size();
	}
}
