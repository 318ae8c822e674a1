package com.adobe.spectrum.controls;

/**
 * Size of an activity indicator or circle loader; the ordinal is the XML size value.
 */
public enum SpectrumActivityIndicatorSize {
    S, M, L
}
