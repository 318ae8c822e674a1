package com.adobe.spectrum.controls;

import android.content.Context;
import android.content.res.Resources;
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
import android.util.TypedValue;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import java.util.ArrayList;

/**
 * Within context of Slider, the SpectrumSlider is a subclass of Android's SeekBar.
 * Spectrum Slider provides three levels of context for the user: min, max, and value.
 *
 * <p>
 * This subclass implements some functionality for the following features:
 *     - VariantStyle (Static):  Developer needs to set the colors they want used as the track
 *     - OffSet (Static):  Developer needs to set the color they want used as the default value and the colors
 *                         they want used as steps on track
 *
 * <p>
 * Among the modifiers - color, position etc., that are available to be set as attributes in XML
 *
 *   android:progressDrawable
 *       defines the track color that represents the progress
 *
 *   android:thumb
 *       defines the control that represents the value
 *
 * The following methods are new or changed:
 *
 *   setColorsArray(ArrayList)
 *       - Allow for a programmatically option to define the track colors of slider
 *
 *   setColorsPositionArray(float [])
 *       - Allow for a programmatically option to define where to display the track color when using multiple colors on a slider
 *
 *   setOnSeekbarUpdateListener(OnSeekBarUpdateListener)
 *       - Allow for some customization to occur on when the progress of the track is changing
 */
