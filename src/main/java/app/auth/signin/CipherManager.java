/*
 * Encrypts and decrypts strings with one symmetric key, producing and reading Base64 text without
 * line breaks. The constructor writes the algorithm name to the "Foundation" preferences, reads it
 * back, and builds an encrypt cipher and a decrypt cipher from the same key. encrypt and decrypt
 * reuse these two ciphers on every call. getInstance caches the first instance it creates, so any
 * key passed to a later call is not used.
 */
package app.auth.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import app.context.AppContextProvider;
import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class CipherManager {

    private Cipher encryptCipher;
    private Cipher decryptCipher;

    /**
     * commit writes synchronously before the read, so the name returned is the one just stored,
     * "AES".
     */
    private String storeAlgorithm(SharedPreferences sharedPreferences) {
        sharedPreferences.edit().putString("algorithm", "AES").commit();
        return sharedPreferences.getString("algorithm", null);
    }

    /**
     * Reverses encrypt: Base64-decodes the UTF-8 bytes, deciphers them and decodes the result as
     * UTF-8. Null input, or any failure such as a wrong key or corrupted text, is logged and
     * yields null.
     */
    public String decrypt(String cipherText) {
        String plainText = null;
        byte[] temp;

        if (cipherText != null) {
            try {
                temp = decryptCipher.doFinal(Base64.decode(cipherText.getBytes("UTF-8"), Base64.NO_WRAP));
                plainText = new String(temp, "UTF-8");
            } catch (Exception ex) {
                Logger.logException(LogLevel.ERROR, ex.getClass().getSimpleName(), "Decryption error", ex);
            }
        }

        return plainText;
    }

    /**
     * Null input, or any cipher or encoding failure, is logged and yields null rather than
     * throwing.
     */
    public String encrypt(String plainText) {
        String cipherText = null;
        byte[] temp;

        if (plainText != null) {
            try {
                temp = encryptCipher.doFinal(plainText.getBytes("UTF-8"));
                cipherText = new String(Base64.encode(temp, Base64.NO_WRAP), "UTF-8");
            } catch (Exception ex) {
                Logger.logException(LogLevel.ERROR, ex.getClass().getSimpleName(), "Encryption error", ex);
            }
        }

        return cipherText;
    }

	/* Initialisation */

    private static CipherManager instance;

    public static CipherManager getInstance(byte[] key) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException {
        if (instance == null)
            instance = new CipherManager(key);

        return instance;
    }

    public CipherManager(byte[] key) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException {
        final SharedPreferences sharedPreferences = AppContextProvider.getInstance().getContext().getSharedPreferences("Foundation", Context.MODE_PRIVATE);
        final String algorithm = storeAlgorithm(sharedPreferences);

        // The key length must suit the algorithm (16, 24 or 32 bytes for AES); otherwise init
        // throws InvalidKeyException out of the constructor.
        final SecretKeySpec sks = new SecretKeySpec(key, algorithm);

        encryptCipher = Cipher.getInstance(algorithm);
        encryptCipher.init(Cipher.ENCRYPT_MODE, sks);

        decryptCipher = Cipher.getInstance(algorithm);
        decryptCipher.init(Cipher.DECRYPT_MODE, sks);
    }
}
