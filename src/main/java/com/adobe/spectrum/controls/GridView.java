/*
 * Adapter that renders SpectrumTrayItem rows for a selection list, marking the selected position
 * with a tinted checkmark and dimming disabled positions. Text colors are read from the theme's
 * bottom_sheet_list_item style once, in the constructor, while the checkmark tint is read again on
 * each getView. The list variant and the disabled-position map are static, so every instance
 * shares them. The selected position and the flag that turns on disabled handling belong to each
 * instance. Callers set the selection and the disabled map, and the list view then calls getView
 * and isEnabled for each row.
 */
package com.adobe.spectrum.controls;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Deprecated
public class GridView extends ArrayAdapter<SpectrumTrayItem> {
    /**
     * Static: calling setVariant changes the layout choice for every instance of this adapter.
     */
    public static SpectrumSelectListVariant mSpectrumSelectListVariant = SpectrumSelectListVariant.SELECTLIST;
    /**
     * Static map from position to a disabled flag. setDisabledPosition on any instance replaces it
     * for all instances, but only those whose own isDisabledSet is true consult it.
     */
    public static HashMap<Integer, Boolean> mDisabledPos;


    private List<SpectrumTrayItem> mList = new ArrayList<>();

    private Context mContext;
    private ColorStateList mSelectedCsl;
    private ColorStateList mCslUnselected;
    private ColorStateList mSelectedIcon;

    /**
     * -1 matches no row, so no checkmark is shown until setSelectedPos is called.
     */
    private int mSelectedPos = -1;
    private boolean isDisabledSet = false;

    private int mCheckResId;
    private int mDisabledText;

    public GridView(@NonNull Context context, int resource, @NonNull List<SpectrumTrayItem> objects) {
        // Resource 0 is passed because getView inflates its own layouts.
        super(context, 0, objects);
        mContext = context;
        mList = objects;

        mCheckResId = R.attr.bottom_sheet_list_item;
        Resources.Theme theme = context.getTheme();
        TypedValue value = new TypedValue();
        if (theme.resolveAttribute(mCheckResId, value, true)) {
            // Of these five attributes only indices 0, 2 and 4 are read here; the icon color at
            // index 3 is read for each row in getView.
            int[] attribute = new int[]{android.R.attr.textColorHighlight, android.R.attr.textColor, R.attr.bottom_sheet_list_text_color, R.attr.bottom_sheet_icon_color,
                        R.attr.bottom_sheet_text_color_disabled};
            TypedArray array = context.obtainStyledAttributes(value.resourceId, attribute);
            if (array.getIndexCount() > 0) {
                mSelectedCsl = array.getColorStateList(0);
                mCslUnselected = array.getColorStateList(2);
                // Disabled text falls back to the static black color when the style does not set
                // one.
                mDisabledText = array.getColor(4, mContext.getResources().getColor(R.color.adobe_spectrum_static_black));
            }
            array.recycle();
        }
    }

    public static HashMap<Integer, Boolean> getDisabledPosition() {
        return mDisabledPos;
    }

    public int getSelectedPos() {
        return mSelectedPos;
    }

    public static void setVariant (SpectrumSelectListVariant spectrumSelectListVariant){
        mSpectrumSelectListVariant = spectrumSelectListVariant;
    }

    public SpectrumSelectListVariant getVariant() {
        return mSpectrumSelectListVariant;
    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        SpectrumTrayItem listItem = mList.get(position);

        mCheckResId = R.attr.bottom_sheet_list_item;
        Resources.Theme theme = mContext.getTheme();
        TypedValue value = new TypedValue();
        if (theme.resolveAttribute(mCheckResId, value, true)) {
            int[] attribute = new int[]{R.attr.bottom_sheet_icon_color};
            TypedArray array = mContext.obtainStyledAttributes(value.resourceId, attribute);
            if (array.getIndexCount() > 0) {
                mSelectedIcon = array.getColorStateList(0);
            }
            array.recycle();
        }
        // The layout is chosen only when inflating a new row. The thumbnail image and its opacity
        // are set for every row.
        if (convertView == null) {
            if (getVariant() == SpectrumSelectListVariant.SELECTLIST)
                convertView = LayoutInflater.from(mContext).inflate(R.layout.adobe_spectrum_selectlist_default, null);
            else {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.adobe_spectrum_selectlist_thumbnail_small, null);
            }
        }
        // Alpha is reset to 255 because a recycled row may have been dimmed to 76 while it showed
        // a disabled position.
        if (getVariant() != SpectrumSelectListVariant.SELECTLIST) {
            ImageView imageList = convertView.findViewById(R.id.imageList);
            imageList.setImageResource(listItem.getImageView());
            imageList.setAlpha(255);
        }

        ImageView checkmarkView = convertView.findViewById(R.id.checkmark);
        TextView titleView = convertView.findViewById(R.id.title);
        // Once a disabled map is set, a position without an entry counts as enabled.
        if (isDisabledSet) {
            // A disabled row gets a transparent background, no checkmark and the disabled text
            // color even when it is the selected position, because this test comes first.
            if (Boolean.TRUE.equals(mDisabledPos.get(position))) {
                convertView.setBackgroundColor(0);
                checkmarkView.setVisibility(View.GONE);
                titleView.setTextColor(mDisabledText);
                if (getVariant() == SpectrumSelectListVariant.THUMBNAIL_SMALL) {
                    ImageView imageList = convertView.findViewById(R.id.imageList);
                    imageList.setImageResource(listItem.getImageView());
                    // 76 of 255 is about 30% opacity for a disabled thumbnail.
                    imageList.setAlpha(76);
                }
            } else if (position != getSelectedPos()) {
                if (mCslUnselected != null) titleView.setTextColor(mCslUnselected);
                checkmarkView.setVisibility(View.GONE);
            } else {
                checkmarkView.setImageTintList(mSelectedIcon);
                if (mSelectedCsl != null) titleView.setTextColor(mSelectedCsl);
                checkmarkView.setVisibility(View.VISIBLE);
            }
        } else {
            // Without a disabled map, only the selected-position test decides how the row looks.
            if (position != getSelectedPos()) {
                if (mCslUnselected != null) titleView.setTextColor(mCslUnselected);
                checkmarkView.setVisibility(View.GONE);
            } else {
                checkmarkView.setImageTintList(mSelectedIcon);
                if (mSelectedCsl != null) titleView.setTextColor(mSelectedCsl);
                checkmarkView.setVisibility(View.VISIBLE);
            }
        }
        titleView.setText(listItem.get());
        return convertView;
    }

    /**
     * For example, with the map {2: true, 3: false}, position 2 is disabled while positions 3 and
     * 5 are enabled.
     */
    @Override
    public boolean isEnabled(int position) {
        // All rows are enabled until a disabled map is set. After that, a row is enabled unless its
        // entry is true.
        return !isDisabledSet || !Boolean.TRUE.equals(mDisabledPos.get(position));
    }

    /**
     * Also turns on disabled handling for this instance. The map is stored as given, so later
     * changes to it show up in rows the next time getView runs.
     */
    public void setDisabledPosition ( HashMap<Integer, Boolean> hashMap) {
        mDisabledPos = hashMap;
        isDisabledSet = true;
    }

    /**
     * Only stores the position; rows show it the next time getView runs for them.
     */
    public void setSelectedPos (int pos) {
        mSelectedPos = pos;
    }
}
