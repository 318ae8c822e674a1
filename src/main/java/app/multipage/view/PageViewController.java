/*
 * Switches one container between three presentations of a multi-page asset: a pager, a thumbnail
 * grid and a vertical list. Before initViews, the caller must call setContainer,
 * setNavigationHandler and setAsset; initViews then inflates the three roots into the container,
 * creates the three components and wires each back to this controller. The show methods set
 * visibility, bring the chosen root to the front and record the prior mode in previousMode.
 * setRenderer passes an ImageWorker to each component and must come after initViews.
 */
package app.multipage.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import adobe.photo.error.CloudAsset;

import app.sdk.callback.res.ResourceIds;

import image.loader.cache.ImageWorker;

public class PageViewController {

    // Pager for multipage asset
    public PhotoPagerController pagerController;
    // Grid list of thumbnails
    public PageGridView gridView;
    // Vertical list of thumbnails
    public MultiPageListView listView;
    // View containing pager
    public View pagerRoot;
    // View containing grid
    public View gridRoot;
    // View containing list
    public View listRoot;
    // Parent container for all views
    public View container;
    // Provides the page model
    private HasPageModel navigationHandler;
    // Current asset to show
    public CloudAsset asset;
    // Current mode: grid/list/pager
    public ViewMode mode;
    /**
     * Mode that was active before the latest show call, or null if none had been set.
     */
    public ViewMode previousMode;
    public Context context;

    public PageViewController() {
        
    }

    /**
     * Reads navigationHandler's model, so setNavigationHandler must have been called. The model's
     * current listener is reset when the pager is hidden.
     */
    public void showGridMode() {
        previousMode = mode;
        mode = ViewMode.AdobeMultiPageGridView;
        if (navigationHandler.getModel().currentListener() != null) {
            navigationHandler.getModel().currentListener().onReset();
        }
        pagerRoot.setVisibility(View.INVISIBLE);
        listRoot.setVisibility(View.INVISIBLE);
        gridRoot.setVisibility(View.VISIBLE);
        gridView.refreshAdapter();
        ((ViewGroup) container).bringChildToFront(gridRoot);
    }

    public void showListMode() {
        previousMode = mode;
        mode = ViewMode.AdobeMultiPageListView;
        if (navigationHandler.getModel().currentListener() != null) {
            navigationHandler.getModel().currentListener().onReset();
        }
        pagerRoot.setVisibility(View.INVISIBLE);
        gridRoot.setVisibility(View.INVISIBLE);
        listRoot.setVisibility(View.VISIBLE);
        listView.refreshAdapter();
        ((ViewGroup) container).bringChildToFront(listRoot);
    }

    /**
     * Unlike the grid and list modes, this does not reset the model's listener; position is the
     * page the pager opens on.
     */
    public void showPagerMode(int position) {
        previousMode = mode;
        mode = ViewMode.AdobeMultiPageViewPager;
        gridRoot.setVisibility(View.INVISIBLE);
        listRoot.setVisibility(View.INVISIBLE);
        pagerRoot.setVisibility(View.VISIBLE);
        ((ViewGroup) container).bringChildToFront(pagerRoot);
        pagerController.showPage(position);
    }

    public CloudAsset getAsset() {
        return asset;
    }

    public ViewMode getPreviousMode() {
        return previousMode;
    }

    public ViewMode getMode() {
        return mode;
    }

    /**
     * Safe to call before initViews, as pagerController is then null.
     */
    public void pauseViewPager() {
        if (pagerController != null) {
            pagerController.resetZoom();
        }
    }

    /**
     * Roots are inflated without a parent, then added to the container, so container must be a
     * ViewGroup set beforehand. Each component is initialized before it gets its controller
     * reference.
     */
    @SuppressLint("InflateParams")
    public void initViews(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        pagerRoot = inflater.inflate(ResourceIds.Layouts.pagerView, null, false);
        gridRoot = inflater.inflate(ResourceIds.Layouts.pageGridView, null, false);
        listRoot = inflater.inflate(ResourceIds.Layouts.pageListView, null, false);

        ((ViewGroup) container).addView(pagerRoot);
        ((ViewGroup) container).addView(gridRoot);
        ((ViewGroup) container).addView(listRoot);
        pagerController = new PhotoPagerController();
        gridView = new PageGridView();
        listView = new MultiPageListView();
        pagerController.setModel(navigationHandler.getModel());
        pagerController.setRootView(pagerRoot);
        pagerController.setDataSource(asset);
        pagerController.initPager(this.context);

        gridView.setRoot(gridRoot);
        gridView.setAsset(asset);
        gridView.initialize(this.context);

        listView.setRootView(listRoot);
        listView.setAsset(asset);
        listView.initialize(this.context);

        pagerController.setController(this);
        gridView.setListener(this);
        listView.setController(this);
    }

    /**
     * A null mode or pager mode opens the pager on the first page.
     */
    public View showCurrentMode() {
        if (mode == ViewMode.AdobeMultiPageGridView) {
            // Grid mode is active
            showGridMode();
        } else if (mode == ViewMode.AdobeMultiPageListView) {
            showListMode();
        } else {
            showPagerMode(0);
        }

        return container;
    }

    public void setAsset(CloudAsset asset) {
        this.asset = asset;
    }

    public void setNavigationHandler(HasPageModel navigationHandler) {
        this.navigationHandler = navigationHandler;
    }

    public void setContainer(View container) {
        this.container = container;
    }

    /**
     * A null worker is ignored. Components that initViews has not yet created are skipped and will
     * not receive this worker later.
     */
    public void setRenderer(ImageWorker viewer) {
        if (viewer == null) {
            return;
        }
        if (gridView != null) {
            gridView.setViewer(viewer);
        }
        if (listView != null) {
            listView.setViewer(viewer);
        }
        if (pagerController != null) {
            pagerController.setCurrentPager(viewer);
        }

    }

    public void setMode(ViewMode mode) {
        this.mode = mode;
    }

    /**
     * Grid is put into its offline state and the list shows its loading view; hideControls
     * reverses both.
     */
    public void showControls() {
        if (gridView != null) {
            gridView.showOffline();
        }
        if (listView != null) {
            listView.showLoading();
        }

    }

    public void hideControls() {
        if (gridView != null) {
            gridView.showOnline();
        }
        if (listView != null) {
            listView.hideLoading();
        }

    }

}
