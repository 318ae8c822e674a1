/*
 * Helpers for building service requests: they parse JSON text into a JSONObject, compute a SHA-256
 * hex digest, and report facts about the running app and device. Those facts come from the Android
 * context, the Build fields, the default locale and the clock. The methods share no state. Only
 * getAppVersion depends on AppContextProvider holding a context, and it answers null when there is
 * none.
 */
package app.ui.widget;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import app.context.AppContextProvider;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON parsing and the device and app facts that service requests carry.
 */
public class JsonParser {

    public static JSONObject parseJsonObject(String json) throws JSONException {
        return new JSONObject(json);
    }

    public static JSONObject parse(String json) throws JSONException {
        return parseJsonObject(json);
    }

    /** The SHA-256 of the text, as lower-case hex. */
    public static String hashString(String text) {
        try {
            // The text is encoded as UTF-8 before hashing, so the same string gives the same
            // digest whatever the platform's default charset.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff stops negative bytes from sign-extending, and %02x pads with a
                // zero, so each of the 32 digest bytes becomes exactly two characters, 64 in all.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // SHA-256 is a required algorithm on every Java platform, so this branch is not
            // expected; it is rethrown unchecked so callers need no try.
            throw new IllegalStateException(e);
        }
    }

    /** The app's version name, or null when it cannot be read. */
    public static String getAppVersion() {
        // A null context gives null instead of throwing, the same result as a package that is not
        // found.
        Context context = AppContextProvider.getInstance().getContext();
        try {
            return context == null ? null
                    : context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The device's locale, e.g. "en_US". */
    public static String getLocale() {
        return Locale.getDefault().toString();
    }

    public static String getDeviceName() {
        // The manufacturer and model are joined with one space.
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** Now, in UTC, as yyyy-MM-dd'T'HH:mm:ss'Z'. */
    public static String getCurrentDate() {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe;
        // Locale.US keeps the digits ASCII whatever the device locale is.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}
