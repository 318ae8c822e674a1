package com.adobe.spectrum.controls;

/**
 * How many accordion items can be open at once.
 */
public enum SpectrumAccordionSelectionMode {
    SINGLE, MULTIPLE
}
