/*
 * Encrypts a string with AES under a key supplied as a string, and returns the ciphertext as
 * uppercase hexadecimal with two characters per byte by passing the cipher output to toHex.
 */
package unnamed;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class AesHexCipher {
    private static String defaultKey = "AES_KEY_PLACEHOLDER";

    public static String encrypt( final String key, final String plainText )
            throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Both strings become bytes in the platform default charset, and the key's byte length
        // must be 16, 24 or 32, or init throws InvalidKeyException.
        final byte[] raw = key.getBytes();
        final byte[] msg = plainText.getBytes();
        final SecretKeySpec skeySpec = new SecretKeySpec( raw, "AES" );
        final Cipher cipher = Cipher.getInstance( "AES" );
        cipher.init( Cipher.ENCRYPT_MODE, skeySpec );
        final byte[] encrypted = cipher.doFinal( msg );
        return toHex( encrypted );
    }

    private static String toHex( final byte[] buf ) {
        if ( buf != null ) {
            final StringBuffer result = new StringBuffer( 2 * buf.length );
            for ( int i = 0; i < buf.length; ++i ) {
                final byte b = buf[ i ];
                // Masking after the shift drops sign extension, so byte 0xA5 (-91) gives -6 & 0xF
                // = 10, 'A', then 5, '5'.
                result.append( "0123456789ABCDEF".charAt( b >> 4 & 0xF ) ).append( "0123456789ABCDEF".charAt( b & 0xF ) );
            }
            return result.toString();
        }
        // A null array yields an empty string rather than an exception.
        return "";
    }
}
