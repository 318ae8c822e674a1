/*
 * Shows a photo grid whose first cells are pending uploads, followed by library assets. The upload
 * items are copied from an UploadQueue. The inner grid adapter gives every position below the
 * upload count the upload cell type, and shifts later positions down by that count before passing
 * them to the base adapter. ObserverRegistry links each upload to the view bound to it: it
 * observes the queue, sends progress to that view on the UI thread, and caches the item's bitmap
 * once the upload completes. The ImageWorker and the adapter must be set before the cache methods
 * or refresh are used.
 */
package app.assets.ui.grid;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import adobe.photo.error.AssetError;
import adobe.photo.error.FloatPoint;
import adobe.photo.error.LibraryAsset;
import adobe.photo.error.MediaAsset;
import adobe.photo.error.RenditionType;
import app.sdk.callback.res.ResourceIds;

import asset.browser.model.AssetSelection;
import asset.browser.model.OneUpView;
import asset.browser.model.PhotoEditOperation;

import image.loader.cache.ImageWorker;
import app.assets.sdk.core.ui.browser.grid.upload.UploadItem;
import app.upload.UploadProgressView;
import app.upload.UploadQueue;

import app.photo.request.cache.SizeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

public class AssetGalleryAdapter extends PhotoGridBase {

    /**
     * Keeps one observer and one progress view per upload id, so that recycled cells can be
     * unbound from their earlier upload.
     */
    private ObserverRegistry observers = new ObserverRegistry();
    /**
     * Assigned only in createAdapter; setSearchQuery, refresh and onDetach dereference it.
     */
    private AssetGridAdapter adapter;
    // view type of the upload cells shown ahead of the assets
    private int headerViewType = 22;

    /**
     * Holds the queue's items as they were when loadAssets ran; it is null until then and again
     * after reset.
     */
    private ArrayList<UploadItem> items;
    private UploadQueue<MediaAsset> assetCollection;

    private ImageWorker bitmapCache;

    private OneUpView assetSource;

    public AssetGalleryAdapter(Context context) {
        super(context);
    }

    /**
     * Observers are removed first, because unsubscribeAll still needs assetCollection to detach
     * them. After this, loadAssets will accept a queue again.
     */
    public void reset(){
        observers.unsubscribeAll();
        assetCollection = null;
        items = null;
    }

    /**
     * The filter is stored on the adapter and read by its getItems. The empty state is then
     * recomputed from the new cell count.
     */
    public void setSearchQuery(String query){
        adapter.isFiltering = true;
        adapter.filterText = query;
        refresh();
        onDetach();
    }

    public void setImageCache(ImageWorker cache){
        bitmapCache = cache;
    }

    public void setAssetSource(OneUpView assetSource){
        this.assetSource = assetSource;
    }

    /**
     * Only the first call after construction or reset has any effect. Later calls are ignored,
     * even when they pass a different queue.
     */
    public void loadAssets(UploadQueue<MediaAsset> assetCollection){
        if(items == null){
            this.assetCollection = assetCollection;
            items = new ArrayList<>();
            items.addAll(this.assetCollection.getItems());
            refresh();
        }
    }

    @Override
    public boolean cacheBitmap(Bitmap bitmap, String key,RenditionType type, FloatPoint size){
        bitmapCache.addBitmapToCache(key,bitmap);
        return true;
    }

    @Override
    public boolean cacheBitmapData(byte[] data, String key, RenditionType type, FloatPoint size, final CompletionCallback<Bitmap> completionCallback,final ErrorCallback<AssetError> errorCallback){
        bitmapCache.loadBitmapFromBytes(key,data, new CompletionCallback<BitmapDrawable>() {
            @Override
            public void onCompletion(BitmapDrawable result) {
                completionCallback.onCompletion(result.getBitmap());
            }
        }, new ErrorCallback<AssetError>() {
            @Override
            public void onError(AssetError error) {
                errorCallback.onError(error);
            }
        });
        return true;
    }

    @Override
    public Bitmap getBitmapFromCache(String key, RenditionType type, FloatPoint size){
        // Returns null on a cache miss.
        BitmapDrawable bmd = bitmapCache.getCachedBitmap(key);
        return bmd != null ? bmd.getBitmap() : null;
    }

    @Override
    public void onDetach() {
        // Upload cells count as content, so the empty state shows only when there are no uploads
        // and no assets.
        showEmptyState(adapter.getCellCount() <= 0);
    }

    @Override
    public boolean canSelect(){
        return PhotoEditOperation.isMultiselectMode();
    }

    public class ObserverRegistry{

        public Map<String, Observer> observerMap = new HashMap<>();
        private Map<String, UploadProgressView> viewMap = new HashMap<>();

        private ObserverRegistry(){}

