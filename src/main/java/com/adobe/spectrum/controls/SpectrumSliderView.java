/*
 * Builds a composite slider control around one SpectrumSlider created in the constructor. The
 * slider sits either in a vertical layout with a label row above it, or in a one-row table with
 * the label, the slider and a progress text side by side. Each layout is built on first use and
 * then kept. Switching position or label moves the same slider back into the chosen layout and
 * re-attaches that layout's update listener, so values reach that layout's progress text. Minimum,
 * maximum, colours and progress are forwarded to the slider, and progress text is written only
 * after setLabel has received a non-null label.
 */
package com.adobe.spectrum.controls;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.adobe.spectrum.controls.enums.SpectrumLabelPosition;

import java.util.ArrayList;

/**
 * Wraps a SpectrumSlider together with a label and a progress value text,
 * laid out either with the label on top or to the left of the slider.
 */
public class SpectrumSliderView extends LinearLayout {

    /**
     * Kept so views can be created and dimensions read whenever a layout is built or reused after
     * construction.
     */
    private final Context mContext;
    /**
     * Loaded once in the constructor and applied to every label and progress TextView that either
     * layout creates.
     */
    private final Typeface mFont;
    /**
     * Starts empty, so layouts built before setLabel show an empty label.
     */
    private String mLabel = "";

    /**
     * Each layout is built once; later calls reuse it, refresh the label and take the slider back.
     */
    private boolean isVerticalSet = false;
    private boolean isHorizontalSet = false;
    /**
     * Gates both listeners' progress text updates; setLabel sets it for a non-null label and
     * nothing clears it, so until then the value view stays blank.
     */
    private boolean mIsProgressSet = false;

    /**
     * Read only when the horizontal row is first built, as the width of its progress text.
     */
    private int mLabelWidth;
    private LinearLayout mVerticalLayout;
    private TableLayout mTableLayout;
    private TextView mLabelViewHorizontal;
    private RelativeLayout mTextLayoutVertical;
    private ColorStateList mTextColor;

    /**
     * The one slider both layouts share; a View has one parent, so each layout switch removes it
     * from its current parent before adding it.
     */
    private SpectrumSlider spectrumSlider;
    private SpectrumLabelPosition mPosition = SpectrumLabelPosition.TOP;
    /**
     * Stored so a reused layout can reattach its own listener after the other layout replaced it
     * on the slider.
     */
    private SpectrumSlider.OnSeekBarUpdateListener mVerticalListener;
    private SpectrumSlider.OnSeekBarUpdateListener mHorizontalListener;

    public SpectrumSliderView(Context context) {
        this(context, null);
    }

