/*
 * Starts the app library activity from the given context with one extra intent flag set, and
 * returns true whenever startActivity returns without throwing.
 */
package app.library;

import android.content.Context;
import android.content.Intent;

import com.adobe.creativesdk.foundation.applibrary.internal.AppLibraryActivity;

public class AppLibraryLauncher {
    public static boolean launch(Context context) {
        Intent intent = new Intent(context, AppLibraryActivity.class);
        intent.addFlags(268435456);
        context.startActivity(intent);
        return true;
    }
}
