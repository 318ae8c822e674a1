/*
 * Provides a single-line text input that uses one typeface while it is empty and another once it
 * has text, and that becomes read-only and ellipsized whenever it loses focus. Colors, fonts and
 * the quiet flag are read from XML in the constructor, and mQuiet then picks between quiet and
 * standard style variants for every later state change. showAsError and showAsValid both write the
 * right-hand compound drawable and the horizontal padding, so whichever is called last decides
 * what shows. setDefaultFontSize stores the size that setHeight turns into a background inset for
 * quiet fields, and setVariantHelper reapplies that inset after each background swap.
 */
package com.adobe.spectrum.spectrumtextfield;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.res.ResourcesCompat;

import com.adobe.spectrum.R;
import com.adobe.spectrum.utils.SpectrumFonts;

import java.util.Objects;

public class SpectrumTextField extends AppCompatEditText {
    private boolean mQuiet;
    private float mTextSize;
    /**
     * Holds the hint while the field has focus, because the hint is cleared on focus and put back
     * on blur.
     */
    private CharSequence mHint = null;
    private boolean mIsSetAsError = false;
    private boolean mIsSetAsValid = false;
    /**
     * Left and right padding for the standard variant; quiet variants use zero instead.
     */
    private final int mPaddingX = (int) getResources().getDimension(R.dimen.spectrum_textfield_default_dimensions_padding_x);
    private ColorStateList mTextColor;
    /**
     * Becomes true only when setDefaultFontSize runs on a quiet field, so that later background
     * swaps redo the height inset.
     */
    private boolean mIsCustomSizeSet = false;
    private ColorStateList mHintTextColor;
    private Typeface mHintFont;
    private Typeface mTextFont;

    public SpectrumTextField(Context context) {
        this(context, null);
    }

