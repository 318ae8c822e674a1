/*
 * Converts sizes to density-scaled points, reads pixel width and height from an asset's JSON
 * metadata, and tests whether a file reference's URI is exactly /files/. Scaling reads display
 * metrics from the app-wide context provider on every call.
 */
package app.photo.request.cache;

import android.util.DisplayMetrics;

import adobe.photo.error.AssetFile;
import adobe.photo.error.FileRef;
import adobe.photo.error.FloatPoint;

import app.context.AppContextProvider;

import java.net.URI;

import org.json.JSONException;
import org.json.JSONObject;

public class SizeUtils {
    public static final FloatPoint ORIGIN = new FloatPoint(0.0f, 0.0f);
    public static final FloatPoint THRESHOLD = new FloatPoint(250.0f, 0.0f);

    public static FloatPoint scaleSize(FloatPoint floatPoint) {
        return new FloatPoint((float) scaleDimension(floatPoint.x), (float) scaleDimension(floatPoint.y));
    }

    // Scales a dimension by the screen density bucket.
    private static double scaleDimension(float dimension) {
        DisplayMetrics displayMetrics = AppContextProvider.getInstance().getContext().getResources().getDisplayMetrics();
        double value = (double) dimension;
        int densityDpi = displayMetrics.densityDpi;
        // At 320 dpi or more a dimension doubles, at 160 or less it is kept, and in between it
        // grows by half, so 100 becomes 200, 100 or 150.
        if (densityDpi >= 320) {
            return (double) (dimension * 2.0f);
        }
        if (densityDpi <= 160) {
            return value;
        }
        return value * 1.5d;
    }

    public static FloatPoint sizeFor(int size) {
        // Sizes of 250 or more are capped at the scaled threshold, e.g. (500, 0) at 320 dpi;
        // smaller sizes stay unscaled with y of 0.
        return ((float) size) >= THRESHOLD.x ? scaleSize(THRESHOLD) : new FloatPoint((float) size, 0.0f);
    }

    public static FloatPoint readSize(AssetFile assetFile) {
        FloatPoint floatPoint = new FloatPoint(0.0f, 0.0f);
        JSONObject metadata = assetFile.getMetadata();
        if (metadata != null && metadata.has("height") && metadata.has("width")) {
            try {
                // If width fails to parse after height succeeded, y keeps the height and x stays
                // 0.
                floatPoint.y = (float) metadata.getInt("height");
                floatPoint.x = (float) metadata.getInt("width");
            } catch (JSONException e) {
            }
        }
        return floatPoint;
    }

    public static boolean isFilesUri(FileRef fileRef) {
        URI uri = fileRef.getUri();
        return uri != null && uri.toString() != null && uri.toString().equalsIgnoreCase("/files/");
    }
}
