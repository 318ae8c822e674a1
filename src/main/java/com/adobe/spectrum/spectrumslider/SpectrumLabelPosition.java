package com.adobe.spectrum.spectrumslider;

/**
 * Where a slider view puts its label: above the slider or to its left.
 */
public enum SpectrumLabelPosition {
    TOP, LEFT
}
