/*
 * Compares JSON trees by content. areJsonEqual checks the sizes and keys of two objects, then
 * hands each pair of values to valuesEqual. valuesEqual recurses into nested objects and compares
 * arrays element by element in order, so key order is ignored but array order matters.
 */
package app.ui.util;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Equality of JSON values by content: objects with the same keys and equal values, in any order.
 */
public class EqualityUtils {

    public static boolean areJsonEqual(JSONObject first, JSONObject second) {
        if (first == null || second == null) {
            return first == second;
        }
        // Equal sizes plus every key of first being present in second means the key sets match, so
        // second needs no walk of its own.
        if (first.length() != second.length()) {
            return false;
        }
        for (Iterator<String> keys = first.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!second.has(key) || !valuesEqual(first.opt(key), second.opt(key))) {
                return false;
            }
        }
        return true;
    }

    private static boolean valuesEqual(Object first, Object second) {
        if (first instanceof JSONObject && second instanceof JSONObject) {
            return areJsonEqual((JSONObject) first, (JSONObject) second);
        }
        // Arrays are compared position by position, so [1,2] and [2,1] are unequal.
        if (first instanceof JSONArray && second instanceof JSONArray) {
            JSONArray a = (JSONArray) first;
            JSONArray b = (JSONArray) second;
            if (a.length() != b.length()) {
                return false;
            }
            for (int i = 0; i < a.length(); i++) {
                if (!valuesEqual(a.opt(i), b.opt(i))) {
                    return false;
                }
            }
            return true;
        }
        // Everything else, including mixed kinds such as an object against an array, falls back to
        // equals, so an Integer 1 and a Long 1 compare unequal.
        return first == null ? second == null : first.equals(second);
    }
}
