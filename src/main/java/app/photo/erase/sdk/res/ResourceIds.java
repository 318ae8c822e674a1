/*
 * Gives the rename dialog, the operation result list and the selection grid cells short aliases
 * for their Android resource ids. Several aliases differ from the R names they point at, so read
 * the right-hand side to find the actual layout, view, string, dimension or drawable.
 */
package app.photo.erase.sdk.res;

import com.adobe.aero.R;

/**
 * Resources read by the photo and file operation screens: the rename dialog, the per-asset
 * result list and the cells of the selection grid.
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class Layouts {
        /**
         * renameDialog is an alias for the shared text input dialog layout,
         * photo_text_input_dialog.
         */
        public static final int renameDialog = R.layout.photo_text_input_dialog;
        public static final int operation_result_dialog = R.layout.operation_result_dialog;
        public static final int operation_result_item = R.layout.operation_result_item;
        /**
         * cardOverlay is declared in both Layouts and Ids. This one is the layout, while
         * Ids.cardOverlay is the view inside it.
         */
        public static final int cardOverlay = R.layout.card_overlay;
    }

    public static final class Ids {
        /**
         * All of the rename view ids point at text_input_* ids, which belong to the
         * photo_text_input_dialog layout.
         */
        public static final int renameTitleText = R.id.text_input_title;
        public static final int renameNameInput = R.id.text_input_field;
        public static final int renameProgressBar = R.id.text_input_progress;
        public static final int renameStatusLayout = R.id.text_input_status;
        public static final int renameStatusText = R.id.text_input_status_text;
        public static final int renameConfirmButton = R.id.text_input_confirm;
        public static final int renameCancelButton = R.id.text_input_cancel;
        public static final int result_list = R.id.result_list;
        public static final int result_item_title = R.id.result_item_title;
        public static final int result_item_icon = R.id.result_item_icon;
        public static final int metaBar = R.id.meta_bar;
        public static final int bannerBar = R.id.banner_bar;
        public static final int starIcon = R.id.star_icon;
        /**
         * The topBar, detailsView, cardIcon and folderCellIcon ids belong to the folder and card
         * cells of the selection grid. Their R names are folder_cell_*, icon_view and image_view.
         */
        public static final int topBar = R.id.folder_cell_top_bar;
        public static final int detailsView = R.id.folder_cell_details;
        public static final int cardIcon = R.id.icon_view;
        public static final int cardOverlay = R.id.card_overlay;
        public static final int folderCellIcon = R.id.image_view;
        public static final int folderCellCheckbox = R.id.folder_cell_checkbox;
    }

    public static final class StringId {
        public static final int renameDialogTitle = R.string.photo_rename_title;
        public static final int renameDialogHint = R.string.photo_rename_hint;
        public static final int renameDialogButton = R.string.photo_rename_button;
    }

    public static final class DimenRes {
        public static final int dialog_corner_radius = R.dimen.dialog_corner_radius;
    }

    public static final class DrawableIds {
        public static final int ic_folder = R.drawable.ic_folder;
    }
}
