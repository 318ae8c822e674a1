package com.adobe.spectrum.controls;

import android.content.Context;

import androidx.appcompat.view.menu.ActionMenuItem;

/**
 * A menu item of a BottomSheet, built from its group, id, category, order and title.
 */
public class BottomSheetMenuItem extends ActionMenuItem {
    public BottomSheetMenuItem(Context context, int group, int id, int categoryOrder, int ordering, CharSequence title) {
        super(context, group, id, categoryOrder, ordering, title);
    }
}
