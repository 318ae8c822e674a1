package com.adobe.spectrum.controls;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Receives the sheet events DropDownButton forwards. DropDownButton calls it without a null check,
 * so one must be set.
 */
public interface DropdownBottomSheetListener {
    int DISMISS_EVENT_SWIPE = -4;
    int DISMISS_EVENT_MANUAL = -5;

    /**
     * Called when an item in the bottom sheet is selected
     */
    void onTrayItemSelected(@NonNull BottomSheet sheet, MenuItem item, @Nullable Object object, int pos);

    /**
     * Called when the bottom sheet is dismissed
     */
    void onTrayDismissed(@NonNull BottomSheet sheet);

    /**
     * Called when the bottom sheet is shown
     */
    void onTrayShown(@NonNull BottomSheet sheet);
}
