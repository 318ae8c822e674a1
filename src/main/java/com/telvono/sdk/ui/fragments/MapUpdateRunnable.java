/*
 * Runs on the UI thread and applies the owner's map to its fragment through applyProjectTexts,
 * with the flag set to true.
 */
package com.telvono.sdk.ui.fragments;

public class MapUpdateRunnable implements Runnable {

    public final ActivityMapRunner owner;

    public MapUpdateRunnable(ActivityMapRunner r) {
        owner = r;
    }

    @Override
    public void run() {
        BehanceSDKProjectEditorContentFragment.applyProjectTexts(owner.fragment, owner.map, true);
    }
}
