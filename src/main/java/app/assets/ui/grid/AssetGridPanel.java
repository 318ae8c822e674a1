/*
 * Shows cloud asset packages in a vertical grid whose cells hold up to four thumbnails, a title, a
 * file-count label and a type icon. The panel hands its base class the inflated view, layout
 * manager, spacing decoration and adapter. The adapter builds its list lazily from the data source
 * and keeps only packages, using the filtered list once a filter is set; content changes and
 * resets discard the list so the next count or lookup rebuilds it. Binding reads thumbnails from
 * the image cache or requests PNG renditions, and applies a late result only if the holder still
 * shows the same asset. Item and menu clicks pass the asset to the host, so createView must run
 * before getRecyclerView, and the thumbnail cache must be set before any cell is bound.
 */
package app.assets.ui.grid;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.adobe.creativesdk.foundation.internal.twowayview.TwoWayLayoutManager;
import com.adobe.creativesdk.foundation.internal.twowayview.widget.GridLayoutManager;
import com.adobe.creativesdk.foundation.internal.twowayview.widget.TwoWayView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import app.dcx.manifest.MutableLong;
import adobe.photo.error.Asset;
import adobe.photo.error.AssetDataSource;
import adobe.photo.error.AssetError;
import adobe.photo.error.AssetFile;
import adobe.photo.error.AssetPackage;
import adobe.photo.error.CloudAsset;
import adobe.photo.error.CompositionAsset;
import adobe.photo.error.DrawAsset;
import adobe.photo.error.FileAsset;
import adobe.photo.error.FloatPoint;
import adobe.photo.error.LinkAsset;
import adobe.photo.error.ElementCollection;
import adobe.photo.error.RenditionType;
import adobe.photo.error.SketchAsset;
import app.sdk.callback.res.ResourceIds;
import asset.browser.model.AssetSelection;
import asset.browser.model.AssetSource;
import image.loader.cache.ImageWorker;
import app.library.grid.SpacingDecoration;
import assets.browser.events.BrowserEvents;
import app.photo.request.cache.SizeUtils;
import app.ui.widget.ColumnCounter;
import app.ui.widget.ResourceUtils;
import app.cloud.asset.util.AssetItemFactory;

public class AssetGridPanel extends BaseAssetPanel {
    /**
     * Source the adapter reads when it rebuilds its list; while it is null the grid stays empty.
     */
    public AssetSource dataSource;
    public GridAdapter adapter;
    /**
     * Assigned in createView and returned by getRecyclerView, so it is null until createView has
     * run.
     */
    public TwoWayView gridView;
    /**
     * Written by both createItemDecoration and createLayoutManager from the same host lookup, so
     * the decoration and the layout manager get the same value.
     */
    public int columnCount;
    /**
     * Used on every bind to look up and store thumbnails, so it must be set before the first cell
     * is bound.
     */
    public ImageWorker thumbnailCache;
    public SpacingDecoration itemDecoration;

    public AssetGridPanel(Context context) {
        super(context);
    }

    /**
     * Set by the two-argument constructor and left null by the one-argument one.
     */
    public AssetDataSource assetSource = null;

    public AssetGridPanel(Context context, AssetDataSource eSource) {
        super(context);
        assetSource = eSource;
    }

    /**
     * Builds the click payload: the asset id goes into the name, the asset name into the path, and
     * the modified date, formatted in UTC, into the id.
     */
    public BrowserEvents.EventPayload toAssetInfo(Asset asset) {
        BrowserEvents.ItemEvent info = new BrowserEvents.ItemEvent();
        info.setName(asset.getId());
        info.setPath(asset.getName());
        info.setType(asset.getType().toString());
        info.setUrl(asset.getHref().toString());
        info.setResource(asset);
        Date adobeDate = asset.getModifiedDate();
        // The pattern gives millisecond precision with a literal Z, which only matches UTC because
        // the time zone is set on the next line.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        String adobeDateString = formatter.format(adobeDate);
        info.setId(adobeDateString);
        // Only draw, sketch and composition assets get a model; any other asset is returned with
        // no model set.
        if (asset instanceof DrawAsset) {
            info.setModel(AssetDataSource.AdobeAssetDataSourceDraw);
        } else if (asset instanceof SketchAsset) {
            info.setModel(AssetDataSource.AdobeAssetDataSourceSketches);
        } else if (asset instanceof CompositionAsset) {
            info.setModel(AssetDataSource.AdobeAssetDataSourceCompositions);
        } else {
            return info;
        }

        return info;
    }

