/*
 * Shows the pages of a multi-page asset as a grid of thumbnails, one cell per page index. Callers
 * set the root view, data source and controller, then call initViews, which finds the grid, label
 * and action button and installs GridAdapter. The adapter takes the page count from the asset
 * metadata, and for each cell it reuses or inflates a ListThumbnailHolder. It then asks the asset
 * for a PNG rendition of that page and binds the decoded bitmap when it arrives. The action button
 * and item clicks hand control back to the controller, switching to list mode or to pager mode at
 * the clicked page.
 */
package app.multipage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.adobe.creativesdk.foundation.internal.grid.StaggeredGridView;

import adobe.photo.error.AssetError;
import adobe.photo.error.AssetFile;
import adobe.photo.error.CloudAsset;
import adobe.photo.error.ElementCollection;
import adobe.photo.error.FloatPoint;
import adobe.photo.error.RenditionType;

import app.assets.ui.grid.ImageLoader;

import app.sdk.callback.res.ResourceIds;

import org.json.JSONException;
import org.json.JSONObject;

public class PageGridView2 {


    public PageViewController getController() {
        return controller;
    }

    private PageViewController controller;

    /**
     * Starts at 1. GridAdapter.getCount overwrites it from the metadata "pages" value, and
     * initViews formats the page label from it.
     */
    public int pageCount = 1;


    /**
     * Reads the outer dataSource and context, so both must be set before the grid asks for counts
     * or views.
     */
    public class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Sources that are not AssetFile, including null, give an empty grid. With metadata
            // {"pages": 4} the count is 4. optInt falls back to 1 when "pages" is missing or not a
            // number, and without metadata the last stored pageCount is returned.
            if (dataSource instanceof AssetFile) {
                if (((AssetFile) dataSource).getMetadata() != null) {
                    pageCount = ((AssetFile) dataSource).getMetadata().optInt("pages", 1);
                }
                return pageCount;
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Recycled views carry the CellTag set below and new ones have none; the cast expects
            // every convertView to come from this adapter.
            CellTag cellTag = convertView != null ? (CellTag) convertView.getTag() : null;
            ListThumbnailHolder holder;

            if (cellTag == null) {
                cellTag = new CellTag();
                holder = createHolder(parent);
                cellTag.cell = holder;
                // Storing the tag on the item view lets a later recycle of this view find its
                // holder again.
                holder.getItemView().setTag(cellTag);
            } else {
                holder = cellTag.cell;
            }
            // Runs for recycled cells too, so a reused view is reloaded for its new position.
            loadPageImage(holder, position);

            return holder.getItemView();

        }

        private void loadPageImage(final ListThumbnailHolder holder, final int position) {

            // Records the page the cell now shows; the completion below passes the same position
            // to bindBitmap.
            holder.setPosition(position);

            if (dataSource instanceof AssetFile) {

                final ElementCollection<byte[], AssetError> callback = new ElementCollection<byte[], AssetError>() {
                    @Override
                    public void onCancellation() {

                    }

                    @Override
                    public void onProgress(double progress) {

                    }

                    // Null data or bytes that BitmapFactory cannot decode leave the cell as it
                    // was. Cancellation, progress and errors are ignored as well.
                    @Override
                    public void onCompletion(byte[] data) {
                        Bitmap bitmap = null;

                        if (data != null) {
                            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        }

                        if (bitmap == null) {
                            return;
                        }

                        holder.bindBitmap(bitmap, position);
                    }

                    @Override
                    public void onError(AssetError assetError) {

                    }


                };

                // The request is made only when rendition loading is enabled, and the position
                // serves as the page index at a fixed 485x304 size.
                if (ImageLoader.isRenditionLoadingEnabled()) {
                    ((AssetFile) dataSource).getRendition(RenditionType.ADOBE_ASSET_FILE_RENDITION_TYPE_PNG,
                            new FloatPoint(485.0f, 304.0f), position, callback);
                }

            }

        }

        /**
         * Inflates the cell layout without attaching it, because the grid attaches the returned
         * view itself.
         */
        private ListThumbnailHolder createHolder(ViewGroup parent) {
            ListThumbnailHolder holder = new ListThumbnailHolder();

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(ResourceIds.Layouts.pageGridCell, parent, false);

            holder.bindView(view);
            // A ratio of 1 is the default and stays when the metadata gives no usable dimensions.
            holder.setHeightRatio(1f);
            applyAspectRatio(holder, dataSource);

            return holder;
        }

    }

    public View getRootView() {
        return rootView;
    }

    public View rootView;

    public CloudAsset dataSource;
    public StaggeredGridView gridView;
    public Context context;

    public TextView pageLabel;

    public View actionView;

    /**
     * rootView must already be set. context is stored before the adapter is installed, because
     * createHolder uses it to inflate cells.
     */
    public void initViews(Context context) {
        gridView = (StaggeredGridView) rootView.findViewById(ResourceIds.Ids.pageGrid);
        this.context = context;

        actionView = rootView.findViewById(ResourceIds.Ids.actionButton);
        pageLabel = (TextView) rootView.findViewById(ResourceIds.Ids.pageCountLabel);


        gridView.setAdapter(new GridAdapter());

        actionView.setVisibility(View.VISIBLE);
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Needs setController to have run before the first click.
               controller.showListMode();
            }
        });

        // The label is formatted once, with pageCount as it stands at this moment. Later getCount
        // calls change pageCount but not the label.
        pageLabel.setText(String.format(this.context.getResources().getString(ResourceIds.StringId.pageCountFormat), pageCount));

        gridView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The grid position is the page index handed to pager mode.
                controller.showPagerMode(position);
            }
        });

    }




    /**
     * Sets the holder's height ratio from the height and width in the asset's metadata.
     */
    private void applyAspectRatio(ListThumbnailHolder holder, CloudAsset dataSource) {
        // The -1 defaults keep the ratio unchanged if either value fails to parse.
        int height = -1;
        int width = -1;
        // The cast expects an AssetFile. getCount returns 0 for other sources, so the grid never
        // builds a cell for them.
        JSONObject dimensions = ((AssetFile) dataSource).getMetadata();
        if (dimensions != null && dimensions.has("height") && dimensions.has("width")) {
            try {
                height = dimensions.getInt("height");
                width = dimensions.getInt("width");
            } catch (JSONException e) {

            }
            // Height 1100 and width 850 give a ratio of about 1.294. Zero or negative values leave
            // the ratio at 1.
            if (height > 0 && width > 0) {
                float heightRatio = (float) height / (float) width;
                holder.setHeightRatio(heightRatio);
            }
        }
    }

    /**
     * Only stores the source; the adapter is not notified here.
     */
    public void setDataSource(CloudAsset dataSource) {

        this.dataSource = dataSource;

    }

    public void setController(PageViewController controller) {
        this.controller = controller;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }
}
