/*
 * Groups cloud assets into dated sections for a sectioned list. populate wraps each CloudAsset in
 * an AssetEntry, using its modified date or else its created date. assignSections then walks the
 * entries in input order and opens sections for today, this week, last week and this month, plus a
 * month or year section when the month or year differs from the previous distinct day, and one
 * section per undated entry. Each entry gets a section index. populate buckets the entries by that
 * index into the inherited sections list, and the key and label getters add one extra end position
 * after the real sections.
 */
package asset.browser.model;

import adobe.photo.error.CloudAsset;
import android.text.format.DateUtils;
import app.ui.widget.ResourceUtils;
import app.resources.ResourceIds;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DateSectionedAssetList extends SectionedAssetList
{
    /**
     * One display label per section, in the same order as sections after populate.
     */
    private ArrayList<String> sectionLabels;
    /**
     * Short keys such as TD, TW, LW, TM, U, or a formatted month or year, one per section.
     */
    private ArrayList<String> sectionKeys;

    public DateSectionedAssetList() {
        super();
    }

    /**
     * Builds a new SimpleDateFormat on each call with the default locale; for example, pattern yy
     * gives the two-digit year used as a key.
     */
    private String formatDate(String format, Date date) {
        DateFormat iso8601Format = new SimpleDateFormat(format);
        return iso8601Format.format(date);
    }

    /**
     * Integer division truncates toward zero, so an entry 36 hours old gives 1 and one 12 hours in
     * the future gives 0; later future times give negative values.
     */
    private long daysBetween(Date date, Calendar today) {
        Date todayDate = today.getTime();
        long todayTime = todayDate.getTime();
        long itemTime = date.getTime();
        // whole days elapsed between the two instants
        return (todayTime - itemTime) / 86400000L;
    }

    /**
     * Each dated entry joins whichever dated section was opened last, so the grouping follows input order.
     * labels and keys grow in step, one of each per opened section.
     */
    private void assignSections(ArrayList<AssetEntry> assets) {
        // The -1 starting values match no real date, so the first dated entry always reaches a
        // branch that opens a section.
        int year,month,day, prevYear = -1, prevMonth = -1, prevDay = -1;
        boolean showTodayWeek = false, showLastWeek = false, showMonthRange = false;
        Calendar today = Calendar.getInstance();
        int todayYear = today.get(Calendar.YEAR);
        int todayMonth = today.get(Calendar.MONTH) + 1; // Java starts months with zero
        int todayDay = today.get(Calendar.DAY_OF_MONTH);
        String key = null;
        String label;
        // Holds the most recently opened dated section, which dated entries that open nothing
        // reuse. Undated entries never change it, so a dated entry after an undated one goes back
        // to the earlier dated section.
        int dateSectionIndex = -1;
        Calendar assetCalendar = Calendar.getInstance();

        for (AssetEntry asset : assets) {
            Date modDate = asset.date;

            if (modDate == null) {
                //----------------UNKNOWN-----------------
                label = ResourceUtils.getString3(ResourceIds.StringId.DATE_SECTION_UNDATED);
                sectionLabels.add(label);
                sectionKeys.add("U");
                // Every undated entry gets its own new section, even when several undated entries
                // are adjacent.
                asset.sectionIndex = sectionKeys.size() - 1;
                continue;
            }

            assetCalendar.setTime(modDate);

            year = assetCalendar.get(Calendar.YEAR);
            month = assetCalendar.get(Calendar.MONTH) + 1; // Java months start with 0
            day = assetCalendar.get(Calendar.DAY_OF_MONTH);
            label = null;


            // An entry on the same calendar day as the previous distinct day skips classification
            // and keeps dateSectionIndex.
            if (!((year == prevYear) && (month == prevMonth) && (day == prevDay))) {
                long diff = daysBetween(modDate, today);

                // Today is matched by calendar fields, not by diff. A today entry that follows a
                // different day opens another today section.
                if ((year == todayYear) && (month == todayMonth) && (day == todayDay)) {
                    //------TDAY------------
                    label = ResourceUtils.getString3(ResourceIds.StringId.DATE_SECTION_TODAY);
                    key = "TD";
                }
                else if (diff <= 6) {
                    if (!showTodayWeek) {
                        //-----------THIS WEEK--------------
                        label = ResourceUtils.getString3(ResourceIds.StringId.DATE_SECTION_THIS_WEEK);
                        key = "TW";
                        showTodayWeek = true;
                    } else
                        key = null;
                }
                else if (diff <= 13) {
                    if (!showLastWeek) {
                        //------LAST WEEK---------
                        label = ResourceUtils.getString3(ResourceIds.StringId.DATE_SECTION_LAST_WEEK);
                        key = "LW";
                        showLastWeek = true;
                    } else
                        key = null;
                }
                else if ((year == todayYear) && (month == todayMonth)) {
                    if (!showMonthRange) {
                        //-------THIS MONTH-------
                        label = ResourceUtils.getString3(ResourceIds.StringId.DATE_SECTION_THIS_MONTH);
                        key = "TM";
                        showMonthRange = true;
                    } else
                        key = null;
                }
                else if ((year == todayYear) && (month != prevMonth)) {
                    //-----------SHORT MONTH/YEAR-----
                    key = formatDate("MM/yy", modDate);
                    // An earlier month of this year that differs from the previous day's month
                    // gets an MM/yy key and an upper-cased month-and-year label in the section
                    // format.
                    String monthYearText = DateUtils.formatDateTime(null, modDate.getTime(), DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NO_MONTH_DAY);
                    monthYearText = monthYearText.toUpperCase();
                    label = String.format(ResourceUtils.getString3(ResourceIds.StringId.DATE_SECTION_FORMAT), monthYearText);
                } else if (year != prevYear) {
                    //-----------SHORT YEAR-----------
                    key = formatDate("yy", modDate);
                    // A new earlier year gets a two-digit key and a four-digit label. An entry
                    // whose older month or year matches the previous one opens nothing.
                    String yearText = formatDate("yyyy",modDate);
                    yearText = yearText.toUpperCase();
                    label = String.format(ResourceUtils.getString3(ResourceIds.StringId.DATE_SECTION_FORMAT), yearText);
                } else
                    key = null;

                if(label != null) {
                    sectionLabels.add(label);
                    dateSectionIndex = sectionLabels.size() - 1;
                }
                if(key != null)
                    sectionKeys.add(key);

                // These values track the last distinct day even when it opened no section, so the
                // month and year tests compare against that day.
                prevYear = year;
                prevMonth = month;
                prevDay = day;
            }

            asset.sectionIndex = dateSectionIndex;
        }
    }

    /**
     * Resets all three lists before the null check, so null input leaves everything empty and
     * returns false. Any other input returns true.
     */
    @Override
    public boolean populate(ArrayList<CloudAsset> parents) {
        sectionKeys = new ArrayList<String>();
        sectionLabels = new ArrayList<String>();
        sections = new ArrayList<ArrayList<AssetEntry>>();
        ArrayList<AssetEntry> assets = new ArrayList<AssetEntry>();

        if (parents == null) {
            return false;
        }

        for (int i = 0; i < parents.size(); i++) {
            CloudAsset cp = parents.get(i);
            AssetEntry asset = new AssetEntry();
            asset.index = i;
            asset.asset = cp;
            asset.name = cp.getName();
            asset.date = cp.getModifiedDate();
            // When both dates are null, the entry falls into its own undated section.
            if(cp.getModifiedDate() == null)
                asset.date = cp.getCreatedDate();
            assets.add(asset);
        }


        assignSections(assets);

        // Every sectionIndex is a valid bucket, because the first dated entry always opens a
        // section and each undated entry points at its own section.
        int sectionCount = getSectionLabels().size();
        ArrayList<ArrayList<AssetEntry>> newSections = new ArrayList<ArrayList<AssetEntry>>();

        for (int i = 0; i < sectionCount; i++)
            newSections.add(new ArrayList<AssetEntry>());

        for (AssetEntry asset : assets) {
            ArrayList<AssetEntry> section = newSections.get(asset.sectionIndex);
            section.add(asset);
        }

        for (ArrayList<AssetEntry> section : newSections) {
            sections.add(section);
        }

        return true;
    }

    @Override
    public ArrayList<String> getSectionKeys(){
        // Returns a copy with a trailing [] key, one more than the number of sections, matching
        // the end label that getSectionLabel gives.
        ArrayList<String> keys =  new ArrayList<String>(sectionKeys);
        keys.add("[]");
        return keys;
    }

    @Override
    public ArrayList<String> getSectionLabels() {
        // Returns the live list, not a copy.
        return sectionLabels;
    }

    @Override
    public String getSectionLabel(int index) {
        // Index equal to the label count gives the end label; any other out-of-range index throws
        // from ArrayList.get.
        if (getSectionCount() <= 0)
            return null;
        if (index == getSectionLabels().size()) {
            return ResourceUtils.getString3(ResourceIds.StringId.DATE_SECTION_END);
        }
        return getSectionLabels().get(index);
    }
}
