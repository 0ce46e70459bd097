/*
 * Loads images from app assets: either a single picture whose last name character picks plain or
 * protected decoding, or a grid of tiles stitched into one bitmap. configure stores one shared
 * table of tile-name arrays, optional per-set key arrays, a decoder key and a grid size. getTile
 * and getTileSized then pick a set by index and route it to an encrypted loader when that set has
 * keys, otherwise to a plain one. The unsized loaders decode every tile first to add up the grid
 * size, while the sized loaders draw into a caller-sized canvas as each tile is decoded.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.io.InputStream;

public final class TileLoader {

    /**
     * Shared by getInstance and configure; configure refills it in place rather than replacing it.
     */
    private static TileLoader instance;

    /**
     * tileIds[set] lists one set's tile names in row-major grid order; tileKeys, when present,
     * gives one key per tile for the same set.
     */
    private String[][] tileIds;
    private String[][] tileKeys;
    /**
     * Passed to AesBitmapDecoder.getInstance by both encrypted loaders.
     */
    private String key;

    /**
     * The same grid size is used for every set; columns times rows should cover each set's tile
     * count, and a 1 by 1 grid returns the first tile without stitching.
     */
    public int columns;
    public int rows;

    public TileLoader() {
    }

    private TileLoader(String[][] tileIds, String[][] tileKeys, String key, int columns, int rows) {
        setFields(tileIds, tileKeys, key, columns, rows);
    }

    /**
     * configure must run before getTile or getTileSized, because this creates a loader with no
     * tables.
     */
    public static TileLoader getInstance() {
        if (instance == null)
            instance = new TileLoader();
        return instance;
    }

    public static TileLoader configure(String[][] tileIds, String[][] tileKeys, String key, int columns, int rows) {
        if (TileLoader.instance == null)
            TileLoader.instance = new TileLoader(tileIds, tileKeys, key, columns, rows);
        else
            TileLoader.instance.setFields(tileIds, tileKeys, key, columns, rows);

        return TileLoader.instance;
    }

    private void setFields(String[][] tileIds, String[][] tileKeys, String key, int columns, int rows) {
        this.tileIds = tileIds;
        this.tileKeys = tileKeys;
        this.key = key;
        this.columns = columns;
        this.rows = rows;
    }

    public static Bitmap loadBitmap(Context context, String asset, BitmapFactory.Options options) {
        Bitmap bitmap = null;

        SecureBitmapLoader.getInstance();
        try {
            // The last character of the asset name selects how it is decoded.
            char policy = asset.toLowerCase().charAt(asset.length() - 1);
            InputStream in = context.getAssets().open(asset);

            // A name ending in 1 or 2 goes to SecureBitmapLoader; any other last character decodes
            // plainly with the caller's options, which the protected paths ignore.
            if (policy == '1')
                bitmap = SecureBitmapLoader.decodeBitmap(in);
            else if (policy == '2') {
                // If the first secret slot gives null, the second one is tried, and the password
                // may still end up null.
                String password = SecureBitmapLoader.getSecret(1);
                if (password == null)
                    password = SecureBitmapLoader.getSecret(49);
                bitmap = SecureBitmapLoader.decodeBitmapWithPassword(in, password);
            }
            else // Plaintext.
                bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    private static Bitmap loadTiles(Context context, String[] tiles, String suffix, int numColumns, int numRows) {
        Bitmap bitmap = null;
        AssetManager assets = context.getAssets();
        try {
            // Holds every decoded tile at once, since the output size is known only after all of
            // them are decoded.
            Bitmap[] bitmaps = new Bitmap[tiles.length];
            int tilesWidth = 0;
            int tilesHeight = 0;
            int index = 0;
            for (int row = 0; row < numRows; row++) {
                for (int column = 0; column < numColumns; column++) {
                    // Row-major order: in a 3-column grid, row 1, column 2 is tile 5.
                    index = row * numColumns + column;
                    // break leaves only the column loop; later rows also break at once, so a short
                    // tile list leaves the trailing cells empty.
                    if (index >= tiles.length)
                        break;

                    // Same naming as StreamAssets: "a10" opens "36.jpg" when the suffix is ".jpg".
                    int tileId = Integer.parseInt(tiles[index].substring(1), 36);
                    InputStream in = assets.open(tileId + suffix);
                    bitmaps[index] = BitmapFactory.decodeStream(in);
                    in.close();

                    // Height is summed down the first column and width across the first row; for a
                    // 2 by 2 grid of 256-pixel tiles that gives 512 by 512.
                    if (column == 0)
                        tilesHeight += bitmaps[index].getHeight();
                    if (row == 0)
                        tilesWidth += bitmaps[index].getWidth();
                }
            }

            // A single tile is returned as decoded, neither copied nor recycled.
            if (numColumns == 1 && numRows == 1)
                return bitmaps[0];

            // Every tile is placed at multiples of the first tile's size, so all tiles must be the
            // same size, except that those in the last row and column may be smaller.
            int w = bitmaps[0].getWidth(), h = bitmaps[0].getHeight();
            bitmap = Bitmap.createBitmap(tilesWidth, tilesHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Clears the new bitmap to fully transparent.
            canvas.drawARGB(0, 0, 0, 0);

            for (int row = 0; row < numRows; row++) {
                for (int column = 0; column < numColumns; column++) {
                    index = row * numColumns + column;
                    if (index >= tiles.length)
                        break;
                    canvas.drawBitmap(bitmaps[index], w * column, h * row, null);
                    // Each tile is recycled right after it is drawn, so entries of bitmaps are unusable
                    // after this loop.
                    bitmaps[index].recycle();
                }
            }

        } catch (Exception e) {
            // Any failure, including a tile that decodes to null, discards a partly drawn result
            // and gives null.
            bitmap = null;
            e.printStackTrace();
        }
        return bitmap;
    }

    private static Bitmap loadTilesSized(Context context, String[] tiles, String suffix, int numColumns, int numRows, int width, int height) {
        Bitmap bitmap = null;
        AssetManager assets = context.getAssets();
        try {
            Bitmap[] bitmaps = new Bitmap[tiles.length];
            int index = 0;
            // With a 1 by 1 grid the single tile is returned at its own size, and width and height
            // are ignored.
            if (numColumns == 1 && numRows == 1) {
                int tileId = Integer.parseInt(tiles[index].substring(1), 36);
                InputStream in = assets.open(tileId + suffix);
                bitmaps[index] = BitmapFactory.decodeStream(in);
                in.close();
                return bitmaps[index];
            }

            // The caller supplies the canvas size, so tiles drawn past width or height are
            // clipped.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawARGB(0, 0, 0, 0);

            // Set from tile (0, 0), which is drawn first, so every later offset uses its size.
            int w = 0;
            int h = 0;
            for (int row = 0; row < numRows; row++) {
                for (int column = 0; column < numColumns; column++) {
                    index = row * numColumns + column;
                    if (index >= tiles.length)
                        break;

                    int tileId = Integer.parseInt(tiles[index].substring(1), 36);
                    InputStream in = assets.open(tileId + suffix);
                    bitmaps[index] = BitmapFactory.decodeStream(in);
                    in.close();
                    if (column == 0 && row == 0) {
                        w = bitmaps[index].getWidth();
                        h = bitmaps[index].getHeight();
                    }
                    // Decoding, drawing and recycling one tile at a time keeps at most one tile in
                    // memory besides the output.
                    canvas.drawBitmap(bitmaps[index], w * column, h * row, null);
                    bitmaps[index].recycle();
                }
            }
        } catch (Exception e) {
            bitmap = null;
            e.printStackTrace();
        }
        return bitmap;
    }

    private Bitmap loadEncryptedTiles(Context context, String[] tiles, String[] keys, String suffix, int numColumns, int numRows) {
        Bitmap bitmap = null;
        AssetManager assets = context.getAssets();

        try {
            // Both encrypted loaders mirror the plain ones, but they decode each tile through
            // AesBitmapDecoder with the key at the same index in keys.
            AesBitmapDecoder decoder = AesBitmapDecoder.getInstance(key);
            Bitmap[] bitmaps = new Bitmap[tiles.length];
            int tilesWidth = 0;
            int tilesHeight = 0;

            int index = 0;
            for (int row = 0; row < numRows; row++) {
                for (int column = 0; column < numColumns; column++) {
                    index = row * numColumns + column;
                    long now = System.currentTimeMillis();
                    if (index >= tiles.length)
                        break;

                    int tileId = Integer.parseInt(tiles[index].substring(1), 36);
                    InputStream input = assets.open(tileId + suffix);

                    // keys must be at least as long as the tiles the grid reaches; a shorter array
                    // throws, and the whole result becomes null.
                    bitmaps[index] = decoder.decodeBitmapWithKey(input, keys[index]);
                    input.close();
                    if (column == 0)
                        tilesHeight += bitmaps[index].getHeight();
                    if (row == 0)
                        tilesWidth += bitmaps[index].getWidth();
                    now = System.currentTimeMillis();
                }
            }

            if (numColumns == 1 && numRows == 1)
                return bitmaps[0];

            int w = bitmaps[0].getWidth(), h = bitmaps[0].getHeight();
            bitmap = Bitmap.createBitmap(tilesWidth, tilesHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawARGB(0, 0, 0, 0);

            for (int row = 0; row < numRows; row++) {
                for (int column = 0; column < numColumns; column++) {
                    index = row * numColumns + column;
                    if (index >= tiles.length)
                        break;
                    canvas.drawBitmap(bitmaps[index], w * column, h * row, null);
                    bitmaps[index].recycle();
                }
            }

        } catch (Exception e) {
            bitmap = null;
            e.printStackTrace();
        }
        return bitmap;
    }

    private Bitmap loadEncryptedTilesSized(Context context, String[] tiles, String[] keys, String suffix, int numColumns, int numRows, int width, int height) {
        Bitmap bitmap = null;
        AssetManager assets = context.getAssets();
        try {
            AesBitmapDecoder decoder = AesBitmapDecoder.getInstance(key);
            Bitmap[] bitmaps = new Bitmap[tiles.length];

            int index = 0;
            if (numColumns == 1 && numRows == 1) {
                int tileId = Integer.parseInt(tiles[index].substring(1), 36);
                InputStream input = assets.open(tileId + suffix);
                bitmaps[index] = decoder.decodeBitmapWithKey(input, keys[index]);
                input.close();
                return bitmaps[index];
            }

            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawARGB(0, 0, 0, 0);

            int w = 0;
            int h = 0;
            for (int row = 0; row < numRows; row++) {
                for (int column = 0; column < numColumns; column++) {
                    index = row * numColumns + column;
                    long now = System.currentTimeMillis();
                    if (index >= tiles.length)
                        break;

                    int tileId = Integer.parseInt(tiles[index].substring(1), 36);

                    InputStream input = assets.open(tileId + suffix);
                    bitmaps[index] = decoder.decodeBitmapWithKey(input, keys[index]);
                    input.close();
                    if (column == 0 && row == 0) {
                        w = bitmaps[index].getWidth();
                        h = bitmaps[index].getHeight();
                    }
                    // Offsets again come from tile (0, 0), as in the plain sized loader.
                    canvas.drawBitmap(bitmaps[index], w * column, h * row, null);
                    bitmaps[index].recycle();
                }
            }
        } catch (Exception e) {
            bitmap = null;
            e.printStackTrace();
        }
        return bitmap;
    }

    public final Bitmap getTile(Context context, int tileIndex) {
        // The encrypted path is taken only when tileKeys exists, covers tileIndex and has a
        // non-null entry for it; otherwise the set is read as plain JPEG assets.
        if (tileKeys != null && tileIndex < tileKeys.length && tileKeys[tileIndex] != null)
            return loadEncryptedTiles(context, this.tileIds[tileIndex], this.tileKeys[tileIndex], ".jpg", columns, rows);
        // tileIndex must be in 0 to getTileCount() - 1; this lookup sits outside any try, so a bad
        // index throws to the caller.
        return loadTiles(context, this.tileIds[tileIndex], ".jpg", columns, rows);
    }

    public final Bitmap getTileSized(Context context, int tileIndex, int tilesWidth, int tilesHeight) {
        // Makes the same choice as getTile, and passes the caller-given canvas size through.
        if (tileKeys != null && tileIndex < tileKeys.length && tileKeys[tileIndex] != null)
            return loadEncryptedTilesSized(context, this.tileIds[tileIndex], this.tileKeys[tileIndex], ".jpg", columns, rows, tilesWidth, tilesHeight);
        return loadTilesSized(context, this.tileIds[tileIndex], ".jpg", columns, rows, tilesWidth, tilesHeight);
    }


    /**
     * The number of tile sets in the table that configure set, 0 before that.
     */
    public final int getTileCount() {
        return tileIds == null ? 0 : tileIds.length;
    }
}
