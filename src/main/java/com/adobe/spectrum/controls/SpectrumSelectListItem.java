/*
 * Holds one entry of a select list: either a custom View or a text label with an optional image
 * value. It also carries disabled and checkmark flags, which default to enabled and shown.
 */
package com.adobe.spectrum.controls;

import android.view.View;

/**
 * An item of a {@link SpectrumSelectList}.
 */
public class SpectrumSelectListItem {

    /**
     * Null unless the View constructor is used; that constructor leaves mItem as an empty string.
     */
    private View mView = null;
    private String mItem = "";
    private boolean mIsDisabled = false;
    /**
     * Stays -1 unless the two-argument text constructor sets it.
     */
    private Integer mImageView = -1;
    private boolean mSetShowCheckmark = true;

    public SpectrumSelectListItem(View view) {

        this.mView = view;
    }

    public SpectrumSelectListItem(String item) {
        this.mItem = item;
    }

    public SpectrumSelectListItem(String item, Integer imageView) {
        this.mItem = item;
        this.mImageView = imageView;
    }

    public boolean getDisabled() {
        return mIsDisabled;
    }

    public void setDisabled(boolean isDisabled) {
        this.mIsDisabled = isDisabled;
    }

    public Integer getImageView() {
        return mImageView;
    }

    public boolean getShowCheckmark() {
        return mSetShowCheckmark;
    }

    public void setShowCheckmark(boolean showCheckmark) {
        mSetShowCheckmark = showCheckmark;
    }

    public String getString() {
        return mItem;
    }

    public View getView() {
        return mView;
    }
}
