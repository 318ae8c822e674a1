package com.adobe.spectrum.spectrumpopover;

/**
 * Side of the anchor view where a pop-over opens.
 */
public enum SpectrumPopoverPosition {
    LEFT, RIGHT, TOP, BOTTOM
}
