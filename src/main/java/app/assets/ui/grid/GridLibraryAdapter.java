/*
 * Shows cloud library assets in a vertical grid, passing draw, sketch and composition items to the
 * inherited grid behaviour and drawing all other items itself. The panel builds an AssetAdapter
 * and a grid layout manager sized by ColumnCounter, turns an asset into a browser item event, and
 * sends clicks either to the superclass or to the host as an AssetClickEvent. The adapter builds
 * its list from the panel's data source on first use, keeping only AssetPackage entries, and
 * reuses that list until invalidateAssets clears it. Binding a self-drawn item fills an
 * AssetViewHolder and then, for up to four files, takes each thumbnail from the cache or requests
 * a PNG rendition. A thumbnail is applied only while the holder still holds the same asset.
 */
package app.assets.ui.grid;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adobe.photo.error.AssetDataSource;
import adobe.photo.error.AssetError;
import adobe.photo.error.AssetFile;
import adobe.photo.error.AssetPackage;
import adobe.photo.error.CloudAsset;
import adobe.photo.error.CompositionAsset;
import adobe.photo.error.DrawAsset;
import adobe.photo.error.ElementCollection;
import adobe.photo.error.FloatPoint;
import adobe.photo.error.RenditionType;
import adobe.photo.error.SketchAsset;
import adobe.photo.error.Asset;

import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import app.dcx.manifest.MutableLong;
import app.photo.request.cache.SizeUtils;
import app.ui.widget.AssetFormatter;
import app.ui.widget.ColumnCounter;
import app.ui.widget.ResourceUtils;
import app.cloud.asset.util.AssetItemFactory;
import asset.browser.model.AssetSelection;
import app.assets.sdk.core.internal.ui.grid.events.AssetClickEvent;
import assets.browser.events.BrowserEvents;
import app.sdk.callback.res.ResourceIds;

import com.adobe.creativesdk.foundation.internal.twowayview.TwoWayLayoutManager;
import com.adobe.creativesdk.foundation.internal.twowayview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.Date;

public class GridLibraryAdapter extends AssetGridPanel {

    public GridLibraryAdapter(Context context) {
        super(context);
    }

    /**
     * Besides passing the source up, this constructor stores it in assetSource, which getItemCount
     * reads to choose between the inherited count and the package count; the one-argument
     * constructor does not touch assetSource here.
     */
    public GridLibraryAdapter(Context context, AssetDataSource adobeAssetDataSource) {
        super(context, adobeAssetDataSource);
        assetSource = adobeAssetDataSource;
    }

    @Override
    public BrowserEvents.EventPayload toAssetInfo(Asset asset) {
        // The event's name carries the asset id and its path carries the asset name; getType() and
        // getHref() are dereferenced with toString(), so a null asset, type or href throws here.
        BrowserEvents.ItemEvent assetInfo = new BrowserEvents.ItemEvent();
        assetInfo.setName(asset.getId());
        assetInfo.setPath(asset.getName());
        assetInfo.setType(asset.getType().toString());
        assetInfo.setUrl(asset.getHref().toString());
        assetInfo.setResource(asset);

        // A model is set only for the three inherited kinds; for any other asset the event's model
        // is left unset.
        if (asset instanceof DrawAsset) {
            assetInfo.setModel(AssetDataSource.AdobeAssetDataSourceDraw);
        } else if (asset instanceof SketchAsset) {
            assetInfo.setModel(AssetDataSource.AdobeAssetDataSourceSketches);
        } else if (asset instanceof CompositionAsset) {
            assetInfo.setModel(AssetDataSource.AdobeAssetDataSourceCompositions);
        }

        return assetInfo;
    }

    @Override
    public RecyclerView.Adapter<RecyclerView.ViewHolder> createAdapter(Context context, RecyclerView recyclerView) {
        // The adapter is kept in a field so onItemClick can look up assets by position; calling
        // this again replaces the adapter onItemClick uses.
        adapter = new AssetAdapter(context);
        return adapter;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        // The column count is also kept in columnCount, and the grid always scrolls vertically.
        columnCount = ColumnCounter.getColumnCount(getHostContext());
        return new GridLayoutManager(TwoWayLayoutManager.Orientation.VERTICAL, columnCount,1);
    }

