package app.photo.request.cache;

import android.util.Base64;

import app.cloud.sdk.core.internal.storage.common.util.HashCallback;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests of streams and files, as Base64 text (the form of a Content-MD5 header) or, with
 * hex set, as lower-case hex.
 */
public class HashUtils {

    public static String md5(InputStream in, boolean hex) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[32 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            byte[] md5 = digest.digest();
            if (!hex) {
                return Base64.encodeToString(md5, Base64.NO_WRAP);
            }
            StringBuilder text = new StringBuilder();
            for (byte b : md5) {
                text.append(String.format("%02x", b & 0xff));
            }
            return text.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }

    /** The date of an ISO 8601 text such as 2020-01-02T03:04:05.678Z (milliseconds optional), or null. */
    public static java.util.Date parseDate(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSSX", "yyyy-MM-dd'T'HH:mm:ssX"}) {
            try {
                return new java.text.SimpleDateFormat(pattern, java.util.Locale.US).parse(text);
            } catch (java.text.ParseException e) {
                // next pattern
            }
        }
        return null;
    }

    /**
     * Whether a file of this media type is filtered out: with an inclusion filter when the type is
     * not among the filter's types, with an exclusion filter when it is. No filter hides nothing.
     */
    public static boolean matches(java.util.EnumSet<adobe.photo.error.SearchContentType> filter, String type,
                                  adobe.photo.error.MimeFilterType filterType) {
        if (filter == null || filterType == null) {
            return false;
        }
        boolean listed = false;
        for (adobe.photo.error.SearchContentType candidate : filter) {
            listed |= candidate.getMimeType().equalsIgnoreCase(type);
        }
        return filterType == adobe.photo.error.MimeFilterType.ADOBE_ASSET_MIMETYPE_FILTERTYPE_INCLUSION ? !listed : listed;
    }

    /** The JSON object of a text. */
    public static org.json.JSONObject toJsonObject(String text) throws org.json.JSONException {
        return new org.json.JSONObject(text);
    }

    /** A new random id. */
    public static String generateId() {
        return java.util.UUID.randomUUID().toString();
    }

    public static String generateUniqueId() {
        return generateId();
    }

    /** The media type that a file name or URL's extension names, or null. */
    public static String hashOf(String url) {
        return java.net.URLConnection.guessContentTypeFromName(url);
    }

    /** Computes the MD5 of the file on a new thread and hands it to the callback there. */
    public static void computeHash(final String path, final boolean hex, final HashCallback callback) {
        new Thread(() -> {
            String md5 = null;
            try (InputStream in = new FileInputStream(path)) {
                md5 = md5(in, hex);
            } catch (IOException e) {
                md5 = null;
            }
            callback.onHash(md5);
        }).start();
    }

    /** The cache key of one page's rendition of an asset at a size: the same asset, type, size and page give the same key. */
    public static String getRenditionKey(adobe.photo.error.CloudAsset asset, adobe.photo.error.RenditionType type, adobe.photo.error.FloatPoint size, int page) {
        String params = asset.href + "|" + type + "|" + (int) size.x + "x" + (int) size.y + "|" + page;
        return md5(new java.io.ByteArrayInputStream(params.getBytes(java.nio.charset.StandardCharsets.UTF_8)), true);
    }
}
