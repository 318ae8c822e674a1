/*
 * Converts between Bounds and Color values and the JSON objects or maps that describe PSD layers.
 * A rect is stored as its edges (left, top, right, bottom), while Bounds holds an origin and a
 * size, so writing adds size to origin and reading subtracts. Failures mostly yield null or an
 * empty Bounds rather than an exception, but parseRect lets JSONException through.
 */
package app.library.geometry;

import app.sdk.core.lib.photo.Color;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PsdJsonConverter {

    /**
     * For example, origin (10, 20) with size 30x40 gives left 10, top 20, right 40, bottom 60.
     */
    public static JSONObject rectToJson (Bounds bounds) {
        try {
            JSONObject jsonObject = new JSONObject() ;
            jsonObject.put("left", bounds.origin.x );
            jsonObject.put("top", bounds.origin.y );
            jsonObject.put("right", bounds.origin.x + bounds.size.width );
            jsonObject.put("bottom", bounds.origin.y + bounds.size.height );
            return jsonObject ;
        }catch (JSONException je) {
            return  null ;
        }
    }

    public static Object colorToMap(Color color) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("red", color.getRed());
        map.put("green", color.getGreen());
        map.put("blue", color.getBlue());
        return map;
    }

    /**
     * Because getClass() must equal JSONObject exactly, a subclass of JSONObject skips this
     * branch, and so does every other non-Map type, which gets null.
     */
    public static Bounds parseRect (final Object object) throws JSONException {
        if (object.getClass() == JSONObject.class) {
            JSONObject rectObject = (JSONObject) object;
            // Fewer than four entries gives a zero Bounds instead of throwing. With four or more
            // entries, a missing edge key still makes getDouble throw JSONException to the caller.
            if (rectObject.length() < 4) {
                return new Bounds(0.0F, 0.0F, 0.0F, 0.0F);
            }
            float left = (float) rectObject.getDouble("left");
            float top = (float) rectObject.getDouble("top");
            float right = (float) rectObject.getDouble("right");
            float bottom = (float) rectObject.getDouble("bottom");
            // For example, left 10, top 20, right 40, bottom 60 gives origin (10, 20) and size
            // 30x40.
            return new Bounds(left, top, right - left, bottom - top);
        } else if (object instanceof Map) {
           // The entries are read as Float and unboxed, so the map must hold Float values under
           // all four edge keys.
           return rectFromMap((Map<String, Float>) object);
        }
        return null;
    }

    public static Bounds rectFromMap(Map<String, Float> rectObject) {
        // The size check only counts entries. A map with four entries that lacks an edge key
        // reaches the unboxing below with null.
        if (rectObject.size() < 4) {
            return new Bounds();
        }
        float left = rectObject.get("left");
        float top = rectObject.get("top");
        float right = rectObject.get("right");
        float bottom = rectObject.get("bottom");
        return new Bounds(left, top, right - left, bottom - top);
    }

    /**
     * Returns null when a channel is missing, because get and getInt throw JSONException there,
     * and also when any channel is above 255; values below 0 are not checked.
     */
    public static Color parseColor (JSONObject colorObject) {
        try {
            Integer red = colorObject.getInt("red");
            Integer green = (Integer) colorObject.get("green");
            Integer blue = (Integer) colorObject.get("blue");
            if (red == null || green == null || blue == null || red > 255 || green > 255 || blue > 255) {
                return null;
            }
            return new Color(red, green, blue);
        }catch (JSONException je) {
            return null ;
        }
    }

    /**
     * Unlike parseColor, this applies no range check, and the argument must be a JSONObject for
     * the cast to succeed.
     */
    public static Color colorFromJson(Object object) {
        try {
            JSONObject colorObject = (JSONObject) object;
            Integer red = (Integer) colorObject.get("red");
            Integer green = (Integer) colorObject.get("green");
            Integer blue = (Integer) colorObject.get("blue");
            return new Color(red, green, blue);
        }catch (JSONException je) {
            return null ;
        }
    }
}