        /**
         * Removal is keyed by id, so a new UploadItem that carries only the id is enough. The key
         * set is copied because unsubscribe removes from viewMap during the loop.
         */
        public void subscribe(final UploadItem item, final UploadProgressView view){

            for (String id : new ArrayList<>(viewMap.keySet())) {
                if (viewMap.get(id) == view) {
                    UploadItem previous = new UploadItem();
                    previous.id = id;
                    unsubscribe(previous);
                }
            }
            // Drops any earlier observer for this same upload, so that one upload never drives two
            // observers.
            unsubscribe(item);

            Observer observer = new Observer() {

                @Override
                public void update(Observable o, Object arg) {
                    final UploadItem updated = (UploadItem)arg;

                    // The bitmap and its key come from the subscribed item, and size and type were
                    // set by loadThumbnail. The update only decides whether the upload has
                    // completed.
                    if(updated.getStatus() == UploadItem.Status.Completed && updated.key != null){
                        if(item.bitmap != null){
                            AssetGalleryAdapter.this.cacheBitmap(item.bitmap, item.key, item.renditionType, item.size);
                        }
                    }
                    notifyOnUiThread(updated, view);
                }
            };

            observerMap.put(item.id, observer);
            viewMap.put(item.id, view);
            assetCollection.addObserver(item, observer);
            // Sends the current progress at once, so a rebound cell does not wait for the next
            // queue update.
            notifyOnUiThread(item, view);
        }

        public void unsubscribeAll(){
            for (Map.Entry<String, Observer> entry : observerMap.entrySet()) {
                UploadItem item = new UploadItem();
                item.id = entry.getKey();
                assetCollection.removeObserver(item, entry.getValue());
            }

            observerMap.clear();
            viewMap.clear();
        }

        /**
         * Does nothing when the id has no observer. viewMap is cleared together with observerMap,
         * so the two maps stay in step.
         */
        public void unsubscribe(UploadItem item){
            Observer obs = observerMap.get(item.id);

            if(obs == null){
                return;
            }

            observerMap.remove(item.id);
            viewMap.remove(item.id);
            assetCollection.removeObserver(item, obs);
        }

