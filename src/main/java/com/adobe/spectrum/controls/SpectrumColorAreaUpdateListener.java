package com.adobe.spectrum.controls;

/**
 * A colour area that takes a new hue and tells its colour and handle position.
 */
public interface SpectrumColorAreaUpdateListener {
    void updateColor(int hue);

    int getColor();

    float getX();

    float getY();
}
