package app.sdk.callback.res;

import com.adobe.aero.R;

/**
 * Resources read by the grid, empty-state and picker code. Ids and tags are declared in
 * res/values/spectrum_ids.xml, so the layouts that hold those views can use them.
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class BoolRes {
        public static final int large_layout = R.bool.large_layout;
    }

    public static final class DimenRes {
        public static final int empty_state_height = R.dimen.empty_state_height;
        public static final int empty_state_text_size = R.dimen.empty_state_text_size;
        public static final int itemSpacing = R.dimen.itemSpacing;
    }

    public static final class Ids {
        public static final int errorText = R.id.errorText;
        public static final int photoView = R.id.photoView;
        public static final int contentView = R.id.contentView;
        public static final int errorView = R.id.errorView;
        public static final int progressBar = R.id.progressBar;
        public static final int PHOTOS_RECYCLER = R.id.PHOTOS_RECYCLER;
        public static final int SWIPE_REFRESH = R.id.SWIPE_REFRESH;
        public static final int cloudList = R.id.cloudList;
        public static final int selectedIndicator = R.id.selectedIndicator;
        public static final int toolbar = R.id.toolbar;
        public static final int toolbarTitle = R.id.toolbarTitle;
        public static final int page_image = R.id.page_image;
        public static final int gridThumbnail = R.id.gridThumbnail;
        public static final int listThumbnail = R.id.listThumbnail;
    }

    public static final class Tags {
        public static final int PHOTOS_RECYCLER_KEY = R.id.PHOTOS_RECYCLER_KEY;
    }
}
