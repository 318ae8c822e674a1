/*
 * A SeekBar that reports values shifted by a minimum and draws its track in one of three modes
 * read from XML attributes: a linear color gradient, an offset fill that grows from the middle
 * toward the thumb, or the plain style drawable. The slider registers itself as its own change
 * listener and forwards start, stop and shifted progress events to one optional
 * OnSeekBarUpdateListener. init() rebuilds the track from the current colors, positions and range,
 * and runs on size changes, color or position updates, enabling a gradient slider and every
 * offset-fill redraw. Offset fill depends on mMid and mBounds: init() captures both on its first
 * call with offset fill on, and onSizeChanged refreshes mBounds.
 */
package com.adobe.spectrum.spectrumslider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.adobe.spectrum.R;

import java.util.ArrayList;

/***********************************************
 * Class for a spectrum slider component.
 ***********************************************/

public class SpectrumSlider extends AppCompatSeekBar implements SeekBar.OnSeekBarChangeListener {

    /**
     * Offset added to the internal progress when values are reported, and subtracted by
     * setCustomProgress; the SeekBar itself counts from 0.
     */
    private  int mMinimum = 0;
    /**
     * Upper end of the reported range; init() applies it only after setMaximum has raised
     * mIsMaxSet and only when it exceeds mMinimum.
     */
    private  int mMaximum = 100;
    private Boolean mOffsetFill = false;
    /**
     * Last String array passed to setColorsArray, kept as given even when it is too short to be
     * used; the ArrayList overload does not update it.
     */
    private  String[] mColorsArray;
    /**
     * Parsed ARGB colors for the gradient; an entry that fails to parse stays 0, and init() fills
     * in two copies of mDefaultColor when nothing was set.
     */
    private  int[] mColors;
    private  Boolean mGradient = false;
    /**
     * Optional gradient stops, used only when their count equals the number of colors.
     */
    private  float[] mPositionArray;
    private  int mDisabledTrackColor;
    private  int mDefaultColor;
    /**
     * Progress value at which the offset fill switches sides: floor(max / 2), fixed on the first
     * offset-fill init(), e.g. 50 for max 100 and 3 for max 7.
     */
    private  int mMid;
    /**
     * Progress saved when an offset-fill slider is disabled.
     */
    private int mProgressValue;
    private OnSeekBarUpdateListener mOnSeekbarUpdateListener;
    private boolean mIsMaxSet = false;
    /**
     * Bounds of the progress drawable; its top sets the fill layer's top and bottom insets in
     * setUIOffsetFill.
     */
    private Rect mBounds = null;
    /**
     * Fill layer drawn over mProgressDrawable in offset-fill mode; both come from the
     * Spectrum.Slider.OffsetFill style.
     */
    private Drawable mOffsetFillDrawable;
    private Drawable mProgressDrawable;
    /**
     * Makes the offset-fill setup in init() run once, so later setMax calls do not move mMid.
     */
    private boolean mInitial = false;

/**
 * Reads the mode flags and colors from the SpectrumSlider styleable, and the base and fill
 * drawables from a fixed style, where getDrawable(0) and getDrawable(1) follow the order of
 * appearance1. Registering this as its own listener is what lets onProgressChanged redraw the
 * offset fill and forward values.
 */
public SpectrumSlider(Context context,AttributeSet attrs, int defStyleAttr) {
     super(context, attrs,defStyleAttr);
    setOnSeekBarChangeListener(this);
    TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SpectrumSlider, defStyleAttr, 0);

        // setting gradient flag from XML
          if (a.hasValue(R.styleable.SpectrumSlider_spectrum_slider_isGradient))
              mGradient = a.getBoolean(R.styleable.SpectrumSlider_spectrum_slider_isGradient,false);

          // Getting default color for the class
          if(a.hasValue(R.styleable.SpectrumSlider_spectrum_slider_defaultColor))
              mDefaultColor=a.getColor(R.styleable.SpectrumSlider_spectrum_slider_defaultColor,0);

