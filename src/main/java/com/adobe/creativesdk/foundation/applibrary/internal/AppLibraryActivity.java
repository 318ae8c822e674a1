/*
 * Shows a searchable, category-filtered list of apps loaded through the AppLibrary singleton.
 * onCreate builds the views, shows the loading view and starts the load, and initListener then
 * either fills the list and category spinner or shows a dialog that closes the activity. Filtering
 * always goes through displayAdapter, which swaps in a new AppListAdapter and toggles the empty
 * view. Search mode has no flag of its own: it is read from the spinner's visibility, so
 * enterSearchMode and exitSearchMode must keep the spinner and search field in opposite states.
 * The static helpers at the end let the anonymous listeners and other classes in this package
 * reach private members.
 */
package com.adobe.creativesdk.foundation.applibrary.internal;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import sdk.core.foundation.internal.analytics.events.DataKey;
import app.assets.ui.grid.ConnectivityUtils;
import app.library.ImsEnvironment;
import app.library2.AppIconCache;
import app.library2.AppLibrary;
import app.library2.AppListAdapter;
import app.library2.KeyboardUtils;
import app.library2.LibrarySpinnerAdapter;
import app.analytics.AnalyticsEvent;
import app.ui.widget.WindowInsetsHelper;
import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;

import ext.context.wrapper.core.ImageLoader;

import java.util.ArrayList;

public class AppLibraryActivity extends AppCompatActivity {

    private static final boolean verboseLogging  = false;

    private RecyclerView          recyclerView;
    private TextView              emptyView;
    private View                  resultsContainer;
    private EditText              searchField;
    private RelativeLayout        mainLayout;
    private View                  windowInsetView;
    /**
     * Its visibility doubles as the search-mode flag (GONE means searching), so hiding it anywhere
     * else would switch the activity into search mode.
     */
    public Spinner category_spinner;
    public TabLayout sub_cat_tabs;

    /**
     * Obtained in onCreate and null before that, which is why onDestroy checks it.
     */
    private AppLibrary      libraryManager;

    private Toolbar               toolbar;
    /**
     * Stays null until onCreateOptionsMenu runs, which can be after onRestoreInstanceState has
     * already entered search mode.
     */
    private Menu optionsMenu;

    private  LibrarySpinnerAdapter categoryAdapter;

    /**
     * Set only by setupCategorySpinner; until then onCategorySelected ignores every index except
     * 0.
     */
    private boolean categoriesLoaded = false;

    private static final String logTag = AppLibraryActivity.class.getSimpleName();
    /**
     * Screens narrower than this many dp get a one-column list, wider ones a two-column grid. For
     * example, 1080 px at density 2.625 is about 411 dp, so that screen gets a list.
     */
    private static int minGridWidthDp = 820;

    private static final String catSpinnerSelectionKey = "CatSpinnerSelection";
    /**
     * The saved value is the search text, and the key's mere presence marks that search mode was
     * open.
     */
    private static final String inSearchModeKey   = "InSearchMode";

    /**
     * Load callbacks: passed to load in onCreate, detached in onPause and set again in onResume.
     */
    private AppLibrary.AppLibraryListener initListener = new AppLibrary.AppLibraryListener() {
        @Override
        public void onSuccess() {
            Logger.log(LogLevel.DEBUG, getLogTag(), "onInitComplete");
            // A null sub-category list gives the unfiltered list of all apps.
            displayAdapter(new AppListAdapter(AppLibraryActivity.this, getLibraryManager(AppLibraryActivity.this).getApps(), null));
            setupCategorySpinner();
            showResults();

            // The view event is tracked only after a successful load.
            AnalyticsEvent eventIn = new AnalyticsEvent(DataKey.EventType.AdobeEventTypeAppView.getValue());
            eventIn.endAndTrackEvent();
        }

        @Override
        public void onError() {
            Logger.log(LogLevel.DEBUG, getLogTag(), "onInitFail");
            // Hides the loading view before the dialog appears; confirming the dialog finishes the
            // activity.
            showResults();
            showExitDialog();
        }
    };


