package app.context;

import android.content.Context;

/**
 * Process-wide holder of the application Context, filled at start by ContextInitializer.
 */
public class AppContextProvider {

    private static final AppContextProvider instance = new AppContextProvider();

    private volatile Context context;

    private AppContextProvider() {
    }

    public static AppContextProvider getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
