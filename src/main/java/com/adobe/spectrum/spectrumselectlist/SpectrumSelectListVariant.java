package com.adobe.spectrum.spectrumselectlist;

/**
 * Row layout of a select list: text only, or a small thumbnail and text.
 */
public enum SpectrumSelectListVariant {
    SELECTLIST, THUMBNAIL_SMALL
}
