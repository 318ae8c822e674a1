package com.adobe.spectrum.spectrumcoachmark;

/**
 * Side of the anchor view where a coach mark opens.
 */
public enum SpectrumCoachMarkPosition {
    LEFT, RIGHT, TOPLEFT, TOPRIGHT, BOTTOMLEFT, BOTTOMRIGHT
}
