/*
 * Checks RsaSignatureVerifier with a freshly made RSA key. The SHA1withRSA signature of the exact
 * data verifies. Other data, a non-Base64 signature and an empty signature all return false, while
 * a non-Base64 key throws instead.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RsaSignatureVerifierTest {
    @Test
    public void acceptsOnlyTheSignatureOfTheDataWithTheGivenKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        // The public key is passed as Base64 of its X.509 encoding without line breaks, the form
        // the verifier receives.
        String key = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP);
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(pair.getPrivate());
        signer.update("{\"orderId\":\"1\"}".getBytes());
        String signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);

        assertTrue(RsaSignatureVerifier.verifySignature(key, "{\"orderId\":\"1\"}", signature));
        // Only the order id differs, so a false here shows that the data is checked, not just the
        // key and signature format.
        assertFalse(RsaSignatureVerifier.verifySignature(key, "{\"orderId\":\"2\"}", signature));
        assertFalse(RsaSignatureVerifier.verifySignature(key, "{\"orderId\":\"1\"}", "not*base64"));
        assertFalse(RsaSignatureVerifier.verifySignature(key, "{\"orderId\":\"1\"}", ""));
    }

    /**
     * Unlike a bad signature, a bad key is not turned into false; IllegalArgumentException is
     * expected to escape.
     */
    @Test(expected = IllegalArgumentException.class)
    public void aKeyThatIsNotBase64IsRefused() {
        RsaSignatureVerifier.verifySignature("not*a*key", "data", "c2ln");
    }
}
