package com.adobe.spectrum.controls;

/**
 * Told when the colour under a colour area's handle changes.
 */
public interface SpectrumColorAreaViewListener {
    void setViewColor();
}
