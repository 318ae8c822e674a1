/*
 * Shows a folder's cloud assets as thumbnail cells, routes clicks, long presses and button taps to
 * a listener, and tracks file selection through SelectionManager. Thumbnails are resolved in a
 * fixed order: the subclass cache first, then a downloaded rendition decoded by the subclass or on
 * a background task, then the thumbnail cache for pending uploads. startLoading swaps the current
 * item adapter for a SortedAdapter that merges upload-queue items with the delegate's assets,
 * keeping the old adapter in pendingLoad. refresh later detaches the upload observers and restores
 * that saved adapter on the main thread. Subclasses supply caching, byte decoding, cell holders
 * and the SortedAdapter itself.
 */
package app.assets.ui.grid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.adobe.creativesdk.foundation.internal.storage.model.resources.AdobeStorageResourceCollection;

import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import adobe.photo.error.AssetDataSource;
import adobe.photo.error.AssetError;
import adobe.photo.error.AssetErrorCode;
import adobe.photo.error.AssetFile;
import adobe.photo.error.CloudAsset;
import adobe.photo.error.ElementCollection;
import adobe.photo.error.FileRef;
import adobe.photo.error.FloatPoint;
import adobe.photo.error.RenditionType;
import adobe.photo.error.AssetFolder;
import asset.browser.model.AssetSelection;
import asset.browser.model.OneUpDataSource;
import app.sdk.assets.core.ui.browser.SelectionManager;
import app.photo.request.cache.HashUtils;
import assets.browser.events.BrowserEvents;
import app.upload.ThumbnailCache2;
import app.upload.UploadItem;
import app.upload.UploadProgressView;
import app.upload.UploadQueue;
import app.sdk.assets.core.ui.util.MainThreadHelper;
import app.ui.widget.ResultException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

/**
 * Abstract host for the grid; subclasses implement the three cache and decode hooks and
 * createAdapter, and must set the data source and filter settings before items are counted, hidden
 * or released.
 */
public abstract class ThumbnailListAdapter extends FolderAdapterHost {
   private static final String TAG = "l0";
   /**
    * Non-null only between startLoading and the runnable that refresh posts; while it is set,
    * refresh has an adapter to restore.
    */
   private AdapterHolder pendingLoad;
   /**
    * Compared by path in SortedAdapter.ensureSorted with the upload queue's endpoint, so upload
    * items appear only when the queue targets this folder.
    */
   private FileRef currentFolder;
   /**
    * Dereferenced without a null check by release, updateEmptyState and ensureSorted;
    * BaseItemAdapter.getItems returns null while it is unset.
    */
   public OneUpDataSource dataSource;
   /**
    * Copied into each AssetSelection when the item is built and passed as part of the disabled
    * flag when folder cells are bound.
    */
   public boolean isEditable;
   /**
    * Read by matchesFilter, so it must be set before isHidden is asked about a file asset.
    */
   private FilterSettings filterSettings;

   @Override
   public abstract boolean saveToCache(Bitmap bitmap, String renditionKey, RenditionType renditionType, FloatPoint size);

   @Override
   public abstract Bitmap decodeFromCache(String renditionKey, RenditionType renditionType, FloatPoint size);

   @Override
   public abstract boolean decodeBytes(byte[] bytes, String renditionKey, RenditionType renditionType, FloatPoint size, CompletionCallback<Bitmap> completion, ErrorCallback<AssetError> error);

   private void reset() {
   }

   /**
    * Uses the thumbnail already held by the upload item if there is one; otherwise asks the
    * ThumbnailCache2 singleton, and a null result becomes an unsupported-media error rather than a
    * null completion.
    */
   private void loadThumbnail(final UploadItem item, final ElementCollection<Bitmap, ResultException> callback) {
      if (item.thumbnail != null) {
         callback.onCompletion(item.thumbnail);
      } else {
         ThumbnailCache2.getInstance().loadThumbnail(item, new CompletionCallback<Bitmap>() {
            @Override
            public void onCompletion(Bitmap result) {
               if (result != null) {
                  callback.onCompletion(result);
               } else {
                  AssetError error = new AssetError(AssetErrorCode.AdobeAssetErrorUnsupportedMedia);
                  callback.onError(error);
               }

            }
         });
      }

   }

