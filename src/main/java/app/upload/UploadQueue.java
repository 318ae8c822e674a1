/*
 * Builds one UploadItem per file info and uploads each through the transport at the same list
 * index to a single endpoint, either one at a time or all at once. Every transport callback
 * updates its item's state and funnels through UploadItemTask.update into onItemUpdated. That
 * method notifies per-item observers, records finished items in the stats, drops the finished task
 * and starts the next pending item in sequential mode. Once the finished count equals the number
 * of file infos, the session manager for the endpoint type is told the endpoint is complete.
 * getStats stays null until startSequential or startParallel runs on a non-empty queue.
 */
package app.upload;

import app.photo.request.cache.HashUtils;
import asset.browser.model.LocalAssetElement;
import adobe.photo.error.AssetError;
import adobe.photo.error.AssetErrorCode;
import adobe.photo.error.AssetFile;
import adobe.photo.error.ElementCollection;
import adobe.photo.error.FileRef;
import adobe.photo.error.Job;

import com.adobe.creativesdk.foundation.internal.storage.controllers.upload.AdobeUploadFileInfo;

import org.apache.commons.io.FilenameUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadQueue< EndPointType extends UploadEndPoint<EndPointType> > {

    /**
     * transports must have at least as many entries as infos, because item i is always paired with
     * transports.get(i).
     */
    public UploadQueue(EndPointType endPoint, ArrayList<AdobeUploadFileInfo> infos, List<UploadTransport<EndPointType>> transports) {
        fileInfos = infos;
        this.endPoint = endPoint;
        observables = new HashMap<>();
        activeTasks = new ArrayList<>();
        completedCount = 0;
        this.transports = transports;
        createItems();
    }

    /**
     * Index of the next item startNextTask launches. startParallel sets it to the item count so
     * later startNextTask calls do nothing.
     */
    private int nextPendingIndex = 0;

    public static class UploadStats {
        public ArrayList<UploadItem> errorItems = new ArrayList<>();
        public ArrayList<UploadItem> completedItems = new ArrayList<>();
        public ArrayList<UploadItem> cancelledItems = new ArrayList<>();
        public ArrayList<UploadItem> storageFullItems = new ArrayList<>();

        /**
         * Returns a new list ordered as errors, storage-full, completed, then cancelled.
         */
        public ArrayList<UploadItem> allItems() {
            ArrayList<UploadItem> items = new ArrayList<>();
            items.addAll(errorItems);
            items.addAll(storageFullItems);
            items.addAll(completedItems);
            items.addAll(cancelledItems);
            return items;
        }

        public int getErrorCount() {
            return errorItems.size();
        }

        public int getCompletedCount() {
            return completedItems.size();
        }

        public boolean hasErrors() {
            return errorItems.size() > 0;
        }

        public boolean hasStorageFull() {
            return storageFullItems.size() > 0;
        }
    }

    /**
     * Only the four terminal states are recorded; any other state is ignored.
     */
    private void addToStats(UploadItem item) {
        ArrayList<UploadItem> listItem = null;
        if (item.getState() == UploadItem.State.Error) {
            listItem = stats.errorItems;
        } else if (item.getState() == UploadItem.State.StorageFull) {
            listItem = stats.storageFullItems;
        } else if (item.getState() == UploadItem.State.Cancelled) {
            listItem = stats.cancelledItems;
        } else if (item.getState() == UploadItem.State.Completed) {
            listItem = stats.completedItems;
        }
        if (listItem != null)
            listItem.add(item);
    }

    private EndPointType endPoint;
    private List<UploadTransport<EndPointType>> transports;
    private ArrayList<AdobeUploadFileInfo> fileInfos;

    private ArrayList<UploadItem> pendingItems;

    private ArrayList<UploadItemTask> activeTasks;
    private Map<String, ItemObservable> observables;

    private UploadStats stats;

    private int completedCount;

    private static final String TAG = "q";
    private boolean cancelled = false;

    /**
     * Exposes the protected setChanged, since Observable.notifyObservers does nothing unless the
     * changed flag is set.
     */
    public class ItemObservable extends Observable {
        public void markChanged() {
            setChanged();
        }
    }

    /**
     * Only asks each transport to cancel. Tasks stay in activeTasks until their callbacks report a
     * finished state.
     */
    private void cancelActiveTasks() {
        for (UploadItemTask task : activeTasks) {
            task.cancel();
        }
    }

    /**
     * Static, so ids keep increasing across all queues; the first id handed out is "1234562"
     * because the counter increments before use.
     */
    private static int nextId = 1234561;

    private String nextItemId() {
        nextId++;
        return "" + Integer.toString(nextId);
    }

    /**
     * For path data, location is the last segment of the URL string and file comes from the URL
     * path; other types take the info's file name. A missing or empty mime type falls back to
     * HashUtils.hashOf of the URL string. Dimensions are attached only when both width and height
     * are nonzero.
     */
    private UploadItem createItem(AdobeUploadFileInfo info) {
        UploadItem item = new UploadItem();

        String uri = info.getUrl().toString();

        if (info.getDataType() == UploadDataType.ADOBE_UPLOAD_DATA_TYPE_PATH) {
            item.location = FilenameUtils.getName(uri);
            item.file = new File(info.getUrl().getPath());
        } else {
            item.location = info.getFileName();
        }


        long now = System.currentTimeMillis();
        // created and modified share one Date instance.
        item.created = item.modified = new Date(now);
        item.id = nextItemId();
        item.url = info.getUrl();
        String contentType = info.getMimeType();
        if (contentType == null || contentType.length() == 0)
            contentType = HashUtils.hashOf(item.url.toString());
        item.setMimeType(contentType);

        item.setDataType(info.getDataType());
        item.setInputStream(info.getInputStream());

        if (info.getHeight() != 0 && info.getWidth() != 0) {
            JSONObject dimensions = new JSONObject();
            try {
                dimensions.put("width", info.getWidth());
                dimensions.put("height", info.getHeight());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            item.dimensions = dimensions;
        }

        if (info.getThumbnail() != null) {
            item.setThumbnail(FileDownloader.createThumbnail(info.getThumbnail()));
        }

        return item;
    }

    private void createItems() {
        pendingItems = new ArrayList<>();
        for (AdobeUploadFileInfo uploadInfo : fileInfos) {
            pendingItems.add(createItem(uploadInfo));
        }
    }

    /**
     * Compares against the original file-info count, which stays fixed even after pendingItems is
     * cleared.
     */
    private boolean isAllCompleted() {
        return completedCount == fileInfos.size();
    }

    /**
     * Compares ids case-insensitively.
     */
    public static boolean isSameItem(UploadItem item, UploadItem other) {
        return item.id.equalsIgnoreCase(other.id);
    }

    private void deleteObservers(UploadItem item) {
        Observable o = observables.get(item.id);
        if (o != null) {
            o.deleteObservers();
        }
    }

    private void removeActiveTask(UploadItem item){
        for (int i = 0; i < activeTasks.size(); i++) {
            if (isSameItem(activeTasks.get(i).getItemState(), item)) {
                activeTasks.remove(i); // NOT cancel
                return;
            }
        }
    }

    /**
     * Used by parallel mode: every item starts at once, each with the transport at its own index.
     */
    private void startAllTasks() {
        for (int i = 0; i < pendingItems.size(); i++) {
            UploadItemTask task = new UploadItemTask(pendingItems.get(i), transports.get(i));
            activeTasks.add(task);
            task.start();
        }
    }

    /**
     * Launches only when no task is active, which makes sequential mode run one upload at a time.
     * It is called after every update, but non-final updates leave the active task in place, so
     * nothing new starts until the current item finishes.
     */
    private void startNextTask() {
        if (nextPendingIndex < pendingItems.size() && activeTasks.size() <= 0) {
            UploadItemTask task = new UploadItemTask(pendingItems.get(nextPendingIndex), transports.get(nextPendingIndex));
            activeTasks.add(task);
            nextPendingIndex++;
            task.start();
        }
    }

    /**
     * Observables are created lazily per item id, so observers can be added before the upload
     * starts.
     */
    public void addObserver(UploadItem item, Observer observer) {
        ItemObservable observable = observables.get(item.id);
        if (observable == null) {
            observable = new ItemObservable();
            observables.put(item.id, observable);
        }
        observable.addObserver(observer);
    }

    /**
     * An active item in the Started state is left running and kept in the list. Any other active
     * item is cancelled and removed at once. Items not currently active are ignored.
     */
    public void cancelItem(UploadItem item) {
        for (int i = 0; i < activeTasks.size(); i++) {
            if (isSameItem(activeTasks.get(i).getItemState(), item)) {
                if (activeTasks.get(i).getItemState().getState() != UploadItem.State.Started) {
                    activeTasks.get(i).cancel();
                } else {
                    return;
                }
                activeTasks.remove(i);
                return;
            }
        }
    }

    /**
     * Clearing pendingItems stops startNextTask from launching anything further, and getItems
     * returns the emptied list.
     */
    public void cancelAndClear() {
        cancelActiveTasks();
        cancelled = true;
        pendingItems.clear();
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<UploadItem> getItems() {
        return pendingItems;
    }

    public EndPointType getEndPoint() {
        return endPoint;
    }

    public UploadStats getStats() {
        return stats;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public static  UploadEndPoint endPointOf(UploadQueue queue) {
        return queue.getEndPoint();
    }

    /**
     * Items without registered observers are skipped.
     */
    public void notifyItemObservers(UploadItem item) {
        ItemObservable observable = observables.get(item.id);
        if (observable == null)
            return;

        observable.markChanged();
        observable.notifyObservers(item);
    }

    public void removeObserver(UploadItem item, Observer observer) {
        Observable o = observables.get(item.id);
        if (o == null)
            return;

        o.deleteObserver(observer);
    }

    /**
     * An empty queue returns early, leaving stats null.
     */
    public void startSequential() {
        if (pendingItems.size() == 0) {
            return;
        }
        stats = new UploadStats();
        startNextTask();
    }

    public void startParallel() {
        if (pendingItems.size() == 0) {
            return;
        }
        stats = new UploadStats();
        nextPendingIndex = pendingItems.size();
        startAllTasks();
    }

    /**
     * Observers are notified before deleteObservers runs, so they still see the item's final
     * state. The finished branch runs once per task, because UploadItemTask.update drops repeated
     * finished reports.
     */
    public void onItemUpdated(UploadItem item) {
        notifyItemObservers(item);
        if (item.isFinished()) {
            addToStats(item);
            completedCount++;
            removeActiveTask(item);
            deleteObservers(item);
        }
        // Endpoints of class LocalAssetElement are routed to the FileRef manager; any other
        // endpoint uses the manager for its own class.
        if (isAllCompleted()) {
                UploadSessionManager manager = UploadSessionManager
                        .getInstance((Class) (endPoint.getClass() == LocalAssetElement.class ? FileRef.class : endPoint.getClass()));
                manager.complete(endPoint);
        }
        // In sequential mode this starts the next item once the finished task has been removed.
        startNextTask();
    }

    public class UploadItemTask {
        private final UploadItem item;
        private final UploadTransport<EndPointType> transport;

        private boolean finished = false;

        public UploadItemTask(UploadItem item, UploadTransport<EndPointType> transport) {
            this.item = item;
            this.transport = transport;
        }

        /**
         * Non-final updates are always forwarded. Of the reports made after the item has finished,
         * only the first is forwarded, so a duplicate terminal callback cannot count an item
         * twice.
         */
        private void update() {
            if (item.isFinished()) {
                if (finished)
                    return;
                finished = true;
            }
            onItemUpdated(item);
        }

        public void cancel(){
            transport.cancelUpload();
        }

        public UploadItem getItemState() {
            return item;
        }

        public EndPointType getEndPointOfItem() {
            return (EndPointType) UploadQueue.endPointOf(UploadQueue.this);
        }


        public ElementCollection<Object, Throwable> callback = new ElementCollection<Object, Throwable>() {
            private double lastProgress = 0;

            // Progress is stored before the state changes to InProgress, so observers see both
            // together. Exceptions raised by observers are printed and swallowed.
            @Override
            public void onProgress(double progress) {
                try {
                    lastProgress = progress;
                    getItem(UploadItemTask.this).setProgress(progress);
                    getItem(UploadItemTask.this).setState(UploadItem.State.InProgress);
                    UploadItemTask.this.notifyUpdate(UploadItemTask.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCompletion(Object data) {
                getItem(UploadItemTask.this).setProgress(100);
                if (data instanceof AssetFile) {
                    getItem(UploadItemTask.this).resultPath = ((AssetFile) data).getPath();
                } else if (data instanceof Job) {
                    getItem(UploadItemTask.this).resultPath = ((Job) data).getOutputPath();
                }

                getItem(UploadItemTask.this).setState(UploadItem.State.Completed);
                notifyUpdate(UploadItemTask.this);
            }

            @Override
            public void onError(Throwable error) {
                if (error instanceof AssetError && ((AssetError) error).getErrorCode() == AssetErrorCode.AdobeAssetErrorExceededQuota) {
                    getItem(UploadItemTask.this).setState(UploadItem.State.StorageFull);
                } else {
                    getItem(UploadItemTask.this).setState(UploadItem.State.Error);
                }
                notifyUpdate(UploadItemTask.this);
            }


            @Override
            public void onCancelled() {
                getItem(UploadItemTask.this).setState(UploadItem.State.Cancelled);
                notifyUpdate(UploadItemTask.this);
            }
        };

        UploadItem getItem(UploadItemTask t) {
            return t.item;
        }

        void notifyUpdate(UploadItemTask t) {
            t.update();
        }

        /**
         * Hands the transport this task's item, the queue's endpoint and the shared callback.
         */
        public void start() {
            transport.startUpload(item, getEndPointOfItem(), callback);
        }
    }

}
