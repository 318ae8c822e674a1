/*
 * Gathers resource identifiers from the generated R class into nested holders grouped by kind:
 * booleans, dimensions, view ids, drawables, strings, view tags and layouts. Each constant is just
 * its R value under the name that callers use here. Several holders repeat the same R value under
 * a second name, so two constants can be equal and both names then reach the same resource.
 */
package app.sdk.callback.res;

import com.adobe.aero.R;

/**
 * Resources read by the grid, empty-state and picker code. Ids and tags are declared in
 * res/values/spectrum_ids.xml, so the layouts that hold those views can use them.
 */
public final class ResourceIds {
    /**
     * The constructor is private, so the class is never instantiated and only its nested holders
     * carry values.
     */
    private ResourceIds() {
    }

    /**
     * This is a boolean resource. Android picks its value for the current device configuration
     * from whichever resource qualifiers define it, so reading it can give different answers on
     * different screens.
     */
    public static final class BoolRes {
        public static final int large_layout = R.bool.large_layout;
    }

    /**
     * These are dimension resource ids, not pixel sizes. A caller must resolve them through
     * Resources, for example with getDimensionPixelSize, to get a number scaled for the screen
     * density.
     */
    public static final class DimenRes {
        public static final int empty_state_height = R.dimen.empty_state_height;
        public static final int empty_state_text_size = R.dimen.empty_state_text_size;
        public static final int itemSpacing = R.dimen.itemSpacing;
        /**
         * thumb_height and thumb_width also appear in Dimens with the same R values, so either
         * holder resolves to the same dimension.
         */
        public static final int thumb_height = R.dimen.thumb_height;
        public static final int thumb_width = R.dimen.thumb_width;
        public static final int asset_grid_spacing = R.dimen.asset_grid_spacing;
    }

