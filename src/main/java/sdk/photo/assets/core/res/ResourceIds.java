package sdk.photo.assets.core.res;

import com.adobe.aero.R;

/**
 * Layouts of the selection grid's cells: a file's cell and a folder's cell.
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class Layouts {
        public static final int expanding_folder_cell = R.layout.expanding_folder_cell;
        public static final int collapsing_folder_cell = R.layout.collapsing_folder_cell;
    }
}
