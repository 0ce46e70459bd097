/*
 * Stream and bitmap helpers whose decrypt step returns the input unchanged, so every decode is a
 * plain BitmapFactory decode.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * Reads the app's protected files and images. Their secrets are hidden data that this project does
 * not decode: there is no secret, and every stream passes as it is, so plain files and images load.
 */
public final class SecureBitmapLoader {
    private static SecureBitmapLoader instance;

    /**
     * Created lazily on first call; the object has no fields.
     */
    public static SecureBitmapLoader getInstance() {
        if (instance == null) {
            instance = new SecureBitmapLoader();
        }
        return instance;
    }

    /**
     * Null: no secret is held.
     */
    public static String getSecret(int index) {
        return null;
    }

    public static InputStream decryptStream(InputStream input) {
        return input;
    }

    public static Bitmap decodeBitmap(InputStream input) {
        // BitmapFactory.decodeStream returns null for data it cannot decode, so callers get null
        // rather than an exception.
        return BitmapFactory.decodeStream(decryptStream(input));
    }

    public static Bitmap decodeBitmapWithPassword(InputStream input, String password) {
        // password is not read; the result equals decodeBitmap's.
        return decodeBitmap(input);
    }
}
