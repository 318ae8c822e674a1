/*
 * Supplies a photo grid with its items, image caching and click routing. An inner cell factory
 * lazily pulls assets from the media provider, filtered or whole. The adapter forwards selection
 * and binding to the pager host, and it keeps bitmaps in an image worker under one composed key.
 * createCellFactory must run before applyFilter or onDetach, and setImageCache and
 * setMediaProvider must run before caching or loading items.
 */
package app.assets.ui.grid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import asset.browser.model.AssetSelection;
import asset.browser.model.MediaProvider;
import image.loader.cache.ImageWorker;
import assets.browser.events.BrowserEvents;
import adobe.photo.error.AssetError;
import adobe.photo.error.FloatPoint;
import adobe.photo.error.LibraryAsset;
import adobe.photo.error.MediaAsset;
import adobe.photo.error.RenditionType;
import app.sdk.callback.res.ResourceIds.Ids;

import java.util.ArrayList;

public class PhotoGridAdapter extends SyncListener
{

	public class PhotoGridCell extends PhotoAdapter
	{
		public boolean filterActive;
		public String filterText;

		public PhotoGridCell(Context context)
		{
			super(context);

			filterActive = false;
			filterText = "";
		}

		/**
		 * Builds the list once, when it is null and a provider is set; it then returns that same
		 * list until items is cleared elsewhere.
		 */
		@Override
		public ArrayList<LibraryAsset> getItems()
		{
			if (items == null && getMediaProvider(PhotoGridAdapter.this) != null) {
				ArrayList subAssets;
				if (filterActive)
					subAssets = getMediaProvider(PhotoGridAdapter.this).filterAssets(filterText);
				else
					subAssets = getMediaProvider(PhotoGridAdapter.this).getAssets();

				if (subAssets != null)
					items = new ArrayList<>(subAssets);
			}

			return items;
		}

		@Override
		public void initHolder(final GridCellViewHolder cellView)
		{
			// Date and time labels are hidden and the camera badge is shown for every photo cell.
			cellView.setBaseScale(1.0f);
			cellView.overlayView.setVisibility(View.GONE);
			cellView.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

			LinearLayout photoBar = (LinearLayout) cellView.getRootView().findViewById(Ids.photo_bar);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			TextView dateLabel = (TextView) photoBar.findViewById(Ids.date_text);
			TextView timeLabel = (TextView) photoBar.findViewById(Ids.time_text);
			ImageView cameraBadge = (ImageView) photoBar.findViewById(Ids.badge_image);

			dateLabel.setVisibility(View.GONE);
			timeLabel.setVisibility(View.GONE);

			cellView.bannerBar = (RelativeLayout) photoBar.findViewById(Ids.banner_bar);
			if (!ConnectivityUtils.isConnected(PhotoGridAdapter.this.getContext()))
				cellView.bannerBar.setVisibility(View.GONE);

			cameraBadge.setVisibility(View.VISIBLE);
		}

		// 10dp converted to pixels, computed once per adapter
		private int resolveSpacing()
		{
			// -1 marks "not yet computed". With density 2.0 the result is 20 px; with 0.75, 7.5 is
			// truncated to 7.
			if (getCachedSpacing(PhotoGridAdapter.this) == -1) {
				final float scale = PhotoGridAdapter.this.getContext().getResources().getDisplayMetrics().density;
				setCachedSpacing(PhotoGridAdapter.this, (int) (10 * scale));
			}

			return getCachedSpacing(PhotoGridAdapter.this);
		}

	}

	/**
	 * Holds the spacing in pixels, shared by the inner cell through the static accessors.
	 */
	private int cachedSpacing = -1;
	private PhotoGridCell gridCell;
	private ImageWorker imageCache;
	private MediaProvider mediaProvider;

	public PhotoGridAdapter(Context context)
	{
		super(context);
	}

	public static MediaProvider getMediaProvider(PhotoGridAdapter instance)
	{
		return instance.mediaProvider;
	}

	public static int getCachedSpacing(PhotoGridAdapter instance)
	{
		return instance.cachedSpacing;
	}