    /**
     * View ids, looked up with findViewById in the inflated layouts. Several names here alias the
     * same R.id, and many differ from the R field behind them, so searching the layouts for the
     * Java name can miss the XML id.
     */
    public static final class Ids {
        public static final int errorText = R.id.errorText;
        public static final int photoView = R.id.photoView;
        public static final int contentView = R.id.contentView;
        public static final int errorView = R.id.errorView;
        public static final int progressBar = R.id.progressBar;
        public static final int PHOTOS_RECYCLER = R.id.PHOTOS_RECYCLER;
        public static final int SWIPE_REFRESH = R.id.SWIPE_REFRESH;
        public static final int cloudList = R.id.cloudList;
        /**
         * CloudListAdapter switches this view between VISIBLE and INVISIBLE in each picker row, so
         * cloudPickerItem must contain a view with this id; otherwise findViewById returns null
         * and the call on it fails.
         */
        public static final int selectedIndicator = R.id.selectedIndicator;
        public static final int toolbar = R.id.toolbar;
        public static final int toolbarTitle = R.id.toolbarTitle;
        public static final int page_image = R.id.page_image;
        public static final int gridThumbnail = R.id.gridThumbnail;
        public static final int listThumbnail = R.id.listThumbnail;
        public static final int card_action_layout = R.id.card_action_layout;
        public static final int card_title = R.id.card_title;
        public static final int card_image = R.id.card_image;
        public static final int card_overlay_button = R.id.card_overlay_button;
        public static final int card_badge = R.id.card_badge;
        public static final int card_meta_bar = R.id.card_meta_bar;
        public static final int card_divider = R.id.card_divider;
        public static final int overlay_layout = R.id.overlay_layout;
        public static final int title_view = R.id.title_view;
        public static final int count_view = R.id.count_view;
        public static final int image_view = R.id.image_view;
        public static final int icon_view = R.id.icon_view;
        public static final int main_image = R.id.main_image;
        public static final int inner_layout = R.id.inner_layout;
        public static final int bottom_bar = R.id.bottom_bar;
        public static final int divider_view = R.id.divider_view;
        public static final int banner_bar = R.id.banner_bar;
        public static final int title_text = R.id.title_text;
        public static final int cell_image = R.id.cell_image;
        public static final int left_bar = R.id.left_bar;
        public static final int right_bar = R.id.right_bar;
        public static final int extra_text = R.id.extra_text;
        public static final int thumb_image = R.id.thumb_image;
        public static final int overlay_button = R.id.overlay_button;
        public static final int meta_bar = R.id.meta_bar;
        public static final int star_icon = R.id.star_icon;
        public static final int info_text = R.id.info_text;
        public static final int time_text = R.id.time_text;
        public static final int count_text = R.id.count_text;
        public static final int badge_image = R.id.badge_image;
        public static final int date_text = R.id.date_text;
        public static final int aspect_label = R.id.aspect_label;
        public static final int aspect_label_bar = R.id.aspect_label_bar;
        public static final int aspect_badge = R.id.aspect_badge;
        public static final int standard_folder_bottom = R.id.standard_folder_bottom;
        public static final int standard_folder_container = R.id.standard_folder_container;
        public static final int dynamic_folder_container = R.id.dynamic_folder_container;
        public static final int dynamic_folder_title = R.id.dynamic_folder_title;
        public static final int dynamic_folder_image = R.id.dynamic_folder_image;
        public static final int dynamic_folder_cancel = R.id.dynamic_folder_cancel;
        public static final int dynamic_folder_layout = R.id.dynamic_folder_layout;
        public static final int pageViewPager = R.id.pageViewPager;
        public static final int page_grid_recycler = R.id.page_grid_recycler;
        public static final int page_grid_list_button = R.id.page_grid_list_button;
        public static final int page_grid_count_text = R.id.page_grid_count_text;
        public static final int page_grid_loading = R.id.page_grid_loading;
        public static final int page_grid_offline = R.id.page_grid_offline;
        public static final int page_grid_placeholder = R.id.page_grid_placeholder;
        /**
         * pageGrid points at R.id.page_grid, while the other page_grid_* ids keep their
         * underscored names.
         */
        public static final int pageGrid = R.id.page_grid;
        /**
         * actionButton and pageCountLabel are second names for page_grid_list_button and
         * page_grid_count_text. Each pair holds one id, so a view found by either name is the same
         * view.
         */
        public static final int actionButton = R.id.page_grid_list_button;
        public static final int pageCountLabel = R.id.page_grid_count_text;
        public static final int pageList = R.id.pageList;
        public static final int pageListLoading = R.id.pageListLoading;
        public static final int pageListGridButton = R.id.pageListGridButton;
        public static final int pageListIndicator = R.id.pageListIndicator;
        public static final int card_action_container = R.id.card_action_container;
        public static final int card_drag_overlay = R.id.card_drag_overlay;
        /**
         * asset_grid_swipe_refresh and asset_grid are separate R.ids from SWIPE_REFRESH and
         * PHOTOS_RECYCLER, so a layout that uses one pair is not found through the other pair's
         * names.
         */
        public static final int asset_grid_swipe_refresh = R.id.asset_grid_swipe_refresh;
        public static final int asset_grid = R.id.asset_grid;
        /**
         * The four numbered thumbnail ids are separate views. Nothing here indexes them, so code
         * that wants them in order must list all four.
         */
        public static final int asset_package_thumbnail0 = R.id.asset_package_thumbnail0;
        public static final int asset_package_thumbnail1 = R.id.asset_package_thumbnail1;
        public static final int asset_package_thumbnail2 = R.id.asset_package_thumbnail2;
        public static final int asset_package_thumbnail3 = R.id.asset_package_thumbnail3;
        public static final int asset_package_title = R.id.asset_package_title;
        public static final int asset_package_count = R.id.asset_package_count;
        public static final int asset_package_info = R.id.asset_package_info;
        public static final int asset_package_type_icon = R.id.asset_package_type_icon;
        public static final int asset_package_select_icon = R.id.asset_package_select_icon;
        public static final int asset_package_click_area = R.id.asset_package_click_area;
        /**
         * The next seven names are short aliases for the creations_item_* ids. Because the Java
         * name drops the prefix, a search for thumbnail or title finds these constants rather than
         * the XML ids.
         */
        public static final int thumbnail = R.id.creations_item_thumbnail;
        public static final int title = R.id.creations_item_title;
        public static final int subtitle = R.id.creations_item_subtitle;
        public static final int date = R.id.creations_item_date;
        public static final int type_icon = R.id.creations_item_type_icon;
        public static final int container = R.id.creations_item_container;
        public static final int badge = R.id.creations_item_badge;
        public static final int photo_bar = R.id.photo_bar;
        public static final int placeholder_view = R.id.placeholder_view;
    }

    /**
     * A second holder for the two thumbnail dimensions. Changing the R fields changes both
     * holders, but renaming them needs edits here and in DimenRes.
     */
    public static final class Dimens {
        public static final int thumb_height = R.dimen.thumb_height;
        public static final int thumb_width = R.dimen.thumb_width;
    }

    /**
     * Short names for five drawables, each of which also appears in DrawableIds under its full R
     * name. main_image_offline maps to browser_offline_image.
     */
    public static final class Drawables {
        public static final int status_none = R.drawable.browser_status_none;
        public static final int status_flagged = R.drawable.browser_status_flagged;
        public static final int status_pinned = R.drawable.browser_status_pinned;
        public static final int compact_thumbnail = R.drawable.browser_compact_thumbnail;
        public static final int main_image_offline = R.drawable.browser_offline_image;
    }

