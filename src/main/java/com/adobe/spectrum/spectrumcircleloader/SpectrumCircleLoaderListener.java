package com.adobe.spectrum.spectrumcircleloader;

/**
 * Hears a circle loader switch between determinate and indeterminate, and its progress.
 */
public interface SpectrumCircleLoaderListener {
    void onModeChanged(boolean isIndeterminate);

    void onProgressUpdate(float currentProgress);
}
