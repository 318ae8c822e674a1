package com.adobe.spectrum.controls;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Hears a BottomSheet: an item picked (with its position), the sheet dismissed, the sheet shown.
 */
public interface BottomSheetListener {
    void onSheetItemSelected(@NonNull BottomSheet sheet, MenuItem item, @Nullable Object object, int pos);

    void onSheetDismissed(@NonNull BottomSheet sheet);

    void onSheetShown(@NonNull BottomSheet sheet);
}
