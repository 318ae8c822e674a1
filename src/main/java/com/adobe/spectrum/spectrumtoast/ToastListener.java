package com.adobe.spectrum.spectrumtoast;

/**
 * Hears a toast's action button and its close button.
 */
public interface ToastListener {
    void onActionButtonClicked();

    void onClose();
}
