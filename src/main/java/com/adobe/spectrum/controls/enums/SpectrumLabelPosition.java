package com.adobe.spectrum.controls.enums;

/**
 * Where a slider view puts its label: above the slider or to its left.
 */
public enum SpectrumLabelPosition {
    TOP, LEFT
}
