package com.adobe.spectrum.controls.listeners;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The parameters match AdapterView.OnItemClickListener.onItemClick, so a click can be forwarded
 * unchanged.
 */
public interface SpectrumSelectListItemListener {
  /**
   * Callback method to be invoked when an item in this <code>SpectrumSelectList</code> has
   * been selected.
   *
   * @param parent   The SpectrumSelectList in which the selection happened
   * @param view     The view within the <code>SpectrumSelectList</code> that was clicked
   * @param position The position of the view in the adapter
   * @param id       The row id of the item that is selected
   */
  void onItemSelect(@NonNull AdapterView<?> parent, @NonNull View view, @Nullable int position, @NonNull long id);
}
