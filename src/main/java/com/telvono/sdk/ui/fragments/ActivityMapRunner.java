/*
 * Runnable that, when run, posts a MapUpdateRunnable to the fragment's activity UI thread so the
 * map is applied there.
 */
package com.telvono.sdk.ui.fragments;

import java.util.Map;

public class ActivityMapRunner implements Runnable {

    public final BehanceSDKProjectEditorContentFragment fragment;
    /**
     * Map passed unchanged to applyProjectTexts by the posted runnable.
     */
    public final Map map;

    public ActivityMapRunner(BehanceSDKProjectEditorContentFragment behanceSDKProjectEditorContentFragment, Map map) {
        this.fragment = behanceSDKProjectEditorContentFragment;
        this.map = map;
    }

    @Override
    public void run() {
        fragment.getActivity().runOnUiThread(new MapUpdateRunnable(this));
    }
}
