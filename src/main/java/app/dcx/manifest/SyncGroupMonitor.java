/*
 * Keeps a local copy of a sync group's storage collection in step with the server, through
 * timer-driven or on-demand syncs. Each sync gets a fresh updateId under the shared lock.
 * requestAssets pages the server result into pendingCollection, and its callbacks drop any result
 * whose updateId no longer matches. When the last page arrives, mergeCollection compares it with
 * the current children by etag, reports additions, removals and changes to the listener, waits for
 * per-item created-date fetches and swaps in the merged collection. clearSyncState, stop and
 * updateAsset end a sync by nulling updateId and waking syncAndWait callers.
 */
package app.dcx.manifest;

import android.os.Handler;

import com.adobe.creativesdk.foundation.internal.storage.model.resources.AdobeStorageResourceCollection;

import adobe.photo.error.AssetError;
import adobe.photo.error.CollaborationType;
import network.request.RequestHandle;
import sdk.creative.foundation.internal.common.storage.resources.callback.AssetConverter;
import app.web.callback.CollectionCallback;
import app.storage.model.IdValidator;
import app.storage.model.StorageFetchMode;
import app.storage.model.StorageItem;
import app.storage.model.StorageOrderBy;
import app.storage.model.StorageOrderDirection;
import app.photo.request.cache.HashUtils;
import app.ui.widget.ResultException;
import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The lock guards updateId, pendingRequest, pendingCollection, collection, dirty and started.
 * Several methods release it on behalf of their caller, so each path must end with exactly one
 * unlock for each time the lock was taken.
 */
public class SyncGroupMonitor
{
    /**
     * setPeriod raises any smaller value to this many seconds.
     */
    public static final int MIN_PERIOD_SECONDS = 60;
    public static final int DEFAULT_PERIOD_SECONDS = 60;
    public SyncClient client;
    /**
     * Id of the sync in progress, or null when idle. Callbacks compare it with the id they were
     * started with, so results from an aborted or superseded sync are discarded.
     */
    public String updateId;
    public Timer timer;
    /**
     * Seconds between timer-driven syncs, multiplied by 1000 when scheduled, so 60 gives a 60000
     * ms interval. It is read only at scheduling time, so a later setPeriod affects only the next
     * start.
     */
    private long period;
    public AdobeStorageResourceCollection collection;
    /**
     * Set when a sync sees a new collectionEtag or forces a token reset, and passed to
     * onSyncCleared when the sync ends.
     */
    public boolean dirty;
    public SyncListener listener;
    public java.util.concurrent.locks.ReentrantLock lock;
    /**
     * Prevents a second timer task from being scheduled; stop resets it.
     */
    public boolean started;
    /**
     * Signalled each time a sync ends, so syncAndWait can return.
     */
    public java.util.concurrent.locks.Condition idleCondition;
    /**
     * Page request in flight; stop and updateAsset cancel it.
     */
    public RequestHandle pendingRequest;
    /**
     * Working copy that the pages are fetched into during a sync; null when idle.
     */
    public AdobeStorageResourceCollection pendingCollection;
    public StorageOrderDirection sortOrder;
    public StorageOrderBy sortField;
    private String syncGroupId = null;

