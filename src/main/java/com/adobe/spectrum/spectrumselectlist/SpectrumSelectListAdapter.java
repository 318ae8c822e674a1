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

import java.util.List;

/**
 * This class is a adapter which gives view to the xml and a
 * getView method which sets the item as per the index of the item.
 * All the variables are reset as per the item selected.
 */
public class SpectrumSelectListAdapter extends ArrayAdapter<SpectrumSelectListItem> {

    private ColorStateList mDisabledText;
    private ColorStateList mUnselectedCsl, mSelectedCsl, mSelectedIcon;

    private final Context mContext;
    /**
     * -1 means no row is selected.
     */
    private int mSelectedPos = -1;
    private List<SpectrumSelectListItem> mList;

    public SpectrumSelectListAdapter(@NonNull Context context, int resource, @NonNull List<SpectrumSelectListItem> objects) {
        // The resource argument is not used; rows are inflated in getView.
        super(context, 0, objects);
        this.mContext = context;
        mList = objects;


        // Index 0 is the checkmark tint, 1 the selected text, 3 the unselected text and 4 the
        // disabled text. The order differs from the array in GridView.
        int[] testAttributes =
                {
                        R.attr.spectrum_selectlist_icon_color,
                        android.R.attr.textColorHighlight,
                        android.R.attr.textColor,
                        R.attr.spectrum_selectlist_text_color,
                        R.attr.spectrum_selectlist_text_color_disabled,
                };

        TypedArray typedArray = mContext.obtainStyledAttributes(R.style.BottomSheet_ListItem, testAttributes);
        if (typedArray.getIndexCount() > 0) {
            mSelectedIcon =  typedArray.getColorStateList(0);
            mSelectedIcon =  typedArray.getColorStateList(0);
            mSelectedCsl =  typedArray.getColorStateList(1);
            mSelectedCsl =  typedArray.getColorStateList(1);
            mUnselectedCsl = typedArray.getColorStateList(3);
            mUnselectedCsl = typedArray.getColorStateList(3);
            mDisabledText = typedArray.getColorStateList(4);
            mDisabledText = typedArray.getColorStateList(4);
        }
        typedArray.recycle();

    }

    /**
     * getCount, getItem and getView read mList, and addItem and removeItem change it, so they
     * act on the list given here rather than on the one given to the constructor.
     */
    public void setItems(@NonNull List<SpectrumSelectListItem> spectrumSelectListItems) {
        mList = spectrumSelectListItems;
    }

    public void addItem(SpectrumSelectListItem spectrumSelectListItem) {
        mList.add(spectrumSelectListItem);
        notifyDataSetChanged();
    }

    @Override
    public SpectrumSelectListItem getItem(int position) {
        return mList.get(position);
    }

    /**
     * The count comes from mList, not from ArrayAdapter's own list.
     */
    @Override
    public int getCount() {
        return mList.size();
    }

    public void removeItem(SpectrumSelectListItem spectrumSelectListItem) {
        mList.remove(spectrumSelectListItem);
        notifyDataSetChanged();
    }

    /**
     * This method returns the View after the proper desition of the selected item
     * after the view are as per the the position, either custom, default or thumbnail small.
     *
     * @param pos is the position of the item
     * @param convertView is the view after the proper selection of the selected item
     * @param parent is the arrangement of the view
     * @return the view of the selected item.
     */
    @Override
    @NonNull
    public View getView(int pos, @Nullable View convertView, @NonNull ViewGroup parent) {
        SpectrumSelectListItem mItem = mList.get(pos);

        // convertView is overwritten on every call, so rows are never recycled. A custom view is
        // returned as given.
        if (mItem.getView() == null) {
            // An image id of -1 means no thumbnail, so the default layout is used.
            if (mItem.getImageView() == -1) {

                convertView = LayoutInflater.from(mContext).inflate(R.layout.adobe_spectrum_selectlist_default, null);
            } else {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.adobe_spectrum_selectlist_thumbnail_small, null);
                ((ImageView) convertView.findViewById(R.id.imageList)).setImageResource(mItem.getImageView());
            }
        } else {
            convertView = mItem.getView();
        }

        final TextView item = convertView.findViewById(R.id.title);

        // Disabled styling takes priority, so a disabled row never shows as selected.
        if (mItem.getDisabled()) {
            setItemAsDisabled(convertView);
        } else {
            setItemSelection(pos, convertView);
        }

        // Custom views keep their own text, and may have no title view at all.
        if(item != null) {
            if(mItem.getView() == null)
                item.setText(mItem.getString());
        }

        return convertView;
    }

    /**
     * This method tells the if the view is disable or not.
     *
     * @param position is the position of the item
     * @return if the view is disabled or not.
     */
    @Override
    public boolean isEnabled(int position) {
        // Disabled items return false, so the AdapterView delivers no click for them.
        return !mList.get(position).getDisabled();
    }

    /**
     * This method returns the position of the current selected item
     *
     * @return the position of the selected item
     */
    private int getSelectedPos() {
        return mSelectedPos;
    }

    /**
     * This method set the selected item on the position
     *
     * @param pos is the int value of the position on which the item needs to be selected
     */
    public void setSelectedPos(int pos) {

        this.mSelectedPos = pos;
    }

    /**
     * This method sets a item as disabled
     *
     * @param view is the selected view
     */
    private void setItemAsDisabled(View view) {
        TextView title = view.findViewById(R.id.title);
        ImageView image = view.findViewById(R.id.imageList);
        ImageView checkmark = view.findViewById(R.id.checkmark);

        if (title != null) {
            title.setTextColor(mDisabledText);
        }

        if (image != null) {
            // 76 of 255 is about 30% opacity.
            image.setImageAlpha(76);
        }

        if (checkmark != null) {
            checkmark.setVisibility(View.GONE);
        }
    }

    /**
     * This method sets the item as the selected item
     *
     * @param pos       is the position of the selected view
     * @param convertView is the view of the selected item
     */
    private void setItemSelection(int pos, View convertView) {
        TextView textView = convertView.findViewById(R.id.title);
        ImageView mCheckImage = convertView.findViewById(R.id.checkmark);

        if (pos == getSelectedPos()) {

            if (textView != null) {
                textView.setTextColor(mSelectedCsl);
            }

            if (mCheckImage != null) {
                // A selected row still colors its text when the item hides its checkmark.
                if (mList.get(pos).getShowCheckmark()) {
                    mCheckImage.setImageTintList(mSelectedIcon);
                    mCheckImage.setVisibility(View.VISIBLE);
                } else {
                    mCheckImage.setVisibility(View.GONE);
                }
            }
        } else {

            if (textView != null) {
                textView.setTextColor(mUnselectedCsl);
            }

            if (mCheckImage != null) {
                mCheckImage.setVisibility(View.GONE);
            }
        }
    }
}