          int[] appearance1= {android.R.attr.progressDrawable, R.attr.spectrum_slider_offsetFillDrawable};
          TypedArray styledAttributes1 = getContext().obtainStyledAttributes(R.style.Spectrum_Slider_OffsetFill, appearance1);


          if(styledAttributes1.getIndexCount() > 0){
            mProgressDrawable = styledAttributes1.getDrawable(0);
            mOffsetFillDrawable = styledAttributes1.getDrawable(1);
           styledAttributes1.recycle();
          }

          if(a.hasValue(R.styleable.SpectrumSlider_spectrum_slider_disabled_color))
              mDisabledTrackColor = a.getColor(R.styleable.SpectrumSlider_spectrum_slider_disabled_color, 0);

          if(a.hasValue(R.styleable.SpectrumSlider_spectrum_slider_isOffsetFill)) {
            mOffsetFill = a.getBoolean(R.styleable.SpectrumSlider_spectrum_slider_isOffsetFill, false);
            mBounds = getProgressDrawable().getBounds();
          }

         a.recycle();

}
    /**
     * Delegates with a null attribute set, so only the defaults from the defaultStyleSlider theme
     * attribute apply.
     */
    public SpectrumSlider(Context context) {
        this(context, null);
    }

    public SpectrumSlider(Context context, AttributeSet attrs) {
        this(context, attrs,R.attr.defaultStyleSlider);
    }

    /**
     * Can run many times: the gradient shape is rebuilt from scratch on each call, while the
     * offset-fill midpoint setup happens only once.
     */
    private void init() {

        // Set maximum if set by user.
        if(mIsMaxSet && getMaximum() > getMinimum()) {
            // The SeekBar runs from 0 to the span and values are shifted by mMinimum, e.g. minimum
            // 10 and maximum 50 give setMax(40), and progress 15 is reported as 25.
            setMax(getMaximum()-getMinimum());
        }
        if (mGradient)
        {


            if(mColors == null) {
                int[] colors = {mDefaultColor, mDefaultColor};
                mColors = colors;
            }

            setOnSeekBarChangeListener(this);

            // Positions are only used when they match the colors one to one.
            float[] mPosition= null;
            if (mPositionArray!=null && mPositionArray.length == mColors.length) {
                mPosition = mPositionArray;
            }

            // The gradient spans from x = 0 to the measured width less the thumb width, and CLAMP
            // holds the end colors beyond it; before the first layout the width is 0, and
            // onSizeChanged calls init() again with the real width.
            Shader shader = new LinearGradient(0, 0, this.getMeasuredWidth() - this.getThumb().getIntrinsicWidth() , 0, mColors, mPosition, Shader.TileMode.CLAMP);

            ShapeDrawable shape = new ShapeDrawable(new RectShape());
            // The old drawable's bounds are read before it is replaced, so the new shape keeps the
            // same horizontal extent.
            Rect bounds=this.getProgressDrawable().getBounds();
            (shape.getPaint()).setShader(shader);

            this.setProgressDrawable(shape);
            // The shape is narrowed to one track height centered on the old bounds' vertical
            // middle.
            shape.setBounds(bounds.left, bounds.centerY() - (int) (getContext().getResources().getDimension(R.dimen.spectrum_slider_default_dimensions_track_height)/2),bounds.right,
                    bounds.centerY()+ (int) (getContext().getResources().getDimension(R.dimen.spectrum_slider_default_dimensions_track_height)/2));
            this.setProgressDrawable(shape);


        }
        else if(mOffsetFill) {
            if (!mInitial) {
                mMid = (int) Math.floor(this.getMax() / (float) 2);
                mBounds = getProgressDrawable().getBounds();
                mInitial = true;
            }

            setOnSeekBarChangeListener(this);
            this.setProgressDrawable(this.getProgressDrawable());
        }
        else
        {
            setOnSeekBarChangeListener(this);
        }
    }

    /**
     * Rebuilds the track as a base layer plus a fill layer whose insets leave only the span
     * between the middle and the thumb visible; progress equal to mMid shows the base drawable
     * with no fill. It calls init() first, so mMid and mBounds are set before use.
     */
    private void setUIOffsetFill(int progress) {

        init();
        Drawable[] layers = {mProgressDrawable, mOffsetFillDrawable};

        LayerDrawable layerDrawable = new LayerDrawable(layers);

        if (progress > mMid) {
            // Above the midpoint the fill starts left of center by half a thumb plus the middle
            // gap and ends at the thumb, e.g. width 400, thumb 20 and gap 4 give a left inset of
            // 186, and a thumb center at 300 gives a right inset of 400 - 10 - 300 = 90.
            final int left = (int) (this.getMeasuredWidth() / 2 - (this.getThumb().getIntrinsicWidth() / 2) - getContext().getResources().getDimension(R.dimen.spectrum_offset_fill_slider_middle_gap));
            final int right = this.getMeasuredWidth() - (this.getThumb().getIntrinsicWidth() / 2) - this.getThumb().getBounds().centerX();
            final int top = mBounds.top;

            layerDrawable.setLayerInset(
                    1,
                    left,
                    top,
                    right,
                    mBounds.top + (int) (getContext().getResources().getDimension(R.dimen.spectrum_offset_fill_slider_fill_top )/2 )-(int) (getContext().getResources().getDimension(R.dimen.spectrum_slider_default_dimensions_track_height)/2));

            this.setProgressDrawable(layerDrawable);
        }
        else if (progress < mMid) {

            // Below the midpoint the left inset is the thumb center and the right inset is half
            // the width less half the thumb, e.g. 200 - 10 = 190 for width 400 and thumb 20.
            final int left = (this.getThumb().getBounds().centerX());
            final int top = mBounds.top;
            final int right = this.getMeasuredWidth() / 2 - (this.getThumb().getIntrinsicWidth() / 2);

            layerDrawable.setLayerInset(
                    1,
                    left,
                    top,
                    right,
                    mBounds.top + (int) (getContext().getResources().getDimension(R.dimen.spectrum_offset_fill_slider_fill_top )/2 )-(int) (getContext().getResources().getDimension(R.dimen.spectrum_slider_default_dimensions_track_height)/2));
            this.setProgressDrawable(layerDrawable);
        }
        else
            this.setProgressDrawable(mProgressDrawable);
    }

    // Min and Max get and set methods
    public  int getMinimum() {

        return mMinimum;
    }

    public  int getMaximum() {
        return mMaximum;
    }

    /**
     * Takes effect on reported values at once but does not re-run init(), so the SeekBar span
     * changes only on the next init() call.
     */
    public void setMinimum(int min) {
        this.mMinimum = min;
    }

    /**
     * Only records the value; init() applies it on its next call.
     */
    public void setMaximum(int max) {
       this.mMaximum=max;
       mIsMaxSet = true;
    }

    // Listening for changes in the user's progress.
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

        if(mOffsetFill) {
            setUIOffsetFill(i);
        }
        if(mOnSeekbarUpdateListener == null) {
            return;
        }
        // Listeners see progress shifted by mMinimum, e.g. internal 15 with minimum 10 arrives as
        // 25.
        mOnSeekbarUpdateListener.onUpdateProgress(seekBar, i + mMinimum, b);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient width and the offset-fill bounds depend on the measured size, so the track
        // is rebuilt once the new size is set.
        init();
        if(mOffsetFill)
        {
            // Bounds are refreshed for the new size before the fill is redrawn at the current
            // progress.
            mBounds = getProgressDrawable().getBounds();
            setUIOffsetFill(getProgress());
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

        if(mOnSeekbarUpdateListener == null) {
            return;
        }
        mOnSeekbarUpdateListener.onStartTrackingTouch(seekBar);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        if(mOnSeekbarUpdateListener == null) {
            return;
        }
        mOnSeekbarUpdateListener.onStopTrackingTouch(seekBar);
    }

    public void setOnSeekbarUpdateListener(OnSeekBarUpdateListener onSeekBarUpdateListener) {
        this.mOnSeekbarUpdateListener = onSeekBarUpdateListener;
    }

    public String[] getColorsArray() {
        return mColorsArray;
    }

    public void setColorsArray(String[] colorArrays) {
        mColorsArray = colorArrays;
        // Arrays of fewer than two entries leave mColors unchanged and skip init().
        if(colorArrays.length > 2 || colorArrays.length == 2) {
            mColors = new int[colorArrays.length];
            for(int i =0; i < colorArrays.length; i++)
            {
                try {
                    mColors[i] = Color.parseColor(colorArrays[i]);
                }
                catch(IllegalArgumentException e)
                {
                    // The failed entry keeps the 0 that a new int array starts with.
                    Log.d("unknown color","Unknown color");
                }
            }
            SpectrumSlider.this.init();
        }
    }

    /**
     * Accepts color strings and Integer ARGB values per entry; any other type is logged and stays
     * 0. Unlike the String[] overload, it leaves mColorsArray as it was.
     */
    public void setColorsArray(ArrayList colorArrays) {

        if(colorArrays.size() > 2 || colorArrays.size() == 2) {
            mColors = new int[colorArrays.size()];
            for(int i =0; i < colorArrays.size(); i++)
            {
                try {
                    if(colorArrays.get(i) instanceof String)
                        mColors[i] = Color.parseColor(String.valueOf(colorArrays.get(i)));
                    else if(colorArrays.get(i) instanceof Integer)
                        mColors[i] = (int) colorArrays.get(i);
                    else
                        Log.d("Unsupported type","Type not supported");
                }
                catch(IllegalArgumentException e)
                {
                    Log.d("unknown color","Unknown color");
                }
            }
            SpectrumSlider.this.init();
        }
    }

    // Apis to map different agreed progress to custom range
    public void setCustomProgress(int progress) {
        // Converts a value in the reported range to internal progress, e.g. 25 with minimum 10
        // sets progress 15.
        setProgress(progress - getMinimum());
    }

    public void setColorsPositionArray(float[] positionArray) {
        // Fewer than two positions are ignored; a stored array is still used only if its length
        // matches mColors.
        if(positionArray.length > 2 || positionArray.length == 2) {
            mPositionArray = positionArray;
            SpectrumSlider.this.init();
        }
    }

    // To enable and disable the theme for slider.
    @Override
    public void setEnabled(boolean enabled) {
        // Gradient sliders rebuild the gradient on enable and get the disabled tint otherwise;
        // offset-fill sliders clear tints and redraw on enable, or save progress and get the tint
        // on disable; plain sliders only pass the flag to the SeekBar.
        super.setEnabled(enabled);
        if(mGradient) {
            if(enabled)
            {
                init();
                return;
            }
        }
        else
        {
            if(mOffsetFill) {
              if (enabled) {
                mProgressDrawable.setTintList(null);
                mOffsetFillDrawable.setTintList(null);
                setUIOffsetFill(getProgress());
                return;
              } else{
                // The progress is saved here, as held when the slider was disabled.
                mProgressValue = getProgress();
              }
            }else return;
        }
        // Reached only when disabling a gradient or offset-fill slider.
        getProgressDrawable().setTint(mDisabledTrackColor);
    }

    /**
     * Callbacks forwarded from the slider's own SeekBar listener; onUpdateProgress receives
     * progress plus mMinimum.
     */
    public interface OnSeekBarUpdateListener {

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);

        void onUpdateProgress(SeekBar seekBar, int progress, boolean fromUser);
    }
}
