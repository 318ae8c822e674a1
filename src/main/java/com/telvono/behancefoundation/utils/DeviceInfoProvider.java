package com.telvono.behancefoundation.utils;

import android.content.ContextWrapper;
import android.provider.Settings;

import e.e.crypto.a_2;

public class DeviceInfoProvider {

    /**
     * Reads the ANDROID_ID from secure settings and returns it only after passing it through
     * a_2.e().d.
     */
    public static String getUniqueDeviceID(ContextWrapper contextWrapper) {
        String  androidOSId = Settings.Secure.getString(contextWrapper.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        String encryptedAndroidOSId = a_2.e().d(androidOSId);
        return encryptedAndroidOSId;
    }
}
