/*
 * Wraps Android's Base64 decoding with default flags. It turns the unchecked
 * IllegalArgumentException thrown for bad input into the checked Base64DecoderException, keeping
 * only the message.
 */
package unnamed;

import android.util.Base64;

import com.gardeto.common.Base64DecoderException;

/**
 * Decodes the Base64 keys and signatures of the licence and purchase checks.
 */
public final class Base64Decoder {
    public static byte[] decode(String s) throws Base64DecoderException {
        try {
            return Base64.decode(s, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new Base64DecoderException(e.getMessage());
        }
    }
}
