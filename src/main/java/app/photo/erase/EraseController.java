/*
 * Carries out one operation on a single asset: for the erase operation it asks the account's
 * storage service to delete the asset and reports the end to the completion listener. A
 * process-wide busy flag in BusyFlag is updated by the delete callbacks and read through isBusy.
 */
package app.photo.erase;

import androidx.fragment.app.FragmentManager;

import adobe.photo.error.Asset;
import adobe.photo.error.AssetError;
import app.web.callback.CloudStorage;
import app.web.callback.ResourceListener;

public class EraseController {
    public MobileCreationOperation operation;
    private app.dcx.cloud.Account serviceRegistry;
    public ProgressListener completionListener;
    private Asset editSession;
    public FragmentManager fragmentManager;

    public EraseController(Asset asset, final FragmentManager _fragmentManager, final MobileCreationOperation _operation, final ProgressListener completionListener, final app.dcx.cloud.Account serviceRegistry) {
        this.operation = _operation;
        this.completionListener = completionListener;
        this.fragmentManager = _fragmentManager;
        this.serviceRegistry = serviceRegistry;
        this.editSession = asset;
    }

    public static class BusyFlag {
        /**
         * Static, so it is shared by every EraseController instance and outlives any one
         * controller.
         */
        private static boolean busy;

        private BusyFlag() {
        }

        public static boolean isBusy() {
            return EraseController.BusyFlag.busy;
        }

        public static void clearBusy() {
            EraseController.BusyFlag.busy = false;
        }

        public static void setBusy() {
            EraseController.BusyFlag.busy = true;
        }
    }

    /**
     * With no account this ends at once through the completion listener.
     */
    private void requestStoragePermission() {
        if (this.serviceRegistry == null) {
            completionListener.onCancel();
            return;
        }
        ((CloudStorage) this.serviceRegistry.getService(app.cloud.CloudServiceType.AdobeCloudServiceTypeStorage)).delete(editSession, new ResourceListener() {
            @Override
            public void onResource(AssetError error) {
                BusyFlag.clearBusy();
                completionListener.onCancel();
            }

            @Override
            public void onCancel() {
                BusyFlag.setBusy();
                completionListener.onCancel();
            }
        });
    }

    public boolean isBusy() {
        return BusyFlag.isBusy();
    }

    public void performOperation() {
        // operation must be non-null, since switching on a null enum throws NullPointerException;
        // any operation other than erase does nothing.
        switch (operation) {
            case ADOBE_MOBILE_CREATION_EDIT_OPERATION_ERASE:
                requestStoragePermission();
                break;
            default:
                break;
        }
    }
}