    /**
     * Precondition: the caller holds this.lock once. The lock is released for the merge. The
     * method returns true with the lock held again, which the caller must release through
     * clearSyncState, or false with the lock released when updateId changed in the meantime. The
     * incoming collection's children are replaced by the merged list.
     */
    private boolean mergeCollection(AdobeStorageResourceCollection collection, String updateId) throws InterruptedException, ArchiveException, ParseException
    {
        // 创建锁和相关变量
        java.util.concurrent.locks.Lock wait_lock = new java.util.concurrent.locks.ReentrantLock();
        // A separate lock and condition count the asynchronous asset fetches, because this.lock is
        // released during the merge and the callbacks must not need it.
        java.util.concurrent.locks.Condition wait = wait_lock.newCondition();

        // Mutable holder, so the anonymous callbacks can update the count and the error flag;
        // captured locals must be effectively final.
        class PendingState {
            int pendingCount = 0;
            boolean otherErr = false;
        }
        final PendingState state = new PendingState();

        // 复制新集合与当前集合的资产列表
        ArrayList<StorageItem> clcnAssets = collection.getChildren() != null ? new ArrayList<StorageItem>(collection.getChildren()) : null;
        // Both child lists are copied. Matched entries are later removed from clcnAssets, so what
        // is left is exactly the new items, and neither collection's own list is touched.
        ArrayList<StorageItem> localAssets = this.collection.getChildren() != null ? new ArrayList<StorageItem>(this.collection.getChildren()) : null;

        final ArrayList<StorageItem> merged = new ArrayList<StorageItem>();
        // Captured before the lock is released so a changed collectionEtag can be detected once the
        // merge is done.
        final String oldcompare = this.collection.collectionEtag; // 提前保存当前集合的collectionEtag值，用于合并后的比较

        // 合并期间释放锁
        this.lock.unlock();

        // 遍历本地资产，与新集合中的资产比较
        if (localAssets != null) {
            // A local item whose etag is missing from the new list is reported removed and left
            // out of merged. A match is kept in its new form b.
            final Iterator<StorageItem> itr = localAssets.iterator();
            while(itr.hasNext()) {
                final StorageItem a = itr.next();
                final int pos = indexOfAsset(clcnAssets, a.etag);
                if (pos == -1) {
                    this.listener.onItemRemoved(a, this);
                }
                else {
                    // If the dcxName is unchanged and the new item is private, a change is
                    // reported only when the collaboration type or role differ. Otherwise a
                    // primary item's created date is fetched, and any other match is always
                    // reported as changed.
                    final StorageItem b = clcnAssets.get(pos);
                    StorageItem item;
                    if (FileUtils.equal(a.dcxName, b.dcxName) && b.collaborationType == CollaborationType.ADOBE_COLLABORATION_TYPE_PRIVATE) {
                        if (a.collaborationType != b.collaborationType || b.collaborationRole != a.collaborationRole) {
                            this.listener.onItemChanged(b, this);
                        }
                        item = b;
                    }
                    else if (b.primary) {
                        // pendingCount is raised before the fetch is issued, so the decrement in
                        // the callback can never come before its own increment.
                        AssetHandle assetHandle = AssetHandle.forUri(b.uri, null, null, null);
                        wait_lock.lock();
                        state.pendingCount ++;
                        wait_lock.unlock();
                        final SyncGroupMonitor monitor = this;
                        AssetCallback onAsset = new AssetCallback(){
                            @Override
                            public void onAsset(IdValidator asset, ResultException error) {
                                // If the fetched created date differs, b takes it and one change
                                // is reported. Otherwise b keeps the local created date and
                                // reports a change only if the collaboration type or role differ,
                                // so each item gets at most one onItemChanged.
                                boolean b_changed = false;
                                if (asset != null && error == null && !asset.created.equals(a.created)) {
                                    b.created = asset.created;
                                    SyncGroupMonitor.this.listener.onItemChanged(b, monitor);
                                    b_changed = true;
                                }
                                else {
                                    b.created = a.created;
                                }

                                if (b_changed == false && (a.collaborationType != b.collaborationType || b.collaborationRole != a.collaborationRole)) {
                                    SyncGroupMonitor.this.listener.onItemChanged(b, monitor);
                                }

                                // 标注异步请求结束
                                wait_lock.lock();
                                // Only the callback that brings the count to zero signals. The
                                // waiter re-checks the count in a loop, so a signal sent before it
                                // starts waiting is not lost.
                                if((--state.pendingCount) == 0){
                                    wait.signal();
                                }
                                wait_lock.unlock();
                            }
                        };
                        FileEditOperation.fetchAsset(assetHandle, this.client, onAsset, null);
                        item = b;
                    }
                    else {
                        this.listener.onItemChanged(b, this);
                        item = b;
                    }
                    // Matched items enter merged in local order, and removing them from clcnAssets
                    // leaves only the additions.
                    merged.add(item);
                    clcnAssets.remove(pos);
                }
            }
        }

        if (clcnAssets != null) {
            for(Iterator<StorageItem> itr = clcnAssets.iterator(); itr.hasNext();) {
                final StorageItem b = itr.next();
                // Leftover items are additions. A primary one is added only after its fetch
                // succeeds, so a failed fetch leaves it out of merged. Non-primary ones are added
                // at once. Primary items arrive in callback completion order from other threads,
                // hence the synchronized adds.
                if (b.primary) {
                    final AssetHandle assetHandle = AssetHandle.forUri(b.uri, null, null, null);
                    wait_lock.lock();
                    state.pendingCount ++;
                    wait_lock.unlock();
                    final SyncGroupMonitor monitor = this;

                    AssetCallback onFetchAsset = new AssetCallback(){
                        @Override
                        public void onAsset(IdValidator asset, ResultException error) {
                            // 更新created后添加对象至合并集合
                            if (asset != null && error == null) {
                                b.created = asset.created;
                                SyncGroupMonitor.this.listener.onItemAdded(b, monitor);

                                synchronized (merged) {
                                    merged.add(b);
                                }
                            }
                            // An AssetError with status 600 sets otherErr, which clears
                            // collectionEtag once the merge is accepted.
                            if ((error != null) && error instanceof AssetError && ((AssetError)error).getStatusCode() == 600) {
                                state.otherErr = true;
                            }

                            wait_lock.lock();
                            try {
                                if ((--state.pendingCount) == 0) {
                                    wait.signal();
                                }
                            }finally {
                                wait_lock.unlock();
                            }
                        }
                    };
                    FileEditOperation.fetchAsset(assetHandle, this.client, onFetchAsset, null);
                }
                else {
                    this.listener.onItemAdded(b, this);
                    synchronized (merged) {
                        merged.add(b);
                    }
                }
            }
        }

        // 等待异步线程全部执行完毕
        wait_lock.lock();
        try {
            // The loop guards against spurious wakeups. With no primary items the count stays zero
            // and no wait happens.
            while(state.pendingCount > 0) {
                wait.await();
            }
        }
        finally {
            wait_lock.unlock();
        }

        // 更新集合，设置完成更新的合并集合和相关数据
        collection.setChildren(merged);
        // The lock is taken again before checking updateId, so the check and the swap of
        // collection cannot interleave with stop or updateAsset.
        this.lock.lock();
        if (this.updateId != null && this.updateId.equals(updateId)) {
            // dirty only ever goes from false to true here. For example, tag x captured before the
            // merge and tag y fetched marks it dirty, while x and x leave it as requestAssets set
            // it.
            if (this.dirty == false && !FileUtils.equal(oldcompare, collection.collectionEtag)) {
                this.dirty = true;
            }

            this.collection = collection;
            if (state.otherErr) {
                this.clearCollectionToken();
            }
            // Returns with this.lock still held; the caller's clearSyncState releases it.
            return true;
        }
        else {
            // stop or updateAsset changed updateId while the lock was free, so the merged result
            // is dropped and this.collection stays as it was.
            this.lock.unlock();
            return false;
        }
    }

