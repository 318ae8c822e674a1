/*
 * Encrypts an address with AesCipher and checks that the output is upper-case hex that a plain
 * "AES" Cipher, using the instance's key, decrypts back to the input.
 */
package e.e.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import javax.crypto.Cipher;

@RunWith(RobolectricTestRunner.class)
public class AesCipherTest {

    @Test
    public void encryptsToUpperCaseHexThatTheKeyDecrypts() throws Exception {
        AesCipher cipher = AesCipher.getInstance();

        String hex = cipher.encrypt("user@example.com");

        // The 16-byte input gains a full block of padding under the default AES padding, giving 32
        // bytes, or 64 hex digits.
        assertTrue(hex.matches("[0-9A-F]{64}"));
        Cipher aes = Cipher.getInstance("AES");
        aes.init(Cipher.DECRYPT_MODE, cipher.key);
        assertEquals("user@example.com", new String(aes.doFinal(cipher.hexToBytes(hex))));
    }
}