   /**
    * Upload items are AssetSelection subclasses, so this picks the last branch of
    * requestThumbnail.
    */
   private boolean isMediaItem(AssetSelection item) {
      return item instanceof UploadItem;
   }

   /**
    * Folder assets are turned into a collection event and sent to handleAction; any other asset
    * reaches onItemClicked only when isHidden is false. A missing cell or asset is ignored.
    */
   @Override
   public void onItemClick(int position) {
      Log.e(TAG, "handleListItemClick");
      AssetSelection item = this.cellSource.getCell(position);
      CloudAsset asset = item != null ? (CloudAsset)item.asset : null;
      if (asset != null) {
         GridListener listener = this.listenerRef.get();
         if (asset instanceof FileRef) {
            if (listener != null) {
               listener.handleAction(this.toEventPayload(asset));
            }

         } else if (!this.isHidden(item)) {
            if (listener != null) {
               listener.onItemClicked(item.asset);
            }

         }
      }
   }

   /**
    * A long press forwards the asset to onItemLongClicked; nothing happens when the cell, its
    * asset, the listener reference or the listener is missing.
    */
   @Override
   public void onItemSelected(int position) {
      AssetSelection item = this.cellSource.getCell(position);
      CloudAsset asset = item != null ? (CloudAsset)item.asset : null;
      if (asset != null) {
         if (this.listenerRef != null) {
            GridListener listener = this.listenerRef.get();
            if (listener != null) {
               listener.onItemLongClicked(asset);
            }
         }

      }
   }

   /**
    * Passes the asset together with the tapped view to the listener's bindItem, under the same
    * missing-cell and missing-listener rules as a long press.
    */
   @Override
   public void onItemButtonClick(int position, View v) {
      AssetSelection item = this.cellSource.getCell(position);
      CloudAsset asset = item != null ? (CloudAsset)item.asset : null;
      if (asset != null) {
         if (this.listenerRef != null) {
            GridListener listener = this.listenerRef.get();
            if (listener != null) {
               listener.bindItem(asset, v);
            }
         }

      }
   }

   /**
    * Returns true when the item is handled. A file with no cached bitmap is downloaded as a
    * rendition, then decoded. Folders are also reported as handled, but their callback is never
    * invoked, so no thumbnail arrives for them. Any other item type returns false.
    */
   @Override
   public boolean requestThumbnail(final AssetSelection item, final RenditionType renditionType, final FloatPoint size, final ElementCollection<Bitmap, ResultException> callback) {
      CloudAsset asset = (CloudAsset)item.asset;
      Bitmap cached = this.decodeFromCache(item.assetId, renditionType, size);
      if (cached != null) {
         callback.onCompletion(cached);
         return true;
      }

      if (asset instanceof AssetFile) {
         ((AssetFile)asset).getRendition(renditionType, size, new ElementCollection<byte[], AssetError>() {
            @Override
            public void onCancellation() {
               callback.onCancellation();
            }

            @Override
            public void onProgress(double progress) {
               callback.onProgress(progress);
            }

            @Override
            public void onCompletion(byte[] data) {
               // The two callbacks simply forward the subclass's decoded bitmap or error to the
               // caller's callback.
               if (!ThumbnailListAdapter.this.decodeBytes(data, item.assetId, renditionType, size, new CompletionCallback<Bitmap>() {
                  @Override
                  public void onCompletion(Bitmap bitmap) {
                     callback.onCompletion(bitmap);
                  }
               }, new ErrorCallback<AssetError>() {
                  @Override
                  public void onError(AssetError error) {
                     callback.onError(error);
                  }
               })) {
                  // Subclass did not decode the bytes itself; decode them off the main thread.
                  class DecodeTask extends AsyncTask<byte[], Integer, Bitmap> {
                     @Override
                     public Bitmap doInBackground(byte[]... params) {
                        byte[] bytes = params[0];
                        if (bytes != null) {
                           return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        }
                        return null;
                     }

                     @Override
                     public void onPostExecute(Bitmap bitmap) {
                        callback.onCompletion(bitmap);
                     }
                  }
                  // The single-element array is what doInBackground reads as params[0].
                  new DecodeTask().execute(new byte[][]{data});
               }
            }

            @Override
            public void onError(AssetError error) {
               callback.onError(error);
            }
         });
         return true;
      }

      if (asset instanceof FileRef) {
         return true;
      }

      if (this.isMediaItem(item)) {
         UploadItem uploadItem = (UploadItem)item;
         // The rendition type and size are stored on the upload item so the completion observer
         // can later save its thumbnail into the cache with them.
         uploadItem.renditionType = renditionType;
         uploadItem.size = size;
         this.loadThumbnail(uploadItem, callback);
         return true;
      }

      return false;
   }