    /**
     * Same lock contract as mergeCollection: the caller holds the lock, and it is held again only
     * on true.
     */
    public static boolean mergeInto(SyncGroupMonitor monitor, AdobeStorageResourceCollection collection, String updateId) throws InterruptedException, ArchiveException, ParseException {
        return monitor.mergeCollection(collection,updateId);
	}

    public SyncGroupMonitor() {
    }

    /**
     * The returned monitor is idle; start, startWithAssets or resumeFromCollection must follow.
     * The no-argument constructor alone leaves lock, timer and listener null.
     */
    public static SyncGroupMonitor create(String _syncGroupId, SyncClient _client, SyncListener _listener, Handler _handler)
    {
        SyncGroupMonitor monitor = new SyncGroupMonitor();
        monitor.initialize(_syncGroupId, _client, _listener,_handler);
        return monitor;
    }

    /**
     * Returns at once, without waiting, when a sync is already in progress. It runs on the timer
     * thread or on a thread started by refreshAsync or forceRefreshAsync.
     */
    private void fetchCollectionNow(boolean resetCollectionToken)
    {
        String _updateId = null;
        lock.lock();
        if (this.updateId != null) {
            lock.unlock();
            return;
        }

        try {
            // The id is published under the lock before any request goes out, and every callback
            // keeps its own copy to compare against it.
            _updateId = HashUtils.generateId();
            updateId = _updateId;

            // 基于当前集合创建待请求的集合，并设置排序
            pendingCollection = new AdobeStorageResourceCollection(collection);
            pendingCollection.resetPaging();
            pendingCollection.setOrder(sortOrder);
            pendingCollection.setOrderBy(sortField);
        }catch (Exception e) {
            Logger.log(LogLevel.DEBUG, SyncGroupMonitor.class.getSimpleName(), null, e);
        }
        finally {
            lock.unlock();
        }

        // 推送DCX正在更新的消息
        listener.onSyncStart(null);

        // 请求网络更新资产连接表
        requestAssets(_updateId, false, resetCollectionToken);
    }

