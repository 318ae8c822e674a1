package com.adobe.spectrum.controls;

/**
 * A SpectrumCircleLoaderListener that ignores both events; override the one needed.
 */
public class SpectrumCircleLoaderAdapter implements SpectrumCircleLoaderListener {
    @Override
    public void onModeChanged(boolean isIndeterminate) {
    }

    @Override
    public void onProgressUpdate(float currentProgress) {
    }
}