   @Override
   public boolean isHidden(AssetSelection item) {
      // An item is hidden exactly when matchesFilter reports a match; non-file assets never match,
      // so they are never hidden.
      return this.matchesFilter((CloudAsset)item.asset);
   }

   @Override
   public void toggleSelection(BaseCardView holder) {
      // Flips the holder's selected flag and mirrors the change into SelectionManager. It does
      // nothing while selection is disabled, and the cast assumes the cell at that position is a
      // file.
      int position = holder.getPosition();
      CloudAsset asset = (CloudAsset)this.cellSource.getCell(position).asset;
      if (asset != null && SelectionManager.isEnabled()) {
         AssetFile media = (AssetFile)asset;
         if (holder.isSelected()) {
            holder.setSelected(false);
            SelectionManager.remove(media);
         } else {
            holder.setSelected(true);
            SelectionManager.add(media);
         }

      }
   }

   @Override
   public boolean isSelectable(AssetSelection item) {
      // The cast assumes the item wraps a file; the selection manager decides.
      return SelectionManager.isSelectable((AssetFile)item.asset);
   }

   @Override
   public void bindState(BaseCardView holder, boolean selected, boolean selectable, boolean isEditable) {
   }

   @Override
   public boolean isSelectionEnabled() {
      return SelectionManager.isEnabled();
   }

   @Override
   public void releaseMedia(AssetSelection item) {
      // Only file assets hold something to release; folders and other assets are left untouched.
      if (item.asset instanceof AssetFile) {
         ((AssetFile)item.asset).release();
      }

   }

   public ThumbnailListAdapter(Context context) {
      super(context);
   }

   /**
    * startLoading calls this on every load, so each call should return a new SortedAdapter.
    */
   public abstract SortedAdapter createAdapter();

   /**
    * cellSource is assigned first because the recycler adapter and later callbacks read it. The
    * layout manager is rebuilt for every swap, and the final notify redraws the list. The cast
    * requires a BaseItemAdapter.
    */
   public void setAdapterView(AdapterFactory adapter) {
      this.cellSource = (BaseItemAdapter)adapter;
      this.recyclerView.setAdapter(this.cellSource.getAdapter());
      this.recyclerView.setLayoutManager(this.createLayoutManager(this.context));
      this.cellSource.notifyDataSetChanged();
   }

   /**
    * Does nothing unless startLoading ran. The sorted adapter is emptied and detached from the
    * queue at once, while the saved adapter is reinstalled later on the main thread. The local
    * copy is needed because pendingLoad is cleared inside that runnable.
    */
   public void refresh() {
      if (this.pendingLoad != null) {
         final AdapterHolder load = this.pendingLoad;
         ((SortedAdapter)this.cellSource).resetSource();
         MainThreadHelper.getHandler().post(new Runnable() {
            @Override
            public void run() {
               ThumbnailListAdapter.this.setAdapterView(load.source);
               ThumbnailListAdapter.this.pendingLoad = null;
            }
         });
      }
   }

   /**
    * An AssetFolder supplies its own collection and refreshed flag; any other folder reference
    * builds a storage collection from its path. The model is always the files data source, and the
    * cast requires a FileRef.
    */
   public BrowserEvents.EventPayload toEventPayload(CloudAsset asset) {
      BrowserEvents.CollectionEvent event = new BrowserEvents.CollectionEvent();
      FileRef folder = (FileRef)asset;
      if (folder instanceof AssetFolder) {
         event.setCollection(((AssetFolder)folder).getCollection());
         event.setRefreshed(((AssetFolder)folder).isRefreshed());
      } else {
         event.setCollection(AdobeStorageResourceCollection.collectionFromHref(folder.getPath()));
      }

      event.setModel(AssetDataSource.AdobeAssetDataSourceFiles);
      return event;
   }

