/*
 * Backs a photo grid that inflates a layout holding a swipe-refresh container and a RecyclerView,
 * and lays cells out in a vertical staggered grid spaced by SpacingDecoration. Thumbnails come
 * from a bitmap cache when present; otherwise bytes are fetched from MediaProvider or a Job's
 * "thumbnail2x" attribute and decoded. Selection runs through PhotoEditOperation's static state:
 * only Jobs in multiselect mode toggle, and cards are brought in line with that state when
 * rebound. The inner PhotoAdapter turns a subclass-supplied list of LibraryAssets into
 * AssetSelection records by position. getRecyclerView returns the view that createView stores.
 */
package app.assets.ui.grid;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adobe.photo.error.Attribute;
import adobe.photo.error.AssetError;
import adobe.photo.error.ElementCollection;
import adobe.photo.error.FloatPoint;
import adobe.photo.error.Job;
import adobe.photo.error.LibraryAsset;
import adobe.photo.error.MediaAsset;
import adobe.photo.error.PhotoError;
import adobe.photo.error.RenditionType;

import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import app.sdk.callback.res.ResourceIds;

import app.multipage.view.SpacingDecoration;

import app.ui.widget.ColumnCounter;
import app.ui.widget.ResultException;

import asset.browser.model.AssetSelection;
import asset.browser.model.MediaProvider;
import asset.browser.model.PhotoEditOperation;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class SyncListener extends FolderAdapterHost
{
	private MediaProvider imageLoader;
	/** The browser that a long-pressed album and a bound cell go to. */
	public WeakReference<PagerHost> hostRef = new WeakReference<>(null);

	public SyncListener(Context context)
	{
		super(context);
	}

	/**
	 * Returns true on every path. For a MediaAsset with library id "L" and id "A" the key is
	 * "L/A". If the asset has no library, the selection's libraryId is used instead, so "S" gives
	 * "S/A". Any other asset keeps the bare selection libraryId as its key.
	 */
	@Override
	public boolean requestThumbnail(final AssetSelection selection, final RenditionType renditionType, final FloatPoint maxDim,
							 final ElementCollection<Bitmap, ResultException> callback)
	{
		final Object itemBrowserInfo = selection.asset;
		String libId = selection.libraryId;
		// media assets are keyed by the id of their library and their own id
		if (itemBrowserInfo instanceof MediaAsset){
			MediaAsset asset = (MediaAsset) itemBrowserInfo;
			if (asset.getLibrary() != null) {
				libId = asset.getLibrary().getLibraryId();
			}
			libId = libId + "/" + asset.getId();
		}

		// The cache lookup uses this key, plus rendition type and size, so every selection
		// resolving to the same key shares one cached bitmap for a given rendition and size.
		final String cacheKey = libId;

		// A cache hit completes the caller synchronously, before any fetch starts.
		Bitmap b = decodeFromCache(cacheKey, renditionType, maxDim);
		if (b != null)
		{
			callback.onCompletion(b);
			return true;
		}
		// Progress, cancel and errors pass straight through to the caller. Fetched bytes are
		// decoded under the same key, rendition and size used for the cache lookup.
		ElementCollection c = new ElementCollection<byte[], PhotoError>()
		{
			@Override
			public void onCancel()
			{
				callback.onCancel();
			}

			@Override
			public void onProgress(final double percent)
			{
				callback.onProgress(percent);
			}

			@Override
			public void onCompletion(final byte[] result)
			{
				decodeBytes(result, cacheKey, renditionType, maxDim,
						new CompletionCallback<Bitmap>()
						{
							@Override
							public void onCompletion(Bitmap bmp)
							{
								callback.onCompletion(bmp);
							}
						}, new ErrorCallback<AssetError>()
						{
							@Override
							public void onError(AssetError error)
							{
								callback.onError(error);
							}
						});
			}

			@Override
			public void onError(PhotoError photoError)
			{
				callback.onError(photoError);
			}

		};

		if (itemBrowserInfo instanceof MediaAsset)
		{
			MediaProvider.fetchThumbnail((MediaAsset) itemBrowserInfo, c);
		} else
		if (itemBrowserInfo instanceof Job)
		{
			Job job = (Job) itemBrowserInfo;
			// Only the 2x attribute is consulted; no other thumbnail size is tried for a Job.
			Attribute thumbAttr2x = job.getAttributes().get("thumbnail2x");
			if (thumbAttr2x != null)
			{
				job.fetchAttribute(thumbAttr2x, c);
			}
			else
			{
				// no 2x thumbnail: complete without an image
				callback.onCompletion(null);
			}
		}

		return true;
	}

	public void refresh()
	{
	}

	public void setHost(PagerHost host)
	{
		// A weak reference does not keep the host alive, so callers must allow hostRef.get() to
		// return null.
		hostRef = new WeakReference<>(host);
	}

	@Override
	public RecyclerView getRecyclerView(Context context)
	{
		return recyclerView;
	}

	@Override
	public RecyclerView.ItemDecoration createItemDecoration(final RecyclerView view, Context context)
	{
		return new SpacingDecoration(getActivity());
	}

	@Override
	public RecyclerView.LayoutManager createLayoutManager(Context context)
	{
		// The column count is read each time a layout manager is created, so it follows the
		// activity's current configuration.
		int col = ColumnCounter.getColumnCount(getActivity());
		StaggeredGridLayoutManager slm = new StaggeredGridLayoutManager(col, StaggeredGridLayoutManager.VERTICAL);
		// This lets the manager move items between spans to close gaps left by cells of uneven
		// height.
		slm.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
		return slm;
	}

	@Override
	public View createView(Context context)
	{
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		FrameLayout vg = new FrameLayout(context);
		// Passing vg as root attaches the inflated layout to it and returns vg itself, so the view
		// lookups below search inside that wrapper.
		View fragmentView = inflater.inflate(ResourceIds.Layouts.PHOTOS_FRAGMENT, vg);
		refreshLayout = (SwipeRefreshLayout) fragmentView.findViewById(ResourceIds.Ids.SWIPE_REFRESH);
		recyclerView = (RecyclerView) fragmentView.findViewById(ResourceIds.Ids.PHOTOS_RECYCLER);
		recyclerView.setTag(ResourceIds.Tags.PHOTOS_RECYCLER_KEY, "PHOTOS_ASSET_RECYCLER_VIEW");
		return fragmentView;
	}

	@Override
	public void toggleSelection(final BaseCardView holder)
	{
		// The asset must be a LibraryAsset or null, or the cast throws. Only Jobs in multiselect
		// mode toggle, and the holder state and PhotoEditOperation are flipped together to stay in
		// step.
		int idx = holder.getPosition();
		AssetSelection sr = cellSource.getCell(idx);
		LibraryAsset item = (LibraryAsset) sr.asset;
		if (item != null && item instanceof Job && PhotoEditOperation.isMultiselectMode())
		{
			if (holder.isSelected())
			{
				holder.setSelected(false);
				PhotoEditOperation.removeAsset((Job) item);
			}
			else
			{
				holder.setSelected(true);
				PhotoEditOperation.addAsset((Job) item);
			}

		}
	}

	@Override
	public boolean isSelectable(AssetSelection itemInfo)
	{
		Object item = itemInfo.asset;
		// Only Jobs that PhotoEditOperation already holds count as selected; every other asset
		// type reports false.
		if (item instanceof Job)
		{
			Job job = (Job) item;
			return PhotoEditOperation.isSelected(job);
		}
		return false;
	}

	@Override
	public boolean isSelectionEnabled() {
		return false;
	}

	@Override
	public void releaseMedia(AssetSelection selection) {
		Object item = selection.asset;
		// Only Jobs are cancelled here; media assets need no release.
		if (item instanceof Job) {
			Job job = (Job)item;
			job.cancel();
		}
	}

	/**
	 * Subclasses supply the data through getItems(). getCount and getItem read that method, not
	 * the items field.
	 */
	public abstract class PhotoAdapter extends AdapterFactory {
		public PhotoAdapter(Context context) {
			super(context);
		}

		public abstract ArrayList<LibraryAsset> getItems();

		/**
		 * clearItems sets this to null, but getCount and getItem read getItems(), so that only
		 * changes what getItems returns if the subclass reads this field.
		 */
		public ArrayList<LibraryAsset> items;

		@Override
		public BaseCardView createViewHolder(final ViewGroup parent, final int viewType) {
			GridCellViewHolder holder = new GridCellViewHolder();
			holder.inflate2(SyncListener.this.getActivity().getLayoutInflater(), ResourceIds.Layouts.GRID_CELL, parent);
			initHolder(holder);
			return holder;
		}

		public void initHolder(GridCellViewHolder holder) {}

		@Override
		public AssetSelection getItem(int pos) {
			ArrayList<LibraryAsset> assets = getItems();
			// A null list or an out-of-range position yields null rather than throwing.
			if (assets != null && pos >= 0 && pos < assets.size()) {
				LibraryAsset item = assets.get(pos);
				return toItemInfo(item);
			}
			return null;
		}

		/**
		 * item must be non-null, since its library id and dates are read without a check.
		 */
		public AssetSelection toItemInfo(LibraryAsset item) {
			AssetSelection AssetSelection = new AssetSelection();
			AssetSelection.asset = item;
			AssetSelection.libraryId = item.getLibraryId();
			AssetSelection.name = getItemName(item);
			AssetSelection.createdDate = item.getCreatedDate();
			AssetSelection.modifiedDate = item.getModifiedDate();
			if (item instanceof Job) {
				Job job = (Job) item;
				AssetSelection.jobData = job.getMetadata();
			}
			return AssetSelection;
		}

		/**
		 * Returns null for any asset that is neither a MediaAsset nor a Job.
		 */
		public String getItemName(LibraryAsset item) {
			String name = null;
			if (item instanceof MediaAsset)	{
				name = ((MediaAsset)item).getName();
			}
			else if (item instanceof Job) {
				name = ((Job)item).getName();
			}
			return name;
		}

		@Override
		public int getCount() {
			return getItems() != null ? getItems().size() : 0;
		}

		@Override
		public void clearItems() {
			items = null;
		}

		@Override
		public boolean isSameContent(BaseCardView cardView, AssetSelection AssetSelection) {
			// A Job cell matches when its description equals the libraryId ignoring case, so "ABC"
			// matches "abc". A match returns true even when multiselect is off. Non-Job items
			// always return false.
			if (AssetSelection.asset instanceof Job) {
				String cellId = cardView.getDescription();
				String itemId = AssetSelection.libraryId;
				if (cellId != null && itemId != null && cellId.equalsIgnoreCase(itemId)) {
					if (PhotoEditOperation.isMultiselectMode()) {
						boolean wasSelected = cardView.isSelected();
						boolean isSelected = SyncListener.this.isSelectable(AssetSelection);
						// The card is updated only when its state differs from PhotoEditOperation.
						if (wasSelected != isSelected)
						{
							cardView.setSelected(isSelected);
						}
					}
					return true;
				}
			}
			return false;
		}

		@Override
		public boolean isSelectableItem(AssetSelection item) {
			// Every item reports as selectable here, while the host's isSelectionEnabled returns
			// false.
			return true;
		}

		public boolean isDraggable(AssetSelection item) {
			return false;
		}
	}
}
