package com.adobe.spectrum.controls;

/**
 * Switch of the controls' debug log (Utils.dbg).
 */
public final class Tooltip {
    public static boolean dbg = false;

    private Tooltip() {
    }
}
