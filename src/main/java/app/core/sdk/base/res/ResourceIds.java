/*
 * Holds int constants read from the generated R class: string resources for relative-date phrases,
 * size units and file-type labels, and drawable resources for file-type icons. The private
 * constructor keeps the holder from being instantiated.
 */
package app.core.sdk.base.res;

import com.adobe.aero.R;

/**
 * The strings and file-type icons of app.ui.widget.AssetFormatter.
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    /**
     * Relative dates come as singular and plural pairs, such as oneDayAgo and daysAgo or
     * oneYearAgo and yearsAgo, with today and thisYear standing alone. The size units run from
     * kilobytes to gigabytes.
     */
    public static final class StringId {
        public static final int today = R.string.asset_date_today;
        public static final int oneDayAgo = R.string.asset_date_one_day_ago;
        public static final int daysAgo = R.string.asset_date_days_ago;
        public static final int oneWeekAgo = R.string.asset_date_one_week_ago;
        public static final int weeksAgo = R.string.asset_date_weeks_ago;
        public static final int oneMonthAgo = R.string.asset_date_one_month_ago;
        public static final int monthsAgo = R.string.asset_date_months_ago;
        public static final int thisYear = R.string.asset_date_this_year;
        public static final int oneYearAgo = R.string.asset_date_one_year_ago;
        public static final int yearsAgo = R.string.asset_date_years_ago;
        public static final int kilobytes = R.string.asset_size_kilobytes;
        public static final int megabytes = R.string.asset_size_megabytes;
        public static final int gigabytes = R.string.asset_size_gigabytes;
        /**
         * Each file type gets its own label, and both spellings of jpeg/jpg and tiff/tif have
         * separate entries.
         */
        public static final int typePfm = R.string.asset_type_pfm;
        public static final int typeNef = R.string.asset_type_nef;
        public static final int typeCr2 = R.string.asset_type_cr2;
        public static final int typeArw = R.string.asset_type_arw;
        public static final int typePng = R.string.asset_type_png;
        public static final int typeJpeg = R.string.asset_type_jpeg;
        public static final int typeJpg = R.string.asset_type_jpg;
        public static final int typeTiff = R.string.asset_type_tiff;
        public static final int typeTif = R.string.asset_type_tif;
        public static final int typeHeic = R.string.asset_type_heic;
        public static final int typeDng = R.string.asset_type_dng;
    }

    /**
     * Unlike the labels, icons are shared. The raw types nef, cr2, arw and dng all point to
     * asset_icon_raw, so changing that drawable changes all four, and jpg reuses the jpeg icon.
     */
    public static final class DrawableIds {
        public static final int iconDefault = R.drawable.asset_icon_default;
        public static final int iconPfm = R.drawable.asset_icon_pfm;
        public static final int iconNef = R.drawable.asset_icon_raw;
        public static final int iconCr2 = R.drawable.asset_icon_raw;
        public static final int iconArw = R.drawable.asset_icon_raw;
        public static final int iconDng = R.drawable.asset_icon_raw;
        public static final int iconPng = R.drawable.asset_icon_png;
        public static final int iconJpeg = R.drawable.asset_icon_jpeg;
        public static final int iconJpg = R.drawable.asset_icon_jpeg;
        public static final int iconTiff = R.drawable.asset_icon_tiff;
        public static final int iconHeic = R.drawable.asset_icon_heic;
    }
}
