/*
 * Turns asset streams into bitmaps through one shared decoder. Every path ends in
 * BitmapFactory.decodeStream on the stream exactly as given.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

import javax.crypto.Cipher;

/**
 * Decodes the tile and voice streams of the tables. The keys of the shipped tables are hidden data
 * that this project does not decode: no cipher is made, so every stream passes as it is and only
 * plain assets load.
 */
public final class AesBitmapDecoder {
    private static AesBitmapDecoder instance;

    private final String key;

    private AesBitmapDecoder(String key) {
        this.key = key;
    }

    public static AesBitmapDecoder getInstance(String key) {
        // A new shared instance is made when none exists or when a different non-null key arrives.
        // A null key keeps the current instance, whatever its key.
        if (instance == null || (key != null && !key.equals(instance.key))) {
            instance = new AesBitmapDecoder(key);
        }
        return instance;
    }

    /**
     * Null: no cipher is made for a hidden key.
     */
    public Cipher createCipher(String key) {
        return null;
    }

    /**
     * Without a cipher the stream is returned as it is.
     */
    public static InputStream wrapStream(InputStream input, Cipher cipher) {
        return input;
    }

    public Bitmap decodeBitmapWithKey(InputStream input, String key) {
        // createCipher yields null, so wrapStream hands back the original input and decodeStream
        // reads it directly.
        return BitmapFactory.decodeStream(wrapStream(input, createCipher(key)));
    }

    /**
     * The byte-array key plays no part here; the stream is decoded directly.
     */
    public Bitmap decodeBitmapWithKey(InputStream input, byte[] key) {
        return BitmapFactory.decodeStream(input);
    }
}
