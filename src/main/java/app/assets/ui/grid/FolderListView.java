package app.assets.ui.grid;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adobe.creativesdk.foundation.internal.storage.controllers.SectionalListFolderCellView;

import app.library.grid.SpacingDecoration;
import app.upload.FolderItemViews.DynamicHeightFolderItem;
import app.upload.UploadProgressView;
import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import adobe.photo.error.AssetError;
import adobe.photo.error.FileRef;
import adobe.photo.error.FloatPoint;
import adobe.photo.error.RenditionType;
import app.sdk.callback.res.R;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;

/**
 * Folder list view that groups its items into named sections.
 */
public class FolderListView extends ThumbnailListAdapter {

    /**
     * Recycler view instance for the folder view
     */
    private RecyclerView  list;


    /**
     * Instantiates a new Folder list view.
     *
     * @param context the context
     */
    public FolderListView(final Context context) {
        super(context);
    }

    /**
     * Gives the inner classes access to the recycler view of the given list view.
     *
     * @param view the folder list view
     * @return its recycler view
     */
    public static RecyclerView recyclerOf(FolderListView view) {
        return view.list;
    }

    /**
     * Method used for the finding Recycler view object for the view
     *
     * @param context the android context
     * @return recycler view object
     */
    @Override
    public RecyclerView getRecyclerView(final Context context) {
        return list;
    }

    /**
     * Creates the cell factory used by the list.
     *
     * @param context android context
     * @return cell factory object
     */
    @Override
    public FolderAdapterHost.AdapterFactory createCellFactory(final Context context) {
        return new ListCellFactory(context);
    }

