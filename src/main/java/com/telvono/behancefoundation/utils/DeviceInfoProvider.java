package com.telvono.behancefoundation.utils;

import android.content.ContextWrapper;
import android.provider.Settings;

import e.e.crypto.AesCipher;

public class DeviceInfoProvider {

    /**
     * Reads the ANDROID_ID from secure settings and returns it only after passing it through
     * AesCipher.encrypt.
     */
    public static String getUniqueDeviceID(ContextWrapper contextWrapper) {
        String  androidOSId = Settings.Secure.getString(contextWrapper.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return AesCipher.getInstance().encrypt(androidOSId);
    }
}
