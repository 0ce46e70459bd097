package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.io.InputStream;

/**
 * Builds one page bitmap from a grid of tile files read through source, either decoded directly or
 * with a per-tile key from tileKeys.
 */
public final class TileBitmapLoader
{
	private ResourceSource source;
	
	private int[][] pageFrames;
	private byte[][][] tileKeys;
	
	private int rows;
	private int columns;
	
	public boolean enabled;
	
	private String key;

	/**
	 * Page p is read from the tiles pageFrames[p], columns by rows, each tile the file named by its
	 * frame number; tileKeys (may be null) and key go to the decoder for keyed pages.
	 */
	public TileBitmapLoader(ResourceSource source, int[][] pageFrames, byte[][][] tileKeys, int columns, int rows, String key)
	{
		this.source = source;
		this.pageFrames = pageFrames;
		this.tileKeys = tileKeys;
		this.columns = columns;
		this.rows = rows;
		this.key = key;
	}
	
	/**
	 * Tiles are laid out row by row, tile index j * numColumns + i. Output size is the sum of the first
	 * row's widths by the sum of the first column's heights; 3x2 tiles of 100x80 give 300x160. Any
	 * exception returns null.
	 */
	private Bitmap loadGrid(int[] frames, String ext, int numColumns, int numRows)
	{
		try
		{
			Bitmap[] tiles = new Bitmap[frames.length];

			int width = 0;
			int height = 0;

			for (int j = 0; j < numRows; j++)
			{
				for (int i = 0; i < numColumns; i++)
				{
					int frameIndex = j * numColumns + i;
					// break leaves only the inner loop; each later row breaks at once too.
					if (frameIndex >= frames.length)
					{
						break;
					}

					int frame = frames[frameIndex];

					String frameFile = frame + ext;

					InputStream stream = source.openStream(frameFile);
					tiles[frameIndex] = BitmapFactory.decodeStream(stream);
					stream.close();

					if (i == 0) height += tiles[frameIndex].getHeight();
					if (j == 0) width += tiles[frameIndex].getWidth();
				}
			}

			// A single tile is returned as decoded, never copied or recycled.
			if (numColumns == 1 && numRows == 1)
			{
				return tiles[0];
			}
			else
			{
				// Every tile is placed at a multiple of the first tile's size.
				int frameWidth = tiles[0].getWidth();
				int frameHeight = tiles[0].getHeight();
				Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(bitmap);
				canvas.drawARGB(0, 0, 0, 0);
				for (int j = 0; j < numRows; j++)
				{
					for (int i = 0; i < numColumns && j * numColumns + i < tiles.length; i++)
					{
						int frameIndex = j * numColumns + i;
						canvas.drawBitmap(tiles[frameIndex], i * frameWidth, j * frameHeight, null);
						// Each tile is recycled right after drawing, so the returned bitmap is the
						// only one left.
						tiles[frameIndex].recycle();
					}
				}
				return bitmap;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Same tile order as loadGrid, but the caller gives the output size. Each tile is drawn and
	 * recycled as soon as it is decoded, so only one tile is held at a time.
	 */
	private Bitmap loadCanvasGrid(int[] frames, String ext, int numColumns, int numRows, int width, int height)
	{
		try
		{
			Bitmap[] tiles = new Bitmap[frames.length];

			int frameWidth = 0;
			int frameHeight = 0;

			if (numColumns == 1 && numRows == 1)
			{
				int frameIndex = 0;

				int frame = frames[frameIndex];

				String frameFile = frame + ext;

				InputStream stream = source.openStream(frameFile);
				tiles[frameIndex] = BitmapFactory.decodeStream(stream);
				stream.close();

				return tiles[frameIndex];
			}
			else
			{
				Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(bitmap);
				canvas.drawARGB(0, 0, 0, 0);
				for (int j = 0; j < numRows; j++)
				{
					for (int i = 0; i < numColumns; i++)
					{
						int frameIndex = j * numColumns + i;
						if (frameIndex >= frames.length)
						{
							break;
						}

						int frame = frames[frameIndex];

						String frameFile = frame + ext;

						InputStream stream = source.openStream(frameFile);
						tiles[frameIndex] = BitmapFactory.decodeStream(stream);
						stream.close();

						// Offsets come from the first tile only, read before it is drawn.
						if (i == 0 && j == 0)
						{
							frameWidth = tiles[frameIndex].getWidth();
							frameHeight = tiles[frameIndex].getHeight();
						}

						canvas.drawBitmap(tiles[frameIndex], i * frameWidth, j * frameHeight, null);
						tiles[frameIndex].recycle();
					}
				}
				return bitmap;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Like loadGrid, but each stream goes through the decoder with keys[frameIndex], so keys
	 * needs an entry for every frame used. Returns null when frames is empty or its first frame
	 * number is 0.
	 */
	private Bitmap loadDecryptedGrid(int[] frames, byte[][] keys, String ext, int numColumns, int numRows)
	{
		try
		{
			if (frames.length == 0 || frames[0] == 0)
			{
				return null;
			}

			AesBitmapDecoder decoder = AesBitmapDecoder.getInstance(key);

			Bitmap[] tiles = new Bitmap[frames.length];

			int width = 0;
			int height = 0;

			for (int j = 0; j < numRows; j++)
			{
				for (int i = 0; i < numColumns; i++)
				{
					int frameIndex = j * numColumns + i;
					System.currentTimeMillis();
					if (frameIndex >= frames.length)
					{
						break;
					}

					int frame = frames[frameIndex];

					String frameFile = frame + ext;

					tiles[frameIndex] = decoder.decodeBitmapWithKey(source.openStream(frameFile), keys[frameIndex]);

					if (i == 0) height += tiles[frameIndex].getHeight();
					if (j == 0) width += tiles[frameIndex].getWidth();
					System.currentTimeMillis();
				}
			}

			if (numColumns == 1 && numRows == 1)
			{
				return tiles[0];
			}
			else
			{
				int frameWidth = tiles[0].getWidth();
				int frameHeight = tiles[0].getHeight();
				Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(bitmap);
				canvas.drawARGB(0, 0, 0, 0);
				for (int j = 0; j < numRows; j++)
				{
					for (int i = 0; i < numColumns && j * numColumns + i < tiles.length; i++)
					{
						int frameIndex = j * numColumns + i;
						canvas.drawBitmap(tiles[frameIndex], i * frameWidth, j * frameHeight, null);
						tiles[frameIndex].recycle();
					}
				}
				return bitmap;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Decoding counterpart of loadCanvasGrid, with the same empty-frame rule as loadDecryptedGrid.
	 */
	private Bitmap loadDecryptedCanvasGrid(int[] frames, byte[][] keys, String ext, int numColumns, int numRows, int width, int height)
	{
		try
		{
			if (frames.length == 0 || frames[0] == 0)
			{
				return null;
			}

			AesBitmapDecoder decoder = AesBitmapDecoder.getInstance(key);

			Bitmap[] tiles = new Bitmap[frames.length];

			if (frames.length == 0 || frames[0] == 0)
			{
				return null;
			}
			if (numColumns == 1 && numRows == 1)
			{
				int frameIndex = 0;

				int frame = frames[frameIndex];

				String frameFile = frame + ext;

				tiles[frameIndex] = decoder.decodeBitmapWithKey(source.openStream(frameFile), keys[frameIndex]);

				return tiles[frameIndex];
			}
			else
			{
				int frameWidth = 0;
				int frameHeight = 0;
				Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(bitmap);
				canvas.drawARGB(0, 0, 0, 0);
				for (int j = 0; j < numRows; j++)
				{
					for (int i = 0; i < numColumns; i++)
					{
						int frameIndex = j * numColumns + i;
						System.currentTimeMillis();
						if (frameIndex >= frames.length)
						{
							break;
						}

						int frame = frames[frameIndex];

						String frameFile = frame + ext;

						tiles[frameIndex] = decoder.decodeBitmapWithKey(source.openStream(frameFile), keys[frameIndex]);

						if (i == 0 && j == 0)
						{
							frameWidth = tiles[frameIndex].getWidth();
							frameHeight = tiles[frameIndex].getHeight();
						}

						canvas.drawBitmap(tiles[frameIndex], i * frameWidth, j * frameHeight, null);
						tiles[frameIndex].recycle();
					}
				}
				return bitmap;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * A page with no key row loads as plain tiles; that covers null tileKeys, a page past its
	 * end, or a null row. page must be a valid index into pageFrames.
	 */
	public final Bitmap getPage(int page)
	{
		if (tileKeys == null || page >= tileKeys.length || tileKeys[page] == null)
		{
			return loadGrid(pageFrames[page], "", columns, rows);
		}

		return loadDecryptedGrid(pageFrames[page], tileKeys[page], "", columns, rows);
	}
	
	/**
	 * Same plain or keyed choice as getPage, drawn into a canvas of the given width and height.
	 */
	public final Bitmap getPageScaled(int page, int width, int height)
	{
		if (tileKeys == null || page >= tileKeys.length || tileKeys[page] == null)
		{
			return loadCanvasGrid(pageFrames[page], "", columns, rows, width, height);
		}

		return loadDecryptedCanvasGrid(pageFrames[page], tileKeys[page], "", columns, rows, width, height);
	}
}
