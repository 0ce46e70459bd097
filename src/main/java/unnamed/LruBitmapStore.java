/*
 * Bitmap store backed by LruCache that weighs each entry by its pixel bytes, so the total stays
 * within maxBytes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Keeps bitmaps up to a total size in bytes, dropping the least recently used first.
 */
public final class LruBitmapStore implements BitmapStore
{
	private final LruCache<Integer, Bitmap> cache;

	public LruBitmapStore(int maxBytes)
	{
		cache = new LruCache<Integer, Bitmap>(maxBytes)
		{
			@Override
			protected int sizeOf(Integer id, Bitmap bitmap)
			{
				// A 100 by 100 ARGB_8888 bitmap has 400 row bytes and weighs 40000, so a limit of
				// 4000000 holds 100 such bitmaps; a bitmap larger than the limit is evicted right
				// after it is put.
				return bitmap.getRowBytes() * bitmap.getHeight();
			}
		};
	}

	@Override
	public Bitmap get(int id)
	{
		// A hit counts as a use and moves the entry to the most recently used end.
		return cache.get(id);
	}

	@Override
	public void put(int id, Bitmap bitmap)
	{
		// LruCache rejects null values, so a null bitmap is skipped and the id keeps whatever it
		// held before.
		if (bitmap != null)
			cache.put(id, bitmap);
	}

	@Override
	public void clear()
	{
		cache.evictAll();
	}
}
