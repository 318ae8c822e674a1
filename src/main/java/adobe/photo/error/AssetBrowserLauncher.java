/*
 * Starts the cloud asset browser screen for a result from an activity or a fragment, and turns the
 * extras of the returned intent back into selected items. Each launch first writes the caller's
 * browser options into shared static settings. It then either starts the browser at once, when
 * filters are given and they carry a cloud or the auth manager lacks private cloud scope, or runs
 * a BlockingRequest that fetches the clouds and starts the browser from its callback.
 * putFilterExtras fills the intent with filter extras and a cloud, falling back to the default
 * cloud. SelectionParser reads the result and clears the library and package selections held in
 * static state once it has added them.
 */
package adobe.photo.error;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.adobe.creativesdk.foundation.adobeinternal.auth.AdobeUXAuthManagerRestricted;
import com.adobe.creativesdk.foundation.internal.storage.controllers.AdobeUxAssetBrowserV2Activity;

import java.util.ArrayList;
import java.util.EnumSet;

import app.assets.ui.grid.UiTracker;
import app.assets.ui.grid.menu.MyAccountOption;
import app.assets.ui.grid.GridConstants.SortType;
import app.assets.ui.grid.GridConstants.VisualLayout;
import app.dcx.cloud.Account;
import app.cloud.CloudException;
import app.cloud.CloudManager;
import errors.NetworkError;
import app.library.progress.BlockingRequest;
import app.photo.request.cache.ItemSnapshot;
import app.context.AppContextProvider;
import app.preferences.AuthStore;
import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import app.ui.widget.ResultException;
import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;
import asset.browser.model.AssetFileItem;
import asset.browser.model.CurrentSelection;
import asset.browser.model.ExtendedLocalItem;
import asset.browser.model.LibrarySelection;
import asset.browser.model.MultiSelectSettings;
import asset.browser.model.PhotoEditOperation;
import asset.browser.model.photo.PhotoAssetItem;
import asset.browser.model.photo.PhotoAssets;

/**
 * Launches the asset browser from an activity or a fragment and reads back the selection it returns.
 */

public class AssetBrowserLauncher {

    /**
     * Public, mutable static sets that group the raster image formats and the illustrator vector
     * format; any caller can change them for every other user.
     */
    public static  EnumSet<SearchContentType> imageMimeTypes  = EnumSet.of(SearchContentType.MIMETYPE_TIFF, SearchContentType.MIMETYPE_JPEG, SearchContentType.MIMETYPE_GIF, SearchContentType.MIMETYPE_PNG, SearchContentType.MIMETYPE_BMP);
    public static  EnumSet<SearchContentType> vectorMimeTypes = EnumSet.of(SearchContentType.MIMETYPE_ILLUSTRATOR);

    /** Singleton. */
    private volatile static AssetBrowserLauncher instance = null;
    /**
     * Private so that getInstance is the only way to obtain a launcher.
     */
    private AssetBrowserLauncher() {

    }



    /**
     * Reads the intent handed back to onActivityResult and rebuilds the selected items from its
     * extras.
     */
    public static class SelectionParser {

        private final Intent intent;

        /**
         * The intent may be null; getSelection then returns null.
         */
        public SelectionParser(Intent intent) {
            this.intent = intent;
        }

