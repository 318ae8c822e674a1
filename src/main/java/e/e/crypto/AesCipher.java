/*
 * Lazily created singleton that AES-encrypts strings with a key built once from a fixed string and
 * returns the ciphertext as upper-case hex. hexToBytes performs the reverse decoding.
 */
package e.e.crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 *  Encrypts strings with AES and encodes the result as upper-case hex.
 *
 */
public final class AesCipher {

  static private final String HEX_DIGITS = "0123456789ABCDEF";

  static private AesCipher instance;

  public static AesCipher getInstance() {
    if (instance == null) {
      instance = new AesCipher();
    }
    return instance;
  }

  public SecretKeySpec key = null;
  private final String secret = "YOUR-AES-KEY-PLACEHOLDER-32CHARS";

  private AesCipher() {
    key = new SecretKeySpec(secret.getBytes(), "AES");
  }

  /**
   * Writes the high nibble first. The 0x0f mask after the shift removes sign extension, so byte
   * 0xA5 (-91) gives (-91>>4)&0x0f = 10, which is 'A', and -91&0x0f = 5, which is '5'.
   */
  public void appendHexByte(StringBuffer s, byte b) {
    s.append(HEX_DIGITS.charAt((b>>4)&0x0f)).append(HEX_DIGITS.charAt(b&0x0f));
  }

  public byte[] hexToBytes (String encrypted) {
    byte[] b = new byte[encrypted.length()/2];
    for (int i = 0; i < b.length; i++) {
      // Each character pair is parsed in base 16 and then narrowed, so "FF" becomes 255 and then
      // byte -1. An odd trailing character is ignored.
      b[i] = Integer.valueOf(encrypted.substring(2*i, 2*i+2), 16).byteValue();
    }
    return b;
  }

  public String bytesToHex (byte[] encrypted) {
    if (encrypted == null)
      return null;

    StringBuffer s = new StringBuffer(encrypted.length * 2);
    for (int i=0; i < encrypted.length; i++) {
      appendHexByte(s, encrypted[i]);
    }
    return s.toString();
  }

  public String encrypt(String txt) {
    String enc = txt;
    try {
      Cipher c = Cipher.getInstance("AES");
      c.init(Cipher.ENCRYPT_MODE, key);
      // The output is hex, so it is twice as long as the ciphertext.
      enc = bytesToHex(c.doFinal(txt.getBytes()));
    } catch (Exception e) {
    }
    return enc;
  }
}
