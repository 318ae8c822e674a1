package com.adobe.spectrum.spectrummeter;

/**
 * Colour meaning of a meter.
 */
public enum SpectrumMeterSemanticVariant {
    DEFAULT, POSITIVE, WARNING, CRITICAL
}