        /**
         * Returns null, not an empty list, when nothing is selected. Items are appended in a fixed
         * order: asset files, then photo assets, then the library, then the package item.
         */
        public ArrayList<ItemBase> getSelection() {

            // A null intent and an intent without extras are both treated as no selection.
            Bundle extras  = intent != null ? intent.getExtras() : null;
            ArrayList<ItemBase> selection = null;

            if(extras != null) {
                try {

                    // The cast is unchecked; a value of another type under this key throws
                    // ClassCastException, which is caught below.
                    ArrayList<ItemSnapshot> fileSelections = (ArrayList<ItemSnapshot>) extras.getSerializable("ADOBE_ASSETBROWSER_ASSETFILE_SELECTION_LIST");
                    // An empty list is handled like a missing one, so it does not create the
                    // result list.
                    if(fileSelections != null && fileSelections.size() > 0 ) {
                        selection = new ArrayList<>();

                        for (ItemSnapshot item : fileSelections) {
                            // Each snapshot becomes an AssetFile first and is then wrapped as a
                            // list item.
                            AssetFile assetFile = ExtendedLocalItem.toAssetFile(item);
                            AssetFileItem assetFile2 = new AssetFileItem(assetFile);
                            selection.add(assetFile2);
                        }
                    }

                    ArrayList<ItemSnapshot>  photoAssetSelections =  (ArrayList<ItemSnapshot>) extras.getSerializable("ADOBE_ASSETBROWSER_PHOTOASSET_SELECTION_LIST");

                    if(photoAssetSelections != null && photoAssetSelections.size() > 0) {
                        if(selection == null) {
                            selection = new ArrayList<>();
                        }
                        for (ItemSnapshot item: photoAssetSelections) {
                            Job photoAsset = PhotoAssets.toPhotoAsset(item);
                            PhotoAssetItem assetFile2 = new PhotoAssetItem(photoAsset);
                            selection.add(assetFile2);
                        }
                    }

                    // This extra carries only a name, and the library object itself is taken from
                    // LibrarySelection's static state.
                    String libraryName = extras.getString("ADOBE_ASSETBROWSER_LIBRARY_SELECTION_LIST", null);


                    if(libraryName != null) {
                        // The held library is added only when the returned name matches it.
                        if(LibrarySelection.matches(libraryName)) {
                            MimeTypeFilter library = LibrarySelection.getLibrary();
                            if(selection == null) {
                                selection = new ArrayList<>();
                            }
                            selection.add(library);
                            // Cleared after use so that a later parse cannot return the same
                            // library again.
                            LibrarySelection.clear();
                        }
                    }

                    String packageName = extras.getString("ASSETBROWSER_MOBILE_PACKAGE_SELECTION_ITEM", null);

                    if(packageName != null ) {
                        // Same pattern as the library: the returned name must match the stored
                        // current item before that item is added.
                        if(CurrentSelection.isCurrent(packageName)) {
                            ItemBase packageItem = CurrentSelection.getCurrentItem();
                            if(selection == null) {
                                selection = new ArrayList<>();
                            }
                            selection.add(packageItem);
                            CurrentSelection.clearSelection();
                        }
                    }

                } catch (ClassCastException e) {
                    // Items added before the failing cast are kept, so the caller can get a
                    // partial selection rather than null.
                    e.printStackTrace();
                }
            }

            return selection;
        }
    }

    /**
     * Get a reference to the Asset Browser Launcher object (as a singleton).
     * @return the shared AssetBrowserLauncher object
     */
    public static AssetBrowserLauncher getInstance() {
        // Double-checked locking; the volatile field makes the instance fully built before other
        // threads can see it.
        if (instance == null)  {
            synchronized (AssetBrowserLauncher.class)  {
                // Checked again inside the lock because another thread may have created the
                // instance between the first check and the lock.
                if(instance == null) {
                    instance = new AssetBrowserLauncher();
                }
            }
        }
        return instance;
    }

    /**
     * Launch the Mobile Asset Browser to select assets.
     *
     * @param requestCode Integer Intent requestCode returned with an onActivityResult call to the original launching activity.
     * @param activity The originating activity.  Used for the creation of the intent and its result callback.
     */


    public void launch( Activity activity, int requestCode) throws ResultException {
        // Passing null options sends launchWithOptions down the cloud-fetching path, where default
        // filters are used.
        launchWithOptions(activity, requestCode, null );
    }

