/*
 * Drives the project editor's text-options bottom sheet. Choosing fonts or styles swaps a matching
 * list adapter into the sub panel and slides it in over the options panel, while a size change
 * goes straight to the editor. Picks made in the sub panel come back through
 * TextFontSelectionCallback and TextStyleSelectionCallback, which read this object's panels,
 * dialog and fragment. The sheet is collapsed while the panels slide, and PanelAnimatorListener
 * expands it again once the forward slide ends.
 */
package com.telvono.sdk.ui.fragments;

import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.telvono.sdk.enums.BehanceSDKProjectEditorTextFont;
import com.telvono.sdk.enums.BehanceSDKProjectEditorTextStyle;
import com.telvono.sdk.ui.adapters.BehanceSDKProjectEditorTextFontsRecyclerAdapter;
import com.telvono.sdk.ui.adapters.BehanceSDKProjectEditorTextOptionsRecyclerAdapter;
import com.telvono.sdk.ui.adapters.BehanceSDKProjectEditorTextStylesRecyclerAdapter;
import com.telvono.sdk.util.BehanceSDKPublishTextUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class StyleCallbacksImpl implements BehanceSDKProjectEditorTextOptionsRecyclerAdapter.StyleCallbacks {

    /**
     * Holds the options adapter, which the selection callbacks cast to
     * BehanceSDKProjectEditorTextOptionsRecyclerAdapter to record the current font or style.
     */
    public final RecyclerView optionsPanel;

    public final RecyclerView subPanel;
    public final BottomSheetDialog dialog;
    public final BottomSheetBehavior sheetBehavior;
    public final BehanceSDKProjectEditorContentFragment fragment;

    public StyleCallbacksImpl( BehanceSDKProjectEditorContentFragment fragment, RecyclerView subPanel, RecyclerView optionsPanel, BottomSheetDialog dialog, BottomSheetBehavior sheetBehavior) {
        this.optionsPanel = optionsPanel;
        this.subPanel = subPanel;
        this.dialog = dialog;
        this.sheetBehavior = sheetBehavior;
        this.fragment = fragment;
    }

    /**
     * Static entry used by the selection callbacks; passing false slides back to the options
     * panel.
     */
    public static void slidePanels(StyleCallbacksImpl callbacks, final boolean value) {
        callbacks.animatePanels(value);
    }

    // Slides the sub panel in and the options panel out (or back when value is false).
    private void animatePanels(final boolean value) {
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // Offsets are one full screen width, e.g. 1080 px: true moves the sub panel to 0 and the
        // options panel to -1080, and false returns them to 1080 and 0.
        subPanel.animate()
            .translationX(value ? 0 : fragment.getResources().getDisplayMetrics().widthPixels)
            .setInterpolator(new AccelerateDecelerateInterpolator())
            .start();

        // On the way back the listener is set to null, which clears the one attached on the way
        // in, so only the forward slide expands the sheet.
        optionsPanel.animate()
            .translationX(value ? -fragment.getResources().getDisplayMetrics().widthPixels : 0)
            .setInterpolator(new AccelerateDecelerateInterpolator())
            .setListener(value ? new PanelAnimatorListener(this) : null)
            .start();
    }

    @Override
    public void onFontsClick(BehanceSDKProjectEditorTextFont font) {
        subPanel.swapAdapter(new BehanceSDKProjectEditorTextFontsRecyclerAdapter(
                fragment.getActivity(), font, new TextFontSelectionCallback(this)), false);
        // Slides in after the new adapter is in place, so the panel arrives already filled.
        animatePanels(true);
    }

    @Override
    public void onStylesClick(BehanceSDKProjectEditorTextStyle selectedStyle) {
        subPanel.swapAdapter(new BehanceSDKProjectEditorTextStylesRecyclerAdapter(
                fragment.getActivity(), selectedStyle, new TextStyleSelectionCallback(this)), false);
        animatePanels(true);
    }

    @Override
    public void onTextSizeChanged(int newSize) {
        BehanceSDKPublishTextUtils.setTextSize(BehanceSDKProjectEditorContentFragment.getEditor(fragment), newSize);
    }
}
