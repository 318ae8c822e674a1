package com.adobe.spectrum.controls;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import com.adobe.spectrum.utils.SpectrumFonts;

/**
 * The toggle switch class creates a switch embed with a textview.
 */
public class SpectrumToggleSwitch extends LinearLayout {

    //states of switch
    private boolean mIsQuiet; //determines if the toggle switch is a quiet switch
    private Switch mSwitch; //the toggle switch
    private TextView mTextView; //the label on the switch
    private Typeface mFont; //the font given by the fontFamily attribute


    public SpectrumToggleSwitch(Context context) {
        this(context, null);
    }

    public SpectrumToggleSwitch(Context context, @Nullable AttributeSet attrs) {
        // The theme's switch style attribute supplies defaults when the XML gives none.
        this(context, attrs, R.attr.adobe_spectrum_switchStyle);
    }

    public SpectrumToggleSwitch(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }


    /*
        Initialize function
        Getting the attrs that are passed into the class.
        Inflate the quiet or the standard layout depending on the quiet attribute.
        Get the label into the text view.
        Font attribute - the typeface of the label
        Enabled attribute - if the switch is clickable or not
        Check attribute - if the switch is toggled
        Attach a onclicklistener that toggles the switch
     */
    public void init(Context context, AttributeSet attrs, int defStyle) {
        // defStyle is passed as defStyleAttr, so values from the themed style apply where the XML
        // is silent.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SpectrumToggleSwitch, defStyle, 0);
        try {

            mIsQuiet = a.getBoolean(R.styleable.SpectrumToggleSwitch_adobe_spectrum_quiet_switch, false);

            // The layout is chosen once here. The quiet flag cannot be changed later, and each
            // layout uses its own view ids.
            if (mIsQuiet) {
                LinearLayout.inflate(context, R.layout.adobe_spectrum_toggle_quiet_switch_layout, this);
                mSwitch = findViewById(R.id.adobe_spectrum_quiet_switch);
                mTextView = findViewById(R.id.adobe_spectrum_quiet_switch_text);
            }
            else {
                LinearLayout.inflate(context, R.layout.adobe_spectrum_toggle_switch_layout, this);
                mSwitch = findViewById(R.id.adobe_spectrum_switch);
                mTextView = findViewById(R.id.adobe_spectrum_switch_text);
            }


            if (a.hasValue(R.styleable.SpectrumToggleSwitch_android_text)) {
                mTextView.setText(a.getString(R.styleable.SpectrumToggleSwitch_android_text));
            }

            // Enabled is the default, so only the disabled case needs a call; setEnabled also
            // disables the switch and label.
            boolean enabled = a.getBoolean(R.styleable.SpectrumToggleSwitch_android_enabled, true);
            if (!enabled) {
                setEnabled(false);
            }

            if (a.hasValue(R.styleable.SpectrumToggleSwitch_android_fontFamily)) {
                // A non-reference value yields -1. Without the attribute mFont stays null, and
                // setTypeface(null) keeps the default typeface.
                mFont = SpectrumFonts.fromAttribute(getContext(), a, R.styleable.SpectrumToggleSwitch_android_fontFamily);
            }

            if (a.hasValue(R.styleable.SpectrumToggleSwitch_android_checked)) {
                boolean check = a.getBoolean(R.styleable.SpectrumToggleSwitch_android_checked, false);
                setChecked(check);
            }
        } finally {
            a.recycle();
        }


        mTextView.setTypeface(mFont);
        //setting up resources for background
        Resources res = getResources();
        Drawable drawable = res.getDrawable(R.drawable.spectrum_toggle_switch,null);
        mSwitch.setBackground(drawable);
        setBackground(res.getDrawable(R.drawable.spectrum_toggle_switch,null));
        setFocusable(true);

        // A click anywhere on the row, label included, toggles the inner switch.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwitch.toggle();
            }
        });

    }


/*---------------------------------------------------------------------
    Getters and Setters
    isChecked
    isEnabled
    setChecked
    setEnabled
    setSwitchOnCheckedListener
    setSwitchOnClickListener
    setText
    toggle
  --------------------------------------------------------------------*/

    public boolean isChecked() {
        return mSwitch.isChecked();
    }

    @Override
    public boolean isEnabled() {
        // Reports the inner switch's state rather than this layout's own flag.
        return mSwitch.isEnabled();
    }

    //----------------------------------------------

    public void setChecked(boolean isChecked) {
        // Goes through the switch, so a listener set with setSwitchOnCheckedListener fires.
        mSwitch.setChecked(isChecked);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        //in addition disable the switch and the textview
        mSwitch.setEnabled(enabled);
        mTextView.setEnabled(enabled);
    }

    public void setSwitchOnCheckedListener(CompoundButton.OnCheckedChangeListener listener) {
        mSwitch.setOnCheckedChangeListener(listener);
    }

    public void setSwitchOnClickListener(OnClickListener listener) {
        // Only clicks on the switch itself reach this listener; row clicks are handled by the
        // listener set in init.
        mSwitch.setOnClickListener(listener);
    }

    //----------------------------------------------

    public void setText(String text) {
        mTextView.setText(text);
    }

    //----------------------------------------------

    public void toggle() {
        mSwitch.toggle();
    }


}
