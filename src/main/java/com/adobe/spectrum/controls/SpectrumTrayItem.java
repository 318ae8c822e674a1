package com.adobe.spectrum.controls;

/**
 * One row of a select list: its text and, for the thumbnail variant, an icon resource.
 */
public class SpectrumTrayItem {
    private final String mText;
    private final Integer mImage;

    public SpectrumTrayItem(String text) {
        this(text, null);
    }

    public SpectrumTrayItem(String text, Integer image) {
        mText = text;
        mImage = image;
    }

    public String get() {
        return mText;
    }

    public Integer getImageView() {
        return mImage;
    }
}
