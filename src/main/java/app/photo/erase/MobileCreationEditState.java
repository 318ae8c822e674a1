/*
 * Keeps one static EraseController. create builds it from the asset, operation, listener and
 * account, replacing any earlier one, and getController returns it.
 */
package app.photo.erase;

import androidx.fragment.app.FragmentManager;

import adobe.photo.error.Asset;

import app.dcx.cloud.Account;

public class MobileCreationEditState {
    private static EraseController controller;

    public static EraseController create(Asset asset, FragmentManager fragmentManager, MobileCreationOperation operation, ProgressListener callback, Account cloudService) {
        controller = new EraseController(asset, fragmentManager, operation, callback, cloudService);
        return controller;
    }

    public static EraseController getController() {
        return controller;
    }
}
