/*
 * Records, for each uploaded file, whether it completed, in a private SharedPreferences file keyed
 * by the path of the file's URL. init must supply a Context first. drainHistory returns everything
 * recorded and then empties the store.
 */
package app.upload;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Map;

public class UploadHistory {

    private static String TAG = "o";
    private static String PREFS_NAME = "Adobe_CC_Upload_History_Shared_Preference";

    private static Context appContext;

    public static void init(Context context) {
        appContext = context;
    }


    public static void saveHistory(ArrayList<UploadItem> history) {

        // Without init the history is dropped and only an error is logged.
        if (appContext == null) {
            Log.e(TAG, "Cannot Store Session Data . Context is null");
            return;
        }

        SharedPreferences prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();

        for(UploadItem item: history) {
            // Entries from earlier saves are kept, and a path saved again is overwritten with the
            // newer flag.
            editor.putBoolean(item.getUrl().getPath(), item.isCompleted());
        }

        editor.commit();
    }

    public static Map<String,?> drainHistory() {

        if (appContext == null) {

            // Returns null, not an empty map, when init has not run.
            return null;
        }

        SharedPreferences prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        Map<String, ?> result = prefs.getAll();
        // The store is cleared after reading, so each record is returned by one drain only.
        prefs.edit().clear().commit();

        return result;
    }

    public static void clearHistory() {
        SharedPreferences prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().clear().commit();
    }
}
