package com.adobe.spectrum.spectrumtoast;

/**
 * Kind of a toast: picks its icon and background.
 */
public enum SpectrumToastType {
    NEUTRAL, POSITIVE, INFO, NEGATIVE
}
