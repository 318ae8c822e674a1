/*
 * Runs one photo edit on a single library asset: erasing it or setting it as a cover. execute
 * picks the branch from the operation. Each branch hands the asset to a service or media asset
 * with callbacks, and every callback reports the end through ProgressListener.onCancel, whether
 * the edit succeeded or failed. Shared PhotoEditState flags record busy, started and enabled.
 */
package app.photo.erase;

import androidx.fragment.app.FragmentManager;

import app.assets.ui.grid.ListenerRegistry;
import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import app.ui.widget.ResultException;
import app.upload.UploadFlags;
import asset.browser.model.photo.PhotoLibraryAsset;
import asset.browser.model.photo.PhotoService;
import assets.browser.events.BrowserAction;

import adobe.photo.error.Job;
import adobe.photo.error.LibraryAsset;
import adobe.photo.error.MediaAsset;

import app.dcx.cloud.Account;
import app.cloud.CloudServiceType;

public class PhotoEditController {

    public FragmentManager fragmentManager;
    public PhotoEditOperation operation;
    public ProgressListener callback;

    private LibraryAsset asset;
    private Account cloudService;

    public PhotoEditController(LibraryAsset asset, FragmentManager fragmentManager, PhotoEditOperation operation, ProgressListener callback, Account cloudService) {
        this.operation = operation;
        this.callback = callback;
        this.fragmentManager = fragmentManager;
        this.cloudService = cloudService;
        this.asset = asset;
    }

    public void execute() {
        // Operations not listed here do nothing and send no callback.
        switch (this.operation) {
            case ADOBE_CC_PHOTO_OPERATION_ERASE:
                this.erasePhoto();
                break;
            case ADOBE_CC_PHOTO_ITEM_COVER_ASSET:
                this.editCoverAsset();
                break;
        }
    }

    /**
     * Only PhotoLibraryAsset instances are handled; any other asset returns with no callback. The
     * media asset is linked back to its library asset before editCover, and UploadFlags is turned
     * on. Unlike erase, this path does not set busy or started.
     */
    private void editCoverAsset() {
        if (this.asset instanceof PhotoLibraryAsset) {
            PhotoLibraryAsset libAsset = (PhotoLibraryAsset) this.asset;
            MediaAsset mediaAsset = libAsset.getMediaAsset();
            mediaAsset.setLibraryAsset(libAsset);
            UploadFlags.enabled = true;
            mediaAsset.editCover(
                    new CompletionCallback<MediaAsset>() {
                        @Override
                        public void onCompletion(MediaAsset paramT) {
                            // Success and failure both disable the shared state and end through
                            // onCancel, so the listener cannot tell them apart.
                            PhotoEditState.setEnabled(false);
                            PhotoEditController.this.callback.onCancel();
                        }
                    },
                    new ErrorCallback<ResultException>() {
                        @Override
                        public void onError(ResultException paramError) {
                            PhotoEditState.setEnabled(false);
                            PhotoEditController.this.callback.onCancel();
                        }
                    }
            );
        }
    }

    /**
     * Busy and started are set after the service check; a null cloudService ends through callback.onCancel.
     * Assets that are neither MediaAsset nor Job also get no callback.
     */
    private void erasePhoto() {
        if (this.cloudService == null) {
            this.callback.onCancel();
            return;
        }

        this.beginEditing();

        PhotoService service = (PhotoService) this.cloudService.getService(CloudServiceType.AdobeCloudServiceTypePhoto);

        // The MediaAsset callbacks end through onCancel without setting PhotoEditState enabled to
        // false, while the Job callbacks below do.
        if (this.asset instanceof MediaAsset) {
            service.erase((MediaAsset) this.asset, new CompletionCallback<MediaAsset>() {
                        @Override
                        public void onCompletion(MediaAsset paramT) {
                            PhotoEditController.this.callback.onCancel();
                        }
                    },
                    new ErrorCallback<ResultException>() {
                        @Override
                        public void onError(ResultException paramError) {
                            PhotoEditController.this.callback.onCancel();
                        }
                    });
        }
        else if (this.asset instanceof Job) {
            // The Job path turns on UploadFlags before erasing; the MediaAsset path does not.
            UploadFlags.enabled = true;
            service.erase((Job) this.asset, new CompletionCallback<Job>() {
                        @Override
                        public void onCompletion(Job paramT) {
                            PhotoEditState.setEnabled(false);
                            PhotoEditController.this.callback.onCancel();
                        }
                    },
                    new ErrorCallback<ResultException>() {
                        @Override
                        public void onError(ResultException paramError) {
                            PhotoEditState.setEnabled(false);
                            PhotoEditController.this.callback.onCancel();
                        }
                    });
        }
    }

    /**
     * Sets the shared busy and started flags and notifies registered listeners that an edit began.
     */
    private void beginEditing() {
        PhotoEditState.setBusy(true);
        PhotoEditState.setStarted(true);

        ListenerRegistry.getInstance().dispatch(BrowserAction.ACTION_ASSETVIEW_EDIT_STARTED);
    }
}
