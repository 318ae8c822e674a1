package com.adobe.spectrum.controls;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.res.ResourcesCompat;
import com.adobe.spectrum.utils.SpectrumFonts;

/**
 * Implementation of the Spectrum text input component
 */

public class SpectrumInputText extends AppCompatEditText {

    /**
     * Holds the hint while the field has focus, when the shown hint is blank, so it can be put
     * back on blur.
     */
    private CharSequence mHint = null;

    private boolean mQuiet;
    private float mTextSize;
    private int mPaddingX;
    private int mValidiconPadding;
    private int mErroriconPadding;
    public ColorStateList mTextColor;
    public  ColorStateList mHintTextColor;
    private Drawable mRightIcon;
    private Typeface mTextFont;
    private boolean mIsCustomSizeSet = false;
    private int mPaddingBottom;
    private int mPaddingTop;

    private Typeface mHintFont;


    public SpectrumInputText(@NonNull final Context context) {
        this(context, null);
    }

    /**
     * Constructor method which parses the custom XML attributes.
     *
     * @param context the context in which to operate
     * @param attrs   XML attributes passed in
     */
    public SpectrumInputText(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, R.attr.adobe_spectrum_standardSingleLine);
    }

    /**
     * Constructor method which parses the custom XML attributes.
     *
     * @param context      the context in which to operate
     * @param attrs        XML attributes passed in
     * @param defStyleAttr global style attribute to operate on
     */
    public SpectrumInputText(@NonNull final Context context, @Nullable final  AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Horizontal padding used by the standard variant in showAsError and showAsValid.
        mPaddingX = (int)getResources().getDimension(R.dimen.spectrum_text_input_error_icon_padding);

        // Captured before any focus change. Losing focus sets the key listener to null to stop
        // editing, and gaining focus restores this one.
        final KeyListener keyListener = getKeyListener();
        setHorizontallyScrolling(true);

        TypedValue typedValue = new TypedValue();
        // Resolves the default style and reads its text and hint colors. Indices 0 and 1 follow
        // the order of the attribute array. These colors are used on API 22 and below in place of
        // the XML color attributes.
        if (context.getTheme().resolveAttribute(defStyleAttr, typedValue, true)) {
            final int[] attribute = new int[]{ android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.background };
            TypedArray arr = context.obtainStyledAttributes(typedValue.resourceId, attribute);
            mTextColor = arr.getColorStateList(0);
            mHintTextColor = arr.getColorStateList(1);
            arr.recycle();
        }

        // Get attributes
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SpectrumInputText, defStyleAttr, 0);

        try{
            if(a.hasValue(R.styleable.SpectrumInputText_hintTextFont)){
                int fontId = a.getResourceId(R.styleable.SpectrumInputText_hintTextFont, -1);
                mHintFont = ResourcesCompat.getFont(context, fontId);
            }

            if(a.hasValue(R.styleable.SpectrumInputText_android_fontFamily)){
                mTextFont = SpectrumFonts.fromAttribute(context, a, R.styleable.SpectrumInputText_android_fontFamily);
                // The field starts empty, so it starts in the hint font. The text watcher switches
                // to mTextFont once text is entered.
                setTypeface(mHintFont);
            }

            if(a.hasValue(R.styleable.SpectrumInputText_quietInput)){
                mQuiet = a.getBoolean(R.styleable.SpectrumInputText_quietInput, false);
            }

            if (a.hasValue(R.styleable.SpectrumInputText_hintTextColor)) {
                // On API 22 and below the colors from the default style are used instead of the
                // value given in XML.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    setHintTextColor(mHintTextColor);
                } else {
                    setHintTextColor(a.getColorStateList(R.styleable.SpectrumInputText_hintTextColor));
                }
            }

            if(a.hasValue(R.styleable.SpectrumInputText_textColor)){
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    setTextColor(mTextColor);
                } else {
                    setTextColor(a.getColorStateList(R.styleable.SpectrumInputText_textColor));
                }
            }



            if (a.hasValue(R.styleable.SpectrumInputText_paddingBottom)) {
                mPaddingBottom = a.getInteger(R.styleable.SpectrumInputText_paddingBottom, 0);
            }
            if (a.hasValue(R.styleable.SpectrumInputText_paddingTop)) {
                mPaddingTop = a.getInteger(R.styleable.SpectrumInputText_paddingTop, 0);
            }
        } finally {
            a.recycle();
        }



        // Picks the font from the text length: the hint font while empty, the text font otherwise.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int textLength = s.length();
                //Set Typeface for hint and user input.
                if (textLength == 0) {
                    setTypeface(mHintFont);
                } else {
                    setTypeface(mTextFont);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        /*
         * OnFocusChangeListener to handle input behavior. On focus, the keyboard is shown,
         * ellipsizing is removed, editing is enabled and the original hint is stored and
         * cleared. On focus lost, the keyboard is hidden, editing is disabled, the text is
         * ellipsized at the end and the stored hint is restored.
         */
        this.setOnFocusChangeListener(new OnFocusChangeListener() {
            public void onFocusChange(final View v, final boolean hasFocus) {
                InputMethodManager imm = (InputMethodManager) Utils
                        .getActivity(context).getSystemService(Context.INPUT_METHOD_SERVICE);

                if (!hasFocus) {
                    // Blur hides the keyboard, makes the field read-only, ellipsizes long text and
                    // restores the stored hint.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    setKeyListener(null);
                    setEllipsize(TextUtils.TruncateAt.END);
                    setHint(mHint);
                } else {
                    imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
                    //Removing ellipses when on focus
                    setEllipsize(null);
                    setKeyListener(keyListener);
                    // Stores the hint before blanking it, so the field shows no hint while
                    // focused. The order matters: blanking first would store an empty hint.
                    mHint = getHint();
                    setHint("");
                }

            }
        });

        addTextChangedListener(textWatcher);
    }

    /**
     * Retrieves the default font size to use for the input field
     * @return the default font size for the input field
     */
    private float getDefaultFontSize(){
        // Returns 0 until setDefaultFontSize is called.
        return mTextSize;
    }

    /**
     * Sets the height of the text field and is used as a helper method for the quiet style since
     * the variant must change the text size, we must keep the input field at the same height
     * regardless of the size change.
     */
    private void setHeight() {
        // Locks the height by changing the top inset of the first layer in every LayerDrawable of
        // the state-list background. Any other background is left alone.
        if (getBackground() instanceof StateListDrawable && getBackground() != null) {
            StateListDrawable backgroundDrawable = (StateListDrawable) getBackground();
            DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState) backgroundDrawable.getConstantState();
            Drawable[] drawableItems = drawableContainerState.getChildren();
            for (int index = 0; index < drawableContainerState.getChildCount(); index++) {
                if (drawableItems[index] instanceof LayerDrawable) {
                    LayerDrawable inputDrawable = (LayerDrawable) drawableItems[index];

                    // Top inset of the first layer: bottom padding + top padding + text size in PX + extra padding
                    int paddingBottom = (int) getContext().getResources().getDimension(R.dimen.adobe_spectrum_textfield_padding_bottom) +
                            (int) getContext().getResources().getDimension(R.dimen.adobe_spectrum_text_input_padding_top) +
                            (spToPx(getDefaultFontSize(), getContext()));

                    // For example, with an 8px bottom padding, a 10px top padding and a 16sp font
                    // at scale 2 (32px), the base is 50px. The extra padding dimension is then
                    // added as the top inset of layer 0.
                    inputDrawable.setLayerInset(0, 0, (int) getContext().getResources().getDimension(R.dimen.adobe_spectrum_text_input_extra_padding) + paddingBottom, 0, 0);
                }
            }
        }
    }

    /**
     * Applies the appropriate component values (Background, Icons, Paddings, etc.) in order to
     * select the correct style for the input <code>SpectrumInputText</code> field.
     * @param attr the attribute resource to use - NOTE: this will change based on valid/error states
     * @param showIcon whether or not we should show the icon or not (valid or error icon state)
     */
    private void setVariantHelper(int attr, boolean showIcon){
        Resources.Theme theme = getContext().getTheme();
        TypedValue typedValue = new TypedValue();
        // Indices below follow attrsArray: 0 is the background, 2 the icon and 4 its tint.
        if (theme.resolveAttribute(attr, typedValue, true)) {
            int[] attrsArray = new int[]{
                    android.R.attr.background,
                    android.R.attr.fontFamily,
                    R.attr.icon,
                    R.attr.icon_bound,
                    R.attr.icon_tint,
                    android.R.attr.paddingLeft
            };
            TypedArray inputArr = getContext().obtainStyledAttributes(typedValue.resourceId, attrsArray);
            // Applied only when the resolved style defines at least one of these attributes.
            if (inputArr.getIndexCount() > 0) {
                // Set background for the selected variant.
                setBackground(inputArr.getDrawable(0));
                if(inputArr.hasValue(2)) {
                    Drawable iconDrawable = inputArr.getDrawable(2);
                    ColorStateList tintColor = inputArr.getColorStateList(4);
                    iconDrawable.setBounds(0, 0, 22, 22);
                    iconDrawable.setTintList(tintColor);
                    if(showIcon) {
                        setCompoundDrawablesWithIntrinsicBounds(null, null, iconDrawable, null);
                    } else {
                        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                }
            }
            inputArr.recycle();
            // Clears the icon even when the style defines none, so an earlier error or valid icon
            // does not remain.
            if(!showIcon) {
                setCompoundDrawables(null, null, null, null);
            }
        }

        // If the user has set a custom size, we need to lock the height of the element
        // and override the auto sizing which doesn't play nice with quiet
        if(mQuiet && mIsCustomSizeSet) {
            setHeight();
        }
    }

    /**
     * Converts SP value to PX equivalent
     * @param sp value needing to be converted
     * @param context context in which to operate
     * @return PX equivalent of the SP value passed through
     */
    private int spToPx(float sp, Context context) {
        // The cast truncates. For example, 14sp at a scaled density of 3 gives 42px.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public void setDefaultFontSize(float fontSize){
        // Stored because setHeight uses it to compute the background inset.
        mTextSize = fontSize;
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSize);
        if(mQuiet){
            // Marks the size as custom, so later variant changes in setVariantHelper lock the
            // height again.
            mIsCustomSizeSet = true;
            setHeight();
        }
    }

    /**
     * Handler to display whether or not the field is in error or not
     * @param error whether or not the field is in error (true or false)
     */
    public void showAsError(boolean error){
        int resID;
        if(mQuiet){
            // Passing false switches back to the plain single-line style for the variant, without
            // an icon.
            resID = error ? R.attr.adobe_spectrum_textInput_quiet_error : R.attr.adobe_spectrum_quietSingleLine;
        }else{
            resID = error ? R.attr.adobe_spectrum_textInput_standard_error : R.attr.adobe_spectrum_standardSingleLine;
        }
        setVariantHelper(resID,error);

        setCompoundDrawablePadding((int)getResources().getDimension(R.dimen.spectrum_text_input_error_icon_padding));

        // Only the standard variant gets mPaddingX on both sides. The quiet variant keeps its
        // current padding.
        if(!mQuiet){
            setPadding(mPaddingX, this.getPaddingTop(), mPaddingX, this.getPaddingBottom());
        }
    }

    /**
     * Handler to display whether or not the field is in valid state or not
     * @param valid whether or not the field is valid (true or false)
     */
    public void showAsValid(boolean valid){
        int resID = R.attr.adobe_spectrum_textInput_valid;

        Resources.Theme theme = getContext().getTheme();
        TypedValue typedValue = new TypedValue();
        if (theme.resolveAttribute(resID, typedValue, true)) {
            int[] attrsArray = new int[]{
                    R.attr.icon,
                    R.attr.icon_tint,
                    R.attr.icon_bound,
                    R.attr.validIconTopPadding,
                    R.attr.validIconRightPadding
            };
            TypedArray inputArr = getContext().obtainStyledAttributes(typedValue.resourceId, attrsArray);
            if (inputArr.getIndexCount() > 0) {
                // Indices follow attrsArray: 0 is the icon and 1 its tint.
                Drawable iconDrawable = inputArr.getDrawable(0);
                ColorStateList tintColor = inputArr.getColorStateList(1);
                iconDrawable.setTintList(tintColor);


                if(valid){
                    if(mQuiet){
                        setCompoundDrawablePadding((int)getResources().getDimension(R.dimen.spectrum_text_input_error_icon_padding));
                        // The quiet variant has no horizontal padding; the standard variant uses
                        // mPaddingX.
                        setPadding(0, this.getPaddingTop(), 0, this.getPaddingBottom());

                    }else {
                        setCompoundDrawablePadding((int)getResources().getDimension(R.dimen.spectrum_text_input_error_icon_padding));
                        setPadding(mPaddingX, this.getPaddingTop(), mPaddingX, this.getPaddingBottom());
                    }

                    setCompoundDrawablesWithIntrinsicBounds(null, null, iconDrawable, null);
                }else{
                    if(mQuiet){
                        setPadding(0, this.getPaddingTop(), 0, this.getPaddingBottom());
                    }else{
                        setPadding(mPaddingX, this.getPaddingTop(), mPaddingX, this.getPaddingBottom());
                    }

                    // Removes every compound drawable, including an error icon set by showAsError.
                    setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }
            inputArr.recycle();
        }
    }
}