    @Override
    public void attachBaseContext(Context newBase) {
        // If wrapping throws, the exception is only printed and super.attachBaseContext is not
        // called at all.
        try {
            super.attachBaseContext(ImageLoader.wrapContext(newBase));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed()
    {
        // Back unwinds one step at a time: it first closes search, then resets a chosen category
        // to entry 0, and only after that leaves the activity.
        if( isInSearchMode())
        {
            exitSearchMode();
            return;
        }
        else if( category_spinner.getSelectedItemPosition() > 0)
        {
            category_spinner.setSelection(0);
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        final int currentApiVersion = Build.VERSION.SDK_INT;

        super.onCreate(savedInstanceState);

        setContentView(ImsEnvironment.Layouts.activity_app_library);
        toolbar = findViewById(ImsEnvironment.Ids.toolbar);
        setSupportActionBar(toolbar);
        mainLayout = findViewById(ImsEnvironment.Ids.main_layout);
        windowInsetView = findViewById(ImsEnvironment.Ids.inset_view);

        // Insets are adjusted only when there is no connection and the API level is 19 or higher.
        if(!ConnectivityUtils.isConnected(this)
                && currentApiVersion >= Build.VERSION_CODES.KITKAT){
            WindowInsetsHelper.adjustForInsets(this, getResources().getConfiguration().orientation, windowInsetView, mainLayout,false);
        }

        toolbar.setNavigationIcon(ImsEnvironment.Drawables.ic_back);
        toolbar.setNavigationContentDescription(ImsEnvironment.Strings.back_button_description);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        sub_cat_tabs = findViewById(ImsEnvironment.Ids.sub_category_tabs);

        category_spinner = toolbar.findViewById(ImsEnvironment.Ids.category_spinner);

        resultsContainer = findViewById(ImsEnvironment.Ids.results_container);
        setupRecyclerView();
        emptyView = findViewById(ImsEnvironment.Ids.empty_view);
        setupSearchField();

        // Below API 21 the status bar scrim view, if the layout has one, is made visible.
        if(currentApiVersion < Build.VERSION_CODES.LOLLIPOP){
            View statusBarScrim = findViewById(ImsEnvironment.Ids.status_bar_scrim);

            if(statusBarScrim != null){
                statusBarScrim.setVisibility(View.VISIBLE);
            }
        }

        // Loading is shown before the load starts, so the list stays hidden until initListener
        // fires. The last argument is true only on a fresh start, not on recreation from saved
        // state.
        showLoading();
        libraryManager = AppLibrary.getInstance();
        libraryManager.load(this,initListener,(savedInstanceState == null));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(libraryManager != null){
            // Stops any download still running for this activity.
            libraryManager.cancelDownload();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(ImsEnvironment.Menus.app_library_menu, menu);
        optionsMenu = menu;

        // When the activity is recreated in search mode, the menu is built after the state is
        // restored, so the clear icon has to be set here.
        if( isInSearchMode())
        {
            showClearIcon();
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The first tap enters search mode; later taps clear the text. Once showClearIcon has
        // installed its click listener, a true return from that listener consumes the click and
        // this method is not called.
        if( item.getItemId() == ImsEnvironment.Ids.action_search) {
            if (!isInSearchMode()) {
                enterSearchMode();
            }
            else
            {
                searchField.setText("");
            }
        }

        return super.onOptionsItemSelected(item);
    } //onOptionsItemSelected


    @Override
    public void onPause() {
        super.onPause();

        // initListener is registered again in onResume.
        libraryManager.setListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        libraryManager.setListener(initListener);
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // getInt returns 0 when the key is absent, which selects the unfiltered entry.
        int catSelection = savedInstanceState.getInt(catSpinnerSelectionKey);

        // The spinner has items only after a successful load has set its adapter; before that, the
        // saved position is not applied.
        if(category_spinner.getCount() > 0){
            category_spinner.setSelection(catSelection);
        }

        // Restoring search puts the saved text back and runs the query again, so the filtered
        // results reappear.
        if(savedInstanceState.containsKey(inSearchModeKey)){
            searchField.setText(savedInstanceState.getString(inSearchModeKey));
            enterSearchMode();
            runSearch();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The category position is saved whether or not search is open.
        outState.putInt(catSpinnerSelectionKey, category_spinner.getSelectedItemPosition());

        if(isInSearchMode()) {
            outState.putString(inSearchModeKey, searchField.getText().toString());
        }
    }

    @Override
    public void onStop(){
        super.onStop();
        // Drops queued icon loads once the activity is no longer visible.
        AppIconCache.getInstance().clearPending();
    }

    private void showResults()
    {
        findViewById(ImsEnvironment.Ids.loading_view).setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        resultsContainer.setVisibility(View.VISIBLE);
    }

    private void setupCategorySpinner()
    {
        // The flag is set before the adapter and listener are attached, so any selection callback
        // that follows sees the categories as loaded.
        categoriesLoaded = true;

        categoryAdapter = new LibrarySpinnerAdapter(this, libraryManager);
        category_spinner.setAdapter(categoryAdapter);

        category_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int index, long l) {
                onCategorySelected(index);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Index 0 is the unfiltered entry and is handled even before categories load. Any other index
     * filters by that category's sub-category ids.
     */
    private void onCategorySelected(int index){
        if (index == 0) {

            displayAdapter(new AppListAdapter(this, libraryManager.getApps(), null));

            hideSubCategoryTabs(null);
            return;
        }

        if(!categoriesLoaded){
            return;
        }

        // Spinner items are category names, and the cast relies on that.
        String catName = (String) categoryAdapter.getItem(index);

        ArrayList<String> subCats = libraryManager.getSubCategoryIds(catName);

        Logger.log(LogLevel.DEBUG, logTag, "main cat selected : " + catName + " subcats : " + subCats.size());

        // A list filtered to the category's sub-category ids.
        displayAdapter(new AppListAdapter(this, libraryManager.getApps(), subCats));

        hideSubCategoryTabs(subCats);

        AnalyticsEvent eventIn = new AnalyticsEvent(DataKey.EventType.AdobeEventTypeAppSearch.getValue());
        eventIn.setCategory(catName);
        eventIn.endAndTrackEvent();
    }

    /**
     * The tabs are hidden whatever subCats holds.
     */
    private void hideSubCategoryTabs(ArrayList<String> subCats) {
        sub_cat_tabs.setVisibility(View.GONE);
        return;
    }

    // the category spinner is hidden while searching
    private boolean isInSearchMode(){
        return category_spinner.getVisibility() == View.GONE;
    }

    private void enterSearchMode()
    {
        // Hiding the spinner is what makes isInSearchMode return true.
        category_spinner.setVisibility(View.GONE);
        searchField.setVisibility(View.VISIBLE);

        // select edit field and open keyboard
        KeyboardUtils.showKeyboardOnFocus(this, searchField);

        // turn the search icon into a clear icon; optionsMenu may not be created yet
        if (optionsMenu != null) {
            showClearIcon();
        }

        // Focus is requested after the keyboard helper is set up on the field.
        searchField.requestFocus();

        // hide tabs
        sub_cat_tabs.setVisibility(View.GONE);
    }

    /**
     * Shows the clear icon on the search item; tapping it closes the open search field.
     */
    private void showClearIcon()
    {
        MenuItem searchIcon = optionsMenu.findItem(ImsEnvironment.Ids.action_search);
        searchIcon.setIcon(ImsEnvironment.Drawables.ic_clear);
        searchIcon.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                EditText searchField = getSearchField(AppLibraryActivity.this);
                // Search closes only when the field is visible. Otherwise false is returned, so
                // the click falls through to onOptionsItemSelected.
                if (searchField != null && searchField.getVisibility() == View.VISIBLE) {
                    closeSearch(AppLibraryActivity.this);
                    return true;
                }
                return false;
            }

        });
    }

    private void exitSearchMode()
    {
        // Making the spinner visible ends search mode. The click listener from showClearIcon stays
        // on the menu item; only the icon is reset.
        category_spinner.setVisibility(View.VISIBLE);
        searchField.setVisibility(View.GONE);

        KeyboardUtils.hideKeyboard(this, searchField);
        optionsMenu.findItem(ImsEnvironment.Ids.action_search).setIcon(ImsEnvironment.Drawables.ic_search);

        // Reapplies the current category, which replaces the search results. Position 0 restores
        // the full list.
        onCategorySelected(category_spinner.getSelectedItemPosition());

    }

    private void setupRecyclerView() {

        recyclerView = findViewById(ImsEnvironment.Ids.app_list);

        recyclerView.setHasFixedSize(true);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Converts pixels to dp for comparison with minGridWidthDp.
        float widthInDp = ((float) metrics.widthPixels / metrics.density);

        Logger.log(LogLevel.DEBUG, logTag, "width dp " + widthInDp);

        if (widthInDp < minGridWidthDp) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        }

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Keeps up to 20 off-screen item views ready for reuse.
        recyclerView.setItemViewCacheSize(20);

        // Bottom padding equal to the navigation bar height, with clipping off, lets the last rows
        // scroll clear of the navigation bar while still drawing behind it.
        recyclerView.setClipToPadding(false);

        int navbarHeight = WindowInsetsHelper.getNavigationBarHeight(this);
        recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(),
                recyclerView.getPaddingRight(), navbarHeight);

        AnalyticsEvent eventIn = new AnalyticsEvent(DataKey.EventType.AdobeEventTypeAppOpen.getValue());
        // The open event records whether the grid or the list layout was chosen.
        String viewStyle = (recyclerView.getLayoutManager() instanceof GridLayoutManager) ? "grid" : "list";
        eventIn.setViewType(viewStyle);
        eventIn.endAndTrackEvent();
    }

    private void setupSearchField() {
        searchField = findViewById(ImsEnvironment.Ids.search_field);
        searchField.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter on key down runs the search and consumes the event.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            performSearch(AppLibraryActivity.this);

                            return true;
                    }
                }
                // Escape is checked for every key action, so closeSearch runs on both key down and
                // key up, and the event is not consumed.
                if(keyCode == KeyEvent.KEYCODE_ESCAPE){
                    closeSearch(AppLibraryActivity.this);
                }
                return false;
            }
        });

    }

    private void runSearch()
    {
        Logger.log(LogLevel.DEBUG, logTag, "Search " + searchField.getText());
        String searchTerm = searchField.getText().toString();

        // searchApps returns positions in getApps, and this adapter constructor shows only those
        // positions.
        ArrayList<Integer > indices = libraryManager.searchApps(searchTerm);
        displayAdapter(new AppListAdapter(indices,this,libraryManager.getApps()));

        AnalyticsEvent eventIn = new AnalyticsEvent(DataKey.EventType.AdobeEventTypeAppSearch.getValue());
        eventIn.setSearchTerm(searchTerm);
        eventIn.endAndTrackEvent();

    }

    private void showExitDialog() {
        // The dialog title is empty and the dialog has only a positive button.
        new AlertDialog.Builder(this)
                .setTitle("")
                .setMessage(getString(ImsEnvironment.Strings.app_library_load_error))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })

                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    private void showLoading() {
        findViewById(ImsEnvironment.Ids.loading_view).setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        resultsContainer.setVisibility(View.GONE);
    }

    /**
     * Every list change passes through here. Alternating sides is turned on only for the grid
     * layout, and an adapter with zero items shows the empty view instead of the list.
     */
    private void displayAdapter(AppListAdapter adapter){

        adapter.setAlternateSides(recyclerView.getLayoutManager() instanceof  GridLayoutManager);
        recyclerView.setAdapter(adapter);

        if (adapter.getItemCount() > 0) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * These static accessors expose private fields and methods to the anonymous listeners and to
     * other classes in this package.
     */
    public static String getLogTag() {
        return logTag;
    }
    public static AppLibrary getLibraryManager(AppLibraryActivity activity) {
        return activity.libraryManager;
    }
    public static void applyAdapter(AppLibraryActivity activity, AppListAdapter adapter) {activity.displayAdapter(adapter);}
    public static void setupCategories(AppLibraryActivity activity) {activity.setupCategorySpinner();}
    public static void refreshResults(AppLibraryActivity activity) {activity.showResults();}
    public static void promptExit(AppLibraryActivity activity) { activity.showExitDialog(); }
    public static EditText getSearchField(AppLibraryActivity activity) {return activity.searchField;}
    public static void closeSearch(AppLibraryActivity activity) {activity.exitSearchMode();}
    public static void performSearch(AppLibraryActivity activity) {activity.runSearch();}
    public static void notifyCategorySelected(AppLibraryActivity activity, int index) {activity.onCategorySelected(index);}

}