    /**
     * Linear search by etag that returns the first matching index, or -1 for a null list or no
     * match. For example, etags [p, q, r] searched for q give 1; searched for s, the loop ends
     * with i == 3, which becomes -1.
     */
    private int indexOfAsset(ArrayList<StorageItem> assets, String etag) {
        int i = -1;
        if (assets != null) {
            for (i = 0; i < assets.size(); i ++) {
                StorageItem item = assets.get(i);
                if (assets.get(i).etag.compareTo(etag) == 0) {
                    break;
                }
            }
            if (i == assets.size()) {
                i = -1;
            }
        }
        return i;
    }

    /**
     * Must be called with the lock held, and releases it. Nulling updateId first makes late
     * callbacks of this sync stale. signalAll wakes syncAndWait callers.
     */
    private void clearSyncState()
    {
        updateId = null;
        pendingCollection = null;
        listener.onSyncStop(null);
        listener.onSyncCleared(null, dirty);
        idleCondition.signalAll();
        lock.unlock();
    }

    private void clearCollectionToken()
    {
        collection.collectionEtag = null;
    }

    private void initialize(String _syncGroupId, SyncClient _client, SyncListener _listener, Handler _handler)
    {
        client = _client;
        syncGroupId = _syncGroupId;
        listener = _listener;
        timer = new Timer();
        period = DEFAULT_PERIOD_SECONDS;
        lock = new ReentrantLock();
        idleCondition = lock.newCondition();
        sortOrder = StorageOrderDirection.ADOBE_STORAGE_ORDER_ASCENDING;
        sortField = StorageOrderBy.ADOBE_STORAGE_ORDER_BY_NAME;
    }

    /**
     * With bCheck false, it takes the lock itself and returns if updateId no longer matches. With
     * bCheck true, onCollection already holds the lock. In both cases one unlock at the end
     * releases it after the page request is issued.
     */
    private void requestAssets(final String updateId, boolean bCheck, final boolean resetCollectionToken)
    {
        if (!bCheck) {
            lock.lock();
            if (this.updateId == null || !this.updateId.equals(updateId)) {
                lock.unlock();
                return;
            }
            // Reset at the start of each sync; mergeCollection sets it again if collectionEtag
            // changed.
            dirty = false;
        }

        // Used by forceRefreshAsync. The pending token is dropped and dirty forced true, so
        // onSyncCleared reports dirty even when the fetched collectionEtag is unchanged.
        if (resetCollectionToken) {
            pendingCollection.collectionEtag = null;
            dirty = true;
        }

        CollectionCallback callback = new CollectionCallback() {
            @Override
            public void onError(AssetError error) {
                // 开启同步锁，判断此次请求是否为此SG最新请求
                lock.lock();
                // Only an error from the current sync ends it; an error from a stale request just
                // releases the lock.
                boolean _lastRequest = FileUtils.equal(SyncGroupMonitor.this.updateId, updateId);
                if (_lastRequest) {
                    pendingRequest = null;
                    // clearSyncState() 会释放锁
                    clearSyncState();
                    return;
                }

                lock.unlock();
            }

            @Override
            public void onCollection(AdobeStorageResourceCollection optionalCollection)
            {
                lock.lock();
                if (!FileUtils.equal(SyncGroupMonitor.this.updateId, updateId)) {
                    lock.unlock();
                    // stale request
                    return;
                }

                // The request has answered, so there is nothing left to cancel.
                pendingRequest = null;
                if (optionalCollection != null) {
                    // When isComplete() is true the result is merged. Otherwise the next page is
                    // requested with the lock still held, hence bCheck true.
                    if (optionalCollection.isComplete()) {
                        try {
                            // On true the lock is held and clearSyncState releases it. On false
                            // mergeCollection has already released it.
                            if (mergeCollection(optionalCollection, updateId))
                                clearSyncState(); // 合并集合成功后才清理集合相关数据
                        } catch (InterruptedException | ArchiveException | ParseException e) {
                            Logger.log(LogLevel.DEBUG, "AdobeDCXSyncGroupMonitor.requestSyncGroupAssetsWithUpdateId", e.getMessage(), e);
                            // Restores the interrupt flag that catching InterruptedException
                            // cleared.
                            if (e instanceof InterruptedException) {
                                Thread.currentThread().interrupt();
                            }
                            // The exception can arrive while mergeCollection has the lock
                            // released, for example when it is interrupted in await, so the lock
                            // is taken only if not held, keeping a single unlock on each path.
                            if (!lock.isHeldByCurrentThread()) {
                                lock.lock();
                            }
                            if (FileUtils.equal(SyncGroupMonitor.this.updateId, updateId)) {
                                clearSyncState();
                            }
                            else {
                                lock.unlock();
                            }
                        }
                    }
                    else
                        requestAssets(updateId, true, false);
                }
                else {
                    // A null result ends the sync without merging, so the current collection is
                    // kept.
                    clearSyncState();
                }
            }
        };

        // 更新pendingRequest，发送网络更新请求
        if (pendingCollection != null) {
            // The first request uses the first-page mode while isComplete() is true. Later pages
            // are appended to the same pending collection.
            pendingRequest = FileEditOperation.fetchPage(pendingCollection, (pendingCollection.isComplete() == true) ? StorageFetchMode.AdobeStorageFirstPage :
                    StorageFetchMode.AdobeStorageNextPageAppend, client, callback, null);
        }
        // Releases either the lock taken above or the one held by onCollection.
        lock.unlock();
    }

