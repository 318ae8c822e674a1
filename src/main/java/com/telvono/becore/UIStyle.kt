package com.telvono.becore

/** The look of the module's controls: its own, or the host app's Spectrum controls. */
enum class UIStyle {
    UIStyleBehance,
    UIStyleSpectrum
}
