package thirdparty.sdk.startup;

import android.content.Context;

import app.context.AppContextProvider;

/**
 * Fills the app-context holder before anything else starts.
 */
public class ContextInitializer {

    public static void init(Context context) {
        AppContextProvider.getInstance().setContext(context.getApplicationContext());
    }
}
