package com.adobe.spectrum.controls;

/**
 * Side of the anchor view where a pop-over opens.
 */
public enum SpectrumPopoverPosition {
    LEFT, RIGHT, TOP, BOTTOM
}