    /**
     * Launch the Mobile Asset Browser to select assets with specified filters based on AssetBrowserFilters.
     *
     * @param requestCode Integer Intent requestCode returned with an onActivityResult call to the originating activity.
     * @param activity The originating activity used for the creation of the intent and its result callback.
     * @param options specified filters to hide files from the end user based on the set of AssetBrowserFilters.
     */

    public void launchWithOptions(@NonNull  Activity activity, int requestCode, AssetBrowserFilters options) throws ResultException {

        // A null activity is ignored without error, despite the annotation.
        if(activity != null) {
            // Settings are stored before the intent is built, so they apply regardless of which
            // launch path follows.
            applySettings(activity.getApplicationContext(), options);

            // The intent can be built at once only if the cloud needs no lookup or private clouds
            // are out of scope. If options.cloud is null here, putFilterExtras falls back to the
            // default cloud and throws NetworkError when there is none.
            if(options != null && ( options.cloud != null || !AdobeUXAuthManagerRestricted.getSharedAuthManagerRestricted().hasPrivateCloudScope())) {

                Intent intent = new Intent(activity, AdobeUxAssetBrowserV2Activity.class);
                putFilterExtras(intent, options);
                activity.startActivityForResult(intent, requestCode);
            } else {
                new BlockingRequest<ArrayList<Account>>() {
                    @Override
                    public void startAsync(CompletionCallback<ArrayList<Account>> completion, ErrorCallback<ResultException> cancellation ) {
                        // A null fragment makes startBrowser launch from the activity.
                        launchBrowser(AssetBrowserLauncher.this, activity, null, requestCode, options, completion, cancellation);
                    }
                }.waitForResult();
            }
        }
    }

