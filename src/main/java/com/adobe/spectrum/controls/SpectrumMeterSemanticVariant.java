package com.adobe.spectrum.controls;

/**
 * Colour meaning of a meter.
 */
public enum SpectrumMeterSemanticVariant {
    DEFAULT, POSITIVE, WARNING, CRITICAL
}