public class SpectrumSlider extends AppCompatSeekBar implements
        SeekBar.OnSeekBarChangeListener {
    /**
     * When true, the track is drawn by a LinearGradient over mColors; checked before mOffsetFill,
     * so it wins if both are set.
     */
    private Boolean mOffsetFill = false;
    private Boolean mGradient = false;
    private int[] mColors;
    private float[] mPositionArray;
    /**
     * Progress saved when an offset-fill slider is disabled.
     */
    private int mProgressValue;
    /**
     * Progress that divides left fill from right fill. Set once from getMax(), e.g. max 100 gives
     * 50 and max 7 gives 3.
     */
    private int mMid;
    /**
     * Public values run from mMinimum to mMaximum, but the SeekBar progress always starts at 0.
     * Progress is the value minus mMinimum.
     */
    private int mMinimum = 0;
    private int mMaximum = 100;
    /**
     * Until setMaximum is called, init leaves the SeekBar max alone.
     */
    private boolean mIsMaxSet = false;
    private int mDefaultColor;
    /**
     * Track bounds whose top gives the vertical inset of the offset fill layer.
     */
    private Rect mBounds = null;
    private String[] mColorsArray;

    /**
     * Keeps mMid from being recomputed on later init calls.
     */
    private boolean mInitial = false;
    private int mDisabledTrackColor;
    private Drawable mOffsetFillDrawable;
    private Drawable mProgressDrawable;
    private OnSeekBarUpdateListener mOnSeekbarUpdateListener;

    public SpectrumSlider(Context context) {
        this(context, null);
    }

    public SpectrumSlider(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, R.attr.adobe_spectrum_singleSlider);
    }

    public SpectrumSlider(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The slider listens to itself to drive the offset fill and forward events. init registers
        // it again each time, so outside code should use setOnSeekbarUpdateListener instead.
        setOnSeekBarChangeListener(this);

        TypedArray attributeArray = context.obtainStyledAttributes(attributeSet,
                R.styleable.SpectrumSlider, defStyleAttr, 0);

        if (attributeArray.hasValue(R.styleable.SpectrumSlider_isGradient)) {
            mGradient = attributeArray.getBoolean(R.styleable.SpectrumSlider_isGradient, false);
        }
        // The track tint while disabled; without the attribute it is the grey track colour.
        mDisabledTrackColor = attributeArray.getColor(R.styleable.SpectrumSlider_spectrum_slider_disabled_color,
                context.getColor(R.color.spectrum_grey_track));

        Resources.Theme currentTheme = context.getTheme();
        TypedValue typedValue = new TypedValue();
        if (currentTheme.resolveAttribute(R.attr.adobe_spectrum_offsetFillSeekbarStyle, typedValue, true)) {
            int attrsArray[] = new int[]{
                    R.attr.offsetFillDrawable,
                    android.R.attr.progressDrawable
            };

            TypedArray a = context.obtainStyledAttributes(typedValue.resourceId, attrsArray);

            // With two requested attributes, both drawables are read only when the style defines
            // both. Otherwise they stay null.
            if(a.getIndexCount() > 1) {
                mOffsetFillDrawable = a.getDrawable(0);
                mProgressDrawable = a.getDrawable(1);
            }

            a.recycle();
        }

        if (currentTheme.resolveAttribute(R.attr.adobe_spectrum_gradientSeekBarStyle, typedValue, true)) {

            int attrsArray[] = new int[]{
                    R.attr.defaultTrackColor
            };


            TypedArray a = context.obtainStyledAttributes(typedValue.resourceId, attrsArray);

            // mDefaultColor is taken only when the gradient style defines defaultTrackColor;
            // otherwise it stays 0.
            if(a.getIndexCount() == 1) {
                mDefaultColor = a.getColor(0, 0);
            }

            a.recycle();
        }

        if (attributeArray.hasValue(R.styleable.SpectrumSlider_isOffsetFill)) {
            mOffsetFill = attributeArray.getBoolean(R.styleable.SpectrumSlider_isOffsetFill, false);
            // Bounds here come from before layout; onSizeChanged reads them again.
            mBounds = getProgressDrawable().getBounds();
        }

        attributeArray.recycle();
    }

    /**
     * Reapplies the range and rebuilds the track drawable for the current mode. It runs on resize,
     * color changes, enabling, and every offset-fill update.
     */
    private void init() {
        // The SeekBar range starts at 0, so it gets the span. E.g. min 10, max 60 gives
        // setMax(50). If max is not above min, the SeekBar max stays as it was.
        if(mIsMaxSet && getMaximum() > getMinimum()) {
            setMax(getMaximum() - getMinimum());
        }

        if(mGradient) {

            if(mColors == null) {
                // LinearGradient needs at least two colors. Two copies of the default color give a
                // plain track.
                mColors = new int[] {mDefaultColor, mDefaultColor};
            }

            setOnSeekBarChangeListener(this);

            float[]  positionArray = null;

            if(mPositionArray != null) {
                // Positions are used only when there is one per color. Otherwise null makes
                // LinearGradient space the colors evenly.
                if(mPositionArray.length != mColors.length) {
                    positionArray = null;
                } else {
                    positionArray = mPositionArray;
                }
            }

            // The gradient runs from x 0 to the width less one thumb. Beyond that, CLAMP repeats
            // the end colors.
            Shader shader = new LinearGradient(0,0,getMeasuredWidth() - getThumb().getIntrinsicWidth(),0, mColors, positionArray , Shader.TileMode.CLAMP);
            ShapeDrawable shape = new ShapeDrawable(new RectShape());
            Rect default_bounds = getProgressDrawable().getBounds();
            shape.getPaint().setShader(shader);

            setProgressDrawable(shape);
            // Keeps the old vertical center but sets the height to the track height dimension.
            // E.g. a height of 4 gives centerY - 2 to centerY + 2.
            shape.setBounds(default_bounds.left, default_bounds.centerY() - (int)(getContext().getResources().getDimension(R.dimen.spectrum_default_slider_track_height) / 2), default_bounds.right, default_bounds.centerY() +  (int)(getContext().getResources().getDimension(R.dimen.spectrum_default_slider_track_height) / 2));
            setProgressDrawable(shape);

        } else if(mOffsetFill) {
            if(!mInitial) {
                // Later changes to the max do not move mMid.
                mMid = (int)Math.floor(getMax() / 2.0f);
                mInitial = true;
            }
            setOnSeekBarChangeListener(this);

            // Plain track; setUIOffsetFill adds the fill layer on top.
            setProgressDrawable(mProgressDrawable);
        } else {
            setOnSeekBarChangeListener(this);
        }
    }

    /**
     * Special offset fill
     * @param progress        The drawable progress
     */
    private void setUIOffsetFill(int progress) {

        // init resets the progress drawable first, so each call starts from the plain track.
        init();

        Drawable [] drawables = new Drawable[] {mProgressDrawable, mOffsetFillDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(drawables);

        if(progress > mMid) {
            // Fill into the right

            layerDrawable.setLayerInset(1,
                    (int)(getMeasuredWidth()/2 - getThumb().getIntrinsicWidth()/2 - getContext().getResources().getDimension(R.dimen.spectrum_offset_fill_slider_middle_gap)),
                    mBounds.top,
                    getMeasuredWidth() - getThumb().getIntrinsicWidth()/2 - getThumb().getBounds().centerX(),
                    mBounds.top + (int)(getContext().getResources().getDimension(R.dimen.spectrum_offset_fill_slider_fill_top)/2) - (int)(getContext().getResources().getDimension(R.dimen.spectrum_default_slider_track_height)/2));


            setProgressDrawable(layerDrawable);
        } else if(progress < mMid) {
            // Fill into the left
            layerDrawable.setLayerInset(1,
                    getThumb().getBounds().centerX(),
                    mBounds.top,
                    getMeasuredWidth()/2 - getThumb().getIntrinsicWidth()/2 ,
                    mBounds.top + (int)(getContext().getResources().getDimension(R.dimen.spectrum_offset_fill_slider_fill_top)/2) - (int)(getContext().getResources().getDimension(R.dimen.spectrum_default_slider_track_height)/2));


            setProgressDrawable(layerDrawable);
        } else {
            // No fill
            setProgressDrawable(mProgressDrawable);
        }
    }

    /**
     * Get the maximum value of the SpectrumSlider.
     *
     * @return  Max value of the SpectrumSlider.
     */
    public int getMaximum() {
        return mMaximum;
    }

    /**
     * Get the minimum value of the SpectrumSlider.
     *
     * @return Min value of the SpectrumSlider.
     */
    public int getMinimum() {
        return mMinimum;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        if(mOffsetFill) {
            setUIOffsetFill(progress);
        }

        if (mOnSeekbarUpdateListener == null) {
            return;
        }
        // The listener gets the public value, e.g. min 10 and progress 5 give 15.
        mOnSeekbarUpdateListener.onUpdateProgress(seekBar,  mMinimum + progress, b);

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        init();

        if (mOffsetFill) {
            // Bounds now reflect the laid-out size and replace those read in the constructor.
            mBounds = getProgressDrawable().getBounds();
            setUIOffsetFill(getProgress());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

        if (mOnSeekbarUpdateListener == null) {
            return;
        }
        mOnSeekbarUpdateListener.onStartTrackingTouch(seekBar);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mOnSeekbarUpdateListener == null) {
            return;
        }
        mOnSeekbarUpdateListener.onStopTrackingTouch(seekBar);
    }
    /**
     *  Interface for getting seekbar update listener
     *
     *  <p>
     *  Implement this interface to get the discrete listener.
     *
     *  <pre>
     *  onUpdateProgress(SeekBar seekbar, int progress, boolean fromUser)
     *  onStartTrackingTouch(SeekBar SeekBar)
     *  onStopTrackingTouch(SeekBar seekBar)</pre>
     *
     */
    public interface OnSeekBarUpdateListener {

        /**
         *  SeekBar progress status
         *
         * @param SeekBar    Instance of SeekBar
         * @param progress   progress offset by the minimum value
         * @param fromUser   false if the progress bar is being controlled by e.g. animation
         */
        void onUpdateProgress(SeekBar SeekBar, int progress, boolean fromUser);

        /**
         * Notification of start of touches such as drag event.
         *
         * @param SeekBar    Instance of SeekBar
         */
        void onStartTrackingTouch(SeekBar SeekBar);

        /**
         * Notification of end of touches such as at the end of the drag event.
         *
         * @param SeekBar    Instance of SeekBar
         */
        void onStopTrackingTouch(SeekBar SeekBar);
    }

    /**
     * Set listener
     *
     * @param listener   an implementation of {@link OnSeekBarUpdateListener}
     */
    public void setOnSeekbarUpdateListener(OnSeekBarUpdateListener listener) {
        mOnSeekbarUpdateListener = listener;
    }

    /**
     * Set colors programmatically as a list of color strings or ints
     *
     * @param colorsArray  set a color array
     */
    public void setColorsArray(ArrayList colorsArray) {
        // Lists with fewer than two entries are ignored and the old colors stay. An entry that is
        // neither a String nor an Integer, or does not parse, leaves its slot at 0.
        if(colorsArray.size() > 2 || colorsArray.size() == 2 ) {
            mColors = new int[colorsArray.size()];

            for(int i = 0; i < colorsArray.size(); i++) {
                try {
                    if (colorsArray.get(i) instanceof String) {
                        mColors[i] = Color.parseColor(String.valueOf(colorsArray.get(i)));
                    } else if (colorsArray.get(i) instanceof Integer) {
                        mColors[i] = (int)colorsArray.get(i);
                    } else {
                        Log.d("Unsupported type", "Type not supported");
                    }

                } catch (IllegalArgumentException ex) {
                    Log.d("unknown color", "Unknown color");
                }
            }
            // Rebuilds the track. The colors only show when the gradient mode is on.
            init();
        }
    }

    /**
     * Set colors programmatically as String array
     *
     * @param colorsArray   set a color array
     */
    public void setColorsArray(String[] colorsArray) {
        if(colorsArray.length > 2 || colorsArray.length == 2 ) {
            mColors = new int[colorsArray.length];

            for(int i = 0; i < colorsArray.length; i++) {

                try{
                    mColors[i] = Color.parseColor(colorsArray[i]);

                } catch (IllegalArgumentException ex) {
                    Log.d("unknown color", "Unknown color");
                }
            }
            init();
        }
    }

    /**
     * Set colors positions programmatically
     *
     * @param colorsPositionArray   set a colors positions array
     */

    public void setColorsPositionArray(float[] colorsPositionArray) {
        // Fewer than two positions are ignored. The array is stored as given, not copied.
        if(colorsPositionArray.length > 2 || colorsPositionArray.length == 2) {
            mPositionArray = colorsPositionArray;
            init();
        }
    }

    /**
     * Sets the custom progress the user wants to appear.
     *
     * @param progress  Custom progress
     */
    public void setCustomProgress(int progress) {
        // Turns a public value into SeekBar progress, e.g. min 10 and value 25 give progress 15.
        setProgress(progress - getMinimum());
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        if(mGradient) {
            if(enabled) {
                // init makes a new ShapeDrawable, which drops the disabled tint.
                init();
            } else {
                getProgressDrawable().setTint(mDisabledTrackColor);
            }
        } else if(mOffsetFill) {
            if(enabled) {
                // Replays the current progress to redraw the fill. The update listener also gets it
                // with fromUser false.
                onProgressChanged(this, getProgress(), false);
            } else {
                // Saved before tinting.
                mProgressValue = getProgress();
                getProgressDrawable().setTint(mDisabledTrackColor);
            }
        }
    }

    /**
     * Set the maximum progress value of the SpectrumSlider.
     *
     * @param maximum  Sets the maximum value of the SpectrumSlider
     */
    public void setMaximum(int maximum) {
        // Only stored. The SeekBar range changes at the next init, e.g. on resize or a color
        // change.
        mMaximum = maximum;
        mIsMaxSet = true;
    }

    /**
     * Set the minimum progress value of the SpectrumSlider.  Default set to 0.
     *
     * @param minimum  Sets the minimum value of the SpectrumSlider
     */
    public void setMinimum(int minimum) {
        // Used right away in callbacks and setCustomProgress, but the SeekBar span changes only at
        // the next init.
        mMinimum = minimum;
    }

}
