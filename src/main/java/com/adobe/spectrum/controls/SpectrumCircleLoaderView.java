/*
 * Stacks a circle loader above a text label in a vertical, centered LinearLayout and forwards
 * progress, mode and disabled calls to the loader. The inner loader is built from the same
 * attributes and default style attribute as this layout, so XML settings configure it directly.
 * init styles the label from the theme's default label style, registers a logging listener, and
 * adds the loader before the label so the label sits underneath.
 */
package com.adobe.spectrum.controls;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

public class SpectrumCircleLoaderView extends LinearLayout {

    private ColorStateList mTextColor;
    private TextView mTextView;
    private SpectrumCircleLoader spectrumCircleLoader;
    private final Context mContext;

    public SpectrumCircleLoaderView(Context context) {
        this(context, null);
    }

    public SpectrumCircleLoaderView (Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.adobe_spectrum_circle_loader);
    }

    public SpectrumCircleLoaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // The loader must exist before init, which registers a listener on it and adds it as the
        // first child.
        spectrumCircleLoader = new SpectrumCircleLoader(mContext, attrs, defStyleAttr);
        init();
    }

    // ---------------------------------------------------------------------------------------------
    // public getters / setters
    // ---------------------------------------------------------------------------------------------

    public float getProgress () {
        return spectrumCircleLoader.getProgress();
    }

    /**
     * Disabling also disables the label, so a text ColorStateList from the theme can show its
     * disabled color.
     */
    public void setDisabled (boolean disabled) {
        mTextView.setEnabled(!disabled);
        spectrumCircleLoader.setDisabled(disabled);
    }

    public void setIndeterminate (boolean indeterminate) {
        spectrumCircleLoader.setIndeterminate(indeterminate);
    }

    /**
     * Sets only the top padding, which is the gap between loader and label, replacing the
     * dimension-based gap set in init.
     */
    public void setLabelPadding (int spDP) {
        mTextView.setPadding(0, convertToPx(spDP), 0, 0);
    }

    /**
     * A null label is ignored and the current text stays.
     */
    public void setLoaderLabel(String label) {
        if (label != null) {
            mTextView.setText(label);
        }
    }

    public void setProgress (float progress) {
        spectrumCircleLoader.setProgress(progress);
    }

    // ---------------------------------------------------------------------------------------------
    // private
    // ---------------------------------------------------------------------------------------------

    private int convertToPx (int intSPDP) {
        // Scales by screen density and adds 0.5 before truncating, which rounds to the nearest
        // pixel; for example, 5 at density 1.5 gives 7.5 + 0.5 = 8 pixels.
        return (int) (intSPDP * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    private void init () {

        // Set up label with theme defaults
        Resources.Theme theme = mContext.getTheme();
        TypedValue typedValue = new TypedValue();
        // Without that theme attribute mTextColor stays null and the label keeps the TextView
        // default color.
        if (theme.resolveAttribute(R.attr.adobe_spectrum_label_defaultStyle, typedValue, true)) {
            final int[] attrs = { android.R.attr.textColor };
            TypedArray a = mContext.obtainStyledAttributes(typedValue.resourceId, attrs);

            mTextColor = a.getColorStateList(0);
            a.recycle();
        }

        // Create listener to keep view updated
        spectrumCircleLoader.addListener(new SpectrumCircleLoaderAdapter() {
            @Override
            public void onModeChanged (boolean isIndeterminate) {
                // The listener only writes to the debug log under the tag CPV and does not change
                // the label.
                Log.d("CPV", "onModeChanged: " + (isIndeterminate ? "indeterminate" : "determinate"));
            }

            @Override
            public void onProgressUpdate (float nCurrentProgress) {
                Log.d("CPV", "onProgressUpdate: " + nCurrentProgress);
            }
        });

        // Build the view
        mTextView = new TextView(mContext);
        // The label is 17 scaled pixels, centered, and has no extra font padding, so the gap below
        // the loader comes only from the top padding.
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        mTextView.setIncludeFontPadding(false);
        if (mTextColor != null) {
            mTextView.setTextColor(mTextColor);
        }
        mTextView.setTypeface(ResourcesCompat.getFont(mContext, R.font.adobe_clean_regular));

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        addView(spectrumCircleLoader);
        addView(mTextView);
        // Applied after both views are added; setLabelPadding can replace it later.
        mTextView.setPadding(0, (int) getResources().getDimension(R.dimen.spectrum_circle_loader_view_text_gap), 0, 0);
    }

}
