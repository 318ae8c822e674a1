package app.cloud;

import android.content.Context;

import app.context.AppContextProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Helpers of the cloud messages: the keys of a map, and the name of this application.
 */
public class JsonUtils {

    /** The keys of the map, in its order. */
    public static List<String> keys(Map<String, ?> map) {
        return new ArrayList<>(map.keySet());
    }

    /** The application's label, or null without a context. */
    public static String getApplicationName() {
        Context context = AppContextProvider.getInstance().getContext();
        return context == null ? null : String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
}
