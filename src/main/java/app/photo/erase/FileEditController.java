/*
 * Runs one batch file operation (copy, move, delete, rename or archive) over the assets held by
 * SelectedItemsStore. It sends one cloud storage request per asset and collects each outcome into
 * an OperationState. runOperation resets the counter and results, marks the shared FileEditState
 * busy and started, then sends requests while the network stays reachable. Each request gets a
 * listener from createCallback that counts completions, records a Completed or Error result and
 * reports either progress or the end through ProgressListener. The completion counter is shared by
 * all listeners and also gates analytics, so events are sent only while no request has finished.
 */
package app.photo.erase;

import androidx.fragment.app.FragmentManager;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import app.assets.ui.grid.ListenerRegistry;
import app.privacy.events.OperationsEvent;
import sdk.core.foundation.internal.analytics.events.DataKey;
import app.web.callback.CloudStorage;
import app.web.callback.ResourceListener;
import assets.browser.events.BrowserAction;

import adobe.photo.error.AssetError;
import adobe.photo.error.AssetFile;
import adobe.photo.error.CloudAsset;
import adobe.photo.error.FileRef;

import com.adobe.creativesdk.foundation.adobeinternal.net.AdobeNetworkReachabilityUtil;

import app.cloud.CloudServiceType;
import app.dcx.cloud.Account;
import sdk.shared.foundation.core.internal.net.NetworkSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FileEditController {

    public FragmentManager fragmentManager;
    public FileEditOperation operation;
    public ProgressListener callback;
    /**
     * Number of assets whose listener has fired in the current run. runOperation resets it to 0,
     * listeners bump it under the controller's lock, and trackEvent and trackAnalytics send
     * analytics only while it is still 0.
     */
    public int completedCount = 0;

    /**
     * Target folder for copy and move. It stays null when the four-argument constructor is used,
     * and runOperation compares it with getCurrentFolder() to detect a same-folder request.
     */
    private String destinationPath;
    private Account cloudService;

    /**
     * Returns null until runOperation has run once. Each run replaces the object, so a reference
     * kept from an earlier run is not updated.
     */
    public OperationState getResults() {
        return this.operationResults;
    }

    /**
     * Results of one run: addResult appends outcomes to completed or failed, and the running flag
     * is a one-shot marker set by markRunning and cleared by consumeFinished.
     */
    public static class OperationState {
        private boolean running = false;
        public FileEditOperation operation;
        public ArrayList<OperationResult> failed = new ArrayList<OperationResult>();
        public ArrayList<OperationResult> completed = new ArrayList<OperationResult>();

        public OperationState() {

        }

        public int getFailedCount() {
            return this.failed.size();
        }

        public int getCompletedCount() {
            return this.completed.size();
        }

        /**
         * Returns true at most once per markRunning call, because the first call clears the flag
         * and a second call returns false. In this code only processRemaining sets it.
         */
        public boolean consumeFinished() {
            if (this.running) {
                this.running = false;
                return true;
            }

            return false;
        }

        public void markRunning() {
            this.running = true;
        }
    }

    private OperationState operationResults;

    public FileEditController(FragmentManager fragmentManager, FileEditOperation operation, ProgressListener callback, Account cloudService) {
        this.operation = operation;
        this.callback = callback;
        this.fragmentManager = fragmentManager;
        this.cloudService = cloudService;
    }

    public FileEditController(String destinationPath, FragmentManager fragmentManager, FileEditOperation operation, ProgressListener callback, Account cloudService) {
        this.operation = operation;
        this.callback = callback;
        this.fragmentManager = fragmentManager;
        this.destinationPath = destinationPath;
        this.cloudService = cloudService;
    }

    /**
     * Sends one OperationsEvent. For a single asset it carries id, name and a file or folder type;
     * for several it is a batch event with only the action name and count. It is skipped once
     * completedCount is above 0, but listeners call it before incrementing, so the first listener
     * to finish can still send it.
     */
    private void trackEvent(int assetCount, CloudAsset asset) {
        if (this.completedCount > 0) {
            return;
        }
        AnalyticsEvent event;
        if (assetCount == 1) {
            String contentType = "file";
            // Any asset that is not an AssetFile is labelled a folder.
            if (!(asset instanceof AssetFile)) {
                contentType = "folder";
            }
            event = new OperationsEvent("operations");
            event.addCustomEventParam(DataKey.ContentKeys.AdobeEventPropertyContentId.getValue(), asset.getAssetId());
            event.addCustomEventParam(DataKey.ContentKeys.AdobeEventPropertyContentName.getValue(), asset.getName());
            event.addCustomEventParam(DataKey.ContentKeys.AdobeEventPropertyContentType.getValue(), contentType);
        } else {
            event = new OperationsEvent("batch_operations");
        }
        event.addCustomEventParam(DataKey.EventKeys.AdobeEventPropertySubType.getValue(), this.operation.getActionName());
        event.addCustomEventParam(DataKey.EventKeys.AdobeEventPropertyCount.getValue(), String.valueOf(assetCount));
        event.endAndTrackEvent();
    }

    /**
     * Synchronized on the controller, the same lock listeners use for completedCount, so appends
     * to the ArrayLists are serialized. Results with any status other than Completed or Error are
     * dropped, and so are results that arrive before a run has created operationResults.
     */
    private synchronized void addResult(OperationResult result) {
        OperationResult.Status status = result.status;
        ArrayList<OperationResult> target = null;
        if (status == OperationResult.Status.Completed) {
            if (this.operationResults == null) {
                return;
            }
            target = this.operationResults.completed;
        } else if (status == OperationResult.Status.Error) {
            if (this.operationResults == null) {
                return;
            }
            target = this.operationResults.failed;
        } else {
            return;
        }

        target.add(result);
    }

    /**
     * Empties both lists of the current OperationState, and does nothing if no run has started.
     */
    private void clearResults() {
        if (this.operationResults == null) {
            return;
        }

        if (this.operationResults.completed != null) {
            this.operationResults.completed.clear();
        }

        if (this.operationResults.failed != null) {
            this.operationResults.failed.clear();
        }
    }

    /**
     * Derives the parent folder of the first selected asset from its content URL: a trailing slash
     * is dropped, everything after the last slash is cut, and a slash is put back. Example:
     * "/a/b/c/" becomes "/a/b/c", then "/a/b", and is returned as "/a/b/". The caller compares
     * this with destinationPath as an exact string, so the trailing-slash form matters.
     */
    private String getCurrentFolder() {
        String urlString = SelectedItemsStore.getInstance().getAssets().get(0).getContentUrl().toString();
        if (urlString.endsWith("/")) {
            urlString = urlString.substring(0, urlString.length() - 1);
        }
        String temptDir = urlString.substring(0, urlString.lastIndexOf("/"));
        if (!temptDir.endsWith("/")) {
            temptDir += "/";
        }

        return temptDir;
    }

    public void execute() {
        this.executeWith(null);
    }

    /**
     * Only the rename branch reads the dialog: it takes the trimmed name and dismisses the dialog.
     * execute passes null, so a rename must go through this method with a dialog.
     */
    public void executeWith(RenameDialog dialog) {
        this.runOperation(dialog);
    }

    /**
     * Builds the listener for one asset. count is the total the run waits for, and the listener
     * that bumps completedCount to count ends the run. onCancel records the asset as Completed.
     */
    private ResourceListener createCallback(CloudAsset asset, int count) {
        return new ResourceListener() {
            @Override
            public void onCancel() {
                // Called before the increment so that the first listener to return can still send
                // the analytics event while completedCount is 0.
                FileEditController.reportEvent(FileEditController.this, count, asset);
                final int done;
                synchronized (FileEditController.this) {
                    // The increment and the read happen together under the lock, so each listener
                    // gets its own done value and only one of them sees done == count.
                    done = ++FileEditController.this.completedCount;
                }

                //Add results
                OperationResult result = null;
                // AssetFile results also carry the file itself; other assets carry only the name.
                if (asset instanceof AssetFile) {
                    result = new OperationResult(asset.getName(), (AssetFile) asset, OperationResult.Status.Completed);
                } else {
                    result = new OperationResult(asset.getName(), OperationResult.Status.Completed);
                }

                FileEditController.reportResult(FileEditController.this, result);
                if (done == count) {
                    FileEditState.setEnabled(false);
                    FileEditController.this.callback.onCancel();
                } else {
                    // Progress is the fraction of listeners done; for example, 3 of 4 gives 0.75.
                    FileEditController.this.callback.onProgress((double) done / count);
                }
            }

            // This path records the asset as Error. The batch continues unless isReachable() returns false,
            // in which case callback.onFinish ends it early.
            @Override
            public void onResource(AssetError error) {
                FileEditController.reportEvent(FileEditController.this, count, asset);
                final int done;
                synchronized (FileEditController.this) {
                    done = ++FileEditController.this.completedCount;
                }

                //Add results
                OperationResult result = null;
                if (asset instanceof AssetFile) {
                    result = new OperationResult(asset.getName(), (AssetFile) asset, OperationResult.Status.Error);
                } else {
                    result = new OperationResult(asset.getName(), OperationResult.Status.Error);
                }

                FileEditController.reportResult(FileEditController.this, result);

                if (done == count) {
                    FileEditState.setEnabled(false);
                    // Whether the last outcome is a success or an error, the run ends through
                    // callback.onCancel. The per-asset status is kept only in operationResults.
                    FileEditController.this.callback.onCancel();
                } else {
                    //check if reachable still
                    NetworkSettings util = AdobeNetworkReachabilityUtil.getSharedInstance();
                    // When isReachable() returns true nothing happens here, and the run waits for the
                    // remaining listeners.
                    if (util.isReachable()) {
                        // nothing
                    } else {
                        FileEditState.setEnabled(false);
                        FileEditController.this.callback.onFinish();
                    }
                }
            }
        };
    }

    private void runOperation(RenameDialog dialog) {
        // Reset first so that counts and results from a previous run do not carry into this one.
        // The results object is created even when the run exits early below.
        this.completedCount = 0;
        this.operationResults = new OperationState();
        this.operationResults.operation = operation;

        // Without an account the run ends at once through callback.onCancel, before busy or
        // started are set.
        if (this.cloudService == null) {
            this.callback.onCancel();
            return;
        }

        CloudStorage service = (CloudStorage) this.cloudService.getService(CloudServiceType.AdobeCloudServiceTypeStorage);

        ArrayList<CloudAsset> assetList = SelectedItemsStore.getInstance().getAssets();
        // A null selection returns without any callback.
        if (assetList == null) {
            return;
        }

        // Every listener waits for this total. If a loop breaks early on lost network, fewer
        // listeners exist and done never reaches it, so the end is signalled only by the onFinish
        // call in that loop.
        int totalFiles = assetList.size();
        switch (this.operation) {
            case ADOBE_CC_FILE_EDIT_OPERATION_COPY: {
                this.startEditing();
                // Only the first asset's folder is compared. On a match no request is sent, and
                // processRemaining records every asset as Error and ends the run.
                if (this.getCurrentFolder().equals(this.destinationPath)) {
                    // same folder: every asset is reported as failed
                    this.processRemaining();
                } else {
                    // Requests are dispatched without waiting for earlier ones. The loop stops at
                    // the first asset for which isReachable() returns false, and later assets are never
                    // sent.
                    for (int index = 0; index < totalFiles; index++) {
                        NetworkSettings util = AdobeNetworkReachabilityUtil.getSharedInstance();
                        if (util.isReachable()) {
                            CloudAsset asset = assetList.get(index);
                            ResourceListener callback = this.createCallback(asset, totalFiles);
                            String copyEventName = "mobile.ccmobile.copyFolder";
                            if (asset instanceof AssetFile) {
                                copyEventName = "mobile.ccmobile.copyFile";
                            }
                            this.trackAnalytics(totalFiles, asset, copyEventName);
                            // The boolean passed to transfer is true here and false in the move
                            // branch; it is the only difference between the two branches'
                            // requests.
                            service.transfer(this.destinationPath, asset, true, callback);
                        } else {
                            // no network, stop operations
                            FileEditState.setEnabled(false);
                            this.callback.onFinish();
                            break;
                        }
                    }
                }
            }
            break;
            case ADOBE_CC_FILE_EDIT_OPERATION_MOVE: {
                this.startEditing();
                if (this.getCurrentFolder().equals(this.destinationPath)) {
                    // same folder: every asset is reported as failed
                    this.processRemaining();
                } else {
                    for (int index = 0; index < totalFiles; index++) {
                        NetworkSettings util = AdobeNetworkReachabilityUtil.getSharedInstance();
                        if (util.isReachable()) {
                            CloudAsset asset = assetList.get(index);
                            ResourceListener callback = this.createCallback(asset, totalFiles);
                            String moveEventName = "mobile.ccmobile.moveFolder";
                            if (asset instanceof AssetFile) {
                                moveEventName = "mobile.ccmobile.moveFile";
                            }
                            this.trackAnalytics(totalFiles, asset, moveEventName);
                            service.transfer(this.destinationPath, asset, false, callback);
                        } else {
                            // no network, stop operations
                            FileEditState.setEnabled(false);
                            this.callback.onFinish();
                            break;
                        }
                    }
                }
            }
            break;
            case ADOBE_CC_FILE_EDIT_OPERATION_DELETE: {
                this.startEditing();
                for (int index = 0; index < totalFiles; index++) {
                    NetworkSettings util = AdobeNetworkReachabilityUtil.getSharedInstance();
                    if (util.isReachable()) {
                        CloudAsset asset = assetList.get(index);
                        ResourceListener callback = this.createCallback(asset, totalFiles);
                        // Files are deleted through AssetFile and every other asset is cast to
                        // FileRef, so a non-file asset here must be a FileRef.
                        if (asset instanceof AssetFile) {
                            this.trackAnalytics(totalFiles, asset, "mobile.ccmobile.deleteFile");
                            ((AssetFile) asset).delete(service, callback);
                        } else {
                            this.trackAnalytics(totalFiles, asset, "mobile.ccmobile.deleteFolder");
                            ((FileRef) asset).delete(service, callback);
                        }
                    } else {
                        // no network, stop operations
                        FileEditState.setEnabled(false);
                        this.callback.onFinish();
                        break;
                    }
                }
            }
            break;
            case ADOBE_CC_FILE_EDIT_OPERATION_RENAME: {
                // Rename acts only on the first selected asset, and its listener waits for a count
                // of 1, while analytics still get the full selection size.
                CloudAsset asset = assetList.get(0);
                String name = dialog.getTrimmedName();
                // An empty trimmed name starts nothing: busy and started stay unset and no
                // callback fires, but the dialog is still dismissed.
                if (name.length() > 0) {
                    this.startEditing();
                    ResourceListener callback = this.createCallback(asset, 1);
                    String renameEventName = "mobile.ccmobile.renameFolder";
                    if (asset instanceof AssetFile) {
                        renameEventName = "mobile.ccmobile.renameFile";
                    }
                    this.trackAnalytics(totalFiles, asset, renameEventName);
                    service.rename(asset, name, callback);
                }

                dialog.dismiss();
            }
            break;
            case ADOBE_CC_FILE_EDIT_OPERATION_ARCHIVE: {
                this.startEditing();
                for (int index = 0; index < totalFiles; index++) {
                    NetworkSettings util = AdobeNetworkReachabilityUtil.getSharedInstance();
                    if (util.isReachable()) {
                        CloudAsset asset = assetList.get(index);
                        ResourceListener callback = this.createCallback(asset, totalFiles);
                        String archiveEventName = "mobile.ccmobile.archiveFolder";
                        if (asset instanceof AssetFile) {
                            archiveEventName = "mobile.ccmobile.archiveFile";
                        }
                        this.trackAnalytics(totalFiles, asset, archiveEventName);
                        service.archive(asset, callback);
                    } else {
                        // no network, stop operations
                        FileEditState.setEnabled(false);
                        this.callback.onFinish();
                        break;
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Builds context data for one analytics call: action, asset name, id and the asset count as
     * text. A single asset adds area "operations" and type file or folder; several add area
     * "batch_operations". Like trackEvent, it is skipped once completedCount is above 0, so in the
     * dispatch loops it runs for each asset sent before any listener has counted.
     */
    private void trackAnalytics(final int assetCount, final CloudAsset asset, final String analyticsEventName) {
        if (this.completedCount > 0) {
            return;
        }

        // An anonymous HashMap subclass filled in its instance initializer; it holds a reference
        // to the controller.
        Map<String, String> contextData = new HashMap<String, String>() {
            {
                put("action", FileEditController.this.operation.getActionName());
                put("assetName", asset.getName());
                put("assetID", asset.getAssetId());
                put("assetCount", String.valueOf(assetCount));
            }
        };

        if (assetCount == 1) {
            String value = "folder";
            if (asset instanceof AssetFile) {
                value = "file";
            }

            contextData.put("area", "operations");
            contextData.put("type", value);
        } else {
            contextData.put("area", "batch_operations");
        }

        AnalyticsTracker.track(analyticsEventName, contextData, null);
    }

    /**
     * Records every selected asset as Error without contacting the service; used when copy or move
     * targets the current folder. completedCount is bumped here without the lock. When the last
     * asset is recorded, it disables FileEditState, sets the one-shot marker on the results and
     * ends through callback.onCancel. An empty selection records nothing and sends no callback.
     */
    private void processRemaining() {
        ArrayList<CloudAsset> assetList = SelectedItemsStore.getInstance().getAssets();
        int totalFiles = assetList.size();
        for (int index = 0; index < totalFiles; index++) {
            CloudAsset asset = assetList.get(index);

            //Add results
            OperationResult result = null;
            if (asset instanceof AssetFile) {
                result = new OperationResult(asset.getName(), (AssetFile) asset, OperationResult.Status.Error);
            } else {
                result = new OperationResult(asset.getName(), OperationResult.Status.Error);
            }

            this.addResult(result);
            this.completedCount++;


            if (this.completedCount == totalFiles) {
                FileEditState.setEnabled(false);
                if (this.operationResults != null) {
                    this.operationResults.markRunning();
                }
                this.callback.onCancel();
            }
        }
    }

    /**
     * Marks the shared state busy and started and tells registered listeners that an edit began.
     * Each operation calls it before sending requests, except a rename with an empty name.
     */
    private void startEditing() {
        FileEditState.setBusy(true);
        FileEditState.setStarted(true);

        ListenerRegistry.getInstance().dispatch(BrowserAction.ACTION_ASSETVIEW_EDIT_STARTED);
    }

    /**
     * Static forwarders that let the listener reach the private trackEvent and addResult on the
     * given controller.
     */
    public static void reportEvent(FileEditController editController, int assetCount, CloudAsset asset) {
        editController.trackEvent(assetCount, asset);
    }

    public static void reportResult(FileEditController editController, OperationResult result) {
        editController.addResult(result);
    }
}