   @Override
   public void release() {
      // Writes the data source's current item list back into its asset data source before the
      // parent releases its own state.
      ArrayList<CloudAsset> assets = this.dataSource.getItems();
      this.dataSource.getAssetDataSource().setAssets(assets);
      super.release();
   }

   public void setFilterSettings(FilterSettings settings) {
      this.filterSettings = settings;
   }

   public void setEditable(boolean isEditable) {
      this.isEditable = isEditable;
   }

   public void setDataSource(OneUpDataSource dataSource) {
      this.dataSource = dataSource;
   }

   /**
    * Saves the current adapter in pendingLoad.source so refresh can restore it. The new
    * SortedAdapter delegates file and folder holders and base items to that adapter, and merges
    * the queue's items in. A second call before refresh overwrites pendingLoad, and the saved
    * source is then the first SortedAdapter.
    */
   public void startLoading(UploadQueue<FileRef> queue) {
      this.pendingLoad = new AdapterHolder();
      this.pendingLoad.queue = queue;
      this.pendingLoad.source = this.cellSource;
      SortedAdapter adapter = this.createAdapter();
      adapter.setDelegate((BaseItemAdapter)this.cellSource);
      adapter.setCollectionSource(queue);
      this.pendingLoad.adapter = adapter;
      if (this.cellSource instanceof FolderListView.ListCellFactory) {
         ((FolderListView.ListCellFactory)this.cellSource).releaseDecoration();
      }

      this.setAdapterView(adapter);
   }

   public void setCurrentFolder(FileRef currentFolder) {
      this.currentFolder = currentFolder;
   }

   public boolean matchesFilter(CloudAsset asset) {
      // Non-file assets always give false; files are compared by their hash against the configured
      // filter and filter type.
      return asset instanceof AssetFile ? HashUtils.matches(this.filterSettings.getFilter(), ((AssetFile)asset).getHash(), this.filterSettings.getFilterType()) : false;
   }

   public void updateEmptyState() {
      // The empty state is shown when the data source reports no items.
      this.setEmptyState(this.dataSource.getItems().size() <= 0);
   }

   /**
    * Shows the delegate's items and the queue's upload items as one list, built and sorted lazily
    * and cached in sortedItems until clearItems. Upload items use view type 2, are drawn by the
    * header holder and get progress observers through observerRegistry.
    */
   public abstract class SortedAdapter extends BaseItemAdapter {
      private static final int VIEW_TYPE_HEADER = 2;
      private static final int VIEW_TYPE_FOOTER = 3;
      /**
       * Null means the merged list must be rebuilt by ensureSorted on the next access.
       */
      private ArrayList<AssetSelection> sortedItems;
      private UploadQueue<FileRef> collectionSource;
      private BaseItemAdapter delegate;
      private SortedAdapter.ObserverRegistry observerRegistry = new ObserverRegistry();

      public SortedAdapter(Context context) {
         super(context);
      }

      /**
       * Builds the progress cell used for the upload view type, 2.
       */
      public abstract UploadProgressView createHeaderHolder(ViewGroup parent);

      private boolean isDownloadItem(AssetSelection item) {
         return item instanceof UploadItem;
      }

      /**
       * Guards against updating a recycled holder that now shows a different item: its description
       * must equal the upload's assetId, ignoring case.
       */
      private boolean matchesName(UploadItem item, UploadProgressView holder) {
         return holder.getDescription() != null ? item.assetId.equalsIgnoreCase(holder.getDescription()) : false;
      }

      private void bindItem(UploadItem item, UploadProgressView holder) {
         this.observerRegistry.observe(item, holder);
      }

      private void unbindItem(UploadItem item, UploadProgressView holder) {
         this.observerRegistry.unobserve(item, holder);
      }

      @Override
      public int getViewTypeCount() {
         // View types: 0 file, 1 folder, 2 upload item.
         return 3;
      }

      /**
       * Upload items get 2, which equals the base class's view type count, so createViewHolder
       * sends them to createHeaderHolder. Other items take the base file or folder kind, and
       * out-of-range positions take invalidViewType.
       */
      @Override
      public int getItemViewType(int position) {
         int result = this.invalidViewType;
         if (position >= 0 && position < this.getItemCount()) {
            AssetSelection item = this.getItem(position);
            if (this.isDownloadItem(item)) {
               result = 2;
            } else {
               result = super.getItemViewType(position);
            }
         }

         return result;
      }

