/*
 * A radio button that shows only an icon, tinted with the color state list taken from the
 * android:tint of the style that its style attribute resolves to in the theme. Construction reads
 * the icon, applies the tint and removes the radio indicator, and toggle lets a checked tool be
 * unchecked again.
 */
package com.adobe.spectrum.controls;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

public class SpectrumTool extends AppCompatRadioButton {

    public ColorStateList mIconCsl;

    public Drawable mIcon;

    public int mStyeResId;

    public SpectrumTool(Context context) {
        this(context, null);
    }

    public SpectrumTool(Context context, @Nullable AttributeSet attrs) {
        // Without a given style attribute, the standard tool style serves both as the default
        // style and as the source of the icon tint.
        this(context, attrs, R.attr.adobe_spectrum_tool_standard);
    }

    public SpectrumTool(Context context, @Nullable AttributeSet attrs, int styleResId) {
        super(context, attrs, styleResId);
        // Kept so that setIcon can resolve the same theme attribute again; it is passed to
        // resolveAttribute, so it holds an attribute rather than a style resource.
        mStyeResId = styleResId;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SpectrumTool,0,0);

        if(typedArray.hasValue(R.styleable.SpectrumTool_android_icon)){
            mIcon = typedArray.getDrawable(R.styleable.SpectrumTool_android_icon);

            // setIcon runs only when the layout supplies an icon, because it uses mIcon directly.
            setIcon();
        }

        // Removing the button drawable hides the radio circle, so only the icon and any text are
        // drawn.
        setButtonDrawable(null);

        //Get CSL from styles. Used it for tinting icon.
        int[] attributesSet;
        TypedValue typedValue = new TypedValue();
        attributesSet = new int[]{android.R.attr.tint};

        Resources.Theme theme = context.getTheme();
        // If the theme does not define this attribute, mIconCsl keeps what setIcon stored, or
        // stays null when no icon was given.
        if(theme.resolveAttribute(styleResId, typedValue, true)){
            typedArray = getContext().obtainStyledAttributes(typedValue.resourceId,attributesSet);
            // A count of zero means the resolved style has no android:tint, so the list is left
            // unchanged.
            if(typedArray.getIndexCount() > 0)
                mIconCsl = typedArray.getColorStateList(0);
        }
    }

    private void setIcon(){
        Resources.Theme theme = getContext().getTheme();
        TypedValue typedValue = new TypedValue();

        if(theme.resolveAttribute(mStyeResId,typedValue,true))
        {
            int[] attrSet = { android.R.attr.tint };

            TypedArray typedArray = getContext().obtainStyledAttributes(typedValue.resourceId,attrSet);
            if(typedArray.getIndexCount() > 0)
                mIconCsl = typedArray.getColorStateList(0);
        }

        // A null list clears any tint, so the icon keeps its own colors.
        mIcon.setTintList(mIconCsl);

        mIcon.setBounds(0,0,
                (int) getResources().getDimension(R.dimen.adobe_spectrum_action_btn_icon_width),
                (int) getResources().getDimension(R.dimen.adobe_spectrum_action_btn_icon_width));

        setCompoundDrawablesWithIntrinsicBounds(mIcon, null, null, null);
    }

    @Override
    public void toggle(){
        // Unchecked tool: it becomes checked. Checked tool inside a RadioGroup: clearCheck
        // unchecks every button in the group and the method returns early. Checked tool elsewhere:
        // setChecked(false). Tapping the checked tool therefore deselects it.
        boolean isChecked = true;
        if(this.isChecked()){
            isChecked = false;
            if(getParent() instanceof RadioGroup){
                ((RadioGroup)getParent()).clearCheck();
                return;
            }
        }
        setChecked(isChecked);
    }
}
