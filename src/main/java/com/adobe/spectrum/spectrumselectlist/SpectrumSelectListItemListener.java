/*
 * Callback that receives the parent, row view, position and id when a row of the list is selected.
 */
package com.adobe.spectrum.spectrumselectlist;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface SpectrumSelectListItemListener {
    public void onItemSelect(@NonNull AdapterView<?> parent, @NonNull View view, @Nullable int position, @NonNull long id);
}
