package com.adobe.spectrum.controls;

import android.widget.SeekBar;

/**
 * Hears the progress of a colour seek bar.
 */
public interface SpectrumColorSeekbarListener {
    void onUpdateProgress(SeekBar seekBar, int progress, boolean fromUser);
}
