/*
 * Holds static state for photo edits shared by every caller: the latest PhotoEditController,
 * progress, and the enabled, busy and started flags. Each create call replaces the stored
 * controller, and every setter changes the value for all readers.
 */
package app.photo.erase;

import androidx.fragment.app.FragmentManager;

import adobe.photo.error.LibraryAsset;

import app.dcx.cloud.Account;

public class PhotoEditState {

    /**
     * Starts true; PhotoEditController sets it to false when a cover edit or a Job erase ends.
     */
    public static boolean enabled = true;
    public static double progress;
    public static boolean busy;
    public static boolean started;
    public static PhotoEditController controller;

    public static PhotoEditController create(LibraryAsset asset, FragmentManager fragmentManager, PhotoEditOperation operation, ProgressListener callback, Account cloudService) {
        controller = new PhotoEditController(asset, fragmentManager, operation, callback, cloudService);
        return controller;
    }

    public static PhotoEditController getController() {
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