    /**
     * Launch the Mobile Asset Browser to select assets from a fragment with specified filters based on AssetBrowserFilters.
     *
     * @param requestCode Integer Intent requestCode returned with an onActivityResult call to the originating activity.
     * @param fragment The originating fragment.  Used for the creation of the intent and its result callback.
     * @param options specified filters to hide files from the end user based on the set of AssetBrowserFilters.
     */
    public void launchFromFragment(@NonNull Fragment fragment, int requestCode, AssetBrowserFilters options) throws ResultException {

        // A detached fragment is ignored, since it could not start an activity for a result.
        if(fragment != null  && fragment.isAdded()) {

            Activity activity = fragment.getActivity();
            if(activity != null) {
                applySettings(activity.getApplicationContext(), options);
                AppContextProvider.getInstance().setContext(activity.getApplicationContext());

                if(options != null && ( options.cloud != null || !AdobeUXAuthManagerRestricted.getSharedAuthManagerRestricted().hasPrivateCloudScope())) {
                    // Without a fragment context nothing is launched and nothing is reported.
                    if(fragment.getContext() != null) {
                        Intent intent = new Intent(fragment.getContext(), AdobeUxAssetBrowserV2Activity.class);
                        putFilterExtras(intent, options);
                        // Started through the fragment so that the result reaches the fragment's
                        // onActivityResult.
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    new BlockingRequest<ArrayList<Account>>() {
                        @Override
                        public void startAsync(CompletionCallback<ArrayList<Account>> completion, ErrorCallback<ResultException> cancellation ) {
                            // A null activity makes startBrowser fall back to the fragment and its
                            // context.
                            launchBrowser(AssetBrowserLauncher.this, null, fragment, requestCode, options, completion, cancellation);
                        }
                    }.waitForResult();
                }
            }
        }
    }

    /**
     * Static bridge so the anonymous BlockingRequest subclasses can reach the private
     * startBrowser.
     */
    public static void launchBrowser( AssetBrowserLauncher abl,  Activity activity, Fragment fragment, int requestCode, AssetBrowserFilters options, CompletionCallback<ArrayList<Account>> completion, ErrorCallback<ResultException> cancellation ) {

        abl.startBrowser(activity, fragment, requestCode, options, completion, cancellation);
    }

    /**
     * Static bridge to the private putFilterExtras; its NetworkError reaches the caller.
     */
    public static void applyFilters(AssetBrowserLauncher abl, Intent intent, AssetBrowserFilters options) throws NetworkError {
        abl.putFilterExtras(intent, options);
    }

    /**
     * Launches only after the cloud fetch succeeds. The fetched accounts are passed to completion
     * either after the browser starts or, when there is nothing to launch from, without starting
     * it. Fetch errors and filter errors both go to cancellation.
     */
    private void startBrowser( Activity activity, Fragment fragment, int requestCode, AssetBrowserFilters options, CompletionCallback<ArrayList<Account>> completion, ErrorCallback<ResultException> cancellation  ) {

        // need an appropriate cloud to be prepped before we continue.
        CloudManager.getInstance().fetchClouds(new CompletionCallback<ArrayList<Account>>() {
            @Override
            public void onCompletion(ArrayList<Account> returnResult) {
                // Covers a fragment whose context is gone by the time the fetch returns: the
                // accounts are still reported, but no browser is started.
                if(activity== null && (fragment == null || fragment.getContext() == null)) {
                    completion.onCompletion(returnResult);
                } else {
                    // The activity is preferred, and the fragment's context is used only when the
                    // activity is null.
                    Intent intent = new Intent(activity != null ? activity: fragment.getContext(), AdobeUxAssetBrowserV2Activity.class);
                    try {
                        // Empty filters replace null so putFilterExtras does not return early; it
                        // then writes the all-items data source filter and the default cloud.
                        applyFilters(AssetBrowserLauncher.this, intent, options != null ? options : new AssetBrowserFilters());
                    } catch (NetworkError e) {
                        cancellation.onError(e);
                        // Returning here keeps completion from also being called after
                        // cancellation.
                        return;
                    }
                    if(activity != null) {
                        // Only the activity path prepares the UI tracker before launching.
                        UiTracker.prepareLaunch();
                        activity.startActivityForResult(intent, requestCode);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }

                    // Completion is reported after the browser has been started.
                    completion.onCompletion(returnResult);
                }
            }
        }, new ErrorCallback<ResultException>() {
            @Override
            public void onError(ResultException error) {
                // Fetch failures are forwarded unchanged.
                cancellation.onError(error);
            }
        }, null);

    }

    /**
     * Turns the caller's options into static settings. With null options the results are: time
     * sort and waterfall layout, if none is stored yet; my-account off; multi-select off and
     * hidden.
     */
    private void applySettings(Context context, AssetBrowserFilters options) {

        EnumSet<AssetBrowserOption> userSettings = null;

        if(options != null) {
            userSettings = options.browserOptions;
        }

        AppContextProvider.getInstance().setContext(context);
        
        // set the sort type.
        if(!AuthStore.hasSortType()) {
            // Written only when no sort type is stored, so a stored choice survives later
            // launches; SORT_ALPHABETICALLY_ON_POPUP selects alphabetical, and anything else
            // selects time.
            AuthStore.setSortType(userSettings != null && userSettings.contains(AssetBrowserOption.SORT_ALPHABETICALLY_ON_POPUP) ? SortType.SORT_TYPE_ALPHA : SortType.SORT_TYPE_TIME);
        }
        if(!AuthStore.hasVisualLayout()) {
            // Same rule as the sort type: SHOW_LIST_VIEW_ON_POPUP selects the list view, and
            // otherwise the waterfall layout is used.
            AuthStore.setVisualLayout( userSettings != null && userSettings.contains(AssetBrowserOption.SHOW_LIST_VIEW_ON_POPUP) ? VisualLayout.ADOBE_STORAGE_VISUAL_LAYOUT_LISTVIEW : VisualLayout.ADOBE_STORAGE_VISUAL_LAYOUT_WATERFALL);
        }
        // Enable the my-account option.
        MyAccountOption.setEnabled( userSettings != null && userSettings.contains(AssetBrowserOption.ENABLE_MYACCOUNT_OPTION));

        boolean multiSelectEnabled =  userSettings != null && userSettings.contains(AssetBrowserOption.ENABLE_MULTI_SELECT);
        boolean multiSelectStartingState = userSettings != null && userSettings.contains(AssetBrowserOption.SHOW_MULTI_SELECT_ON_POPUP);

        // set multi select enabled.
        MultiSelectSettings.setEnabled(multiSelectEnabled);

        // Showing multi-select on open needs multi-select enabled. For example,
        // SHOW_MULTI_SELECT_ON_POPUP without ENABLE_MULTI_SELECT stores false.
        if(MultiSelectSettings.isEnabled()) {
            MultiSelectSettings.setShownOnPopup(multiSelectStartingState);
        } else {
            MultiSelectSettings.setShownOnPopup(false);
        }

        // The edit operation's multi-select mode follows the same ENABLE_MULTI_SELECT flag.
        if(userSettings != null && userSettings.contains(AssetBrowserOption.ENABLE_MULTI_SELECT) ) {
            PhotoEditOperation.setMultiselectMode(true);
        } else {
            PhotoEditOperation.setMultiselectMode(false);
        }
        // Reset the library selection state.
        LibrarySelection.clear();
        // The library selection is cleared first and then re-enabled, so each launch starts with
        // no library chosen.
        LibrarySelection.setEnabled(true);
    }

    private void putFilterExtras(Intent intent, AssetBrowserFilters options) throws NetworkError {

        // Null options add no extras at all, not even a cloud.
        if(options == null) {
            return;
        }

        if (options.mimeTypeFilter != null) {
            // The MIME type filter is written only when one is set, and its list and filter type
            // go in as a pair.
            intent.putExtra("MIME_TYPES_FILTER_ARRAY", options.mimeTypeFilter.getMimeTypes());
            intent.putExtra("MIME_TYPES_FILTER_TYPE", options.mimeTypeFilter.getFilterType());
        }

        // Always written: with no data source filter every item is included, and the filter type
        // is always inclusion.
        intent.putExtra("DATA_SOURCE_FILTER_ARRAY", options.dataSourceFilter != null ? options.dataSourceFilter.getEffectiveItems() : AssetFilterSelection.allItems());
        intent.putExtra("DATA_SOURCE_FILTER_TYPE", AssetFilterType.ADOBE_ASSET_DATASOURCE_FILTER_INCLUSION);

        if(options.designLibraryItemFilter != null) {
            // The design library item filter is written only when set, and it is always an
            // inclusion filter.
            intent.putExtra("DESIGNLIBRARYITEMS_FILTER_ARRAY", options.designLibraryItemFilter.getResolvedFilters());
            intent.putExtra("DESIGNLIBRARYITEMS_FILTER_TYPE", FilterMode.ADOBE_ASSET_DESIGNLIBRARYITEM_FILTER_INCLUSION);
        }

        Account cloudToUse;
        // An explicit cloud takes precedence over the default cloud.
        if(options.cloud != null) {
            cloudToUse = options.cloud;
        } else {
            cloudToUse = null;
            try {
                cloudToUse = CloudManager.getInstance().getDefaultCloud();
            } catch (CloudException e) {
                // Failure to read the default cloud is only logged; the null check below then
                // turns it into a NetworkError.
                Logger.log(LogLevel.ERROR, AssetBrowserLauncher.class.getSimpleName(), e.getErrorCode().name() + " : " + e.getDescription());
            }
            if(cloudToUse == null ) {
                // Callers see a no-cloud NetworkError instead of the CloudException.
                throw new NetworkError(NetworkError.NetworkErrorType.AdobeNetworkErrorNoCloudSpecified);
            }
        }

        intent.putExtra("ADOBE_CLOUD", cloudToUse);
    }
}
