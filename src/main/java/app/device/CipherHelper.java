/*
 * Holds one process-wide AES key and turns strings into the hex form of their ciphertext.
 * getInstance builds the single instance on its first call; later calls return that instance and
 * ignore their arguments. encrypt runs the cipher, and bytesToHex writes each byte as two
 * upper-case hex digits through appendHexByte. hexToBytes parses that form back into bytes.
 */
package app.device;

import android.content.SharedPreferences;
import android.util.Log;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class CipherHelper {

  private static final String HEX_CHARS = "0123456789ABCDEF";
  private static CipherHelper instance;
  private final String algorithm;
  private SecretKeySpec keySpec;

  private CipherHelper(byte[] keyBytes, SharedPreferences preferences) {
    algorithm = loadAlgorithm(preferences);
    keySpec = new SecretKeySpec(keyBytes, algorithm);
  }

  private String loadAlgorithm(SharedPreferences preferences) {
    // Writes "AES" with a synchronous commit and reads it back, so the algorithm is AES.
    preferences.edit().putString("algorithm", "AES").commit();
    return preferences.getString("algorithm", null);
  }

  public static CipherHelper getInstance(byte[] keyBytes, SharedPreferences preferences) {
    if (instance == null) {
      instance = new CipherHelper(keyBytes, preferences);
    }
    return instance;
  }

  public void appendHexByte(StringBuffer stringBuffer, byte signedByte) {
    // The byte is split into high and low nibbles: -1 (0xFF) gives 15 twice, producing "FF".
    stringBuffer.append("0123456789ABCDEF".charAt(signedByte >> 4 & 0xf));
    stringBuffer.append("0123456789ABCDEF".charAt(signedByte & 0xf));
  }

  public byte[] hexToBytes(String hexString) {
    // Reads two characters per byte, so an odd-length string drops its last character; "0AFF"
    // gives {10, -1}.
    byte[] bytes = new byte[hexString.length() / 2];
    for (int i = 0; i < bytes.length; i++) {
      bytes[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
    }
    return bytes;
  }

  public String bytesToHex(byte[] unsignedBytes) {
    if (unsignedBytes == null) return null;
    StringBuffer sb = new StringBuffer(unsignedBytes.length * 2);
    for (byte unsignedByte : unsignedBytes) {
      appendHexByte(sb, unsignedByte);
    }
    return sb.toString();
  }

  public String encrypt(String text) {
    try {
      Cipher cipher = Cipher.getInstance(algorithm);
      cipher.init(1, keySpec);
      // Mode 1 is Cipher.ENCRYPT_MODE. If any step throws, the error is logged and the input text
      // is returned unchanged.
      text = bytesToHex(cipher.doFinal(text.getBytes()));
    } catch (Exception e) {
      Log.e(CipherHelper.class.getSimpleName(), e.getMessage(), e);
    }
    return text;
  }
}
