package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Obfuscates the licence policy's stored values with AES under a key made from the salt, the
 * package name and the device id, so that a value copied to another app or device does not read.
 */
public final class aa {
    private static final byte[] IV = new byte[16];

    private final SecretKeySpec key;

    public aa(byte[] salt, String packageName, String deviceId) {
        try {
            // The password is the two strings joined with nothing between them.
            PBEKeySpec spec = new PBEKeySpec((packageName + deviceId).toCharArray(), salt, 1024, 128);
            key = new SecretKeySpec(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded(), "AES");
        } catch (GeneralSecurityException e) {
            // A missing algorithm becomes an unchecked exception, so construction either yields a
            // key or throws.
            throw new RuntimeException(e);
        }
    }

    /**
     * name is stored with the value and checked on reading, so a value kept under one name does not
     * read under another.
     */
    public String obfuscate(String value, String name) {
        try {
            byte[] bytes = cipher(Cipher.ENCRYPT_MODE).doFinal((name + value).getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the text on one line with no line breaks.
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Throws GeneralSecurityException when the value was not obfuscated here under that name.
     */
    public String unobfuscate(String obfuscated, String name) throws GeneralSecurityException {
        if (obfuscated == null) {
            // A missing value fails in the same way as an unreadable one, so callers handle a
            // single exception type.
            throw new GeneralSecurityException("nothing stored");
        }
        // A wrong key or damaged ciphertext makes doFinal throw GeneralSecurityException to the
        // caller. Text that is not valid Base64 makes Base64.decode throw IllegalArgumentException
        // instead.
        String text = new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(obfuscated, Base64.DEFAULT)), StandardCharsets.UTF_8);
        if (!text.startsWith(name)) {
            throw new GeneralSecurityException("stored under another name");
        }
        // For example, name "lic" and decrypted text "licVALID" return "VALID".
        return text.substring(name.length());
    }

    private Cipher cipher(int mode) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, key, new IvParameterSpec(IV));
        return cipher;
    }
}
