/*
 * A LinearLayout that wraps one SpectrumSlider built from the same attributes and shows it with a
 * label and a live value, either with the text stacked above the slider or in a table row around
 * it. Changes to the label position and the label text route through initialise(), which builds
 * each layout on first use, reuses it later and moves the single slider view between the two. Each
 * layout registers its own update listener on the slider, so only the last one registered updates
 * its value text, and that text updates only after setLabel gets a non-null label. Range, color
 * and progress setters forward to the slider.
 */
package com.adobe.spectrum.spectrumslider;

import android.content.Context;
import android.content.res.ColorStateList;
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

import com.adobe.spectrum.R;

import java.util.ArrayList;

/** ViewGroup wrapper for a Spectrum slider component.
 *  It holds a slider and text views to show the label and value.
 * */
public class SpectrumSliderView extends LinearLayout {

    /**
     * Null until setLabelPosition is called; initialise() treats null like any non-LEFT value and
     * uses the vertical layout.
     */
    private SpectrumLabelPosition mPosition;
    private String mLabel = "";
    /**
     * Inflated text row, holding the label and value, shown above the slider in the vertical
     * layout.
     */
    private RelativeLayout mTextLayoutVertical;
    /**
     * Horizontal layout: one TableRow holding the label, the slider and the value text.
     */
    private TableLayout mTableLayout;
    private TextView mLabelViewHorizontal;
    /**
     * Requested value-text width; read only when the horizontal layout is built.
     */
    private int mLabelWidth;
    /**
     * Set once the matching layout has been built, so it can be reused instead of rebuilt.
     */
    private boolean isVerticalSet = false ;
    private boolean isHorizontalSet = false ;
    /**
     * Turns on value-text updates in both listeners; set by the first non-null label and never
     * cleared.
     */
    private boolean mIsProgressSet = false;
    /**
     * Text color for the horizontal label and value views, read from android:textColor.
     */
    private ColorStateList mTextColor;
    /**
     * Colors that setEnabled applies to the vertical label and value texts.
     */
    private int mDefaultTextColor;
    private int mDisabledTextColor ;
    private final Context mContext;
    private LinearLayout mVerticalLayout;
    /**
     * The vertical layout's update listener, kept so it can be registered again when the slider
     * moves back.
     */
    private SpectrumSlider.OnSeekBarUpdateListener mVerticalListener;
    /**
     * The one slider moved between the two layouts; a view can have only one parent, so the code
     * detaches it before re-adding it.
     */
    private final SpectrumSlider spectrumSlider;
    private final Typeface mFont;


    public SpectrumSliderView(Context context) {
        this(context, null);
    }

