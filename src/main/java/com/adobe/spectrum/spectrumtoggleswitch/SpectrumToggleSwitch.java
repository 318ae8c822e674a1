package com.adobe.spectrum.spectrumtoggleswitch;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;


import com.adobe.spectrum.R;
import com.adobe.spectrum.utils.SpectrumFonts;

/**
 * A component that encapsulates a {@link Switch} widget and a {@link TextView}
 * and allows to set a text and register a click listener on it.
 */
@SuppressWarnings("unused")
public class SpectrumToggleSwitch extends LinearLayout {
    private Switch mSwitch;
    private TextView mTextView;
    private Typeface mFont;

    public SpectrumToggleSwitch(Context context) {
        this(context, null);
    }

    public SpectrumToggleSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.defaultStyleToggleSwitch);
    }

    public SpectrumToggleSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Initializes all the graphical components of the {@link SpectrumToggleSwitch}
     * based on the given theme.
     *
     * @param context                 context
     * @param attrs                   attributes from XML
     * @param defStyle                default style attribute
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs,
                R.styleable.SpectrumToggleSwitch, defStyle, 0);
        try {
            // The emphasized flag picks the layout, and each layout has its own view ids. The
            // lookups must match the inflated layout, or mSwitch and mTextView come back null and
            // every later call fails.
            if (styledAttributes.getBoolean(R.styleable.SpectrumToggleSwitch_spectrum_switch_emphasized,
                    false)) {
                inflate(context, R.layout.spectrum_switch_emphasized_layout, this);

                mSwitch = findViewById(R.id.spectrum_switch_emphasized);
                mTextView = findViewById(R.id.spectrum_switch_emphasized_text);
            } else {
                inflate(context, R.layout.spectrum_switch_default_layout, this);

                mSwitch = findViewById(R.id.spectrum_switch_default);
                mTextView = findViewById(R.id.spectrum_switch_default_text);
            }


            if (styledAttributes.hasValue(R.styleable.SpectrumToggleSwitch_android_text)) {
                mTextView.setText(styledAttributes.getString(R.styleable.SpectrumToggleSwitch_android_text));
            }

            // This runs after inflation because the overridden setEnabled also updates mSwitch and
            // mTextView. Only the false case needs handling, since views start enabled.
            if (!styledAttributes.getBoolean(R.styleable.SpectrumToggleSwitch_android_enabled, true)) {
                setEnabled(false);
            }

            if (styledAttributes.hasValue(R.styleable.SpectrumToggleSwitch_android_fontFamily)) {
                mFont = SpectrumFonts.fromAttribute(getContext(), styledAttributes, R.styleable.SpectrumToggleSwitch_android_fontFamily);
            }

            if (styledAttributes.hasValue(R.styleable.SpectrumToggleSwitch_android_checked)) {
                // This must follow inflation too, because setChecked writes straight to mSwitch.
                setChecked(styledAttributes.getBoolean(R.styleable.SpectrumToggleSwitch_android_checked, false));
            }
            int[] attribute = new int[] { android.R.attr.textColor };
            TypedArray typedArrayTextColor = context.getTheme().obtainStyledAttributes(R.style.Spectrum_Widget_SwitchText_Emphasized, attribute);
            ColorStateList colorStateList = typedArrayTextColor.getColorStateList(0);
            typedArrayTextColor.recycle();

            if (colorStateList != null) {
                mTextView.setTextColor(colorStateList);
            }
        } finally {
            // Recycling in finally returns the TypedArray even if one of the lookups above throws.
            styledAttributes.recycle();
        }

        // mFont stays null when no fontFamily attribute is given, and that null is passed to
        // setTypeface.
        mTextView.setTypeface(mFont);
        Drawable switchBg = getResources().getDrawable(R.drawable.spectrum_switch, null);
        mSwitch.setBackground(switchBg);
        setBackground(getResources().getDrawable(R.drawable.spectrum_switch, null));
        setFocusable(true);

        // A click anywhere on the layout toggles the switch. The text is excluded once
        // setSwitchOnClickListener gives it its own listener, because a clickable TextView
        // consumes its clicks.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwitch.toggle();
            }
        });
    }

    //region Public methods

    /**
     * Checks if the switch is checked.
     *
     * @return Returns true if the switch is checked.
     */
    public boolean isChecked() {
        return this.mSwitch.isChecked();
    }

    /**
     * Checks if the switch is enabled.
     *
     * @return Returns true if the switch is enabled.
     */
    @Override
    public boolean isEnabled() {
        // This reports the inner switch's state, not the layout's. The two stay in step only while
        // changes go through setEnabled below.
        return this.mSwitch.isEnabled();
    }

    /**
     * Sets the switch programmatically.
     *
     * @param checked is the checked state of the switch
     */
    public void setChecked(boolean checked) {
        this.mSwitch.setChecked(checked);
    }

    /**
     * Sets the {@code SpectrumToggleSwitch} enable or disabled
     *
     * @param enabled is whether {@code SpectrumToggleSwitch} is enabled.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.mSwitch.setEnabled(enabled);
        this.mTextView.setEnabled(enabled);
    }

    /**
     * Sets whether the texts within the component should be forced to be a single line
     *
     * @param singleLine is whether the text should be forced to a single line
     */
    public void setSingleLine(boolean singleLine) {
        mTextView.setSingleLine(singleLine);
        // Single-line text is cut with an ellipsis at the end. Multi-line text instead top-aligns
        // the children.
        if (singleLine) {
            mTextView.setEllipsize(TextUtils.TruncateAt.END);
        } else{
            setGravity(Gravity.TOP);
        }
    }

    /**
     * Set an {@link android.widget.CompoundButton.OnCheckedChangeListener}
     * to the switch component.
     *
     * @param listener The {@link android.widget.CompoundButton.OnCheckedChangeListener} instance.
     */
    public void setSwitchOnCheckedListener(CompoundButton.OnCheckedChangeListener listener) {
        // The listener fires on every checked change, including ones from setChecked, toggle and a
        // layout click, not just direct taps.
        this.mSwitch.setOnCheckedChangeListener(listener);
    }

    /**
     * Sets a {@link android.view.View.OnClickListener} to the text of the SpectrumToggleSwitch component.
     *
     * @param listener listener to register on the text.
     */
    public void setSwitchOnClickListener(OnClickListener listener) {
        // Once set, clicks on the text go to this listener instead of toggling the switch through
        // the layout.
        this.mTextView.setOnClickListener(listener);
    }

    /**
     * Sets the text that this TextView is to display.
     *
     * @param text The text.
     */
    public void setText(String text) {
        this.mTextView.setText(text);
    }

    /**
     * Sets the text color for this TextView.
     *
     * @param color The color.
     */
    public void setTextColor(int color) {
        this.mTextView.setTextColor(color);
    }

    /**
     * Sets the text color for this TextView.
     *
     * @param colors The colors.
     */
    public void setTextColor(ColorStateList colors) {
        this.mTextView.setTextColor(colors);
    }

    /**
     * Toggles the activation of the {@code SpectrumToggleSwitch}
     */
    public void toggle() {
        this.mSwitch.toggle();
    }

    //endregion
}
