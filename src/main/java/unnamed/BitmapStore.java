/*
 * Callers store and fetch decoded bitmaps by int id and can drop them all with clear.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * A cache of decoded bitmaps keyed by page or thumbnail id.
 */
public interface BitmapStore
{
	Bitmap get(int id);

	void put(int id, Bitmap bitmap);

	void clear();
}
