/*
 * Lets the user browse a cloud's storage folders, libraries, creation packages and catalog photos,
 * and returns a picked file to the caller as a one-element ItemSnapshot list. Each view replaces
 * the children of the single content frame. The fields currentFolder, openedFolders, pageViewer,
 * oneUp and shownCreation record what is shown so that onBackPressed can unwind one level at a
 * time. Folder listings load through OneUpDataSource into a FolderListView whose layout follows
 * the stored visual-layout preference. Taps and long presses from the grids arrive through the
 * GridListener and PagerHost callbacks.
 */
package com.adobe.creativesdk.foundation.internal.storage.controllers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adobe.aero.R;

import adobe.photo.error.Asset;
import adobe.photo.error.AssetDataSource;
import adobe.photo.error.AssetError;
import adobe.photo.error.AssetFile;
import adobe.photo.error.AssetFolder;
import adobe.photo.error.CloudAsset;
import adobe.photo.error.CompositeDocument;
import adobe.photo.error.LibraryElement;
import adobe.photo.error.MimeFilterType;
import adobe.photo.error.SearchContentType;
import app.assets.sdk.core.internal.ui.grid.events.AssetClickEvent;
import app.assets.ui.grid.AssetGridPanel;
import app.assets.ui.grid.AssetGridView;
import app.assets.ui.grid.AssetSelectionTracker;
import app.assets.ui.grid.BaseCardView;
import app.assets.ui.grid.FilterSettings;
import app.assets.ui.grid.FolderListView;
import app.assets.ui.grid.GridConstants;
import app.assets.ui.grid.GridListener;
import app.assets.ui.grid.GridLibraryAdapter;
import app.assets.ui.grid.PagerHost;
import app.assets.ui.grid.PhotoGridAdapter;
import app.assets.ui.grid.RenditionImagePresenter;
import app.assets.ui.grid.viewer.ViewerArguments;
import app.cloud.CloudManager;
import app.cloud.CloudServiceType;
import app.context.AppContextProvider;
import app.dcx.cloud.Account;
import app.library.grid.LibraryPage;
import app.notification.NotificationCenter;
import app.notification.NotificationType;
import app.multipage.view.PageViewController;
import app.multipage.view.ViewMode;
import app.photo.request.cache.ItemSnapshot;
import app.preferences.AuthStore;
import app.sdk.callback.res.ResourceIds;
import app.ui.widget.ColumnCounter;
import e.a.d.b.i.t.oneup.view.OneUpPageState;
import asset.browser.model.AssetDataSourceManager;
import asset.browser.model.BrowserListener;
import asset.browser.model.LibraryDataSource;
import asset.browser.model.MediaProvider;
import asset.browser.model.photo.PhotoService;
import asset.browser.model.OneUpDataSource;
import assets.browser.events.BrowserEvents;
import assets.browser.tracking.BrowserTracker;
import image.loader.cache.ImageCache;
import image.loader.cache.ImageWorker;

import com.adobe.creativesdk.foundation.internal.storage.model.resources.AdobeStorageResourceCollection;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.EnumSet;
import java.util.List;
import java.util.Observer;

/**
 * The asset browser that AssetBrowserLauncher opens: the folders and files of the user's cloud
 * (the cloud of the intent, else the default one) in a grid or a list with date sections, opened
 * folder by folder, the user's libraries and their elements, the packages of the creation
 * sources and their pages, and the photos of the user's catalog when the photo source is asked
 * for. A chosen file is handed back to the launching screen as the result.
 */
public class AdobeUxAssetBrowserV2Activity extends AppCompatActivity implements GridListener, PagerHost {

    /** The storage folder the browser starts in. */
    public static final String ROOT_PATH = "/files/";

