package app.ui.widget;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import app.context.AppContextProvider;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * JSON parsing and the device and app facts that service requests carry.
 */
public final class JsonParser {

    private JsonParser() {
    }

    public static JSONObject parse(String json) throws JSONException {
        return new JSONObject(json);
    }

    public static JSONObject parseJsonObject(String json) throws JSONException {
        return parse(json);
    }

    /** The SHA-256 digest of the text, in lower-case hex. */
    public static String hashString(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format(Locale.ROOT, "%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's version name, or null when it cannot be read. */
    public static String getAppVersion() {
        Context context = AppContextProvider.getInstance().getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }

    public static String getLocale() {
        return Locale.getDefault().toString();
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(new Date());
    }
}
