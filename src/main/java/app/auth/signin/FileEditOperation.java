/*
 * Each is* check compares AuthConfig's current environment with one value, so at most one is true,
 * and all are false while it is Undefined or another value. The notice flag is read and written
 * through the app context.
 */
package app.auth.signin;

import android.content.Context;

import app.context.AppContextProvider;

/**
 * Which kind of sign-in environment this build talks to, and whether the user accepted the
 * data-usage notice (kept in the "Foundation" preferences).
 */
public class FileEditOperation {

    private static final FileEditOperation instance = new FileEditOperation();
    private static final String DIALOG_ACCEPTED = "DataUsageNoticeAccepted";

    public static FileEditOperation getInstance() {
        return instance;
    }

    public boolean isProduction() {
        return AuthConfig.getInstance().getEnvironment() == ImsEnvironment.AdobeAuthIMSEnvironmentProductionUS;
    }

    public boolean isStaging() {
        return AuthConfig.getInstance().getEnvironment() == ImsEnvironment.AdobeAuthIMSEnvironmentStageUS;
    }

    /**
     * Prerelease means the CloudLabs environment.
     */
    public boolean isPrerelease() {
        return AuthConfig.getInstance().getEnvironment() == ImsEnvironment.AdobeAuthIMSEnvironmentCloudLabsUS;
    }

    /**
     * Without an app context the flag is not written; with one, apply saves it asynchronously.
     */
    public void setDialogAccepted(boolean accepted) {
        Context context = AppContextProvider.getInstance().getContext();
        if (context != null) {
            context.getSharedPreferences("Foundation", Context.MODE_PRIVATE).edit()
                    .putBoolean(DIALOG_ACCEPTED, accepted).apply();
        }
    }

    /**
     * False when there is no context or the flag was never saved.
     */
    public boolean isDialogAccepted() {
        Context context = AppContextProvider.getInstance().getContext();
        return context != null && context.getSharedPreferences("Foundation", Context.MODE_PRIVATE)
                .getBoolean(DIALOG_ACCEPTED, false);
    }
}
