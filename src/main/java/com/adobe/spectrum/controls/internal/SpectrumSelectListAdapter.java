/*
 * Binds a list of select-list items to row views, styling each row as disabled, selected or
 * unselected. The constructor resolves colours once from the theme's list-item style. getView then
 * reuses or inflates a row view and hands it to setItemAsDisabled or setItemSelection, which read
 * those colours and the stored selected position. mList is the list that every lookup and count
 * uses.
 */
package com.adobe.spectrum.controls.internal;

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

import com.adobe.spectrum.controls.R;
import com.adobe.spectrum.controls.SpectrumSelectListItem;

import java.util.List;

public class SpectrumSelectListAdapter extends ArrayAdapter<SpectrumSelectListItem> {

  private final Context mContext;
  private List<SpectrumSelectListItem> mList;
  /**
   * Selected row index; -1 matches no position, so every enabled row is drawn as unselected until
   * setSelectedPos is called.
   */
  private int mSelectedPos = -1;
  private ColorStateList mSelectedCsl;
  private ColorStateList mUnselectedCsl;
  private ColorStateList mSelectedIcon;
  private int mDisabledText;

  public SpectrumSelectListAdapter(
    @NonNull Context context,
    int resource,
    @NonNull List<SpectrumSelectListItem> items
  ) {
    super(context, 0, items);
    mContext = context;
    mList = items;

    final Resources.Theme theme = context.getTheme();

    TypedValue value = new TypedValue();
    // Colours are read only when the theme defines the list-item style; otherwise the colour lists
    // stay null and the null checks in setItemSelection leave the layout's own text colours alone.
    if (theme.resolveAttribute(R.attr.bottom_sheet_list_item, value, true)) {
      int[] attrs = {
        R.attr.bottom_sheet_icon_color,
        android.R.attr.textColorHighlight,
        android.R.attr.textColor,
        R.attr.bottom_sheet_list_text_color,
        R.attr.bottom_sheet_text_color_disabled};

      TypedArray list = context.obtainStyledAttributes(value.resourceId, attrs);
      // Indexes are positions in attrs: 0 gives the checkmark tint, 1 the selected text, 3 the
      // unselected text and 4 the disabled text, which falls back to the static black colour
      // resource.
      if (list.getIndexCount() > 0) {
        mSelectedIcon = list.getColorStateList(0);
        mSelectedCsl = list.getColorStateList(1);
        mUnselectedCsl = list.getColorStateList(3);
        mDisabledText = list.getColor(4, context.getResources().getColor(R.color.adobe_spectrum_static_black));
      }
      list.recycle();
    }
  }

  public void addItem(SpectrumSelectListItem item) {
    mList.add(item);
    notifyDataSetChanged();
  }

  @Nullable
  @Override
  public SpectrumSelectListItem getItem(int position) {
    return mList.get(position);
  }

  @Override
  public int getCount() {
    // setItems replaces what is shown here, and addItem and removeItem act on the same list.
    return mList.size();
  }

  @NonNull
  @Override
  public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
    View view = null;
    SpectrumSelectListItem listItem = mList.get(position);
    // An item that carries its own view is shown as is; otherwise an image resource of -1 picks
    // the plain layout, and any other value picks the thumbnail layout showing that image.
    if (listItem.getView() == null) {
      if ((listItem.getImageView()) == -1) {
        view = LayoutInflater.from(mContext).inflate(R.layout.adobe_spectrum_selectlist_default, null);
      } else {
        view = LayoutInflater.from(mContext).inflate(R.layout.adobe_spectrum_selectlist_thumbnail_small, null);
        ImageView imageView = view.findViewById(R.id.imageList);
        imageView.setImageResource(listItem.getImageView());
      }
    }
    else {
      view = listItem.getView();
    }

    TextView titleText = view.findViewById(R.id.title);

    // Disabled rows skip selection styling, so a disabled item at the selected position shows no
    // checkmark.
    if (listItem.getDisabled()) {
      setItemAsDisabled(view);
    }
    else {
      setItemSelection(position, view);
    }

    // Text is written only into inflated layouts; an item's own view keeps whatever title it
    // already has.
    if (titleText != null && listItem.getView() == null) {
      titleText.setText(listItem.getString());
    }

    return view;
  }

  private void setItemAsDisabled(View view) {
    TextView titleText = view.findViewById(R.id.title);
    ImageView icon = view.findViewById(R.id.imageList);
    ImageView checkMark = view.findViewById(R.id.checkmark);

    if (titleText != null) {
      titleText.setTextColor(mDisabledText);
    }

    if (icon != null) {
      // 255 * 0.3 = 76.5, truncated to alpha 76, which dims the icon to about 30% opacity.
      icon.setImageAlpha((int) (255 * 0.3f));
    }

    if (checkMark != null) {
      checkMark.setVisibility(View.GONE);
    }
  }

  @Override
  public boolean isEnabled(int position) {
    return !mList.get(position).getDisabled();
  }

  public void removeItem(SpectrumSelectListItem item) {
    mList.remove(item);
    notifyDataSetChanged();
  }

  public void setItems(@NonNull List<SpectrumSelectListItem> list) {
    // mList is swapped and the list view is told to refresh.
    mList = list;
    notifyDataSetChanged();
  }

  /**
   * Only stores the index; rows change style when getView next binds them, since no redraw is
   * requested here.
   */
  public void setSelectedPos(int position) {
    mSelectedPos = position;
  }

  private int getSelectedPos() {
    return mSelectedPos;
  }

  private void setItemSelection(int position, View view) {
    TextView titleText = view.findViewById(R.id.title);
    ImageView checkMark = view.findViewById(R.id.checkmark);

    // Example: with selected position 2, row 2 gets the selected text colour and, if its item asks
    // for one, a tinted checkmark; rows 0, 1 and 3 get the unselected colour and a hidden
    // checkmark.
    if (position == getSelectedPos()) {
      if (titleText != null && mSelectedCsl != null) {
        titleText.setTextColor(mSelectedCsl);
      }

      if (checkMark != null ) {
        if (mList.get(position).getShowCheckmark()) {
          checkMark.setImageTintList(mSelectedIcon);
          checkMark.setVisibility(View.VISIBLE);
        } else {
          checkMark.setVisibility(View.GONE);
        }
      }
    } else {
      if (titleText != null && mUnselectedCsl != null) {
        titleText.setTextColor(mUnselectedCsl);
      }

      if (checkMark != null ) {
        checkMark.setVisibility(View.GONE);
      }
    }
  }
}
