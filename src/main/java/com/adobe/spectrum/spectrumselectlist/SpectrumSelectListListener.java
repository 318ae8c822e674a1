package com.adobe.spectrum.spectrumselectlist;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This is an interface for onItemSeleted for SpectrumSelectList.
 */
@Deprecated
public interface SpectrumSelectListListener {
    /**
     * Called on item clicks in the setListItems path; clicks on rows marked disabled do not reach
     * it.
     */
    void onItemSelect(@NonNull AdapterView<?> parent, @NonNull View view, @Nullable int position, @NonNull long id);
}
