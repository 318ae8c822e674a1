package com.adobe.spectrum.spectrumtooltip;

/**
 * Switch of the controls' debug log (Utils.dbg).
 */
public final class SpectrumTooltip {
    public static boolean dbg = false;

    private SpectrumTooltip() {
    }
}