    @Override
    public void onItemClick(View view, int position) {
        // getAsset returns null for an index out of range; instanceof is false for null, so a null
        // item reaches the else branch and returns there without notifying anyone.
        Asset item = adapter.getAsset(position);

        if( item instanceof DrawAsset || item instanceof  SketchAsset || item instanceof  CompositionAsset) {
            super.onItemClick(view,position);
        } else {
            if (item == null)
                return;

            // Notify the host of the clicked item.
            AssetClickEvent click = new AssetClickEvent();
            // The event names the clicked asset as its collection and that asset's file list as
            // its assets, together with the grid position.
            click.collection = item;
            click.assets = item.getFiles();
            click.position = position;

            // If the host reference yields null, the click is dropped without effect.
            PagerHost host = hostReference.get();
            if (host != null)
                host.onItemClicked(click);
        }


    }

    /**
     * This class is the adapter for Grid View.
     */
    public class AssetAdapter extends GridAdapter {
        private final Context context;
        /**
         * Null means the list has not been built since the last invalidateAssets; getAssets fills
         * it on demand.
         */
        public ArrayList<Asset> items;
        private Boolean showLabels;

        public AssetAdapter(Context context) {
            super(context);

            this.context = context;
            this.items = null;
            // The first value is read by each AssetViewHolder constructor to hide its label
            // container; binding refreshes it later.
            this.showLabels = ConnectivityUtils.isConnected(GridLibraryAdapter.this.getHostContext());
        }

