/*
 * Adapts a list of tray items into select-list rows, inflating a plain or thumbnail row by the
 * shared variant and coloring each row as disabled, selected or unselected. Colors come from the
 * list item style when the adapter is built, and the check icon color is read again on each bind.
 * The variant and the disabled-position map are static, so every instance sees the last values set
 * by any of them. Callers set the selected position or disabled map and then call
 * notifyDataSetChanged so getView redraws the rows.
 */
package com.adobe.spectrum.spectrumselectlist;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adobe.spectrum.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Deprecated
public class GridView extends ArrayAdapter<SpectrumTrayItem> {

    /**
     * Maps a position to true when that position is disabled. Once setDisabledPosition has run,
     * a position without a key counts as enabled.
     */
    public static HashMap<Integer, Boolean> mDisabledPos;
    private ColorStateList mDisabledText;
    private ColorStateList mCslUnselected, mSelectedCsl, mSelectedIcon;

    private Context mContext;
    /**
     * This is set to SELECTLIST as default variant
     * Prevents the variant being null when using old constructor `public SpectrumSelectList(Context context)`
     */
    public static SpectrumSelectListVariant mSpectrumSelectListVariant = SpectrumSelectListVariant.SELECTLIST;
    private int mCheckResId;
    /**
     * Index of the selected row; -1 means none and matches no row.
     */
    private int mSelectedPos = -1;
    /**
     * Stays false until setDisabledPosition runs, so until then every row counts as enabled and
     * the static map is never read.
     */
    private boolean isDisabledSet = false;
    private List<SpectrumTrayItem> mList = new ArrayList<SpectrumTrayItem>();

    public GridView (@NonNull Context context, int resource, @NonNull List<SpectrumTrayItem> objects) {
        super(context, 0, objects);
        this.mContext = context;
        mList = objects;

        // The order fixes the indexes read below: 0 gives the selected text color, 2 the
        // unselected one and 4 the disabled one; 1 and 3 are not read.
        int[] testAttributes =
                {
                        android.R.attr.textColorHighlight,
                        android.R.attr.textColor,
                        R.attr.spectrum_selectlist_text_color,
                        R.attr.spectrum_selectlist_icon_color,
                        R.attr.spectrum_selectlist_text_color_disabled,
                };

        TypedArray typedArray = getContext().obtainStyledAttributes(R.style.BottomSheet_ListItem, testAttributes);
        // When the style supplies none of these attributes, the colors stay null.
        if (typedArray.getIndexCount() > 0) {

            mSelectedCsl =  typedArray.getColorStateList(0);
            mSelectedCsl =  typedArray.getColorStateList(0);
            mCslUnselected =  typedArray.getColorStateList(2);
            mCslUnselected =  typedArray.getColorStateList(2);
            mDisabledText = typedArray.getColorStateList(4);
            mDisabledText = typedArray.getColorStateList(4);
        }
        typedArray.recycle();
    }

    public View getView(int pos, @Nullable View convertView, @NonNull ViewGroup parent) {
        SpectrumTrayItem mItem = mList.get(pos);

        int[] testAttributes = {
                R.attr.spectrum_selectlist_icon_color,

        };
        TypedArray typedArray = getContext().obtainStyledAttributes(R.style.BottomSheet_ListItem, testAttributes);
        if (typedArray.getIndexCount() > 0) {

            mSelectedIcon = typedArray.getColorStateList(0);

        }
        typedArray.recycle();
        // A new row is inflated only when no recycled view is given. The layout follows the static
        // variant, and the thumbnail image is set on every bind.
        if(convertView == null) {
            if(getVariant() == SpectrumSelectListVariant.SELECTLIST)
            {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.adobe_spectrum_selectlist_default, null);
            }
            else {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.adobe_spectrum_selectlist_thumbnail_small, null);
            }
        }
        // Full alpha is restored on each bind, since a recycled row may have been dimmed as
        // disabled.
        if(getVariant() != SpectrumSelectListVariant.SELECTLIST) {
            ImageView thumbnail = convertView.findViewById(R.id.imageList);
            thumbnail.setImageResource(mItem.getImageView());
            thumbnail.setAlpha(255);
        }

        ImageView mCheckImage = convertView.findViewById(R.id.checkmark);
        final TextView item = convertView.findViewById(R.id.title);
        if (isDisabledSet) {


            // A missing key or a null value counts as enabled; only an explicit true disables the
            // row.
            if (Boolean.TRUE.equals(mDisabledPos.get(pos))) {
                convertView.setBackgroundColor(0);
                mCheckImage.setVisibility(View.GONE);
                item.setTextColor(mDisabledText);
                // Only the thumbnail variant dims its image, to alpha 76 of 255.
                if(getVariant() == SpectrumSelectListVariant.THUMBNAIL_SMALL)
                {
                    ImageView imageView = convertView.findViewById(R.id.imageList);
                    imageView.setImageResource(mItem.getImageView());
                    imageView.setAlpha(76);
                }
            } else {

                // Enabled rows show the checkmark only at the selected position.
                if (pos != getSelectedPos()) {
                    item.setTextColor(mCslUnselected);
                    mCheckImage.setVisibility(View.GONE);
                } else {

                    mCheckImage.setImageTintList(mSelectedIcon);
                    item.setTextColor(mSelectedCsl);

                    mCheckImage.setVisibility(View.VISIBLE);

                }
            }

        } else {
            if (pos != getSelectedPos()) {
                item.setTextColor(mCslUnselected);
                mCheckImage.setVisibility(View.GONE);
            } else {
                mCheckImage.setImageTintList(mSelectedIcon);
                item.setTextColor(mSelectedCsl);
                mCheckImage.setVisibility(View.VISIBLE);

            }
        }

        item.setText(mItem.get());
        return convertView;
    }

    @Override
    public boolean isEnabled(int pos) {
        if(isDisabledSet) {
            // Follows the same rule as getView, so the list treats rows mapped to true as
            // disabled.
            return !Boolean.TRUE.equals(mDisabledPos.get(pos));
        }
        return true;
    }

    public static HashMap<Integer, Boolean> getDisabledPosition() {
        return mDisabledPos;
    }

    public void setDisabledPosition(HashMap<Integer, Boolean> disablePosition) {
        // The map is kept by reference in a static field shared by all instances; later changes to
        // it show on the next bind.
        mDisabledPos = disablePosition;
        isDisabledSet = true;
    }
    public int getSelectedPos(){ return mSelectedPos; }
    /**
     * Only stores the index; the caller must notify the adapter to redraw.
     */
    public void setSelectedPos(int pos) {

        this.mSelectedPos = pos;
    }
    public static void setVariant(SpectrumSelectListVariant spectrumSelectListVariant) {
        // Affects every instance, since getView reads this static value on each bind.
        mSpectrumSelectListVariant = spectrumSelectListVariant;
    }

    public SpectrumSelectListVariant getVariant() {
        return mSpectrumSelectListVariant;
    }
}
