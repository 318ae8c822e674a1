/*
 * Holds static state for file edits shared by every caller: the latest controller, progress, and
 * the enabled, busy and started flags that FileEditController reads and writes. Each create call
 * replaces the stored controller, so only one is reachable at a time.
 */
package app.photo.erase;

import androidx.fragment.app.FragmentManager;

import app.dcx.cloud.Account;

public class FileEditState {

    /**
     * Starts true; FileEditController sets it to false when a run ends or stops on lost network.
     */
    public static boolean enabled = true;
    public static double progress;
    public static boolean busy;
    public static boolean started;
    public static FileEditController controller;

    public static FileEditController create(FragmentManager fragmentManager, FileEditOperation operation, ProgressListener callback, Account cloudService) {
        controller = new FileEditController(fragmentManager, operation, callback, cloudService);
        return controller;
    }

    /**
     * The name argument becomes the controller's destinationPath.
     */
    public static FileEditController createNamed(String name, FragmentManager fragmentManager, FileEditOperation operation, ProgressListener callback, Account cloudService) {
        controller = new FileEditController(name, fragmentManager, operation, callback, cloudService);
        return controller;
    }

    public static FileEditController getController() {
        return controller;
    }

    public static double getProgress() {
        return progress;
    }
    public static boolean isEnabled() { return enabled; };
    public static boolean isStarted() { return started; };
    public static boolean isBusy() { return busy; }
    public static void setEnabled(final boolean isEnabled) { enabled = isEnabled; }
    public static void setBusy(final boolean isBusy) { busy = isBusy; }
    public static void setStarted(final boolean isStarted) { started = isStarted; }
    public static void setProgress(final double newProgress) { progress = newProgress; }
}
