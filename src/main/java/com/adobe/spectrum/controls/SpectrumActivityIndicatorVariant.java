package com.adobe.spectrum.controls;

/**
 * Shape of an activity indicator.
 */
public enum SpectrumActivityIndicatorVariant {
    RADIAL, LINE, DOTS
}