    /**
     * Method used to define layout manager for the view
     *
     * @param context android context
     * @return layout manager for the view
     */
    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        // LinearLayoutManager defaults to a vertical, non-reversed list.
        return new LinearLayoutManager(context);
    }

    /**
     * Creates a view of folder list type
     *
     * @param context android context
     * @return created view object
     */
    @Override
    public View createView(final Context context) {
        final FrameLayout ownerLayout = new FrameLayout(context);
        // With a non-null root, inflate attaches the layout to ownerLayout and returns ownerLayout
        // itself, so view is the FrameLayout and the lookups below search inside it.
        final View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.acp_ic_embedded_startedit_opened,
                ownerLayout);
        refreshLayout = view.findViewById(R.id.acp_ic_embedded_startedit_opened_scrollview);
        // Until this runs, list is null for getRecyclerView and recyclerOf.
        list = view.findViewById(R.id.embedded_edit_progress_bar);
        return view;
    }

    /**
     * No bitmap cache is used for the folder list.
     *
     * @param renditionKey rendition key for the bitmap
     * @param renditionType rendition type for loading the bitmap
     * @param size size of bitmap to load
     * @return always null
     */
    @Override
    public Bitmap decodeFromCache(String renditionKey, RenditionType renditionType, FloatPoint size) {
        return null;
    }

    /**
     * Creates item decoration object for the view
     *
     * @param recyclerView the recycler view object to create Item Decoration
     * @param context android context
     * @return created item decoration object
     */
    @Override
    public RecyclerView.ItemDecoration createItemDecoration(RecyclerView recyclerView, Context context) {
        // getDimension returns pixels as a float, and the cast truncates, so 12.75 px becomes 12.
        int spacing = (int)context.getResources().getDimension(R.dimen.margin_szobtn);
        return new SpacingDecoration(spacing, spacing);
    }

    @Override
    public void bindState(BaseCardView baseCardView, boolean selected, boolean selectable, boolean hasHeader) {
        ((SectionalListFolderCellView)baseCardView).setStatus(selected,selectable,hasHeader);
    }

    /**
     * Creates the sectioned adapter for the view
     * @return adapter object for the view
     */
    @Override
    public SortedAdapter createAdapter() {
        return new SectionAdapterProvider(getActivity());
    }

    /**
     * Nothing is cached for the folder list.
     *
     * @param bitmap bitmap to save for caching
     * @param renditionKey rendition key for the bitmap
     * @param renditionType rendition type for the bitmap
     * @param size size of bitmap to save
     * @return always true
     */
    @Override
    public boolean saveToCache(Bitmap bitmap, String renditionKey, RenditionType renditionType, FloatPoint size) {
        return true;
    }

    /**
     * Decoding bytes to a bitmap is not supported by the folder list.
     *
     * @param byteArray array of bytes for the bitmap
     * @param renditionKey rendition key for the bitmap
     * @param renditionType rendition type for the bitmap
     * @param size size of bitmap to save
     * @param completionCallback callback to be used while decoding the bytes
     * @param errorCallback callback to be used if error occurs
     * @return always false
     */
    @Override
    public boolean decodeBytes(byte[] byteArray, String renditionKey, RenditionType renditionType, FloatPoint size,
                                  CompletionCallback<Bitmap> completionCallback, ErrorCallback<AssetError> errorCallback) {
        return false;
    }

    /**
     * Adapter object class being called by the cell factory; also supplies the sticky section headers
     */
    public class FolderAdapter extends RecyclerView.Adapter<FolderAdapterHost.FolderViewHolder> implements StickyRecyclerHeadersAdapter {
        public ListCellFactory owner = null;

        /**
         * Every forwarding method dereferences owner, so it must not be null.
         */
        public FolderAdapter(ListCellFactory owner) {
            this.owner = owner;
        }

        @Override
        public int getItemCount() {
            return owner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return owner.getItemViewType(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            // Inflates with attachToRoot false because RecyclerView adds the item view to the
            // parent itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.acp_embedded_id_status_fragment_prompt, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed to
            // wrap the header view.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder vh, int position) {
            TextView view = vh.itemView.findViewById(R.id.ge_heading_name);
            // The section index must lie within the titles array, or the lookup below throws. For
            // example, with titles {"Recent", "Shared"}, a row in section 1 shows "Shared".
            int section = this.getSectionIndex(position);
            String header = this.getSectionNames()[section];
            view.setText(header);
        }

        @Override
        public long getHeaderId(int position) {
            // Returns the section index widened to long, so every row in one section yields the
            // same value.
            return this.getSectionIndex(position);
        }

        public int getSectionIndex(int position) {
            return owner.getItemSection(position);
        }

        public String[] getSectionNames() {
            return owner.getSectionTitles();
        }

        @Override
        public void onBindViewHolder(FolderAdapterHost.FolderViewHolder holder, int position) {
            owner.onBindViewHolder(holder, position);
        }

        @Override
        public FolderAdapterHost.FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return owner.onCreateViewHolder(parent, viewType);
        }

    }

    /**
     * Factory class for the Adapter to create folders in List view
     */
    public class ListCellFactory extends BaseItemAdapter {

        public FolderAdapter adapter = null;
        public StickyRecyclerHeadersDecoration decoration = null;
        private RecyclerView.AdapterDataObserver headerObserver = null;

        public ListCellFactory(Context context) {
            super(context);
            // The adapter holds this factory as its owner, so item count, view types, sections and
            // binding are all answered here.
            adapter = new FolderAdapter(this);
        }

        @Override
        public BaseCardView createFileHolder(ViewGroup parent) {
            BaseCardView view = new BrowserHeaderView();
            view.inflate2(FolderListView.this.getActivity().getLayoutInflater(), R.layout.review_card_draft, parent);
            return view;
        }

        @Override
        public BaseCardView createFolderHolder(ViewGroup parent) {
            BaseCardView view = new SectionalListFolderCellView();
            view.inflate2(FolderListView.this.getActivity().getLayoutInflater(), R.layout.sil_card_info_base, parent);
            view.setCompact(true);
            return view;
        }

        @Override
        public void bindFolder(BaseCardView baseCardView, FileRef ref, boolean selected,
                               boolean selectable) {
            ((SectionalListFolderCellView) baseCardView).
                    setFlags(selected, selectable);
        }

        public boolean isSelectable(int position) {
            return dataSource.getSections().getSectionIndex(position) >= 0;
        }

        public int getItemSection(int position) {
            return dataSource.getSections().getSectionIndex(position);
        }

        public String[] getSectionTitles() {
            // Builds a new array on every call, so each header bind copies the title list once.
            ArrayList<String> headers = dataSource.getSections().getSectionLabels();
            return headers.toArray(new String[headers.size()]);
        }

        public void releaseDecoration() {
            // Detaches the decoration from the recycler view and clears the field, so the next
            // getAdapter call builds and attaches a fresh one.
            recyclerOf(FolderListView.this).removeItemDecoration(decoration);
            if (headerObserver != null) {
                adapter.unregisterAdapterDataObserver(headerObserver);
                headerObserver = null;
            }
            decoration = null;
        }

        /**
         * Attaches the sticky header decoration on first use and keeps it in sync with the data.
         */
        @Override
        public RecyclerView.Adapter getAdapter() {
            // Runs only while no decoration is held, so repeated calls return the same adapter
            // without adding a second decoration or observer. After releaseDecoration, the next
            // call attaches a new decoration and registers another observer.
            if (decoration == null) {
                decoration = new StickyRecyclerHeadersDecoration(adapter);
                // Needs createView to have run first, since list is assigned only there and
                // recyclerOf returns it unchanged.
                recyclerOf(FolderListView.this).addItemDecoration(decoration);
                adapter.registerAdapterDataObserver(headerObserver = new RecyclerView.AdapterDataObserver() {
                    // Only onChanged is overridden, so only full data-set changes reach the
                    // decoration; range inserts, removals and moves do not call it.
                    @Override
                    public void onChanged() {
                        decoration.invalidateHeaders();
                    }
                });
            }
            return adapter;
        }
    }

    /**
     * Class for the adapter for providing objects for view holder setup
     */
    public class SectionAdapterProvider extends SortedAdapter {

        private DelegatingAdapter adapter = null;

        /**
         * Instantiates a new Sorted adapter.
         *
         * @param context the context
         */
        public SectionAdapterProvider(Context context) {
            super(context);
            // Every count, view-type, create and bind call on this adapter is forwarded to this
            // provider.
            adapter = new DelegatingAdapter(this);
        }

        /**
         * Returns the view holder type for the header layout
         *
         * @param parent the parent view for inflation
         * @return the header cell
         */
        @Override
        public UploadProgressView createHeaderHolder(ViewGroup parent) {
            DynamicHeightFolderItem folderItem = new DynamicHeightFolderItem();
            folderItem.inflate2(FolderListView.this.getActivity().getLayoutInflater(), R.layout.review_card_draft, parent);
            return folderItem;
        }

        /**
         * Getter for the Adapter to be used in the method
         *
         * @return the Adapter object for the view holder
         */
        @Override
        public RecyclerView.Adapter getAdapter() {
            return adapter;
        }

        public class DelegatingAdapter extends RecyclerView.Adapter<FolderAdapterHost.FolderViewHolder> {

            private final SortedAdapter delegate;

            public DelegatingAdapter(SortedAdapter delegate) {
                this.delegate = delegate;
            }

            @Override
            public int getItemCount() {
                return delegate.getItemCount();
            }

            @Override
            public int getItemViewType(int position) {
                return delegate.getItemViewType(position);
            }

            @Override
            public void onBindViewHolder(FolderAdapterHost.FolderViewHolder holder, int position) {
                delegate.onBindViewHolder(holder, position);
            }

            @Override
            public FolderAdapterHost.FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return delegate.onCreateViewHolder(parent, viewType);
            }
        }
    }

}