    public SpectrumTextField(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.defaultStyleTextField);
    }

    public SpectrumTextField(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final int currentVersion = Build.VERSION.SDK_INT;

        // Captured once, before any focus change, because blurring sets the key listener to null
        // and focusing needs the original one back.
        final KeyListener mKeyListener = getKeyListener();

        setHorizontallyScrolling(true);


        // Text and hint colors from the base Spectrum style, used in place of the XML values on
        // API 22 and below; index 0 is the text color and index 1 the hint color.
        TypedArray a = context.obtainStyledAttributes(R.style.Spectrum_InputText, new int[]{android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.background});

        if(a.getIndexCount() > 0) {
             mTextColor = a.getColorStateList(0);
             mHintTextColor = a.getColorStateList(1);
            a.recycle();
        }

        // The XML attributes fall back to defStyle, which the two shorter constructors set to
        // defaultStyleTextField.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SpectrumTextField, defStyle, 0);
        try{

            if (attributes.hasValue(R.styleable.SpectrumTextField_spectrum_textfield_hintTextFont)){
                int hintFontID = attributes.getResourceId(R.styleable.SpectrumTextField_spectrum_textfield_hintTextFont, -1);
                mHintFont = ResourcesCompat.getFont(context, hintFontID);
            }
            
            if (attributes.hasValue(R.styleable.SpectrumTextField_android_fontFamily)){
                mTextFont = SpectrumFonts.fromAttribute(context, attributes, R.styleable.SpectrumTextField_android_fontFamily);

                // Chooses the starting typeface from the current content, because the watcher
                // below only reacts to later edits.
                this.setTypeface(TextUtils.isEmpty(getText()) ? mHintFont : mTextFont);
            }

            if (attributes.hasValue(R.styleable.SpectrumTextField_spectrum_textfield_quietInput)){
                mQuiet = attributes.getBoolean(R.styleable.SpectrumTextField_spectrum_textfield_quietInput, false);
            }

            if (attributes.hasValue(R.styleable.SpectrumTextField_android_textColorHint)) {
               // On API 22 and below, the color from the base style replaces the color given in
               // XML.
               this.setHintTextColor(
                       currentVersion <= 22 ? mHintTextColor : attributes.getColorStateList(R.styleable.SpectrumTextField_android_textColorHint)
               );
            }

            if (attributes.hasValue(R.styleable.SpectrumTextField_android_textColor)) {
                this.setTextColor(
                        currentVersion <= 22 ? mTextColor : attributes.getColorStateList(R.styleable.SpectrumTextField_android_textColor)
                );
            }

        }finally {
            attributes.recycle();
        }

        final TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field shows its hint, so it takes the hint font; any non-empty text
                // takes the text font.
                if (s.length() == 0) {
                    SpectrumTextField.this.setTypeface(mHintFont);
                } else {
                    SpectrumTextField.this.setTypeface(mTextFont);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                // On blur, removing the key listener stops typing, and END ellipsizing shortens
                // long text to fit the width.
                if (!hasFocus) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    SpectrumTextField.this.setKeyListener(null);
                    SpectrumTextField.this.setEllipsize(TextUtils.TruncateAt.END);
                    SpectrumTextField.this.setHint(SpectrumTextField.this.mHint);
                } else {
                    imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
                    SpectrumTextField.this.setEllipsize(null);
                    SpectrumTextField.this.setKeyListener(mKeyListener);
                    // The hint is saved before it is cleared; reversing these two steps would save
                    // an empty string and lose the hint on blur.
                    SpectrumTextField.this.mHint = SpectrumTextField.this.getHint();
                    SpectrumTextField.this.setHint("");
                }
            }
        });

        addTextChangedListener(watcher);

    }

    /**
     * Stays 0 until setDefaultFontSize has run.
     */
    private float getDefaultFontSize() {
        return mTextSize;
    }

    /**
     * For a StateListDrawable background, sets the top inset of layer 0 in each LayerDrawable
     * state. The inset is the quiet top padding plus the quiet bottom padding plus the font size
     * in px plus an extra padding. For example, with 8 px paddings, a 14 sp font at 2 px per sp
     * and 4 px extra, the top inset is 8 + 8 + 28 + 4 = 48 px. Each dimension is cast to int on
     * its own, so any fractions are truncated.
     */
    private void setHeight(){
        if (getBackground() instanceof StateListDrawable) {
            if (getBackground() != null){

                StateListDrawable sld = (StateListDrawable)getBackground();

                DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState) sld.getConstantState();
                Drawable[] drawables = drawableContainerState.getChildren();

                for (int i = 0; i < drawableContainerState.getChildCount(); i++) {
                    if (drawables[i] instanceof LayerDrawable) {
                        LayerDrawable ld = (LayerDrawable) drawables[i];

                        int padding = (int) getContext().getResources().getDimension(R.dimen.spectrum_textfield_quiet_dimensions_padding_bottom) +
                                (int) getContext().getResources().getDimension(R.dimen.spectrum_textfield_quiet_dimensions_padding_top) + spToPx(getDefaultFontSize(), getContext());
                        ld.setLayerInset(0, 0, padding + (int)getContext().getResources().getDimension(R.dimen.adobe_spectrum_text_input_extra_padding), 0, 0);
                    }
                }
            }
        }
    }

    /**
     * Reads background, icon and icon tint from the style resID and sets the background. When the
     * style defines an icon, the icon gets a square size and the tint, and it is placed at the
     * right end only if hasIcon is true.
     */
    private void setVariantHelper(int resID, boolean hasIcon){
        int[] attrs = {android.R.attr.background, android.R.attr.fontFamily,
                R.attr.spectrum_textfield_icon,
                R.attr.spectrum_textfield_icon_tint,
                android.R.attr.paddingLeft};
        TypedArray a = getContext().obtainStyledAttributes(resID, attrs);

        if(a.getIndexCount() > 0){

            Drawable background = a.getDrawable(0);

            setBackground(background);

            if (a.hasValue(2)) {

                Drawable icon = a.getDrawable(2);
                ColorStateList iconTint = a.getColorStateList(3);

                ColorStateList tint = a.getColorStateList(3);
                // Throws NullPointerException if the style's icon reference resolves to no
                // drawable.
                Objects.requireNonNull(icon).setBounds(0, 0, (int) getResources().getDimension(R.dimen.spectrum_textfield_default_dimensions_icon_size),
                        (int) getResources().getDimension(R.dimen.spectrum_textfield_default_dimensions_icon_size));
                icon.setTintList(tint);

                if(hasIcon)
                    setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
                else
                    setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            a.recycle();
        }

        // Runs even when the style defines no icon, so that the right-hand drawable is cleared in
        // that case too.
        if(!hasIcon)
            this.setCompoundDrawables(null, null, null, null);

        // A fresh background from the style has no inset yet, so a quiet field with a custom size
        // gets it applied again.
        if(mQuiet && mIsCustomSizeSet){
            setHeight();
        }
    }

    /**
     * Converts with the display metrics and truncates the result; for example, 14 sp at 3 px per
     * sp gives 42.
     */
    private int spToPx(float sp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public boolean isSetAsError(){
        return this.mIsSetAsError;
    }

    public boolean isSetAsValid(){
        return this.mIsSetAsValid;
    }

    /**
     * On standard fields this only sets the text size; on quiet fields it also turns on the height
     * inset and applies it at once.
     */
    public void setDefaultFontSize(float textSize){
        mTextSize = textSize;
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);

        if(mQuiet){
            mIsCustomSizeSet = true;
            setHeight();
        }
    }

    /**
     * Chooses one of four styles from quiet versus standard and error versus normal. isError also
     * serves as hasIcon, so only the error variant shows the style's icon.
     */
    public void showAsError(boolean isError) {
        mIsSetAsError = isError;
        int style;

        if (mQuiet) {
            style = isError ? R.style.Spectrum_InputText_Quiet_SingleLine_Error : R.style.Spectrum_InputText_Quiet_SingleLine;
        } else{
            style = isError ? R.style.Spectrum_InputText_SingleLine_Error : R.style.Spectrum_InputText_SingleLine;
        }

        setVariantHelper(style, isError);
        setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.spectrum_textfield_default_dimensions_icon_margin_left));
        // Restores the standard horizontal padding after the background has been replaced.
        if(!mQuiet)
            setPadding(mPaddingX, getPaddingTop(), mPaddingX, getPaddingBottom());
    }

    /**
     * Tints the checkmark from the Valid style and shows it at the right end when isValid is true,
     * or clears the right end otherwise. Neither the background nor the error flag is touched. The
     * quiet variant gets zero horizontal padding and the standard variant mPaddingX.
     */
    public void showAsValid(boolean isValid){
        mIsSetAsValid = isValid;

        int[] attrs = { R.attr.spectrum_textfield_icon_tint };

        Drawable validDrawable = getContext().getDrawable(R.drawable.ic_spectrum_checkmark);

        TypedArray a = getContext().obtainStyledAttributes(R.style.Spectrum_InputText_Valid, attrs);

        // If the style yields no attributes, nothing visible changes, but mIsSetAsValid has
        // already been updated.
        if(a.getIndexCount() > 0) {

            ColorStateList colorStateList = a.getColorStateList(0);
            ColorStateList iconTint = a.getColorStateList(0);
            Objects.requireNonNull(validDrawable).setTintList(iconTint);

            if (isValid) {

                if (mQuiet) {
                    setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.spectrum_textfield_default_dimensions_icon_margin_left));
                    setPadding(0, getPaddingTop(), 0, getPaddingBottom());
                } else {
                    setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.spectrum_textfield_default_dimensions_icon_margin_left));
                    setPadding(mPaddingX, getPaddingTop(), mPaddingX, getPaddingBottom());
                }
                setCompoundDrawablesWithIntrinsicBounds(null, null, validDrawable, null);
            } else {
                if (mQuiet) {
                    setPadding(0, getPaddingTop(), 0, getPaddingBottom());
                } else {
                    setPadding(mPaddingX, getPaddingTop(), mPaddingX, getPaddingBottom());
                }
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            a.recycle();
        }
    }

}