    /**
     * Set the filter fields before reloading, because the rebuild in getAssets reads them to pick
     * filterAssets over getAssets.
     */
    public void setFilter(String filterText) {
        adapter.filtering = true;
        adapter.filterText = filterText;
        // Reload before updating the empty state, so the count below comes from the newly filtered
        // list.
        onContentChanged();
        updateEmptyState();
    }

    public void setDataSource(AssetSource dataSource) {
        this.dataSource = dataSource;
    }

    public void setThumbnailCache(ImageWorker thumbnailCache) {
        this.thumbnailCache = thumbnailCache;
    }

    public void updateEmptyState() {
        // getItemCount rebuilds the list if it was discarded, so this also works right after a
        // reload.
        boolean emptyState = adapter.getItemCount() <= 0;
        showEmptyState(emptyState);
    }

    private void reloadItems() {
        // Drop the cached list first; notifyDataSetChanged makes the view ask for the count again,
        // which rebuilds the list from the data source.
        adapter.invalidateAssets();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onContentChanged() {
        reloadItems();
    }

    @Override
    public void onContentReset() {
        reloadItems();
    }

    @Override
    public RecyclerView.Adapter<RecyclerView.ViewHolder> createAdapter(Context context, RecyclerView view) {
        adapter = new GridAdapter(context);
        return adapter;
    }

    @Override
    public RecyclerView getRecyclerView(Context context) {
        return gridView;
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration(RecyclerView view, Context context) {
        // One dimension is used for both the horizontal and the vertical gap.
        int spacing = getHostContext().getResources().getDimensionPixelSize(ResourceIds.DimenRes.asset_grid_spacing);
        itemDecoration = new SpacingDecoration(spacing, spacing);
        this.columnCount = ColumnCounter.getColumnCount(getHostContext());
        // The decoration is given the column count, so it must be read from the host before this
        // call.
        itemDecoration.highlightFirst(columnCount);
        return itemDecoration;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        this.columnCount = ColumnCounter.getColumnCount(getHostContext());
        // Vertical grid with columnCount lanes.
        return new GridLayoutManager(TwoWayLayoutManager.Orientation.VERTICAL, columnCount, 1);
    }

    @Override
    public View createView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflating with a new FrameLayout as root attaches the layout to it and returns that
        // FrameLayout, so both lookups below search its children.
        View view = inflater.inflate(ResourceIds.Layouts.asset_grid_view, new FrameLayout(context));

        // swipeRefreshLayout is inherited; it is stored here so getSwipeRefreshLayout returns it
        // later.
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(ResourceIds.Ids.asset_grid_swipe_refresh);
        gridView = (TwoWayView) view.findViewById(ResourceIds.Ids.asset_grid);

        return view;
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    @Override
    public void onItemClick(View view, int position) {
        // getAsset returns null for out-of-range positions, and the click is then ignored, as it
        // is when the host reference is empty.
        Asset asset = adapter.getAsset(position);
        if (asset != null) {
            PagerHost helper = hostReference.get();
            if (helper != null) {
                helper.handleAction(toAssetInfo(asset));
            }
        }
    }

    @Override
    public void onItemSelected(View view, int position) {
    }

    @Override
    public void onItemMenuClick(int position, View view) {
        // Same guard as onItemClick, but the host gets the raw asset and the tapped view instead
        // of a payload.
        Asset asset = adapter.getAsset(position);
        if (asset != null) {
            PagerHost helper = hostReference.get();
            if (helper != null) {
                helper.bindItem(asset, view);
            }
        }
    }

    /**
     * Keeps the asset list in assets; null means stale, and getAssets rebuilds it on demand.
     */
    public class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public boolean filtering = false;
        public String filterText = "";
        private final Context context;
        public ArrayList<Asset> assets;
        /**
         * Shared by the holder constructor and every bind; it holds whatever the last connectivity
         * check returned.
         */
        private Boolean loadingFlag;

        public GridAdapter(Context context) {
            this.context = context;
            this.assets = null;
        }

        @Override
        public int getItemCount() {
            return getAssetCount();
        }

        /**
         * Bounds-checked lookup: with three packages, pos 3 or -1 returns null instead of
         * throwing.
         */
        public Asset getAsset(int pos) {
            ArrayList<Asset> assets1 = getAssets();
            if (assets1 == null || pos < 0 || assets1.size() <= pos) {
                return null;
            }
            return assets.get(pos);
        }

        public int getAssetCount() {
            ArrayList<Asset> assets1 = getAssets();
            return assets1 != null ? assets1.size() : 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder item, int position) {
            // The cast holds because onCreateViewHolder only creates ItemViewHolder instances.
            ItemViewHolder holder = (ItemViewHolder) item;
            final Asset asset = getAsset(position);

            holder.setTitle(asset.getName());
            holder.setCountText(asset);
            // The asset is stored on the holder before any thumbnail request, so the async
            // callbacks can tell whether the holder was rebound meanwhile.
            holder.setAsset(asset);
            holder.setTypeIcon(asset);

            // Link and file assets have no info row; the else branch restores it for recycled
            // holders that hid it earlier.
            if ((asset instanceof LinkAsset) || (asset instanceof FileAsset)) {
                holder.infoLayout.setVisibility(View.GONE);
            } else {
                holder.infoLayout.setVisibility(View.VISIBLE);
            }

            // The listener captures this position, so each bind replaces it with one for the new
            // position.
            holder.setOnItemClickListener(new ItemClickListener(position));
            // Connectivity is checked on every bind. The click-area listener is attached only
            // while connected; otherwise any earlier listener is removed.
            loadingFlag = ConnectivityUtils.isConnected(getHostContext());

            if (loadingFlag) {
                clickAreaListener = new ClickAreaListener(position);
                holder.setOnClickAreaListener(clickAreaListener);
            } else {
                holder.setOnClickAreaListener(null);
            }

            // Assets with no files show the placeholder and skip both thumbnail loading and slot
            // clearing.
            if (asset.getFiles() == null || asset.getFiles().size() == 0) {
                holder.showPlaceholder();
                return;
            }

            // Copied so that indexOf in the callbacks uses a stable list for the slot index even
            // if the asset's own list changes.
            final ArrayList<AssetFile> files = new ArrayList<AssetFile>(asset.getFiles());

            // A mutable counter, since the loop keeps a count beside the for-each.
            final MutableLong max = new MutableLong();
            max.value = 0;

            // Load at most four thumbnails, from the cache or as PNG renditions.
            for (final AssetFile file : files) {
                // Id and etag are joined, so a changed etag gives a new key and a fresh rendition
                // rather than a stale cached bitmap.
                final String cacheKey = file.getId() + file.getEtag();

                BitmapDrawable bitmapDrawable = thumbnailCache.getCachedBitmap(cacheKey);

                if (bitmapDrawable == null)  {
                    // Requested size for the rendition, computed from the shared size threshold.
                    final FloatPoint floatPoint = SizeUtils.scaleSize(SizeUtils.THRESHOLD);
                    ElementCollection<byte[], AssetError> renditionCallback = new ElementCollection<byte[], AssetError>() {
                        @Override
                        public void onCancellation() {
                        }

                        @Override
                        public void onProgress(double v) {
                        }

                        @Override
                        public void onCompletion(byte[] bytes) {
                            // Decodes the rendition bytes through the cache under the same key, so
                            // later binds of this file hit the cache.
                            thumbnailCache.loadBitmapFromBytes(
                                    cacheKey,
                                    bytes,
                                    new CompletionCallback<BitmapDrawable>() {
                                        @Override
                                        public void onCompletion(BitmapDrawable bitmapDrawable) {
                                            // RecyclerView reuses holders, so by the time the
                                            // bitmap arrives this holder may show another asset;
                                            // the slot is only touched when it still holds this
                                            // one.
                                            boolean equals = holder.getAsset().equals(asset);
                                            if (equals)
                                                holder.setThumbnail(files.indexOf(file), bitmapDrawable);
                                        }
                                    },

                                    new ErrorCallback<AssetError>() {
                                        @Override
                                        public void onError(AssetError assetError) {
                                            // A decode failure clears the slot but leaves it
                                            // visible, and only if the holder is unchanged.
                                            if (holder.getAsset().equals(asset))
                                                holder.setThumbnail(files.indexOf(file), null);
                                        }
                                    }
                            );

                        }

                        @Override
                        public void onError(AssetError assetError) {
                            // A failed rendition request is handled like a decode failure: the
                            // slot is cleared if the holder still shows this asset.
                            if (holder.getAsset().equals(asset))
                                holder.setThumbnail(files.indexOf(file), null);
                        }
                    };
                    file.getRendition(RenditionType.ADOBE_ASSET_FILE_RENDITION_TYPE_PNG, floatPoint, renditionCallback);
                } else {
                    holder.setThumbnail(files.indexOf(file), bitmapDrawable);
                }
                // The count rises after each file is handled; after the fourth it becomes 4, so
                // with six files only files 0 to 3 are requested.
                max.value++;
                if (max.value > 3)
                    break;
            }

            // Clear the thumbnail slots that have no file.
            if (files.size() < 4) {
                // Cases fall through on purpose: one file clears slots 1, 2 and 3, two files clear
                // 2 and 3, three files clear only slot 3. Zero files never get here because of the
                // earlier return.
                switch (files.size()) {
                    case 1:
                        holder.thumbnail1.setImageDrawable(null);
                    case 2:
                        holder.thumbnail2.setImageDrawable(null);
                    case 3:
                        holder.thumbnail3.setImageDrawable(null);
                    default:
                        break;
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(ResourceIds.Layouts.asset_grid_package_cell, parent, false);
            return new ItemViewHolder(view);
        }

        /**
         * Rebuilds only when the list was discarded and a data source exists; otherwise it returns
         * the current list, which may still be null.
         */
        public ArrayList<Asset> getAssets() {
            if (assets == null) {
                if (dataSource != null) {
                    assets = new ArrayList<Asset>();

                    ArrayList<CloudAsset> items  = filtering ? dataSource.filterAssets(filterText) : dataSource.getAssets();
                    if (items != null) {
                        for (CloudAsset item:items) {
                            // Only packages are kept: if the source returns five items, three of
                            // them packages, the grid shows three cells.
                            if (item instanceof AssetPackage) {
                                assets.add((Asset)item);
                            }
                        }
                    }
                }
            }

            return assets;
        }

        public void invalidateAssets() {
            assets = null;
        }

        /**
         * True only for a package selection whose name equals the card description, ignoring case;
         * a null on either side gives false.
         */
        public boolean matchesName(BaseCardView card, AssetSelection selection) {
            if (selection.asset instanceof AssetPackage) {
                String name = card.getDescription();
                String assetName = selection.name;
                if (name != null && assetName != null && name.equalsIgnoreCase(assetName)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Holds one cell's views and the asset last bound to it, which the async thumbnail
         * callbacks check.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail0, thumbnail1, thumbnail2, thumbnail3, typeIcon, selectIcon;
            public TextView titleText;
            public TextView countText;
            public LinearLayout infoLayout;
            public View itemView;
            public Asset asset;
            public RelativeLayout clickArea;

            public ItemViewHolder(View itemView) {
                super(itemView);

                this.itemView = itemView;
                this.thumbnail0 = (ImageView) itemView.findViewById(ResourceIds.Ids.asset_package_thumbnail0);
                this.thumbnail1 = (ImageView) itemView.findViewById(ResourceIds.Ids.asset_package_thumbnail1);
                this.thumbnail2 = (ImageView) itemView.findViewById(ResourceIds.Ids.asset_package_thumbnail2);
                this.thumbnail3 = (ImageView) itemView.findViewById(ResourceIds.Ids.asset_package_thumbnail3);
                this.titleText = (TextView) itemView.findViewById(ResourceIds.Ids.asset_package_title);
                this.countText = (TextView) itemView.findViewById(ResourceIds.Ids.asset_package_count);
                this.infoLayout = (LinearLayout) itemView.findViewById(ResourceIds.Ids.asset_package_info);
                this.typeIcon = (ImageView) itemView.findViewById(ResourceIds.Ids.asset_package_type_icon);
                this.selectIcon = (ImageView) itemView.findViewById(ResourceIds.Ids.asset_package_select_icon);
                clickArea = (RelativeLayout) itemView.findViewById(ResourceIds.Ids.asset_package_click_area);
                // The click area is hidden if the device is offline when the holder is created;
                // later binds change only its listener, not its visibility.
                loadingFlag = ConnectivityUtils.isConnected(getHostContext());
                if (!loadingFlag) {
                    clickArea.setVisibility(View.GONE);
                }
            }

            public void setThumbnail(long index, BitmapDrawable bitmapDrawable) {
                showThumbnail(index, bitmapDrawable);
            }

            /**
             * Slots exist for indices 0 to 3 only; any other index returns without changing a
             * view.
             */
            private void showThumbnail(long index, BitmapDrawable bitmapDrawable) {
                if (index == 0) {
                    thumbnail0.setVisibility(View.VISIBLE);
                } else if (index == 1) {
                    thumbnail1.setVisibility(View.VISIBLE);
                } else if (index == 2) {
                    thumbnail2.setVisibility(View.VISIBLE);
                } else if (index == 3) {
                    thumbnail3.setVisibility(View.VISIBLE);
                } else {
                    return;
                }
                // A null drawable clears the image but leaves the slot visible.
                if (index == 0) {
                    thumbnail0.setImageDrawable(bitmapDrawable);
                } else if (index == 1) {
                    thumbnail1.setImageDrawable(bitmapDrawable);
                } else if (index == 2) {
                    thumbnail2.setImageDrawable(bitmapDrawable);
                } else if (index == 3) {
                    thumbnail3.setImageDrawable(bitmapDrawable);
                }
            }

            public Asset getAsset() {
                return asset;
            }

            public void setOnItemClickListener(View.OnClickListener clickListener) {
                itemView.setOnClickListener(clickListener);
            }

            public void setOnClickAreaListener(View.OnClickListener clickListener) {
                clickArea.setOnClickListener(clickListener);
            }

            /**
             * Shows one centered placeholder in the first slot and hides the other three.
             */
            public void showPlaceholder() {
                thumbnail0.setScaleType(ImageView.ScaleType.CENTER);
                thumbnail0.setVisibility(View.VISIBLE);
                thumbnail0.setImageResource(ResourceIds.DrawableIds.browser_compact_thumbnail);
                thumbnail1.setVisibility(View.GONE);
                thumbnail2.setVisibility(View.GONE);
                thumbnail3.setVisibility(View.GONE);
            }

            public void setTypeIcon(Asset asset) {
                AssetDataSource dataSource = AssetItemFactory.dataSourceOf(asset);

                // Starts from an empty drawable, so assets from other data sources clear the icon
                // left by an earlier bind.
                Drawable icon = new BitmapDrawable();
                int assetType = -1;

                if (dataSource == AssetDataSource.AdobeAssetDataSourceDraw) {
                    assetType = ResourceIds.DrawableIds.creations_type_draw;
                    icon = ResourceUtils.getDrawable2(assetType);
                } else if (dataSource == AssetDataSource.AdobeAssetDataSourceSketches) {
                    assetType = ResourceIds.DrawableIds.creations_type_sketch;
                    icon = ResourceUtils.getDrawable2(assetType);
                } else if (dataSource == AssetDataSource.AdobeAssetDataSourceCompositions) {
                    assetType = ResourceIds.DrawableIds.creations_type_comp;
                    icon = ResourceUtils.getDrawable2(assetType);
                }

                typeIcon.setImageDrawable(icon);
            }

            public void setCountText(Asset asset) {
                // Assets with null files count as zero, which falls into the plural branch below.
                int count = asset.getFiles() == null ? 0 : asset.getFiles().size();
                String countString = null;
                AssetDataSource dataSource = AssetItemFactory.dataSourceOf(asset);

                // Draw labels always start with the number; single sketches and compositions use
                // fixed one-page text, while mix and fix projects get the same text for any count.
                // Three draw files give "3 " followed by the draw pages string.
                if (count == 1) {
                    if (dataSource == AssetDataSource.AdobeAssetDataSourceDraw) {
                        countString = String.format("%s %s", Integer.toString(count), ResourceUtils.getString3(ResourceIds.StringId.creations_draw_page));
                    } else if (dataSource == AssetDataSource.AdobeAssetDataSourceSketches) {
                        countString = String.format("%s", ResourceUtils.getString3(ResourceIds.StringId.creations_sketch_one_page));
                    } else if (dataSource == AssetDataSource.AdobeAssetDataSourcePSMix) {
                        countString = String.format("%s", ResourceUtils.getString3(ResourceIds.StringId.creations_mix_project));
                    } else if (dataSource == AssetDataSource.AdobeAssetDataSourceCompositions) {
                        countString = String.format("%s", ResourceUtils.getString3(ResourceIds.StringId.creations_comp_one_page));
                    } else if (dataSource == AssetDataSource.AdobeAssetDataSourcePSFix)
                        countString = String.format("%s", ResourceUtils.getString3(ResourceIds.StringId.creations_fix_project));
                } else {
                    if (dataSource == AssetDataSource.AdobeAssetDataSourceDraw) {
                        countString = String.format("%s %s", Integer.toString(count), ResourceUtils.getString3(ResourceIds.StringId.creations_draw_pages));
                    } else if (dataSource == AssetDataSource.AdobeAssetDataSourceSketches) {
                        countString = String.format("%1$s %2$s", Integer.toString(count), ResourceUtils.getString3(ResourceIds.StringId.creations_sketch_pages));
                    } else if (dataSource == AssetDataSource.AdobeAssetDataSourcePSMix) {
                        countString = String.format("%s", ResourceUtils.getString3(ResourceIds.StringId.creations_mix_project));
                    } else if (dataSource == AssetDataSource.AdobeAssetDataSourceCompositions) {
                        countString = String.format("%s %s", Integer.toString(count), ResourceUtils.getString3(ResourceIds.StringId.creations_comp_pages));
                    } else if (dataSource == AssetDataSource.AdobeAssetDataSourcePSFix)
                        countString = String.format("%s", ResourceUtils.getString3(ResourceIds.StringId.creations_fix_project));
                }

                // Sources not listed above leave countString null, which clears any text from an
                // earlier bind.
                countText.setText(countString);
            }

            public void setTitle(String title) {
                titleText.setText(title);
            }

            public void setAsset(Asset asset) {
                this.asset = asset;
            }
        }
    }
}
