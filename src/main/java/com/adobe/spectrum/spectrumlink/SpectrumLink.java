/*
 * A text view styled as a link; the shorter constructors pass R.attr.defaultStyleLink as the
 * default style attribute, so the theme supplies its look.
 */
package com.adobe.spectrum.spectrumlink;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.adobe.spectrum.R;

/**
 * The SpectrumLink is a UI control that provides looks similar to HyperLink.
 * */
public class SpectrumLink extends AppCompatTextView {

  public SpectrumLink(Context context) {
    this(context, null);
  }

  public SpectrumLink(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, R.attr.defaultStyleLink);
  }

  public SpectrumLink(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