    public SpectrumSliderView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, R.attr.adobe_spectrum_singleSlider);
    }

    public SpectrumSliderView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        mContext = context;
        mFont = ResourcesCompat.getFont(mContext, R.font.adobe_clean_regular);

        // The slider gets this view's own attributes and style, so slider attributes such as
        // gradient or offset fill set on this view reach it.
        spectrumSlider = new SpectrumSlider(mContext, attributeSet, defStyleAttr);
        spectrumSlider.setFocusable(true);

        // Builds the vertical layout now, so a new view shows the label on top and isVerticalSet
        // is true from here on.
        initialise(SpectrumLabelPosition.TOP);

        Resources.Theme currentTheme = context.getTheme();
        TypedValue typedValue = new TypedValue();

        // The label text colour is resolved after the vertical layout is built, so it is applied
        // only to the horizontal layout's text views, when that layout is first built.
        if (currentTheme.resolveAttribute(R.attr.adobe_spectrum_label_defaultStyle, typedValue, true)) {

            int attrsArray[] = new int[]{
                    android.R.attr.textColor
            };


            TypedArray a = mContext.obtainStyledAttributes(typedValue.resourceId, attrsArray);

            mTextColor = a.getColorStateList(0);
            a.recycle();

        }
    }

    private String getLabel() {
        return mLabel;
    }

    private void initialise (SpectrumLabelPosition labelPosition){

        // Any position other than LEFT, including TOP, gives the vertical layout.
        if(labelPosition == SpectrumLabelPosition.LEFT) {
            setHorizontalOrientation(spectrumSlider);
        } else {
            setVerticalOrientation(spectrumSlider);
        }
    }

    private void setHorizontalOrientation(SpectrumSlider spectrumSlider) {

        // Reuse path: the row holds the label at index 0, the slider at 1 and the progress text at
        // 2, so the slider goes back to index 1.
        if(isHorizontalSet && mTableLayout != null){
                mLabelViewHorizontal.setText(getLabel());
                TableRow tableRow = (TableRow) mTableLayout.getChildAt(0);
                if (spectrumSlider.getParent() != tableRow) {
                    if (spectrumSlider.getParent() != null) {
                        ((ViewGroup) spectrumSlider.getParent()).removeView(spectrumSlider);
                    }
                    int seekBarMinWidth = (int) mContext.getResources().getDimension(R.dimen.adobe_spectrum_slider_default_dimensions_min_width);
                    // MATCH_PARENT is -1, so the max yields the min width dimension whenever that
                    // is zero or more; the stretchable column 1 then widens the slider to fill the
                    // row.
                    tableRow.addView(spectrumSlider, 1, new TableRow.LayoutParams(Math.max(TableRow.LayoutParams.MATCH_PARENT, seekBarMinWidth), TableRow.LayoutParams.WRAP_CONTENT));
                    // The vertical layout may have replaced the listener; restoring it sends
                    // values to this row's progress text again.
                    spectrumSlider.setOnSeekbarUpdateListener(mHorizontalListener);
                }
        }
        else {

            isHorizontalSet = true;

            mTableLayout = new TableLayout(mContext);

            // Column 1 is the slider's column, so it takes the row's spare width while the label
            // and progress text keep their own widths.
            mTableLayout.setColumnStretchable(1, true);

            TableRow tableRow = new TableRow(mContext);

            // The row takes its drawable state from the table rather than from itself.
            tableRow.setDuplicateParentStateEnabled(true);

            tableRow.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));


            //******************************************* Set up the Text view *******************************************

            mLabelViewHorizontal = new TextView(mContext);

            mLabelViewHorizontal.setText(getLabel());
            mLabelViewHorizontal.setTypeface(mFont);
            if (mTextColor != null) mLabelViewHorizontal.setTextColor(mTextColor);
            mLabelViewHorizontal.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);


            //******************************************* Set up the Progress label *******************************************
            final TextView progressViewHorizontal = new TextView(mContext);

            // The progress text is as wide as the larger of the setProgressLabelWidth value and
            // the label min width dimension; with mLabelWidth at its default 0, the dimension
            // wins.
            TableRow.LayoutParams labelDefaultLayoutParams = new TableRow.LayoutParams(Math.max(getProgressLabelWidth(),  (int) mContext.getResources().getDimension(R.dimen.adobe_spectrum_slider_default_dimensions_label_min_width)), TableRow.LayoutParams.WRAP_CONTENT);
            TableRow.LayoutParams labelTextViewLayoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);

            mLabelViewHorizontal.setLayoutParams(labelTextViewLayoutParams);
            progressViewHorizontal.setGravity(Gravity.LEFT);

            progressViewHorizontal.setLayoutParams(labelDefaultLayoutParams);
            progressViewHorizontal.setTypeface(mFont);
            if (mTextColor != null) progressViewHorizontal.setTextColor(mTextColor);
            progressViewHorizontal.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);


            // SpectrumSliderView Layout Parameters
            int seekBarMinWidth = (int) mContext.getResources().getDimension(R.dimen.adobe_spectrum_slider_default_dimensions_min_width);
            TableRow.LayoutParams seekBarLayoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);

            spectrumSlider.setLayoutParams(seekBarLayoutParams);

            int readjustedWidth = spectrumSlider.getLayoutParams().width;
            readjustedWidth = Math.max(readjustedWidth, seekBarMinWidth);

            // As in the reuse path, max of -1 and the min width gives the slider the min width
            // dimension as its explicit width.
            spectrumSlider.setLayoutParams(new TableRow.LayoutParams(readjustedWidth, spectrumSlider.getLayoutParams().height));
            // Side padding spaces the slider from the label on its left and the progress text on
            // its right.
            spectrumSlider.setPadding((int) mContext.getResources().getDimension(R.dimen.adobe_spectrum_slider_default_dimensions_label_gap_x),0,(int) mContext.getResources().getDimension(R.dimen.adobe_spectrum_slider_default_dimensions_label_gap_x),0);


            //******************************************* Need to update the value of the progress *******************************************
            spectrumSlider.setOnSeekbarUpdateListener(mHorizontalListener = new SpectrumSlider.OnSeekBarUpdateListener() {

                @Override
                public void onUpdateProgress(SeekBar SeekBar, int progress, boolean fromUser) {
                    // The value arrives already offset by the slider's minimum, e.g. minimum 10
                    // and SeekBar progress 5 show 15.
                    if (mIsProgressSet) {
                        progressViewHorizontal.setText(String.valueOf(progress));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar SeekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }

            });

            if (mLabelViewHorizontal.getParent() != null) {
                ((ViewGroup) mLabelViewHorizontal.getParent()).removeView(mLabelViewHorizontal);
            }

            tableRow.addView(mLabelViewHorizontal);

            // The constructor placed the slider in the vertical layout, so it must leave that
            // parent before this row can take it.
            if (spectrumSlider.getParent() != null) {
                ((ViewGroup) spectrumSlider.getParent()).removeView(spectrumSlider);
            }


            // Added second, which fixes it at index 1 as the reuse path expects.
            tableRow.addView(spectrumSlider);

            if (progressViewHorizontal.getParent() != null) {
                ((ViewGroup) progressViewHorizontal.getParent()).removeView(progressViewHorizontal);
            }

            tableRow.addView(progressViewHorizontal);


            //******************************************* Add the children to their given parent *******************************************


            TableLayout.LayoutParams params = new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT);

            mTableLayout.addView(tableRow, params);
        }

        // Both paths end by showing only the table; the vertical layout is removed from this view
        // but kept for reuse.
        removeAllViews();
        setPadding(0,0,0,0);
        addView(mTableLayout);
    }

    private void setVerticalOrientation(SpectrumSlider spectrumSlider) {

        if(isVerticalSet && mVerticalLayout != null){
            // Layout exists, so the label text is refreshed and the slider taken back if needed.
            TextView labelView = (TextView) mTextLayoutVertical.findViewById(R.id.labelText);
            labelView.setText(getLabel());

            if (spectrumSlider.getParent() != mVerticalLayout) {
                if (spectrumSlider.getParent() != null) {
                    ((ViewGroup) spectrumSlider.getParent()).removeView(spectrumSlider);
                }
                // Re-added after the text layout, so the labels stay above the track; its height
                // is the slider height dimension.
                mVerticalLayout.addView(spectrumSlider, new LayoutParams(LayoutParams.MATCH_PARENT, (int) mContext.getResources().getDimension(R.dimen.adobe_spectrum_slider_default_dimensions_height)));
                // Restores this layout's listener, which the horizontal row may have replaced.
                spectrumSlider.setOnSeekbarUpdateListener(mVerticalListener);
            }

            // Swaps the horizontal table out for this layout.
            removeAllViews();
            setPadding(0,0,0,0);
            addView(mVerticalLayout);
        }
        else {
            // Only the constructor's call reaches this build, since it sets this flag and the
            // layout together; the slider has no parent yet, so it is added without removal.
            isVerticalSet = true;

            // VERTICAL ORIENTATION LAYOUT
            mVerticalLayout = new LinearLayout(mContext);
            mVerticalLayout.setOrientation(LinearLayout.VERTICAL);

            mVerticalLayout.setPadding(0, 0, 0, 0);
            mVerticalLayout.setGravity(Gravity.START);

            // SpectrumSliderView Layout Parameters
            LayoutParams spectrumSliderLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) mContext.getResources().getDimension(R.dimen.adobe_spectrum_slider_default_dimensions_height));
            spectrumSlider.setLayoutParams(spectrumSliderLayoutParams);

            mVerticalLayout.measure(0, 0);


            //******************************************* Set the layout inflater *******************************************
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // Inflated with no parent, so the root element's own layout attributes are not
            // applied.
            mTextLayoutVertical = (RelativeLayout) inflater.inflate(R.layout.adobe_spectrum_slider_vertical_text_layout, null);

            // Matches the slider's side padding so the label and value line up with the ends of
            // the track.
            mTextLayoutVertical.setPadding(spectrumSlider.getPaddingLeft(), 0, spectrumSlider.getPaddingRight(), 0);


            //******************************************* Get the views inflated *******************************************
            TextView labelView = (TextView) mTextLayoutVertical.findViewById(R.id.labelText);
            labelView.setText(getLabel());

            // Captured by the listener below, which writes progress values into it.
            final TextView progressValue = (TextView) mTextLayoutVertical.findViewById(R.id.progressValue);

            // No text colour is set here; mTextColor has not been read yet when this runs.
            labelView.setTypeface(mFont);
            progressValue.setTypeface(mFont);
            //******************************************* Add the children to their given parent *******************************************
            mVerticalLayout.addView(mTextLayoutVertical);
            mVerticalLayout.addView(spectrumSlider);

            removeAllViews();
            setPadding(0, 0, 0, 0);

            addView(mVerticalLayout);

            //******************************************* Need to update the value of the progress *******************************************
            spectrumSlider.setOnSeekbarUpdateListener(mVerticalListener = new SpectrumSlider.OnSeekBarUpdateListener() {

                @Override
                public void onUpdateProgress(SeekBar SeekBar, int progress, boolean fromUser) {
                    // Same gate as the horizontal listener; the value is already offset by the
                    // slider's minimum.
                    if (mIsProgressSet) {
                        progressValue.setText(String.valueOf(progress));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar SeekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }

            });
        }
    }

    /**
     * Gets the minimum value of the SpectrumSlider.  Note 0 is the default.
     *
     * @return Returns the min value as an integer
     */
    public int getMinimum() {
        if (spectrumSlider != null) {
            return spectrumSlider.getMinimum();
        }

        return 0;
    }

    /**
     * Gets the width setting for the label width
     */
    public int getProgressLabelWidth(){
        return mLabelWidth;
    }

    /**
     * Set colors programmatically as a list of color strings or ints
     *
     * @param colorsArray  set a color array
     */
    public void setColorsArray(ArrayList colorsArray) {
        // The slider ignores lists with fewer than two entries; otherwise it stores the colours
        // and reruns its internal refresh.
        if(spectrumSlider != null){
            spectrumSlider.setColorsArray(colorsArray);
        }
    }

    /**
     * Set colors programmatically as String array
     *
     * @param colorsArray   set a color array
     */
    public void setColorsArray(String[] colorsArray) {
        if(spectrumSlider != null){
            spectrumSlider.setColorsArray(colorsArray);
        }
    }

    /**
     * Set colors positions programmatically
     *
     * @param colorsPositionArray   set a colors positions array
     */

    public void setColorsPositionArray(float[] colorsPositionArray) {
        // The slider keeps positions only when there are at least two; its gradient uses them only
        // if their count equals the colour count.
        if(spectrumSlider != null) {
            spectrumSlider.setColorsPositionArray(colorsPositionArray);
        }
    }

    /**
     * Sets the custom progress the user wants to appear.
     *
     * @param progress  Custom progress
     */
    public void setCustomProgress(int progress){
        // The slider subtracts its minimum first, e.g. minimum 20 and progress 50 set SeekBar
        // progress 30.
        if(spectrumSlider != null) {
            spectrumSlider.setCustomProgress(progress);
        }
    }


    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Both layouts may exist, so each is updated whether shown or not: the vertical layout's
        // direct children, then every child of each table row.
        if (mVerticalLayout != null) {
            for (int i = 0, childCount = mVerticalLayout.getChildCount(); i < childCount; ++i) {
                View view = mVerticalLayout.getChildAt(i);
                view.setEnabled(enabled);
            }
        }

        if (mTableLayout != null) {
            for (int i = 0, childCount = mTableLayout.getChildCount(); i < childCount; ++i) {
                View view = mTableLayout.getChildAt(i);
                if (view instanceof TableRow) {

                    for (int j = 0, childCountTableRow = ((TableRow) view).getChildCount(); j < childCountTableRow; ++j) {
                        ((TableRow) view).getChildAt(j).setEnabled(enabled);
                    }
                }
            }
        }
    }

    /**
     * Sets the label for SpectrumSlider
     *
     * @param label  Sets the text of the label
     */
    public void setLabel(String label){
        mLabel = label;

        // Any non-null label, even an empty one, turns on progress text for the rest of the view's
        // life.
        if (mLabel != null) {
            mIsProgressSet = true;
        }

        // Keeps the layout of the current label position.
        initialise(mPosition);
    }

    /**
     * Sets the label position for SpectrumSlider.
     *
     * @param spectrumLabelPosition  Sets the orientation of the label
     */
    public void setLabelPosition(SpectrumLabelPosition spectrumLabelPosition){
        // Stored so later setLabel calls rebuild the same position.
        mPosition = spectrumLabelPosition;
        initialise(spectrumLabelPosition);
    }

    /**
     * Set the maximum progress value of the SpectrumSlider.   Default set to 100.
     *
     * @param maximum  Sets the maximum value
     */
    public void setMaximum(int maximum) {

        // The slider only records it; its next internal refresh calls setMax(maximum - minimum)
        // when maximum exceeds minimum, e.g. 20 to 120 gives setMax(100).
        if (spectrumSlider != null){
            spectrumSlider.setMaximum(maximum);
        }

    }

    /**
     * Set the minimum progress value of the SpectrumSlider.  Default value is 0;
     *
     * @param minimum  Sets the minimum value
     */
    public void setMinimum(int minimum){
        // The slider stores it; it offsets reported values and the input of setCustomProgress.
        if (spectrumSlider != null){
            spectrumSlider.setMinimum(minimum);
        }
    }

    /**
     * Set the boundary for label text.
     *
     * @param width  Sets the boundary with
     */

    public void setProgressLabelWidth(int width){
      // Takes effect only if the horizontal row has not been built yet.
      mLabelWidth = width;
    }

}
