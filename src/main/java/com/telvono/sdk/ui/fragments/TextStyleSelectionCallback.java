/*
 * Handles a style chosen in the sub panel. It records the style in the options panel's adapter and
 * applies it to the fragment's editor.
 */
package com.telvono.sdk.ui.fragments;

import com.telvono.sdk.enums.BehanceSDKProjectEditorTextStyle;
import com.telvono.sdk.ui.adapters.BehanceSDKProjectEditorTextOptionsRecyclerAdapter;
import com.telvono.sdk.ui.adapters.BehanceSDKProjectEditorTextStylesRecyclerAdapter;
import com.telvono.sdk.util.BehanceSDKPublishTextUtils;

public class TextStyleSelectionCallback implements BehanceSDKProjectEditorTextStylesRecyclerAdapter.TextStyleCallback {

    public final StyleCallbacksImpl owner;

    public TextStyleSelectionCallback(StyleCallbacksImpl callbacks) {
        owner = callbacks;
    }

    @Override
    public void onItemSelected(BehanceSDKProjectEditorTextStyle style) {
        ((BehanceSDKProjectEditorTextOptionsRecyclerAdapter)owner.optionsPanel.getAdapter()).setSelectedStyle(style);
        BehanceSDKPublishTextUtils.setStyle(BehanceSDKProjectEditorContentFragment.getEditor(owner.fragment), style.getStyle());
        // Dismisses the dialog instead of sliding the panels back, so a style pick closes the
        // whole sheet.
        owner.dialog.dismiss();
    }
}
