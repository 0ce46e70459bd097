package unnamed;

import android.text.TextUtils;

import com.gardeto.common.Base64DecoderException;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/**
 * Verifies RSA signatures of signed data.
 */
public final class RsaSignatureVerifier
{
    /**
     * Generates a PublicKey instance from a string containing the
     * Base64-encoded public key.
     * Uses the standard RSA algorithm to decode the public key.
     * @param encodedPublicKey Base64-encoded public key
     * @throws IllegalArgumentException if encodedPublicKey is invalid
     * @return the public RSA key
     */
    private static PublicKey decodePublicKey(String encodedPublicKey)
    {
        try
        {
            // A bad Base64 string and a bad key spec both surface as IllegalArgumentException. A
            // missing algorithm becomes RuntimeException.
            byte[] decodedKey = Base64Decoder.decode(encodedPublicKey);
            KeyFactory keyFactory = KeyFactory.getInstance(keyAlgorithm);
            return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new RuntimeException(e);
        }
        catch (InvalidKeySpecException e)
        {
            throw new IllegalArgumentException(e);
        }
        catch (Base64DecoderException e)
        {
        	throw new IllegalArgumentException(e);
		}
    }

    /**
     * Verifies that the signature matches the computed
     * signature on the data.
     * @param base64PublicKey the string containing the Base64-encoded RSA public key
     * @param signedData the signed data
     * @param signature the Base64-encoded signature
     * @return true if the data and signature match, false otherwise
     */
    public static boolean verifySignature(String base64PublicKey, String signedData, String signature)
    {
        // Null or empty input fails at once, before the key is parsed.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signature))
        {
            return false;
        }
        // A malformed key throws here instead of returning false.
        PublicKey key = decodePublicKey(base64PublicKey);
        return verifyWithKey(key, signedData, signature);
    }

    /**
     * Verifies that the signature matches the computed signature on the data.
     * Returns true if the data is correctly signed.
     * @param publicKey public key used to verify the signature
     * @param signedData the signed data
     * @param signature the Base64-encoded signature
     * @return true if the data and signature match
     */
    private static boolean verifyWithKey(PublicKey publicKey, String signedData, String signature)
    {
        try
        {
            Signature sig = Signature.getInstance(signatureAlgorithm);
            sig.initVerify(publicKey);
            // getBytes uses the platform default charset, which is UTF-8 on Android. The signed
            // bytes must match that encoding.
            sig.update(signedData.getBytes());
            if (!sig.verify(Base64Decoder.decode(signature)))
            {
                return false;
            }
            return true;
        }
        catch (NoSuchAlgorithmException e)
        {
        }
        catch (InvalidKeyException e)
        {
        }
        catch (SignatureException e)
        {
        }
        catch (Base64DecoderException e)
        {
        }
        // Any crypto or Base64 failure counts as a failed verification.
        return false;
    }
    
    private static String defaultKeyAlgorithm;
    /**
     * Fixed once at class initialisation; the nullable field is still null at that point, so the
     * name is always built here.
     */
    private static final String keyAlgorithm =
    	defaultKeyAlgorithm == null ? (defaultKeyAlgorithm = new StringBuffer().append('R').append('S').append('A').toString()) : defaultKeyAlgorithm;
    private static String defaultSignatureAlgorithm;
    private static final String signatureAlgorithm =
		defaultSignatureAlgorithm == null ? (defaultSignatureAlgorithm = new StringBuffer().append('S').append('H').append("A1").append("wi").append("th").append("RS").append('A').toString()) : defaultSignatureAlgorithm;
}