    /**
     * Blocks until the sync started here, or one already running, ends. If that sync finished
     * before the lock is taken, the captured updateId is null and the method returns at once.
     */
    public void syncAndWait() throws InterruptedException
    {
        fetchCollectionNow(false);
        lock.lock();
        try {
            String updateId = this.updateId;
            // Waits while the same id is current. A sync started after this one ended has a
            // different id, which also ends the wait.
            while (updateId != null && updateId.equals(this.updateId))
                idleCondition.await();
        }
        finally {
            lock.unlock();
        }
    }

    public AdobeStorageResourceCollection copyCollection()
    {
        return new AdobeStorageResourceCollection(collection);
    }

    public StorageOrderDirection getSortOrder()
    {
        return sortOrder;
    }

    public StorageOrderBy getSortField()
    {
        return sortField;
    }

    public long getPeriod()
    {
        return period;
    }

    /**
     * Returns null for a null or invalid handle. Otherwise it converts the handle and copies the
     * created date from its resource when one is present.
     */
    public StorageItem convertAsset(AssetHandle h)
    {
        StorageItem asset;
        if (h != null && h.isValid()) {
            asset = AssetConverter.convert(h);
            if (asset != null && h.getResource() != null) {
                asset.created = h.getResource().getCreated();
            }
        }
        else
            asset = null;
        return asset;
    }

