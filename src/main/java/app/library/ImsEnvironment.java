package app.library;

import com.adobe.aero.R;

/**
 * The resources of the app catalog and the action resolver screens, by the group names their
 * code reads (layout and menu files in lower case).
 */
public final class ImsEnvironment {
    private ImsEnvironment() {
    }

    public static final class Layouts {
        public static final int activity_app_library = R.layout.activity_app_library;
        public static final int DROPDOWN_ITEM = R.layout.dropdown_item;
    }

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
    }

    public static final class Strings {
        public static final int back_button_description = R.string.back_button_description;
        public static final int app_library_load_error = R.string.app_library_load_error;
    }

    public static final class Drawables {
        public static final int ic_back = R.drawable.ic_back;
        public static final int ic_clear = R.drawable.ic_clear;
        public static final int ic_search = R.drawable.ic_search;
    }

    public static final class Menus {
        public static final int app_library_menu = R.menu.app_library_menu;
    }
}
