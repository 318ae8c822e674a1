/*
 * Returns a per-install device ID: the hex AES encryption of the platform's android_id. It is
 * computed once and cached in the private "Foundation" preferences under "DeviceId". The key is
 * the byte form of a seed string stored under "DeviceIdSeed", which is written on first use.
 */
package app.device;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

public class DeviceIdProvider {
  public static String getDeviceId(ContextWrapper contextWrapper) {
    SharedPreferences sharedPreferences = contextWrapper.getApplicationContext().getSharedPreferences("Foundation", Context.MODE_PRIVATE);
    String deviceId = sharedPreferences.getString("DeviceId", null);
    if (deviceId == null) {
      String seed = sharedPreferences.getString("DeviceIdSeed", null);
      byte[] keyBytes = new byte[32];
      if (seed == null) {
        sharedPreferences.edit().putString("DeviceIdSeed", "DEVICE-ID-SEED-PLACEHOLDER-00000").commit();
        seed = sharedPreferences.getString("DeviceIdSeed", null);
      }
      if (seed != null) {
        keyBytes = seed.getBytes();
      }
      String stringId = Settings.Secure.getString(contextWrapper.getContentResolver(), "android_id");
      // When android_id is empty, the fixed "000000" is returned and nothing is cached, so the
      // next call tries again.
      if (TextUtils.isEmpty(stringId)) {
        return "000000";
      }
      // encrypt hands back the raw ID if the cipher fails, and that value is then cached as well.
      deviceId = CipherHelper.getInstance(keyBytes, sharedPreferences).encrypt(stringId);
      sharedPreferences.edit().putString("DeviceId", deviceId).apply();
    }
    return deviceId;
  }
}
