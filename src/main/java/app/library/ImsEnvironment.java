/*
 * Gathers Android resource ids from the generated R class into nested holders, one per resource
 * kind: layouts, view ids, strings, drawables, menus, attributes and dimensions. The catalog and
 * action resolver screens then refer to entries such as ImsEnvironment.Ids.toolbar instead of R.
 * Each field holds the same int as the R entry on its right, so the holders only alias resources
 * and define none.
 */
package app.library;

import com.adobe.aero.R;

/**
 * The resources of the app catalog and the action resolver screens, by the group names their
 * code reads (layout and menu files in lower case).
 */
public final class ImsEnvironment {
    /**
     * Only the static holders are meant to be used, and the private constructor stops anyone from
     * creating an instance.
     */
    private ImsEnvironment() {
    }

    /**
     * Field names do not always match file names: DROPDOWN_ITEM points at dropdown_item. When
     * renaming a layout, look it up by the R entry on the right.
     */
    public static final class Layouts {
        public static final int activity_app_library = R.layout.activity_app_library;
        public static final int DROPDOWN_ITEM = R.layout.dropdown_item;
        public static final int activity_action_resolver = R.layout.activity_action_resolver;
        public static final int action_group_item = R.layout.action_group_item;
        public static final int action_list_item = R.layout.action_list_item;
    }

    /**
     * These are view ids inside the layouts above, and each one keeps its resource's own name.
     * ITEM_TEXT is upper case in R as well.
     */
    public static final class Ids {
        public static final int toolbar = R.id.toolbar;
        public static final int main_layout = R.id.main_layout;
        public static final int inset_view = R.id.inset_view;
        public static final int sub_category_tabs = R.id.sub_category_tabs;
        public static final int category_spinner = R.id.category_spinner;
        public static final int results_container = R.id.results_container;
        public static final int empty_view = R.id.empty_view;
        public static final int status_bar_scrim = R.id.status_bar_scrim;
        public static final int action_search = R.id.action_search;
        public static final int loading_view = R.id.loading_view;
        public static final int app_list = R.id.app_list;
        public static final int search_field = R.id.search_field;
        public static final int ITEM_TEXT = R.id.ITEM_TEXT;
        public static final int loading_indicator = R.id.loading_indicator;
        public static final int actions_list = R.id.actions_list;
        public static final int message_text = R.id.message_text;
        public static final int group_title = R.id.group_title;
        public static final int action_list = R.id.action_list;
        public static final int action_title = R.id.action_title;
        public static final int action_icon = R.id.action_icon;
    }

    public static final class Strings {
        public static final int back_button_description = R.string.back_button_description;
        public static final int app_library_load_error = R.string.app_library_load_error;
        public static final int actions_empty = R.string.actions_empty;
        public static final int actions_fetch_error = R.string.actions_fetch_error;
        public static final int action_edit = R.string.action_edit;
        public static final int action_capture = R.string.action_capture;
        public static final int action_embed = R.string.action_embed;
        public static final int action_capture_n = R.string.action_capture_n;
        public static final int action_embed_n = R.string.action_embed_n;
    }

    /**
     * These are icon drawables, read by the same screens as the layouts above.
     */
    public static final class Drawables {
        public static final int ic_back = R.drawable.ic_back;
        public static final int ic_clear = R.drawable.ic_clear;
        public static final int ic_search = R.drawable.ic_search;
    }

    public static final class Menus {
        public static final int app_library_menu = R.menu.app_library_menu;
    }

    /**
     * The field is called font_path, but the attribute it aliases is fontPath. Search for the
     * attribute under that name.
     */
    public static final class Attrs {
        public static final int font_path = R.attr.fontPath;
    }

    /**
     * Unlike the other holders, this one has a lower-case name, so callers write
     * ImsEnvironment.dimen.action_item_height.
     */
    public static final class dimen {
        public static final int action_item_height = R.dimen.action_item_height;
    }
}