      @Override
      public BaseCardView createFileHolder(ViewGroup parent) {
         return this.delegate.createFileHolder(parent);
      }

      @Override
      public BaseCardView createFolderHolder(ViewGroup parent) {
         return this.delegate.createFolderHolder(parent);
      }

      @Override
      public BaseCardView createViewHolder(ViewGroup parent, int viewType) {
         // For example, with the base count of 2, view type 2 becomes a header holder, while 0 and
         // 1 fall through to file and folder holders.
         return viewType == super.getViewTypeCount() ? this.createHeaderHolder(parent) : super.createViewHolder(parent, viewType);
      }

      @Override
      public void bindHolder(BaseCardView holder, AssetSelection item, int position) {
         // A holder with a description has shown an item before. Any observer registered for this
         // upload's assetId is dropped, and onBindHolder registers a fresh one.
         if (this.isDownloadItem(item) && holder.description != null) {
            this.unbindItem((UploadItem)item, (UploadProgressView)holder);
         }

         super.bindHolder(holder, item, position);
      }

      @Override
      public void onBindHolder(BaseCardView holder, AssetSelection item, int position) {
         // Registers a progress observer for the upload and pushes its current progress into the
         // cell right away.
         if (this.isDownloadItem(item)) {
            UploadProgressView downloadHolder = (UploadProgressView)holder;
            this.bindItem((UploadItem)item, downloadHolder);
         }

         super.onBindHolder(holder, item, position);
      }

      @Override
      public AssetSelection getItem(int position) {
         // Builds the merged list on first access; bounds are left to the list itself.
         this.ensureSorted();
         return this.sortedItems != null ? this.sortedItems.get(position) : null;
      }

      /**
       * Requires collectionSource, currentFolder and dataSource to be set. For example, with 2
       * uploads queued for "/a" and 5 delegate items, the list holds 7 sorted items when the
       * current folder is "/a", and only the 5 delegate items otherwise.
       */
      public void ensureSorted() {
         if (this.sortedItems == null) {
            ArrayList<AssetSelection> combinedList = new ArrayList();
            if (this.collectionSource.getEndPoint().getPath().equals(ThumbnailListAdapter.this.currentFolder.getPath())) {
               combinedList.addAll(this.collectionSource.getItems());
            }

            if (this.delegate.getItems() != null) {
               combinedList.addAll(this.delegate.getItems());
            }

            this.sortedItems = this.sortItems(combinedList, ThumbnailListAdapter.this.dataSource.getSortType());
         }

      }

      @Override
      public int getCount() {
         int count = 0;
         // After resetSource nulls the queue, the count is 0 without touching ensureSorted, which
         // would dereference it.
         if (this.collectionSource == null) {
            count = 0;
         } else {
            this.ensureSorted();
            count = this.sortedItems.size();
         }

         return count;
      }

      /**
       * Sorts in place and returns the same list: SORT_TYPE_ALPHA sorts by name, and any other
       * sort type by modification date.
       */
      private ArrayList<AssetSelection> sortItems(ArrayList<AssetSelection> itemsToSort, GridConstants.SortType sort) {
         boolean alphabetical = sort == GridConstants.SortType.SORT_TYPE_ALPHA;
         Collections.sort(itemsToSort, new ItemComparator(alphabetical));
         return itemsToSort;
      }

      @Override
      public void clearItems() {
         this.sortedItems = null;
         // The delegate's cache is cleared too, so both lists are rebuilt from the data source on
         // the next access.
         this.delegate.clearItems();
      }

      /**
       * Clears observers while the source is still set, then nulls the source so getCount()
       * returns 0 afterwards, and clears both item caches before notifying.
       */
      public void resetSource() {
         this.observerRegistry.clear();
         this.collectionSource = null;
         this.clearItems();
         this.notifyDataSetChanged();
      }

      public void setDelegate(BaseItemAdapter delegate) {
         this.delegate = delegate;
      }

      public void setCollectionSource(UploadQueue<FileRef> source) {
         this.collectionSource = source;
      }

