/*
 * Sets a known ANDROID_ID and checks the id that DeviceIdProvider returns. That id differs from
 * the ANDROID_ID, stays the same across calls and is stored as DeviceId in the Foundation shared
 * preferences. The test then decrypts the id with AES, keyed by the seed stored beside it, and
 * expects the ANDROID_ID back.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdProviderTest {

    @Test
    public void theIdIsTheEncryptedAndroidIdAndStaysTheSame() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");

        String id = DeviceIdProvider.getDeviceId(app);
        assertNotEquals("9774d56d682e549c", id);
        assertEquals(id, DeviceIdProvider.getDeviceId(app));
        assertEquals(id, app.getSharedPreferences("Foundation", Context.MODE_PRIVATE).getString("DeviceId", null));

        // The id decrypts back to the ANDROID_ID with the stored seed as the AES key.
        String seed = app.getSharedPreferences("Foundation", Context.MODE_PRIVATE).getString("DeviceIdSeed", null);
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(seed.getBytes(StandardCharsets.UTF_8), "AES"));
        // The id is hex text with two characters per byte, so a 32-character id gives 16 bytes.
        // Each pair is parsed in base 16 and narrowed to a byte.
        byte[] encrypted = new byte[id.length() / 2];
        for (int i = 0; i < encrypted.length; i++) {
            encrypted[i] = (byte) Integer.parseInt(id.substring(2 * i, 2 * i + 2), 16);
        }
        assertEquals("9774d56d682e549c", new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8));
    }
}