    public void start()
    {
        lock.lock();

        try
        {
            // 检查是否已经开启同步
            if (started || collection == null) {
                // Nothing is scheduled when already started or when no collection exists yet.
                return;
            }

            started = true;

            // 设置定时从后台同步资产属性
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    fetchCollectionNow(false);
                }
            };
            // A zero delay makes the first sync run immediately, then every period*1000 ms.
            timer.scheduleAtFixedRate(task, 0, period*1000);
        }
        finally {
            lock.unlock();
        }
    }

    public void setSortOrder(StorageOrderDirection _sortOrder)
    {
        sortOrder = _sortOrder;
    }

    public void setSortField(StorageOrderBy _sortBy)
    {
        sortField = _sortBy;
    }

    public void setPeriod(long _period)
    {
        // For example, 30 becomes 60 and 300 stays 300.
        period = (_period >= MIN_PERIOD_SECONDS ? _period : MIN_PERIOD_SECONDS);
    }

    /**
     * Unlike start, it ignores any existing collection. It builds a new one from the client,
     * seeded with a copy of the given list, or with null children when assets is null.
     */
    public void startWithAssets(ArrayList<StorageItem> assets)
    {
        lock.lock();
        try
        {
            // 检查是否已经开启同步
            if (started) {
                return;
            }
            // 设置已经开启同步
            started = true;

            // 初始化连接表，并更新集合内容
            collection = client.createCollection(syncGroupId);
            ArrayList<StorageItem> copy = (assets!= null ? (new ArrayList<StorageItem>(assets)) : null);
            collection.setChildren(copy);

            // 设置定时从后台同步资产属性
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    fetchCollectionNow(false);
                }
            };
            timer.scheduleAtFixedRate(task, 0, period*1000);
        }
        finally {
            lock.unlock();
        }
    }

    public void resumeFromCollection(AdobeStorageResourceCollection oldCollection)
    {
        lock.lock();
        try
        {
            // 检查是否已经开启同步，或旧集合连接表标识是否与当前存储的连接表标识一致
            if (started || client.getUpdateId(syncGroupId).compareTo(oldCollection.href.toString()) != 0) {
                // Resumes only when the client's stored update id equals the old collection's href
                // as a string; otherwise nothing starts.
                return;
            }

            // 更新当前集合表，设置已开启同步
            started = true;
            collection = oldCollection;

            // 设置定时从后台同步资产属性
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    fetchCollectionNow(false);
                }
            };
            timer.scheduleAtFixedRate(task, 0, period*1000);
        }
        finally {
            lock.unlock();
        }
    }

    public void stop()
    {
        lock.lock();

        try
        {
            if (started) {
                // A cancelled Timer cannot schedule again, so a fresh one allows a later start.
                timer.cancel();
                timer.purge();
                timer = new Timer();
                started = false;
            }

            // Aborts the running sync: nulling updateId makes later callbacks stale. These are the
            // same steps as clearSyncState, except the lock is released by finally.
            if (updateId != null) {
                if (pendingRequest != null) {
                    pendingRequest.cancel();
                    pendingRequest = null;
                }
                updateId = null;
                pendingCollection = null;
                listener.onSyncStop(null);
                listener.onSyncCleared(null, dirty);
                idleCondition.signalAll();
            }
        }
        finally {
            lock.unlock();
        }
    }

    /**
     * Runs a normal sync on a new thread, so the caller does not block.
     */
    public void refreshAsync()
    {
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetchCollectionNow(false);
            }
        }).start();
    }

    /**
     * Like refreshAsync, but drops the pending collection token and marks the sync dirty.
     */
    public void forceRefreshAsync()
    {
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetchCollectionNow(true);
            }
        }).start();
    }

    /**
     * Applies one local change while started. Any running sync is aborted first, so its result,
     * which no longer matches updateId, is not merged over this edit.
     */
    public void updateAsset(StorageItem update, boolean isDelete)
    {
        lock.lock();
        try
        {
            // 检查是否已经开启同步
            if (!started) {
                return;
            }

            if (updateId != null) {
                if (pendingRequest != null) {
                    pendingRequest.cancel();
                    pendingRequest = null;
                }
                updateId = null;
                pendingCollection = null;
                listener.onSyncStop(null);
                listener.onSyncCleared(null, dirty);
                idleCondition.signalAll();
            }

            boolean changed = false;
            ArrayList<StorageItem> clcnAssets = collection.getChildren();
            final int pos = indexOfAsset(clcnAssets, update.etag);
            // A delete of an item that is not present changes nothing, and finally still releases
            // the lock.
            if (pos == -1) {
                // 确认该asset是否为删除
                if (isDelete) {
                    // 要删除的asset不存在，无需处理
                    return;
                }

                // 添加该更新该对象至连接表，并修改连接表标识
                clcnAssets = (collection.getChildren() != null ? new ArrayList<StorageItem>(collection.getChildren()) : new ArrayList<StorageItem>());
                // Only IdValidator updates are added, and a copy is stored. Other types leave the
                // list unchanged, but collectionEtag is still cleared.
                if (update instanceof IdValidator) {
                    // 将update的副本加入连接表
                    clcnAssets.add(new IdValidator((IdValidator)update));
                }
            }
            else if (isDelete) {
                // 从连接表副本中移除该asset，并修改连接表标识
                clcnAssets = new ArrayList<StorageItem>(collection.getChildren());
                // Removal works on a copy, which then replaces the children list.
                clcnAssets.remove(pos);
            }
            else {
                // 欲更新的asset存在，并更新该asset对应的属性值，有变化时修改连接表标识
                final StorageItem data = collection.getChildren().get(pos);
                // Fields are updated in place on the stored item. The created date is compared
                // only when the stored value is non-null, so a null stored date is never replaced.
                if (data.created != null && !data.created.equals(update.created)) {
                    data.created = update.created;
                    changed = true;
                }
                if (data.collaborationType != update.collaborationType) {
                    data.collaborationType = update.collaborationType;
                    changed = true;
                }
                if (data.collaborationRole != update.collaborationRole) {
                    data.collaborationRole = update.collaborationRole;
                    changed = true;
                }
                if (changed) {
                    data.dcxName = null;
				}
                // Null means the list itself was not replaced, so only changed decides below
                // whether the token is cleared.
                clcnAssets = null;
			}

            // 将更新过的连接表设置给集合连接表
            if (clcnAssets != null) {
                collection.setChildren(clcnAssets);
			}

            // 清除该集合连接表标识
            if (changed || (clcnAssets != null)) {
                collection.collectionEtag = null;
			}
        }
        finally {
            lock.unlock();
        }
    }
}