      /**
       * An upload cell counts as unchanged when its description and title match the item's assetId
       * and name, ignoring case. The item's current state and progress are then pushed into the
       * progress view without a rebind.
       */
      @Override
      public boolean isSameContent(BaseCardView holder, AssetSelection item) {
         boolean same = false;
         if (item instanceof UploadItem) {
            if (holder.getDescription() != null && item.assetId != null && holder.getDescription().equalsIgnoreCase(item.assetId)) {
               same = holder.getTitle() != null && item.name != null && holder.getTitle().equalsIgnoreCase(item.name);
               if (same) {
                  UploadItem mediaItem = (UploadItem)item;
                  UploadProgressView progressView = (UploadProgressView)holder;
                  progressView.onStateChanged(mediaItem.getState());
                  progressView.setProgress(mediaItem.getProgress());
               }
            }
         } else {
            same = super.isSameContent(holder, item);
         }

         return same;
      }

      /**
       * Upload cells are always recyclable; other items follow the base rule, which keeps folder
       * cells out of recycling.
       */
      @Override
      public boolean isRecyclable(AssetSelection item) {
         boolean result = true;
         if (item instanceof UploadItem) {
            result = true;
         } else {
            result = super.isRecyclable(item);
         }

         return result;
      }

      /**
       * Upload items can never be selected; other items follow the base rule.
       */
      @Override
      public boolean isSelectableItem(AssetSelection item) {
         boolean selectable = true;
         if (this.isDownloadItem(item)) {
            selectable = false;
         } else {
            selectable = super.isSelectableItem(item);
         }

         return selectable;
      }

      /**
       * Keeps one observer per assetId together with the item it was registered for, so clear can
       * remove each observer from the queue with the matching item.
       */
      public class ObserverRegistry {
         public HashMap<String, Observer> observersByKey = new HashMap();
         /**
          * Needed by clear, because removeObserver takes both the item and the observer.
          */
         private HashMap<String, UploadItem> itemsByKey = new HashMap();

         private UploadQueue<FileRef> getCollectionSource() {
            return SortedAdapter.this.collectionSource;
         }

         /**
          * Calls unobserve first so rebinding the same item leaves one observer on the queue, not
          * two. It requires the queue to be set, which holds only between setCollectionSource and
          * resetSource.
          */
         public void observe(final UploadItem item, final UploadProgressView holder) {
            this.unobserve(item, holder);
            Observer observer = new Observer() {
               @Override
               public void update(Observable o, Object arg) {
                  // The queue delivers the changed upload item as the notification argument.
                  UploadItem updated = (UploadItem)arg;
                  // Once the upload has finished, store the item's thumbnail under its cache key.
                  if (updated.getState() == UploadItem.State.Completed && updated.cacheKey != null && item.thumbnail != null) {
                     ThumbnailListAdapter.this
                             .saveToCache(item.thumbnail, item.cacheKey, item.renditionType, item.size);
                  }

                  // The captured holder is updated only if it still shows this upload, as checked
                  // by matchesName.
                  ObserverRegistry.this.updateHolder(updated, holder);
               }
            };
            this.observersByKey.put(item.assetId, observer);
            this.itemsByKey.put(item.assetId, item);
            this.getCollectionSource().addObserver(item, observer);
            this.updateHolder(item, holder);
         }

         /**
          * Lookup is by assetId alone; the holder argument is not used.
          */
         public void unobserve(UploadItem item, UploadProgressView holder) {
            Observer observer = this.observersByKey.get(item.assetId);
            if (observer != null) {
               this.observersByKey.remove(item.assetId);
               this.itemsByKey.remove(item.assetId);
               this.getCollectionSource().removeObserver(item, observer);
            }

         }

         public void updateHolder(UploadItem item, UploadProgressView holder) {
            if (SortedAdapter.this.matchesName(item, holder)) {
               holder.setProgress(item.getProgress());
            }

         }

         /**
          * Removes observers from the queue only while the queue is still set, but always empties
          * both maps.
          */
         public void clear() {
            UploadQueue<FileRef> source = this.getCollectionSource();
            if (source != null) {
               for (String key : this.observersByKey.keySet()) {
                  source.removeObserver(this.itemsByKey.get(key), this.observersByKey.get(key));
               }
            }
            this.observersByKey.clear();
            this.itemsByKey.clear();
         }
      }

