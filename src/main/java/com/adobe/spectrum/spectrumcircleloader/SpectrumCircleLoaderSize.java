package com.adobe.spectrum.spectrumcircleloader;

/**
 * Size of a circle loader; the ordinal is the XML size value.
 */
public enum SpectrumCircleLoaderSize {
    S, M, L
}