    /**
     * Folders left behind when a subfolder opens: pushed in handleAction, popped one per back
     * press, so an empty stack means the root is shown.
     */
    private final Deque<AssetFolder> openedFolders = new ArrayDeque<>();
    private final BrowserTracker tracker = new BrowserTracker();
    /**
     * Set by showFolder before its load finishes, so refresh, the assets tab and back use it even
     * if loading fails.
     */
    private AssetFolder currentFolder;
    private FolderListView folderView;
    private FilterSettings filterSettings;
    private Account cloud;
    private LibraryDataSource libraries;
    private FrameLayout content;
    private TextView title;
    /**
     * Data source of the last listing shown; showPages and onItemLongClicked build their selection
     * trackers from it.
     */
    private OneUpDataSource shownSource;
    /**
     * Non-null only while the page viewer is shown; switchLayout and back change behavior on it.
     */
    private PageViewController pageViewer;
    /**
     * One image worker with its cache, shared by the creation panels, the photo grid, the page
     * viewer and the one-up presenter.
     */
    private ImageWorker pageImages;
    /**
     * Non-null only while the one-up view is shown; back releases its cache.
     */
    private RenditionImagePresenter oneUp;
    /** The creation whose pages are shown. */
    private Asset shownCreation;
    /** Shows the creations tab once a creation source has some. */
    private final Observer creationsReady = (observable, payload) -> findViewById(R.id.browser_tab_creations).setVisibility(View.VISIBLE);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asset_browser_activity);
        // The shared context holders are filled before any view or data source is created.
        AppContextProvider.getInstance().setContext(getApplicationContext());
        BaseCardView.setAppContext(getApplicationContext());
        tracker.setActivity(this);
        BrowserTracker.register(tracker);
        content = findViewById(R.id.browser_content);
        pageImages = new ImageWorker(this);
        pageImages.initCache(getSupportFragmentManager(), new ImageCache.ImageCacheParams());
        title = findViewById(R.id.browser_title_text);

        Intent intent = getIntent();
        cloud = (Account) intent.getSerializableExtra("ADOBE_CLOUD");
        // Without a cloud in the intent, the callback assigns the first cloud fetchClouds reports;
        // the error callback does nothing.
        if (cloud == null) {
            CloudManager.getInstance().fetchClouds(clouds -> cloud = clouds.get(0), error -> { }, null);
        }
        @SuppressWarnings("unchecked")
        EnumSet<SearchContentType> mimeTypes = (EnumSet<SearchContentType>) intent.getSerializableExtra("MIME_TYPES_FILTER_ARRAY");
        // The MIME types and filter type from the intent go into one FilterSettings handed to
        // every folder view built later.
        filterSettings = new FilterSettings(mimeTypes, (MimeFilterType) intent.getSerializableExtra("MIME_TYPES_FILTER_TYPE"));
        libraries = new LibraryDataSource(cloud);
        // Registered here and removed in onDestroy; when a data source reports ready, the
        // creations tab becomes visible.
        NotificationCenter.getInstance().addObserver(NotificationType.AdobeDataSourceReady, creationsReady);
        AssetDataSourceManager.getInstance().setListener(cloud);
        AssetDataSourceManager.getInstance().refresh(false);

        findViewById(R.id.browser_layout_button).setOnClickListener(view -> switchLayout());
        findViewById(R.id.browser_tab_assets).setOnClickListener(view -> showFolder(currentFolder));
        findViewById(R.id.browser_tab_libraries).setOnClickListener(view -> showLibraries());
        findViewById(R.id.browser_tab_creations).setOnClickListener(view -> showCreations());
        @SuppressWarnings("unchecked")
        EnumSet<AssetDataSource> sources = (EnumSet<AssetDataSource>) intent.getSerializableExtra("DATA_SOURCE_FILTER_ARRAY");
        // The photos tab shows when no source filter is passed or when the filter includes photos.
        if (sources == null || sources.contains(AssetDataSource.AdobeAssetDataSourcePhotos)) {
            findViewById(R.id.browser_tab_photos).setVisibility(View.VISIBLE);
            findViewById(R.id.browser_tab_photos).setOnClickListener(view -> showPhotos());
        }
        // The root has no parent collection and is never pushed, so back from it reaches the
        // default back handling.
        AssetFolder root = new AssetFolder(AdobeStorageResourceCollection.collectionFromPath(ROOT_PATH), null);
        root.setCloud(cloud);
        showFolder(root);
    }

    @Override
    protected void onDestroy() {
        // Undoes the two registrations made in onCreate.
        BrowserTracker.unregister(tracker);
        NotificationCenter.getInstance().removeObserver(NotificationType.AdobeDataSourceReady, creationsReady);
        super.onDestroy();
    }

    /** Reads the folder's listing and shows it. */
    private void showFolder(final AssetFolder folder) {
        currentFolder = folder;
        // A null or empty folder name, as the root may have, falls back to the default title.
        title.setText(folder.getName() == null || folder.getName().isEmpty() ? getString(R.string.browser_title) : folder.getName());
        // On success showItems builds the view; on failure showError replaces the content with the
        // message.
        new OneUpDataSource(folder).load(this::showItems, this::showError);
    }

    private void showItems(OneUpDataSource dataSource) {
        // A fresh listing clears the creation, page-viewer and one-up state, so back then pops
        // folders again.
        shownSource = dataSource;
        shownCreation = null;
        pageViewer = null;
        oneUp = null;
        // The button text names the layout the user would switch to, not the one shown.
        boolean list = AuthStore.getVisualLayout() == GridConstants.VisualLayout.ADOBE_STORAGE_VISUAL_LAYOUT_LISTVIEW;
        ((Button) findViewById(R.id.browser_layout_button)).setText(list ? R.string.browser_grid_layout : R.string.browser_list_layout);
        // List layout uses the plain view; any other layout uses a subclass with a
        // GridLayoutManager whose column count ColumnCounter gives for this context.
        folderView = list ? new FolderListView(this) : new FolderListView(this) {
            @Override
            public RecyclerView.LayoutManager createLayoutManager(Context context) {
                return new GridLayoutManager(context, ColumnCounter.getColumnCount(context));
            }
        };
        folderView.setDataSource(dataSource);
        folderView.setCurrentFolder(dataSource.getFolder());
        folderView.setFilterSettings(filterSettings);
        folderView.setListener(this);
        content.removeAllViews();
        content.addView(folderView.getView());
        // Runs after the view is in the frame, once data source and filter are set.
        folderView.updateEmptyState();
    }

    /**
     * Shows the error's message as the only content; folder, library, photo and creation loads all
     * fail through here.
     */
    private void showError(app.ui.widget.ResultException error) {
        content.removeAllViews();
        TextView message = new TextView(this);
        message.setText(error.getMessage());
        content.addView(message);
    }

    /**
     * In the page viewer, only the viewer's mode flips and the stored preference stays as it is;
     * elsewhere the preference flips and the folder reloads.
     */
    private void switchLayout() {
        if (pageViewer != null) {
            // True when the viewer is not yet in grid mode, so the tap moves it to grid and the
            // button then offers list.
            boolean grid = pageViewer.getMode() != ViewMode.AdobeMultiPageGridView;
            if (grid) {
                pageViewer.showGridMode();
            } else {
                pageViewer.showListMode();
            }
            ((Button) findViewById(R.id.browser_layout_button)).setText(grid ? R.string.browser_list_layout : R.string.browser_grid_layout);
            return;
        }
        // Flips between list and waterfall; showFolder then reads this preference in showItems.
        AuthStore.setVisualLayout(AuthStore.getVisualLayout() == GridConstants.VisualLayout.ADOBE_STORAGE_VISUAL_LAYOUT_LISTVIEW
                ? GridConstants.VisualLayout.ADOBE_STORAGE_VISUAL_LAYOUT_WATERFALL : GridConstants.VisualLayout.ADOBE_STORAGE_VISUAL_LAYOUT_LISTVIEW);
        showFolder(currentFolder);
    }

    /** The libraries tab: the user's libraries as the library sync reads them. */
    private void showLibraries() {
        title.setText(R.string.tab_my_libraries);
        // A new listener replaces the old one each time the tab opens; only errors and refreshes
        // act.
        libraries.setListener(new BrowserListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onAssetChanged(AssetError assetError) {
                showError(assetError);
            }

            @Override
            public void onPositionChanged(int pos) {
            }

            @Override
            public void onDismissed() {
            }

            @Override
            public void onRefresh() {
                final List<CompositeDocument> documents = libraries.getAssets();
                List<String> names = new ArrayList<>();
                for (CompositeDocument document : documents) {
                    names.add(document.getName());
                }
                // Row positions index the same documents list the names came from, so a tap on row
                // 2 opens documents.get(2).
                showList(names, position -> showLibrary(documents.get(position)));
            }
        });
        // The listing arrives through onRefresh on the listener set above.
        libraries.refresh();
    }

    /** A library's page: its colors, color themes and images. */
    private void showLibrary(CompositeDocument library) {
        title.setText(library.getName());
        // The page is saved into a Bundle and rebuilt with fromBundle, and the names are read from
        // the rebuilt page.
        LibraryPage page = LibraryPage.create(library, null, 0);
        Bundle state = new Bundle();
        page.saveState(state);
        LibraryPage shown = LibraryPage.fromBundle(state);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < shown.getItemCount(); i++) {
            LibraryElement element = shown.getItem(i);
            names.add(element.getName());
        }
        // Library rows ignore taps.
        showList(names, position -> { });
    }

    /**
     * The creations tab: a grid of the packages of each creation source that has some (Draw, Sketch,
     * Comp; Mix and Fix packages in the grid with their subtitles), whose cells show their pages once
     * the packages' manifests are read.
     */
    private void showCreations() {
        title.setText(R.string.tab_creations);
        shownCreation = null;
        LinearLayout panels = new LinearLayout(this);
        panels.setOrientation(LinearLayout.VERTICAL);
        // Mix and Fix sources get a GridLibraryAdapter, every other ready source a plain
        // AssetGridPanel.
        for (AssetDataSource source : AssetDataSourceManager.getInstance().getReadyDataSources()) {
            final AssetGridPanel panel = source == AssetDataSource.AdobeAssetDataSourcePSMix || source == AssetDataSource.AdobeAssetDataSourcePSFix
                    ? new GridLibraryAdapter(this, source) : new AssetGridPanel(this, source);
            panel.setDataSource(AssetDataSourceManager.getInstance().getDataSource(source));
            panel.setThumbnailCache(pageImages);
            panel.setHost(this);
            // Height 0 with weight 1 gives each panel an equal share of the column: three ready
            // sources each take a third.
            panels.addView(panel.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            panel.updateEmptyState();
            // Each creation's items load in the background; when loaded, the panel redraws on the
            // UI thread, and failures are ignored.
            for (CloudAsset creation : AssetDataSourceManager.getInstance().getDataSource(source).getAssets()) {
                ((Asset) creation).loadItems(() -> runOnUiThread(panel::onContentChanged), error -> { });
            }
        }
        content.removeAllViews();
        content.addView(panels);
    }

    /** The photos tab: the photos of the user's catalog in the photo grid, with their thumbnails. */
    private void showPhotos() {
        // Clears shownCreation so back does not return to the creations tab from here.
        title.setText(R.string.tab_photos);
        shownCreation = null;
        final PhotoGridAdapter grid = new PhotoGridAdapter(this);
        grid.setImageCache(pageImages);
        grid.setHost(this);
        content.removeAllViews();
        content.addView(grid.getView());
        ((PhotoService) cloud.getService(CloudServiceType.AdobeCloudServiceTypePhoto)).fetchCatalogPhotos(cloud, 50, photos -> {
            grid.setMediaProvider(new MediaProvider(photos));
            grid.refreshItems();
            grid.onDetach();
        }, this::showError);
    }

    /** A creation's pages in a grid, as its manifest lists them. */
    private void showCreation(final Asset creation) {
        // shownCreation is set before the items load, so back returns to the creations tab even
        // while loading.
        title.setText(creation.getName());
        shownCreation = creation;
        // Both the success and the error callbacks hop to the UI thread before touching views.
        creation.loadItems(() -> runOnUiThread(() -> {
            AssetGridView pages = new AssetGridView(this);
            pages.setAssetCollection(creation);
            pages.setThumbnailCache(pageImages);
            pages.setHost(this);
            content.removeAllViews();
            content.addView(pages.getView());
        }), error -> runOnUiThread(() -> showError(error)));
    }

    /**
     * Callback for a tapped row, given its position in the list.
     */
    private interface RowClick {
        void onRow(int position);
    }

    /**
     * Shows the strings as single-line rows and forwards each tap's position to the callback.
     */
    private void showList(List<String> rows, final RowClick click) {
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener((parent, view, position, id) -> click.onRow(position));
        content.removeAllViews();
        content.addView(list);
    }

    @Override
    public void handleAction(BrowserEvents.EventPayload payload) {
        // A collection event pushes the current folder, then opens the child with the current
        // collection as its parent and the same cloud; an item event opens that resource's pages.
        if (payload instanceof BrowserEvents.CollectionEvent) {
            openedFolders.push(currentFolder);
            AssetFolder folder = new AssetFolder(((BrowserEvents.CollectionEvent) payload).getCollection(), currentFolder.getCollection());
            folder.setCloud(cloud);
            showFolder(folder);
        } else if (payload instanceof BrowserEvents.ItemEvent) {
            showCreation(((BrowserEvents.ItemEvent) payload).getResource());
        }
    }

    /** A file is chosen: it goes back to the launching screen. A tapped Mix or Fix package opens to its pages. */
    @Override
    public void onItemClicked(Object asset) {
        // The checks run in order: a click event while no creation is shown opens that creation; a
        // file whose JSON has "pages" above 1 opens the page viewer; any other file is returned.
        // With pages 3 it opens the viewer; a missing "pages" defaults to 1 and the file is
        // returned. Other objects, and click events while a creation is shown, do nothing.
        if (asset instanceof AssetClickEvent && shownCreation == null) {
            showCreation(((AssetClickEvent) asset).collection);
        } else if (asset instanceof AssetFile && ((AssetFile) asset).getJsonData() != null && ((AssetFile) asset).getJsonData().optInt("pages", 1) > 1) {
            showPages((AssetFile) asset);
        } else if (asset instanceof AssetFile) {
            ArrayList<ItemSnapshot> chosen = new ArrayList<>();
            chosen.add(new ItemSnapshot((AssetFile) asset));
            // The caller reads the chosen file from this extra as a list of one snapshot; finish
            // delivers it.
            setResult(Activity.RESULT_OK, new Intent().putExtra("ADOBE_ASSETBROWSER_ASSETFILE_SELECTION_LIST", chosen));
            finish();
        }
    }

    /** A document of several pages: the page viewer (a pager, a grid and a list of its pages); a tap on a page hides or shows the title. */
    private void showPages(AssetFile document) {
        title.setText(document.getName());
        FrameLayout pages = new FrameLayout(this);
        // This local tracker hides the BrowserTracker field of the same name inside this method.
        final AssetSelectionTracker tracker = AssetSelectionTracker.create(shownSource, document);
        // Tapping a page toggles the title; back from the viewer makes it visible again.
        tracker.setPhotoTapHandler(() -> title.setVisibility(title.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        pageViewer = new PageViewController();
        pageViewer.setContainer(pages);
        pageViewer.setAsset(document);
        pageViewer.setNavigationHandler(() -> tracker);
        pageViewer.initViews(this);
        pageViewer.setRenderer(pageImages);
        content.removeAllViews();
        content.addView(pages);
        // The button is set after the viewer shows, and names grid mode.
        pageViewer.showCurrentMode();
        ((Button) findViewById(R.id.browser_layout_button)).setText(R.string.browser_grid_layout);
    }

    /** A long press on a file shows it alone (the one-up view), its rendition the size of the screen. */
    @Override
    public void onItemLongClicked(CloudAsset asset) {
        // Only files open in the one-up view; folders and packages are ignored.
        if (!(asset instanceof AssetFile)) {
            return;
        }
        View page = getLayoutInflater().inflate(ResourceIds.Layouts.pagerPage, content, false);
        OneUpPageState state = new OneUpPageState();
        state.setAsset((AssetFile) asset);
        state.setPageListener(shown -> title.setText(shown.getName()));
        RenditionImagePresenter presenter = new RenditionImagePresenter();
        presenter.setAsset(asset);
        presenter.setView(page);
        presenter.setCache(pageImages);
        presenter.setOptions(AssetSelectionTracker.create(shownSource, asset));
        presenter.attach(this, state);
        content.removeAllViews();
        content.addView(page);
        presenter.load();
        presenter.notifyHost();
        // Clearing pageViewer and setting oneUp makes back release this presenter's cache and
        // reload the folder.
        pageViewer = null;
        oneUp = presenter;
    }

    /**
     * Cells are bound by the grids themselves; both bindItem overloads do nothing.
     */
    @Override
    public void bindItem(CloudAsset asset, View view) {
    }

    @Override
    public void bindItem(Object item, View cell) {
    }

    /**
     * Forwards only cloud assets to the typed overload; other items are ignored.
     */
    @Override
    public void onItemLongClicked(Object item) {
        if (item instanceof CloudAsset) {
            onItemLongClicked((CloudAsset) item);
        }
    }

    /**
     * Matches the branches of onBackPressed: true exactly when back stays inside the browser.
     */
    @Override
    public boolean canGoBack() {
        return shownCreation != null || oneUp != null || pageViewer != null || !openedFolders.isEmpty();
    }

    /** Reads the shown folder again. */
    @Override
    public void refresh() {
        showFolder(currentFolder);
    }

    @Override
    public FragmentActivity getHostActivity() {
        return this;
    }

    /** Nothing tells what the viewer's arguments hold; the browser opens its viewers itself. */
    @Override
    public void launchViewer(ViewerArguments properties) {
    }

    /**
     * Lets a hosted view close the browser without a result being set here.
     */
    @Override
    public void finishHost() {
        finish();
    }

    /**
     * Unwinds in a fixed order: creation pages return to creations, the one-up view releases its
     * cache and reloads the folder, the page viewer restores the title and reloads the folder,
     * then one parent folder is popped per press, and only at the root does the activity close.
     */
    @Override
    public void onBackPressed() {
        if (shownCreation != null) {
            showCreations();
        } else if (oneUp != null) {
            oneUp.releaseCache();
            showFolder(currentFolder);
        } else if (pageViewer != null) {
            title.setVisibility(View.VISIBLE);
            showFolder(currentFolder);
        } else if (!openedFolders.isEmpty()) {
            showFolder(openedFolders.pop());
        } else {
            super.onBackPressed();
        }
    }
}