	public static int setCachedSpacing(PhotoGridAdapter instance, int spacing)
	{
		instance.cachedSpacing = spacing;
		return instance.cachedSpacing;
	}

	@Override
	public void onItemSelected(int position)
	{
		AssetSelection gridItem = cellSource.getItem(position);
		if (gridItem != null) {
			Object item = gridItem.asset;
			// Only MediaAsset items reach the host; other asset kinds are ignored.
			if (item instanceof MediaAsset) {
				PagerHost h = hostRef.get();
				if (h != null)
					h.handleAction(toPhotoItem((MediaAsset) item));
			}
		}

	}

	public void onItemBound(int position, View view)
	{
		AssetSelection gridItem = cellSource.getItem(position);
		if (gridItem != null) {
			// Assumes every bound item is a MediaAsset; any other type throws here.
			MediaAsset item = (MediaAsset) gridItem.asset;
			PagerHost h = hostRef.get();
			// The host may be gone, so binding is skipped when the reference is empty.
			if (h != null)
				h.bindItem(item, view);
		}
	}

	@Override
	public Bitmap decodeFromCache(String source, RenditionType type, FloatPoint size)
	{
		// The key is id, rendition ordinal, then y, then x. It must stay identical in saveToCache
		// and decodeBytes, or lookups miss.
		BitmapDrawable drawable = imageCache.getCachedBitmap(source + type.ordinal() + size.y + size.x);
		return (drawable != null ? drawable.getBitmap() : null);
	}

	public void onDetach()
	{
		// Requires createCellFactory to have run first; otherwise gridCell is null.
		setEmptyState(gridCell.getItemCount() <= 0);
	}

	/**
	 * Packs the asset id and name as source and target and its parent's id and name as paths; the
	 * asset must have a parent.
	 */
	public BrowserEvents.EventPayload toPhotoItem(MediaAsset asset)
	{
		BrowserEvents.MoveEvent evt = new BrowserEvents.MoveEvent();

		evt.setSource(asset.getId());
		evt.setTarget(asset.getName());

		evt.setSourcePath(asset.getParent().getId());
		evt.setTargetPath(asset.getParent().getName());

		return evt;
	}

	@Override
	public FolderAdapterHost.AdapterFactory createCellFactory(Context context)
	{
		// The context argument is ignored; the adapter's own context is used, and the cell is kept
		// so that filtering and the empty check can reach it.
		gridCell = new PhotoGridCell(getContext());

		return gridCell;
	}

	public void applyFilter(String filter)
	{
		// The filter stays active after this; getItems uses filterAssets from then on.
		gridCell.filterActive = true;
		gridCell.filterText = filter;

		refreshItems();
		// Called after the refresh so the empty state matches the filtered count.
		onDetach();
	}

	public void setImageCache(ImageWorker imageCache)
	{
		this.imageCache = imageCache;
	}

	@Override
	public boolean saveToCache(Bitmap original, String id, RenditionType type, FloatPoint size)
	{
		imageCache.addBitmapToCache(id + type.ordinal() + size.y + size.x, original);
		// Reports success without checking the result of the cache call.
		return true;
	}

	public void setMediaProvider(MediaProvider mediaProvider)
	{
		this.mediaProvider = mediaProvider;
	}

	@Override
	public boolean decodeBytes(byte[] mediaData, String id, RenditionType type, FloatPoint size, final CompletionCallback<Bitmap> completion, final ErrorCallback<AssetError> errorCallback)
	{
		// Uses the same key as decodeFromCache; the drawable is unwrapped to a Bitmap before
		// completion.
		imageCache.loadBitmapFromBytes(id + type.ordinal() + size.y + size.x, mediaData,
				new CompletionCallback<BitmapDrawable>()
				{
					@Override
					public void onCompletion(BitmapDrawable object)
					{
						completion.onCompletion(object.getBitmap());
					}
				},
				new ErrorCallback<AssetError>()
				{
					@Override
					public void onError(AssetError error)
					{
						errorCallback.onError(error);
					}
				}
		);

		// Returns at once; the bitmap or error comes later through the callbacks.
		return true;
	}
}
