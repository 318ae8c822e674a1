/*
 * Holds one select-list row's data: either a custom view or text with an optional image resource,
 * plus disabled and checkmark flags read when the row is drawn.
 */
package com.adobe.spectrum.spectrumselectlist;

import android.view.View;

public class SpectrumSelectListItem {

    private View mView = null;
    private String mItem = "";
    private boolean mIsDisabled = false;
    /**
     * -1 marks no image; a row with no custom view then uses the plain layout.
     */
    private Integer mImageView = -1;
    private boolean mSetShowCheckmark = true;


    /**
     * A custom-view item keeps empty text and no image.
     */
    public SpectrumSelectListItem(View customView) {
        this.mView = customView;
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

    public Integer getImageView() {
        return mImageView;
    }

    public boolean getShowCheckmark() {
        return mSetShowCheckmark;
    }

    public String getString() {
        return mItem;
    }

    public View getView() {
        return mView;
    }

    public void setDisabled(boolean val) {
        this.mIsDisabled = val;
    }

    public void setShowCheckmark(boolean showCheckmark) {
        this.mSetShowCheckmark = showCheckmark;
    }
}