    public SpectrumSliderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,R.attr.defaultStyleSlider);
    }
    /**
     * Creates the inner slider with the same attribute set and default style, so slider attributes
     * given to this view configure it, and builds the vertical layout before the text colors are
     * read.
     */
    public SpectrumSliderView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        mFont = ResourcesCompat.getFont(mContext,R.font.adobe_clean_regular);
        spectrumSlider = new SpectrumSlider(mContext, attrs,defStyle);
        spectrumSlider.setFocusable(true);
        initialise(SpectrumLabelPosition.TOP);
        TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.SpectrumSlider, defStyle, 0);
        if(a.hasValue(R.styleable.SpectrumSlider_spectrum_slider_text_default_color))
            mDefaultTextColor=a.getColor(R.styleable.SpectrumSlider_spectrum_slider_text_default_color,0);
        if(a.hasValue(R.styleable.SpectrumSlider_spectrum_slider_text_disabled_color))
            mDisabledTextColor = a.getColor(R.styleable.SpectrumSlider_spectrum_slider_text_disabled_color, 0);
        if(a.hasValue(R.styleable.SpectrumSlider_android_textColor)) {
            mTextColor = a.getColorStateList(R.styleable.SpectrumSlider_android_textColor);
            mTextColor = a.getColorStateList(R.styleable.SpectrumSlider_android_textColor);
        }
        a.recycle();

    }

    // Enable methods for spectrum slider
    @Override
    public void setEnabled(boolean enabled) {

        super.setEnabled(enabled);
        if(mVerticalLayout != null) {
            for (int i = 0; i < mVerticalLayout.getChildCount(); i++) {
                View child = mVerticalLayout.getChildAt(i);
                // Index 1 is the slider, added after the text row; on that pass the label and
                // value texts are recolored, and then the slider is enabled through its own
                // setEnabled, which handles the track tint.
                if (i == 1) {
                    TextView label = mVerticalLayout.findViewById(R.id.labelText);
                    TextView progress = mVerticalLayout.findViewById(R.id.progressValue);

                    if (!enabled) {
                        label.setTextColor(mDisabledTextColor);
                        progress.setTextColor(mDisabledTextColor);
                    } else {
                        label.setTextColor(mDefaultTextColor);
                        progress.setTextColor(mDefaultTextColor);

                    }
                }
                child.setEnabled(enabled);
            }
        }
        if(mTableLayout != null) {

            // Every view in each TableRow, the slider included, gets the new state.
            for(int i = 0 ;i < mTableLayout.getChildCount(); i++){
                View child = mTableLayout.getChildAt(i);
                if(child instanceof TableRow){
                    TableRow row = (TableRow) child;
                    for(int j =0 ; j < row.getChildCount(); j++){
                        View t = row.getChildAt(j);
                        t.setEnabled(enabled);
                    }
                }
            }
        }
    }

    /**
     * LEFT builds or shows the table layout; every other value, including null, uses the vertical
     * layout.
     */
    private void initialise(SpectrumLabelPosition labelPosition) {
        if(labelPosition == SpectrumLabelPosition.LEFT){
            setHorizontalOrientation(spectrumSlider);
        }else {
            setVerticalOrientation(spectrumSlider);
        }
    }

    private void setHorizontalOrientation(SpectrumSlider spectrumSlider) {
        // The horizontal layout is built once; later calls only refresh the label text, unless the
        // slider has since moved back into the vertical layout, which builds it again.
        if(isHorizontalSet && mTableLayout != null && spectrumSlider.getParent() != mVerticalLayout)
            mLabelViewHorizontal.setText(getLabel());
        else {
            isHorizontalSet = true;
            mTableLayout = new TableLayout(mContext);
            // Column 1 is the slider, between the label and the value, so it takes the spare
            // width.
            mTableLayout.setColumnStretchable(1,true);
            TableRow row = new TableRow(mContext);
            // The row takes its drawable state from the table.
            row.setDuplicateParentStateEnabled(true);
            row.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mLabelViewHorizontal = new TextView(mContext);
            mLabelViewHorizontal.setText(getLabel());
            mLabelViewHorizontal.setTypeface(mFont);
            mLabelViewHorizontal.setTextColor(mTextColor);
            mLabelViewHorizontal.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            final TextView progressViewHorizontal = new TextView(mContext);
            // The value text is as wide as the larger of setProgressLabelWidth's value and the
            // minimum label width, e.g. 0 against a 40px minimum gives 40.
            int width= Math.max(getProgressLabelWidth(), (int) mContext.getResources().getDimension(R.dimen.spectrum_slider_default_dimensions_label_min_width)) ;

            TableRow.LayoutParams params=new TableRow.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            TableRow.LayoutParams paramsForTextView = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mLabelViewHorizontal.setLayoutParams(paramsForTextView);
            progressViewHorizontal.setGravity(Gravity.START);
            progressViewHorizontal.setLayoutParams(params);
            progressViewHorizontal.setTypeface(mFont);
            progressViewHorizontal.setTextColor(mTextColor);
            progressViewHorizontal.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            int minWidth = (int) mContext.getResources().getDimension(R.dimen.spectrum_slider_default_dimensions_min_width);
            spectrumSlider.setLayoutParams(new TableRow.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // MATCH_PARENT is -1, so this sets the width to max(-1, minWidth) = minWidth and keeps
            // the WRAP_CONTENT height.
            spectrumSlider.setLayoutParams(new TableRow.LayoutParams(
                    Math.max(spectrumSlider.getLayoutParams().width, minWidth),spectrumSlider.getLayoutParams().height));

            // The horizontal gap dimension pads the slider on both sides, spacing it from the
            // label and the value.
            spectrumSlider.setPadding((int) mContext.getResources().getDimension(R.dimen.spectrum_slider_default_dimensions_label_gap_x), 0, (int) mContext.getResources().getDimension(R.dimen.spectrum_slider_default_dimensions_label_gap_x), 0);
            // Replaces any earlier listener; the value text shows the shifted progress once a
            // label has been set.
            spectrumSlider.setOnSeekbarUpdateListener(new SpectrumSlider.OnSeekBarUpdateListener() {
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onUpdateProgress(SeekBar seekBar, int progress, boolean b) {
                    // Set progress to label
                    if(mIsProgressSet)
                        progressViewHorizontal.setText(String.valueOf(progress));
                }
            });


            // Each view is detached from any earlier parent before being added, since addView
            // throws if the child already has one.
            if (mLabelViewHorizontal.getParent() != null) {
                ((ViewGroup) mLabelViewHorizontal.getParent()).removeView(mLabelViewHorizontal);
            }
            row.addView(mLabelViewHorizontal);
            if (spectrumSlider.getParent() != null) {
                ((ViewGroup) spectrumSlider.getParent()).removeView(spectrumSlider);
            }
            row.addView(spectrumSlider);
            if (progressViewHorizontal.getParent() != null) {
                ((ViewGroup) progressViewHorizontal.getParent()).removeView(progressViewHorizontal);
            }
            row.addView(progressViewHorizontal);
            mTableLayout.addView(row, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The content is swapped so only the table is shown, and this view's own padding is
        // cleared.
        removeAllViews();
        setPadding(0,0,0,0);
        addView(mTableLayout);
    }

    private void setVerticalOrientation(SpectrumSlider spectrumSlider){

        // The vertical layout is reused: the label text is refreshed, the slider is moved back
        // into it and its update listener is registered again.
        if(isVerticalSet && mVerticalLayout != null) {

            TextView labelText = mTextLayoutVertical.findViewById(R.id.labelText);

            labelText.setText(getLabel());
            // The slider is re-added only if the horizontal layout took it; it goes after the text
            // row, which keeps it at index 1 for setEnabled.
            if (spectrumSlider.getParent() != mVerticalLayout) {
                if (spectrumSlider.getParent() != null) {
                    ((ViewGroup) spectrumSlider.getParent()).removeView(spectrumSlider);
                }
                // Restores full width and a fixed height in place of the TableRow params; the side
                // padding from the horizontal layout stays.
                spectrumSlider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int) mContext.getResources().getDimension(R.dimen.spectrum_slider_default_dimensions_height)));
                mVerticalLayout.addView(spectrumSlider);
            }
            spectrumSlider.setOnSeekbarUpdateListener(mVerticalListener);
            removeAllViews();
            setPadding(0,0,0,0);
            addView(mVerticalLayout);
        }
        else {
            isVerticalSet = true;
            mVerticalLayout = new LinearLayout(mContext);
            mVerticalLayout.setOrientation(VERTICAL);
            mVerticalLayout.setPadding(0,0,0,0);
            mVerticalLayout.setGravity(Gravity.START);
            spectrumSlider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int) mContext.getResources().getDimension(R.dimen.spectrum_slider_default_dimensions_height)));

            mVerticalLayout.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            // Inflated with no parent, so the root's layout params from the XML are not applied.
            mTextLayoutVertical = (RelativeLayout) LayoutInflater.from(mContext).
                    inflate(R.layout.adobe_spectrum_slider_vertical_text_layout, null);

            // The text row copies the slider's side padding.
            mTextLayoutVertical.setPadding(spectrumSlider.getPaddingLeft(), 0, spectrumSlider.getPaddingRight(), 0);
            final TextView labelText = mTextLayoutVertical.findViewById(R.id.labelText);
            labelText.setText(getLabel());
            final TextView progressValue = mTextLayoutVertical.findViewById(R.id.progressValue);
            labelText.setTypeface(mFont);
            progressValue.setTypeface(mFont);
            labelText.setTextSize(TypedValue.COMPLEX_UNIT_SP,15 );
            progressValue.setTextSize(TypedValue.COMPLEX_UNIT_SP,15 );
            // The text row goes first and the slider second; setEnabled relies on this index
            // order.
            mVerticalLayout.addView(mTextLayoutVertical);
            mVerticalLayout.addView(spectrumSlider);


            removeAllViews();
            setPadding(0,0,0,0);
            addView(mVerticalLayout);

            // The listener is kept in mVerticalListener so the reuse branch can register it again
            // after the horizontal layout has replaced it.
            spectrumSlider.setOnSeekbarUpdateListener(mVerticalListener = new SpectrumSlider.OnSeekBarUpdateListener() {
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onUpdateProgress(SeekBar seekBar, int progress, boolean b) {
                    if(mIsProgressSet)
                        progressValue.setText(String.valueOf(progress));
                }
            });


        }
    }

    // Returns min value of spectrum slider
    public int getMinimum(){
        if (spectrumSlider!=null) {
            return spectrumSlider.getMinimum();
        }else {
            return 0;
        }
    }

    /**
     * Changes the offset on reported values at once; the slider's span is not recalculated.
     */
    public void setMinimum(int minimum){
        if (spectrumSlider!=null) {
            spectrumSlider.setMinimum(minimum );
        }
    }

    @Deprecated
    public void setColorsArray(String[] colorArray) {

        if (spectrumSlider!=null) {
            spectrumSlider.setColorsArray(colorArray);
        }
    }
    public void setColorsArray(ArrayList colorArray) {

        if (spectrumSlider!=null) {
            spectrumSlider.setColorsArray(colorArray);
        }
    }

    /**
     * Calls setMax directly rather than SpectrumSlider.setMaximum, so the value is the span of
     * internal progress: with minimum 10 and maximum 50, reported values run from 10 to 60.
     */
    public void setMaximum(int maximum){
        if (spectrumSlider!=null) {
            spectrumSlider.setMax(maximum);
        }
    }

    /**
     * Positions take effect only when their count equals the number of colors.
     */
    public void setColorsPositionArray(float[] positionsArray) {

        if (spectrumSlider!=null) {
            spectrumSlider.setColorsPositionArray(positionsArray);
        }
    }

    // Get Label
    public String getLabel() {
        return mLabel;
    }

    // Set Label
    public void setLabel(String label) {
        this.mLabel = label;
        // Any non-null label, even an empty one, turns on the value text.
        if(label != null) {
            mIsProgressSet = true;
        }

        // This keeps the layout of the current label position. Once the
        // value display is on, a later null label does not turn it off.
        initialise(mPosition);
    }

    // Get Label Position
    public SpectrumLabelPosition getLabelPosition(){
        return mPosition;
    }

    // Set Label Position
    public void setLabelPosition(SpectrumLabelPosition position){
        // Storing the position before initialise() keeps later setLabel calls on the same layout.
        mPosition =position;
        initialise(position);
    }

    // Get Progress Label Width
    public int getProgressLabelWidth(){
        return mLabelWidth;
    }

    // Set Progress Label Width
    public void setProgressLabelWidth(int width){
        // Not applied to an existing horizontal layout; the width is read only when that layout is
        // built.
        mLabelWidth = width;
    }

    public void setCustomProgress(int currentSliderPosition){
        if (spectrumSlider!=null) {
            // The value is in the reported range, and the slider subtracts its minimum, e.g. 25
            // with minimum 10 sets progress 15.
            spectrumSlider.setCustomProgress(currentSliderPosition );
        }
    }
}
