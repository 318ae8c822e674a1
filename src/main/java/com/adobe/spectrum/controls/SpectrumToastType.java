package com.adobe.spectrum.controls;

/**
 * Kind of a toast: picks its icon and background.
 */
public enum SpectrumToastType {
    NEUTRAL, POSITIVE, INFO, NEGATIVE
}
