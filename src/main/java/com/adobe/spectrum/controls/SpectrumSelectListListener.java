package com.adobe.spectrum.controls;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Listener for item selection in a {@link SpectrumSelectList}.
 */

@Deprecated
public interface SpectrumSelectListListener {
    /**
     * Callback method to be invoked when an item in this view has been clicked.
     */

    void onItemSelect(@NonNull AdapterView<?> parent, @NonNull View view, @Nullable int position, @NonNull long id);
}
