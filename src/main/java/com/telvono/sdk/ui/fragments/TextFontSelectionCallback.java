/*
 * Handles a font chosen in the sub panel. It marks the font as selected in the options panel's
 * adapter, slides back to the options panel and applies the font to the fragment's editor.
 */
package com.telvono.sdk.ui.fragments;

import com.telvono.sdk.enums.BehanceSDKProjectEditorTextFont;
import com.telvono.sdk.ui.adapters.BehanceSDKProjectEditorTextFontsRecyclerAdapter;
import com.telvono.sdk.ui.adapters.BehanceSDKProjectEditorTextOptionsRecyclerAdapter;
import com.telvono.sdk.util.BehanceSDKPublishTextUtils;

public class TextFontSelectionCallback implements BehanceSDKProjectEditorTextFontsRecyclerAdapter.TextFontCallback {

    public final StyleCallbacksImpl owner;

    public TextFontSelectionCallback(StyleCallbacksImpl callbacks) {
        owner = callbacks;
    }

    @Override
    public void onItemSelected(BehanceSDKProjectEditorTextFont font) {
        ((BehanceSDKProjectEditorTextOptionsRecyclerAdapter) owner.optionsPanel.getAdapter()).setSelectedFont(font);
        // Unlike a style pick, a font pick leaves the dialog open and returns the user to the
        // options list.
        StyleCallbacksImpl.slidePanels(owner, false);
        BehanceSDKPublishTextUtils.setFont(BehanceSDKProjectEditorContentFragment.getEditor(owner.fragment), font.getFont());
    }
}
