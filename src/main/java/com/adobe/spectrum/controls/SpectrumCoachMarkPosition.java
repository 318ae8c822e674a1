package com.adobe.spectrum.controls;

/**
 * Side of the anchor view where a coach mark opens.
 */
public enum SpectrumCoachMarkPosition {
    LEFT, RIGHT, TOPLEFT, TOPRIGHT, BOTTOMLEFT, BOTTOMRIGHT
}