        @Override
        public int getItemCount() {
            // The choice depends on the panel's source, not on each item: for the draw, sketch and
            // composition sources the inherited count is used, otherwise the number of package
            // entries from getAssets.
            if (assetSource == AssetDataSource.AdobeAssetDataSourceDraw || assetSource == AssetDataSource.AdobeAssetDataSourceSketches || assetSource == AssetDataSource.AdobeAssetDataSourceCompositions) {
                return super.getItemCount();
            } else {
                return getAssetCount();
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Type 0 sends creation to the inherited holder and type 1 to the asset_item layout;
            // onCreateViewHolder relies on these two values, and onBindViewHolder's cast relies on
            // type 1 producing an AssetViewHolder.
            Asset item = getAsset(position);

            AssetDataSource adobeAssetDataSource = AssetItemFactory.dataSourceOf(item);
            if( adobeAssetDataSource == AssetDataSource.AdobeAssetDataSourceDraw || adobeAssetDataSource == AssetDataSource.AdobeAssetDataSourceSketches || adobeAssetDataSource == AssetDataSource.AdobeAssetDataSourceCompositions) {
                return 0;
            }  else {
                return 1;
            }
        }

        private Boolean getShowLabels() {
            return showLabels;
        }

        @Override
        public Asset getAsset(int index) {
            // Calling getAssets rather than reading the field builds the list if it is still null.
            ArrayList<Asset> items = getAssets();

            // With three items, indexes 0 to 2 return an asset, while -1 or 3 return null instead
            // of throwing.
            return (items != null && index >= 0 && index < items.size()) ? items.get(index) : null;
        }

        @Override
        public int getAssetCount() {
            // The first getAssets call builds and stores the list, so the second returns the same
            // list; if there is no data source both calls return null and the count is 0.
            return getAssets() != null ? getAssets().size() : 0;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final Asset asset = getAsset(position);
            AssetDataSource adobeAssetDataSource = AssetItemFactory.dataSourceOf(asset);
            if( adobeAssetDataSource == AssetDataSource.AdobeAssetDataSourceDraw || adobeAssetDataSource == AssetDataSource.AdobeAssetDataSourceSketches || adobeAssetDataSource == AssetDataSource.AdobeAssetDataSourceCompositions) {
                super.onBindViewHolder(holder,position);
            } else {

                // The cast holds because getItemViewType returned 1 for this position, so
                // onCreateViewHolder built an AssetViewHolder.
                final AssetViewHolder viewHolder = (AssetViewHolder) holder;

                viewHolder.setTitle(asset.getName());
                viewHolder.setSubtitle(asset);
                // The item must be stored before any rendition is requested, because the callbacks
                // compare against it to tell whether the holder was rebound.
                viewHolder.setItem(asset);
                viewHolder.setTypeIcon(asset);



                final ArrayList<AssetFile> files = asset.getFiles();

                // Returning here skips the click listeners and the thumbnail loop below.
                if (files == null || files.size() == 0) {
                    viewHolder.showPlaceholder();
                    return;
                }


                viewHolder.setItemClickListener(new ItemClickListener(position));

                // The assignment refreshes showLabels on each bind; the container click listener
                // is attached only while connected, and removed otherwise.
                if( this.showLabels = ConnectivityUtils.isConnected(GridLibraryAdapter.this.getHostContext()) ) {

                    // The panel's clickAreaListener field is overwritten on each connected bind,
                    // so it holds the listener of the most recently bound item.
                    GridLibraryAdapter.this.clickAreaListener = GridLibraryAdapter.this.new ClickAreaListener(position);
                    viewHolder.setContainerClickListener(GridLibraryAdapter.this.clickAreaListener);
                } else {
                    viewHolder.setContainerClickListener(null);
                }


                // The loop and the callbacks use this copy, so indexOf finds each file's slot in a
                // list taken at bind time.
                final ArrayList<AssetFile> images = new ArrayList<AssetFile>(asset.getFiles());

                // Example: the counter becomes 1, 2, 3 and then 4 after the fourth file, where 4 >
                // 3 stops the loop, so at most four files are looked up or requested.
                final MutableLong counter = new MutableLong();
                counter.value = 0L;
                for (final AssetFile file : images) {
                    // The cache key joins file id and etag, so a file whose etag changes misses
                    // the cache and is fetched again.
                    BitmapDrawable thumb = thumbnailCache.getCachedBitmap(file.getId() + file.getEtag());

                    if (thumb == null) {
                        // The requested rendition size comes from scaling SizeUtils.THRESHOLD.
                        FloatPoint thumbSize = SizeUtils.scaleSize(SizeUtils.THRESHOLD);

                        // Cancel and progress are ignored; a failed request clears the slot if
                        // the holder still holds this asset.
                        file.getRendition(RenditionType.ADOBE_ASSET_FILE_RENDITION_TYPE_PNG, thumbSize, new ElementCollection<byte[], AssetError>() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onValueChanged(double progress) {

                            }

                            @Override
                            public void onCompletion(byte[] bytes) {

                                // The bytes are decoded and cached under the same id-plus-etag
                                // key, so the next bind of this file finds the thumbnail without a
                                // request.
                                thumbnailCache.loadBitmapFromBytes(file.getId() + file.getEtag(), bytes,
                                        new CompletionCallback<BitmapDrawable>() {
                                            @Override
                                            public void onCompletion(BitmapDrawable thumbnail) {

                                                // The holder may have been rebound to another asset
                                                // before the rendition arrives, so the thumbnail is
                                                // shown only if it still holds this asset; otherwise
                                                // the holder is left as it is.
                                                boolean itemMatch = viewHolder.getItem().equals(asset);
                                                if (itemMatch)
                                                    viewHolder.showThumbnail(images.indexOf(file), thumbnail);
                                            }
                                        },
                                        new ErrorCallback<AssetError>() {
                                            @Override
                                            public void onError(AssetError error) {
                                                // If the stored bytes cannot be turned into a
                                                // thumbnail, the slot is cleared rather than left
                                                // stale, if the holder still holds this asset.
                                                if (asset.equals(viewHolder.getItem()))
                                                    viewHolder.showThumbnail(images.indexOf(file), null);
                                            }
                                        });

                            }

                            @Override
                            public void onError(AssetError error) {
                                // A failed rendition request clears the slot, but only while the
                                // holder still holds this asset.
                                if (asset.equals(viewHolder.getItem()))
                                    viewHolder.showThumbnail(images.indexOf(file), null);
                            }
                        });
                    } else {
                        // A cache hit is shown at once, on the thread doing the bind.
                        viewHolder.showThumbnail(images.indexOf(file), thumb);
                    }

                    // Stop after the first four files.
                    if (++counter.value > 3)
                        break;
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 0) {
                return super.onCreateViewHolder(parent, viewType);
            } else {
                LayoutInflater inflater = LayoutInflater.from(context);
                // The view is inflated against the parent for layout parameters but not attached,
                // since RecyclerView attaches holder views itself.
                View view = inflater.inflate(ResourceIds.Layouts.asset_item, parent, false);
                return new AssetViewHolder(view);
            }
        }

        @Override
        public ArrayList<Asset> getAssets() {
            // The list is rebuilt only when it was cleared and a data source exists; with
            // filtering on, filterAssets(filterText) supplies the entries instead of the full
            // list.
            if (items == null && dataSource != null) {
                ArrayList<CloudAsset> remoteItems = null;

                if (filtering)
                    remoteItems = dataSource.filterAssets(filterText);
                else
                    remoteItems = dataSource.getAssets();

                items = new ArrayList<Asset>();
                if (remoteItems != null) {
                    for (CloudAsset item : remoteItems) {
                        // Only AssetPackage entries are kept, so grid positions index this
                        // filtered list rather than the source's list.
                        if (item instanceof AssetPackage)
                            items.add((Asset)item);
                    }
                }
            }

            return items;
        }

        @Override
        public void invalidateAssets() {
            // Clearing the cache makes the next getAssets call rebuild from the data source,
            // picking up a changed filter or source contents.
            items = null;
        }

        @Override
        public boolean matchesName(BaseCardView baseCardView, AssetSelection assetSelection) {
            // The result is true only for an AssetPackage selection whose name equals the card's
            // description ignoring case; a null description or name gives false.
            boolean res = false;
            if( assetSelection.asset instanceof AssetPackage) {
                final String description = baseCardView.getDescription();
                final String compare = assetSelection.name;

                if( description != null && compare != null) {

                    res =  description.equalsIgnoreCase(compare);
                }
            }
            return res;
        }

        /**
         * View holder for a single asset item in the grid.
         */
        public class AssetViewHolder extends RecyclerView.ViewHolder {
            public View root;

            public TextView dateText;
            public TextView subtitleText;
            public TextView titleText;
            public Asset item;

            public RelativeLayout container;
            public ImageView thumbnail;
            public ImageView badge;
            public ImageView typeIcon;


            public AssetViewHolder(View itemView) {
                super(itemView);

                this.root = itemView;
                this.thumbnail   = (ImageView)itemView.findViewById(ResourceIds.Ids.thumbnail);
                this.titleText   = (TextView)itemView.findViewById(ResourceIds.Ids.title);
                this.subtitleText    = (TextView)itemView.findViewById(ResourceIds.Ids.subtitle);
                this.dateText    = (TextView)itemView.findViewById(ResourceIds.Ids.date);
                this.typeIcon    = (ImageView)itemView.findViewById(ResourceIds.Ids.type_icon);
                this.container   = (RelativeLayout)itemView.findViewById(ResourceIds.Ids.container);
                this.badge   = (ImageView) itemView.findViewById(ResourceIds.Ids.badge);

                // The date line is hidden when the holder is created.
                this.dateText.setVisibility(View.GONE);


                // Visibility is decided once, from showLabels at creation; binding later changes
                // only the container's click listener, not whether it is shown.
                if( !getShowLabels() )
                    this.container.setVisibility(View.GONE);

            }



            public Asset getItem() {
                return item;
            }

            public void setItemClickListener(View.OnClickListener listener) {
                root.setOnClickListener(listener);
            }

            public void setContainerClickListener(View.OnClickListener listener) {
                container.setOnClickListener(listener);
            }

            public void showPlaceholder() {
                thumbnail.setImageResource(ResourceIds.DrawableIds.placeholder);
            }

            public void setTypeIcon(Asset asset) {
                AssetDataSource assetDataSource = AssetItemFactory.dataSourceOf(asset);
                int assetType = 0;
                // Starting from an empty drawable means that, on a recycled holder, assets of
                // other sources get no type icon instead of the previous item's icon.
                Drawable icon = new BitmapDrawable();

                if (assetDataSource == AssetDataSource.AdobeAssetDataSourcePSMix) {
                    assetType = ResourceIds.DrawableIds.mix_icon;
                } else if( assetDataSource == AssetDataSource.AdobeAssetDataSourcePSFix) {
                    assetType = ResourceIds.DrawableIds.fix_icon;
                }

                // Zero here means neither the mix nor the fix source matched, so the empty
                // drawable is kept.
                if (assetType != 0) {
                    icon = ResourceUtils.getDrawable2(assetType);
                }

                typeIcon.setImageDrawable(icon);
            }

            public void setSubtitle(Asset asset) {
                AssetDataSource assetDataSource = AssetItemFactory.dataSourceOf(asset);
                // A null title for other sources sets the subtitle to empty text, clearing text
                // left from an earlier bind.
                String title = null;

                if (assetDataSource == AssetDataSource.AdobeAssetDataSourcePSMix)
                    title = String.format("%s", ResourceUtils.getString3(ResourceIds.StringId.mix_label));
                else if( assetDataSource == AssetDataSource.AdobeAssetDataSourcePSFix)
                    title = String.format("%s", ResourceUtils.getString3(ResourceIds.StringId.fix_label));

                subtitleText.setText(title);
            }

            public void setDate(Date date) {
                // The date is shown as relative text produced by AssetFormatter for the view's
                // context.
                String displayName = AssetFormatter.relativeDate(itemView.getContext(), date);

                dateText.setText(displayName);
            }

            public void setTitle(String title) {
                titleText.setText(title);
            }

            public void setItem(Asset item) {
                this.item = item;
            }

            /**
             * Only slot 0 is drawn into the single thumbnail view; other positions are ignored,
             * and a null thumbnail clears the image while leaving the view visible.
             */
            private void showThumbnail(long position, BitmapDrawable thumbnail) {

                if (position == 0) {
                    this.thumbnail.setVisibility(View.VISIBLE);
                    this.thumbnail.setImageDrawable(thumbnail);
                }

            }
        }
    }
}
