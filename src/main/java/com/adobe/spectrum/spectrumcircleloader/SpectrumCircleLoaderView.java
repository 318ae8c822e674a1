package com.adobe.spectrum.spectrumcircleloader;

import android.content.Context;
import android.content.res.ColorStateList;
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

import com.adobe.spectrum.R;

/**
 * Vertical, centred stack of a SpectrumCircleLoader with a text label beneath it.
 */
public class SpectrumCircleLoaderView extends LinearLayout {

    private String mLabel = "";
    private int mLabelPadding;

    private SpectrumCircleLoader spectrumCircleLoader;
    private TextView mTextView;
    private ColorStateList mTextColor;

    private final Context mContext;

    public SpectrumCircleLoaderView(Context context) {
        this(context, null);
    }

    public SpectrumCircleLoaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpectrumCircleLoaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // The same attrs go to the inner loader, so loader attributes on this view configure it.
        // Built from XML, defStyleAttr is 0, so the loader's own default style attribute is not
        // applied.
        spectrumCircleLoader = new SpectrumCircleLoader(context, attrs, defStyleAttr);
        init();
    }

    private int convertToPx(int padding) {
        // dp to px, rounded to nearest: 5 dp at density 1.5 is 7.5 + 0.5, giving 8 px.
        return (int) (padding * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    private void init() {
        mContext.getTheme();
        new TypedValue();

        int[] attrs = new int[]{ android.R.attr.textColor };

        // The label color comes from a fixed style rather than from the view's attributes.
        TypedArray a = mContext.obtainStyledAttributes(R.style.Spectrum_Widget_CircleLoaderView_Label, attrs);
        if (a.getIndexCount() > 0) {
            mTextColor = a.getColorStateList(0);
            mTextColor = a.getColorStateList(0);
            a.recycle();
        }

        // This listener only logs mode and progress changes.
        spectrumCircleLoader.addListener(new SpectrumCircleLoaderAdapter() {
            @Override
            public void onModeChanged(boolean indeterminate) {
                Log.d("CPV", "onModeChanged: " + (indeterminate ? "indeterminate" : "determinate"));
            }

            @Override
            public void onProgressUpdate(float progress) {
                Log.d("CPV", "onProgressUpdate: " + progress);
            }
        });

        mTextView = new TextView(mContext);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the text is 17 sp.
        mTextView.setTextSize(2, 17);
        mTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        mTextView.setIncludeFontPadding(false);
        mTextView.setTextColor(mTextColor);
        mTextView.setTypeface(ResourcesCompat.getFont(mContext, R.font.adobe_clean_regular));

        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        addView(spectrumCircleLoader);
        addView(mTextView);
        // The first gap comes from a dimension resource already in px. setLabelPadding later
        // replaces it with a converted dp value.
        mTextView.setPadding(0, (int) getResources().getDimension(R.dimen.spectrum_circleloader_view_text_gap), 0, 0);
    }

    /**
     * Return the padding for the label
     *
     * @return int value for the label padding in dp
     */
    public int getLabelPadding() {
        // Holds the last dp value given to setLabelPadding, not the initial resource gap; it is 0
        // until then.
        return mLabelPadding;
    }

    /**
     * Return the label of the CPV
     *
     * @return String value for the label in cpv form
     */
    public String getLoaderLabel() {
        return mLabel;
    }

    /**
     * Return the current progress for the loader
     *
     * @return float value for the current progress
     */
    public float getProgress() {
        return spectrumCircleLoader.getProgress();
    }

    /**
     * Set the cpv to a disabled state
     */
    public void setDisabled(boolean disabled) {
        // Disabling the TextView lets its color state list switch to the disabled color.
        mTextView.setEnabled(!disabled);
        spectrumCircleLoader.setDisabled(disabled);
    }

    /**
     * Set the mode for the CPV.
     * <p>
     * indeterminate - false (default)
     * determinate mode is useful when knowing how long a process will take is important.
     * <p>
     * indeterminate - true
     * indeterminate mode is useful when the delay of an operation cannot be known.
     *
     * @param indeterminate boolean for indeterminate or determinate loader
     */
    public void setIndeterminate(boolean indeterminate) {
        spectrumCircleLoader.setIndeterminate(indeterminate);
    }

    /**
     * Set the padding for the label. For padding from the loader.
     *
     * @param labelPadding - int value for the padding in dp.
     */
    public void setLabelPadding(int labelPadding) {
        mLabelPadding = labelPadding;
        mTextView.setPadding(0, convertToPx(labelPadding), 0, 0);
    }

    /**
     * Set the label under the CPV
     *
     * @param loaderLabel - string text for the label that can be displayed under the CPV.
     */
    public void setLoaderLabel(String loaderLabel) {
        // A null label is ignored and the current text stays.
        if (loaderLabel != null) {
            mLabel = loaderLabel;
            mTextView.setText(loaderLabel);
        }
    }

    /**
     * Set the current progress for the CPV. If the CPV is not indeterminate then something must be passed.
     *
     * @param progress float for the progress amount
     */
    public void setProgress(float progress) {
        spectrumCircleLoader.setProgress(progress);
    }
}