      /**
       * Orders by name or by modification date, chosen once at construction.
       */
      public class ItemComparator implements Comparator<AssetSelection> {
         private boolean alphabetical = false;

         public ItemComparator(boolean alphabetical) {
            this.alphabetical = alphabetical;
         }

         /**
          * Only the first character is compared, after upper-casing. For example, "apple" and
          * "Avocado" both give 'A' and compare equal, and since Collections.sort is stable they
          * keep their existing order.
          */
         private int compareByName(AssetSelection s1, AssetSelection s2) {
            int result = 0;
            char s1FirstLetter = Character.toUpperCase(s1.name.charAt(0));
            char s2FirstLetter = Character.toUpperCase(s2.name.charAt(0));
            if (s1FirstLetter > s2FirstLetter) {
               result = 1;
            } else if (s1FirstLetter < s2FirstLetter) {
               result = -1;
            }

            return result;
         }

         /**
          * Newest first. For example, t1=200 and t2=100 give -1, so s1 sorts ahead of s2.
          */
         private int compareByDate(AssetSelection s1, AssetSelection s2) {
            int result = 0;
            long t1 = s1.modifiedDate.getTime();
            long t2 = s2.modifiedDate.getTime();
            if (t1 > t2) {
               result = -1;
            } else if (t1 < t2) {
               result = 1;
            }

            return result;
         }

         @Override
         public int compare(AssetSelection s1, AssetSelection s2) {
            return this.alphabetical ? this.compareByName(s1, s2) : this.compareByDate(s1, s2);
         }
      }
   }

   /**
    * Builds AssetSelection items lazily from the data source's asset list and caches them in
    * cachedItems. It maps files to view type 0 and everything else to folder type 1.
    */
   public abstract class BaseItemAdapter extends AdapterFactory {
      private static final int VIEW_TYPE_FILE = 0;
      private static final int VIEW_TYPE_FOLDER = 1;
      private static final int VIEW_TYPE_OTHER = 2;
      /**
       * Null until getItems builds it; clearItems resets it so the next access rebuilds it.
       */
      public ArrayList<AssetSelection> cachedItems;

      public abstract BaseCardView createFileHolder(ViewGroup parent);

      public abstract BaseCardView createFolderHolder(ViewGroup parent);

      public CloudAsset getMediaItem(int position) {
         AssetSelection item = this.getCell(position);
         return item != null ? (CloudAsset)item.asset : null;
      }

      /**
       * No-op hook; onBindHolder passes the folder's highlighted flag as refreshing, and
       * locked-or-adapter-editable as disabled.
       */
      public void bindFolder(BaseCardView holder, FileRef folder, boolean refreshing, boolean disabled) {
      }

      public int getItemKind(CloudAsset asset) {
         // Any asset that is not a file, including a null asset, counts as a folder, kind 1.
         return !(asset instanceof AssetFile) ? 1 : 0;
      }

      public int getViewTypeCount() {
         return 2;
      }

      @Override
      public BaseCardView createViewHolder(ViewGroup parent, int viewType) {
         // View types other than 0 and 1 produce no holder here; SortedAdapter handles its own
         // type 2 before reaching this.
         if (viewType == 0) {
            return this.createFileHolder(parent);
         } else {
            return viewType == 1 ? this.createFolderHolder(parent) : null;
         }
      }

      /**
       * Returns null while there is no data source. If the asset list is null, the cache stays
       * null and is retried on the next call. Otherwise it is built once, presized to the asset
       * count.
       */
      public ArrayList<AssetSelection> getItems() {
         if (ThumbnailListAdapter.this.dataSource == null) {
            return null;
         } else {
            if (this.cachedItems == null) {
               ArrayList<CloudAsset> assets = ThumbnailListAdapter.this.dataSource.getAssetDataSource().getAssets();
               if (assets != null) {
                  this.cachedItems = new ArrayList(assets.size());

                  for(int i = 0; i < assets.size(); ++i) {
                     CloudAsset asset = assets.get(i);
                     this.cachedItems.add(this.createListItem(asset));
                  }
               }
            }

            return this.cachedItems;
         }
      }

