package com.adobe.spectrum.controls;

/**
 * Hears a circle loader switch between determinate and indeterminate, and its progress.
 */
public interface SpectrumCircleLoaderListener {
    void onModeChanged(boolean isIndeterminate);

    void onProgressUpdate(float currentProgress);
}