    /**
     * Drawables, mostly under their R names. The exceptions are placeholder (the same drawable as
     * browser_card_placeholder), navigationBack (ic_back), and mix_icon and fix_icon, which point
     * at creations_type_mix and creations_type_fix.
     */
    public static final class DrawableIds {
        public static final int browser_card_placeholder = R.drawable.browser_card_placeholder;
        public static final int upload_progress_bar = R.drawable.upload_progress_bar;
        public static final int navigationBack = R.drawable.ic_back;
        public static final int browser_status_none = R.drawable.browser_status_none;
        public static final int browser_status_flagged = R.drawable.browser_status_flagged;
        public static final int browser_status_pinned = R.drawable.browser_status_pinned;
        public static final int browser_compact_thumbnail = R.drawable.browser_compact_thumbnail;
        public static final int browser_offline_image = R.drawable.browser_offline_image;
        public static final int creations_type_draw = R.drawable.creations_type_draw;
        public static final int creations_type_sketch = R.drawable.creations_type_sketch;
        public static final int creations_type_comp = R.drawable.creations_type_comp;
        public static final int placeholder = R.drawable.browser_card_placeholder;
        public static final int mix_icon = R.drawable.creations_type_mix;
        public static final int fix_icon = R.drawable.creations_type_fix;
    }

    /**
     * String resource ids. The count strings come in pairs named for one item and for several;
     * nothing here chooses between them, so that is left to the code that formats the text.
     */
    public static final class StringId {
        public static final int browser_count_one_child = R.string.browser_count_one_child;
        public static final int browser_count_children = R.string.browser_count_children;
        public static final int browser_count_one_file = R.string.browser_count_one_file;
        public static final int browser_count_files = R.string.browser_count_files;
        public static final int browser_count_one_folder = R.string.browser_count_one_folder;
        public static final int browser_count_folders = R.string.browser_count_folders;
        public static final int tab_my_assets = R.string.tab_my_assets;
        public static final int tab_my_libraries = R.string.tab_my_libraries;
        public static final int browser_empty = R.string.browser_empty;
        /**
         * page_count_format and pageCountFormat are one string; the two names differ only in
         * style.
         */
        public static final int page_count_format = R.string.page_count_format;
        public static final int pageCountFormat = R.string.page_count_format;
        public static final int pageIndicatorFormat = R.string.pageIndicatorFormat;
        /**
         * These are ids only; the text itself comes from the string resources chosen for the
         * device locale.
         */
        public static final int cloudPickerTitle = R.string.cloudPickerTitle;
        public static final int loadingClouds = R.string.loadingClouds;
        public static final int creations_draw_page = R.string.creations_draw_page;
        public static final int creations_draw_pages = R.string.creations_draw_pages;
        public static final int creations_sketch_one_page = R.string.creations_sketch_one_page;
        public static final int creations_sketch_pages = R.string.creations_sketch_pages;
        public static final int creations_comp_one_page = R.string.creations_comp_one_page;
        public static final int creations_comp_pages = R.string.creations_comp_pages;
        public static final int creations_mix_project = R.string.creations_mix_project;
        public static final int creations_fix_project = R.string.creations_fix_project;
        /**
         * mix_label and fix_label repeat creations_mix_project and creations_fix_project, so
         * changing either string changes the text behind both names.
         */
        public static final int mix_label = R.string.creations_mix_project;
        public static final int fix_label = R.string.creations_fix_project;
    }

    /**
     * PHOTOS_RECYCLER_KEY is an id resource rather than a plain number. View.setTag(int, Object)
     * accepts only resource ids as keys and throws for any other value.
     */
    public static final class Tags {
        public static final int PHOTOS_RECYCLER_KEY = R.id.PHOTOS_RECYCLER_KEY;
    }

    /**
     * Layout resource ids for LayoutInflater.inflate. The Java names often differ from the file
     * names: for example, pagerView is multipage_pager_view and asset_item is creations_grid_item.
     */
    public static final class Layouts {
        public static final int pagerView = R.layout.multipage_pager_view;
        public static final int pageGridView = R.layout.multipage_grid_view;
        public static final int pageListView = R.layout.multipage_list_view;
        public static final int pagerPage = R.layout.multipage_pager_page;
        public static final int page_grid_item = R.layout.multipage_grid_item;
        public static final int pageGridCell = R.layout.multipage_grid_cell;
        public static final int pageListItem = R.layout.multipage_list_item;
        public static final int cloudPicker = R.layout.cloud_picker;
        /**
         * CloudListAdapter both hands this layout to ArrayAdapter and inflates it itself, so the
         * layout must hold android.R.id.text1 and selectedIndicator.
         */
        public static final int cloudPickerItem = R.layout.cloud_picker_item;
        public static final int card_drag_overlay = R.layout.card_drag_overlay;
        public static final int asset_grid_view = R.layout.asset_grid_view;
        public static final int asset_grid_package_cell = R.layout.asset_grid_package_cell;
        public static final int asset_item = R.layout.creations_grid_item;
        /**
         * PHOTOS_FRAGMENT and GRID_CELL are upper-case aliases for photo_grid_fragment and
         * photo_grid_cell.
         */
        public static final int PHOTOS_FRAGMENT = R.layout.photo_grid_fragment;
        public static final int GRID_CELL = R.layout.photo_grid_cell;
    }
}