      @Override
      public int getItemViewType(int position) {
         int result = this.invalidViewType;
         if (position >= 0 && position < this.getItemCount()) {
            CloudAsset item = this.getMediaItem(position);
            return this.getItemKind(item);
         } else {
            return result;
         }
      }

      @Override
      public AssetSelection getItem(int position) {
         // Negative positions give null; upper bounds are left to the list.
         return this.getItems() != null && position >= 0 ? this.getItems().get(position) : null;
      }

      @Override
      public int getCount() {
         return this.getItems() != null ? this.getItems().size() : 0;
      }

      @Override
      public void onBindHolder(BaseCardView holder, AssetSelection item, int position) {
         FileRef folder;
         if (item.asset instanceof FileRef) {
            folder = (FileRef)item.asset;
            if (folder != null) {
               // A folder cell is drawn disabled when the folder is locked or the whole adapter is
               // in editable mode.
               this.bindFolder(holder, folder, folder.isHighlighted(), folder.isLocked() || ThumbnailListAdapter.this.isEditable);
            }
         }

         super.onBindHolder(holder, item, position);
      }

      /**
       * The editable flag is a snapshot taken at creation, so a later setEditable affects cells
       * only after clearItems rebuilds them. File-only fields are null, or 0 for the size, for
       * other assets.
       */
      public AssetSelection createListItem(CloudAsset asset) {
         AssetSelection result = new AssetSelection();
         result.id = asset.getId();
         result.assetId = asset.getAssetId();
         result.name = asset.getName();
         result.createdDate = asset.getCreatedDate();
         result.modifiedDate = asset.getModifiedDate();
         result.thumbnailUrl = asset instanceof AssetFile ? ((AssetFile)asset).getThumbnailUrl() : null;
         result.contentId = asset instanceof AssetFile ? ((AssetFile)asset).getContentId() : null;
         result.asset = asset;
         result.editable = ThumbnailListAdapter.this.isEditable;
         result.fileSize = asset instanceof AssetFile ? ((AssetFile)asset).getFileSize() : 0L;
         return result;
      }

      @Override
      public void clearItems() {
         this.cachedItems = null;
      }

      /**
       * A cell is unchanged only when description, title and, for files, tag match the item's
       * assetId, name and content id, ignoring case. A null on either side gives false. While
       * selection is enabled, the holder's selected flag is synced to isSelectable.
       */
      @Override
      public boolean isSameContent(BaseCardView holder, AssetSelection item) {
         boolean same = false;
         if (holder.getDescription() != null && item.assetId != null && holder.getDescription().equalsIgnoreCase(item.assetId)) {
            same = holder.getTitle() != null && item.name != null && holder.getTitle().equalsIgnoreCase(item.name);
            if (same && item.asset instanceof AssetFile) {
               AssetFile file = (AssetFile)item.asset;
               same = holder.getTag() != null && file.getContentId() != null && holder.getTag().equalsIgnoreCase(file.getContentId());
               if (SelectionManager.isEnabled() && same) {
                  boolean selected = holder.isSelected();
                  boolean shouldSelect = ThumbnailListAdapter.this.isSelectable(item);
                  if (selected != shouldSelect) {
                     holder.setSelected(shouldSelect);
                  }
               }
            }

            // Folder cells are never treated as unchanged.
            same &= !(item.asset instanceof FileRef);
         }

         return same;
      }

      @Override
      public boolean isRecyclable(AssetSelection item) {
         // Folder cells are never recycled; null items and non-folder assets are.
         return item != null && item.asset != null && item.asset instanceof FileRef ? false : true;
      }

      @Override
      public boolean isSelectableItem(AssetSelection item) {
         // Only file assets can be selected; null items or assets cannot.
         return item != null && item.asset != null ? item.asset instanceof AssetFile : false;
      }

      public BaseItemAdapter(Context context) {
         super(context);
      }
   }

   /**
    * Snapshot kept by startLoading: adapter is the new SortedAdapter, queue is its upload source,
    * and source is the previous adapter that refresh reinstalls.
    */
   public class AdapterHolder {
      public ThumbnailListAdapter.SortedAdapter adapter;
      public UploadQueue<FileRef> queue;
      public AdapterFactory source;
   }
}