        /**
         * The host context must be an Activity, or the cast throws. Progress is read inside run,
         * so it reflects the item when the UI thread gets to it.
         */
        public void notifyOnUiThread(final UploadItem item, final UploadProgressView view){
            ((Activity)AssetGalleryAdapter.this.context).runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    view.setProgress(item.getProgress());
                }
            });
        }
    }

    public static class AssetViewHolder extends FolderAdapterHost.FolderViewHolder{

        public AssetItemController itemController;

        private AssetViewHolder(View itemView) {
            super(itemView);
        }

        public void showThumbnail(Bitmap thumbnail, float imageSizePercentage) {
            itemController.setThumbnail(thumbnail, imageSizePercentage, false);
        }

        public void showTitle(String title) {
            itemController.setTitle(title);
        }

        /**
         * The controller inflates the upload cell layout, and the holder wraps the controller's
         * root view.
         */
        public static AssetViewHolder create(LayoutInflater layoutInflater, ViewGroup parent){
            AssetItemController controller = new AssetItemController();
            controller.inflate(layoutInflater, ResourceIds.Layouts.upload_item_cell, parent);
            AssetViewHolder result = new AssetViewHolder(controller.getView());
            result.itemController = controller;
            return result;
        }
    }

    public static class AssetItemController extends UploadProgressView{

        @Override
        public void initViews() {
            addToLayout();
            thumbnailView = (ImageView)getView().findViewById(ResourceIds.Ids.upload_item_image);
        }

        @Override
        public RelativeLayout getContainer(){
            return (RelativeLayout) getView().findViewById(ResourceIds.Ids.upload_item_container);
        }
    }

    // number of upload cells shown ahead of the assets
    private int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public FolderAdapterHost.AdapterFactory createAdapter(Context context) {
        // Keeps the adapter so that this class can later clear it, filter it and count its cells.
        adapter = new AssetGridAdapter(getHostContext());
        return adapter;
    }

    @Override
    public void refresh(){
        adapter.clearItems();
        adapter.notifyDataSetChanged();
    }

    // forwards a click on an asset cell to the host while no uploads are shown
    @Override
    public void onItemClick(int position) {

        AssetSelection item = listModel.getItemAt(position);

        if (item == null || assetCollection != null) {
            return;
        }

        // The host reference can be empty; in that case the event is dropped.
        PagerHost host = hostRef.get();

        if (host != null) {
            host.onItemClicked(item.asset);
        }
    }

    @Override
    public void onItemLongClick(int global_position) {

        AssetSelection item = listModel.getItemAt(global_position);

        if (item == null) {
            return;
        }

        PagerHost host = hostRef.get();

        if (host != null) {
            host.onItemLongClicked(item.asset);
        }
    }

    @Override
    public void onBindItemHeader(int global_position, View header) {
        AssetSelection item = listModel.getItemAt(global_position);

        if (item == null) {
            return;
        }

        PagerHost host = hostRef.get();

        if (host != null) {
            host.bindItem(item.asset, header);
        }
    }

    public class AssetGridAdapter extends PhotoAdapter {
        public boolean isFiltering = false;
        public String filterText = "";

        public AssetGridAdapter(Context context) {
            super(context);
        }

        @Override
        public FolderAdapterHost.FolderViewHolder onCreateViewHolder(ViewGroup parent, int position) {
            // The int argument is compared with headerViewType, so it carries the view type that
            // getItemViewType returned.
            if (position == headerViewType) {
                LayoutInflater inflater = LayoutInflater.from(AssetGalleryAdapter.this.context);
                return AssetViewHolder.create(inflater, parent);
            }

            return super.onCreateViewHolder(parent, position);
        }

        @Override
        public void initHolder(GridCellViewHolder holder){
            holder.resetDecorations();
        }

        /**
         * For example, with 3 uploads, positions 0 to 2 get the upload type, and position 5
         * reaches the base adapter as 2.
         */
        @Override
        public int getItemViewType(int position) {
            if(position < AssetGalleryAdapter.this.getItemCount()){
                return headerViewType;
            }

            position -= AssetGalleryAdapter.this.getItemCount();

            return super.getItemViewType(position);
        }

        @Override
        public ArrayList<LibraryAsset> getItems(){
            // Without an asset source the result is null. Otherwise the source's filtered or full
            // list is read on each call.
            ArrayList<LibraryAsset> assets = assetSource == null ? null : (isFiltering ? assetSource.filterAssets(filterText) : assetSource.getAssets());

            // Only the first non-null list is copied. The same copy is returned until cachedAssets
            // is set back to null.
            if(cachedAssets == null && assetSource != null && assets != null){
                cachedAssets = new ArrayList<>(assets);
            }

            return cachedAssets;
        }

        @Override
        public int getCellCount() {
            // Uploads are counted only when an asset list exists. For example, 10 assets and 3
            // uploads give 13, while a missing source gives 0 even with uploads present.
            return getItems() != null ? getItems().size() + AssetGalleryAdapter.this.getItemCount() : 0;
        }

        @Override
        public boolean canSelectItem(AssetSelection item) {
            return true;
        }

        @Override
        public void onBindViewHolder(FolderAdapterHost.FolderViewHolder genericHolder, int position) {
            if (position < AssetGalleryAdapter.this.getItemCount()) {
                UploadItem item = AssetGalleryAdapter.this.items.get(position);
                AssetViewHolder holder = (AssetViewHolder) genericHolder;
                loadThumbnail(holder, item);
            } else {
                super.onBindViewHolder(genericHolder, position - AssetGalleryAdapter.this.getItemCount());
            }
        }

        private void loadThumbnail(AssetViewHolder holder, UploadItem item){

            JSONObject rendition;
            // Uses the rendition's "width", or 270 when the item has no JSON or no such field.
            float width = (rendition = item.json) != null ? rendition.optInt("width", 270) : 270;

            // Widths at or above the threshold are capped at the thumbnail size for that
            // threshold. Smaller widths are kept, with y left at 0.
            FloatPoint size = width >= SizeUtils.THRESHOLD.x ? FolderAdapterHost.toThumbnailSize(SizeUtils.THRESHOLD) : new FloatPoint(width, 0);

            // Stored on the item so that the completion observer caches the bitmap under this size
            // and a PNG type.
            item.size = size;
            item.renditionType = RenditionType.ADOBE_ASSET_FILE_RENDITION_TYPE_PNG;

            // Subscribing before drawing unbinds this recycled cell from its earlier upload, so
            // that old progress does not overwrite it.
            observers.subscribe(item, holder.itemController);

            if(item.bitmap != null){
                holder.showThumbnail(item.bitmap, 0.3f);
            }else{
                // Falls back to decoding the local upload file. If decoding fails, the method
                // returns without changing the cell.
                Bitmap redux = BitmapFactory.decodeFile(item.getFile().getPath());
                if (redux == null) {
                    return;
                }
                float ratio = (float) redux.getHeight() / redux.getWidth();
                float x = size.x;
                // Keeps the aspect ratio at width x. For example, a 1000×750 file with x=270 gives
                // a ratio of 0.75 and a 270×202 thumbnail.
                holder.showThumbnail(ThumbnailUtils.extractThumbnail(redux, (int) x, (int) (x * ratio)), 0.3f);
            }
        }
    }
}
