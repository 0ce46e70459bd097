/*
 * Bitmap store over a plain HashMap with no size limit and no eviction.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * Keeps every bitmap put until cleared.
 */
public final class MapBitmapStore implements BitmapStore
{
	private final HashMap<Integer, Bitmap> map = new HashMap<Integer, Bitmap>();

	@Override
	public Bitmap get(int id)
	{
		return map.get(id);
	}

	@Override
	public void put(int id, Bitmap bitmap)
	{
		// A later put replaces the id's bitmap; a null is stored too, and get then returns null,
		// just as for an unknown id.
		map.put(id, bitmap);
	}

	@Override
	public void clear()
	{
		map.clear();
	}
}
