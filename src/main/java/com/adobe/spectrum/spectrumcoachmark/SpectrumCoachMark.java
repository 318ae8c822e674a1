package com.adobe.spectrum.spectrumcoachmark;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.adobe.spectrum.R;
import com.adobe.spectrum.spectrumbutton.SpectrumButton;

/**
 * <p> The SpectrumCoachMark class is responsible for creating a popup
 * window to indicate introduction, information or instructions for interaction of the app.
 * </p>
 */
public class SpectrumCoachMark extends PopupWindow {

    /**
     * Direction codes read only by getPopUpLocation. They must stay distinct because they are
     * switch cases there.
     */
    private static final int sCoachMarkDirectionUpLeft = 0;
    private static final int sCoachMarkDirectionDownLeft = 1;
    private static final int sCoachMarkDirectionUpRight = 2;
    private static final int sCoachMarkDirectionDownRight = 3;
    private static final int sCoachMarkDirectionLeft = 4;
    private static final int sCoachMarkDirectionRight = 5;

    private int mCustomWidth;
    private boolean mIsQuiet = false;
    private boolean mIsSet = false;
    private int mMinimumWidth;
    private int mMaximumWidth;
    private int mPosition;
    private int mCoachMarkHeight;
    private String mTitle = "";
    private String mContent = "";
    private String mStep = "";
    private String mPrimaryText = "";
    private String mSecondaryText = "";
    private SpectrumButton mPrimaryButton;
    private SpectrumButton mPrimaryButtonStep;
    private SpectrumButton mSecondaryButton;
    private boolean mIsPrimaryWidthSet = false;
    private boolean mIsSecondaryWidthSet = false;
    private TextView mTitleView;
    private TextView mContentView;
    private TextView mStepView;
    private TextView mTitleViewStep;
    private TextView mContentViewStep;
    private View mRootLayout;
    private View mRootLayoutStep;
    private int mPrimaryButtonWidth;
    private int mSecondaryButtonWidth;
    private final View mAnchorView;
    private final Context mContext;
    private PopupWindow mCoachMark;
    private Drawable mBackgroundCoachmark;
    private Drawable mAnchorViewDrawable;
    private SpectrumCoachMarkPosition mSelected;
    private ColorStateList mHighContrastRingColor;
    private ColorStateList mDefaultRingColor;
    private ColorStateList mLowContrastRingColor;
    private boolean mPickApplicationTheme = false;

    private View mLayoutToShow;
    private AnimatorSet mAnimatorSet;

    /**
     * SpectrumCoachMark constructor, initializes the coachmark with default theme.
     *
     * @param context Context for this coachmark.
     * @param view View which the coachmark is anchored to.
     */
    public SpectrumCoachMark(Context context, View view) {
        this(context, view, false);
    }

    /**
     * SpectrumCoachMark constructor, initializes the coachmark with the given theme.
     *
     * @param context Context for this coachmark.
     * @param view View which the coachmark is anchored to.
     * @param themeResourceId resource id for the theme you wish to use.
     */
    public SpectrumCoachMark(Context context, View view, int themeResourceId) {
        mAnchorView = view;
        mContext = context;
        // mPickApplicationTheme stays false here, so the given theme always applies.
        setCoachMarkTheme(context, view, themeResourceId);
    }

    /**
     * SpectrumCoachMark constructor, initializes the coachmark with default theme.
     *
     * @param context Context for this coachmark.
     * @param view View which the coachmark is anchored to.
     * @param usePassedContext Defines whether the created coachmark uses the application theme
     *                         or the SpectrumTheme. 'true' indicates the use of context passed.
     */
    public SpectrumCoachMark(Context context, View view, boolean usePassedContext) {
        mAnchorView = view;
        mContext = context;
        // Must be set before setCoachMarkTheme, which reads it to decide whether the Spectrum
        // theme wrapper is discarded.
        mPickApplicationTheme = usePassedContext;
        setCoachMarkTheme(context, view, R.style.Theme_Spectrum_Lightest);
    }

    /**
     * Needs mRootLayout and mRootLayoutStep inflated first. Both layouts use the same ids for
     * title, content and primary button. The step label and secondary button are looked up only in
     * the step layout.
     */
    private void init() {
        mMinimumWidth = (int) mContext.getResources().
                getDimension(R.dimen.spectrum_coachmark_dimensions_min_width);
        mMaximumWidth = (int) mContext.getResources().
                getDimension(R.dimen.spectrum_coachmark_dimensions_max_width);

        // Initialize all elements in the coachmark
        mTitleView = mRootLayout.findViewById(R.id.titleText);
        mContentView = mRootLayout.findViewById(R.id.contentText);
        mPrimaryButton = mRootLayout.findViewById(R.id.primaryButton);

        mTitleViewStep = mRootLayoutStep.findViewById(R.id.titleText);
        mStepView = mRootLayoutStep.findViewById(R.id.stepText);
        mContentViewStep = mRootLayoutStep.findViewById(R.id.contentText);
        mPrimaryButtonStep = mRootLayoutStep.findViewById(R.id.primaryButton);

        mSecondaryButton = mRootLayoutStep.findViewById(R.id.secondaryButton);

        // All showing and dismissing in this class goes through this separate window, not the
        // inherited PopupWindow.
        mCoachMark = new PopupWindow(mContext, null, 0, R.style.Spectrum_Coachmark);
        if (mBackgroundCoachmark != null) {
            mCoachMark.setBackgroundDrawable(mBackgroundCoachmark);
        }
    }

    private void setCoachMarkTheme(Context context, View view, int themeResourceId) {
        // Apply the custom theme
        Context apiContext = new ContextThemeWrapper(context, themeResourceId);

        // If non-spectrum theme is to be used then, change theme to default theme in app

        if (mPickApplicationTheme) {
            // With the application theme, the attributes and layouts below resolve from the
            // caller's context, and themeResourceId has no effect.
            apiContext = context;
        }

        // Fetch background value
        TypedArray typedArray = apiContext.obtainStyledAttributes(R.style.Spectrum_Coachmark,
                new int[]{android.R.attr.popupBackground});
        // getIndexCount counts only attributes that have a value. When the theme defines no
        // background, this stays null and init leaves the popup's style background in place.
        if (typedArray.getIndexCount() == 1) {
            mBackgroundCoachmark = typedArray.getDrawable(0);
        }
        typedArray.recycle();

        int coachmarkLayoutResId = 0;
        int coachmarkLayoutStepResId = 0;

        // Fetching custom attributes
        TypedArray values = apiContext.obtainStyledAttributes(
                R.style.Spectrum_Coackmark_Default,
                new int[]{
                        R.attr.adobe_spectrum_coachmark_layout,
                        R.attr.adobe_spectrum_coachmark_layout_step
                        , R.attr.adobe_spectrum_coachmark_indicator_color
                });
        // If the theme defines none of these, both layout ids stay 0. The inflation below needs
        // both to name real layouts.
        if (values.getIndexCount() > 0) {
            coachmarkLayoutResId = values.getResourceId(0, 0);
            coachmarkLayoutStepResId = values.getResourceId(1, 0);
        }
        values.recycle();

        // Ring colors
        TypedArray ringColorResIds = apiContext.obtainStyledAttributes(
                R.style.Spectrum_Coackmark_Default,
                new int[]{
                        R.attr.adobe_spectrum_coachmark_indicator_color,
                        R.attr.adobe_spectrum_coachmark_indicator_ring_high_contrast_color,
                        R.attr.adobe_spectrum_coachmark_indicator_ring_low_contrast_color
                });
        if (ringColorResIds.getIndexCount() > 1) {
            mDefaultRingColor = ringColorResIds.getColorStateList(0);
            mDefaultRingColor = ringColorResIds.getColorStateList(0);
            mHighContrastRingColor = ringColorResIds.getColorStateList(1);
            mHighContrastRingColor = ringColorResIds.getColorStateList(1);
            mLowContrastRingColor = ringColorResIds.getColorStateList(2);
            mLowContrastRingColor = ringColorResIds.getColorStateList(2);
        }
        ringColorResIds.recycle();

        if (view != null) {
            // The original anchor background is saved now, before setViewOverlay replaces it, so
            // dismissCoachMark can restore it. A null anchor is only logged here; showing and
            // dismissing still call into mAnchorView.
            setAnchorBackground(view.getBackground());
        } else {
            Log.d("anchor view", "Please pass the anchor view");
        }

        LayoutInflater inflater = (LayoutInflater)context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // Cloning in apiContext makes the inflated layouts resolve theme attributes from the
        // chosen theme rather than the caller's.
        inflater = inflater.cloneInContext(apiContext);
        mRootLayout = inflater.inflate(coachmarkLayoutResId, null);
        mRootLayoutStep = inflater.inflate(coachmarkLayoutStepResId, null);
        init();
    }

    /**
     * Defines the position in which the coachmark points to the anchor view.
     *
     * @param position SpectrumCoachMarkPosition position to be selected.
     */
    public void selectPosition(SpectrumCoachMarkPosition position) {
        mSelected = position;
    }

    private int setPosition(SpectrumCoachMarkPosition position) {
        mSelected = position;
        switch (position) {
            case TOPLEFT:
                mPosition = sCoachMarkDirectionUpLeft;
                break;

            case BOTTOMLEFT:
                mPosition = sCoachMarkDirectionDownLeft;
                break;

            case TOPRIGHT:
                mPosition = sCoachMarkDirectionUpRight;
                break;

            case BOTTOMRIGHT:
                mPosition = sCoachMarkDirectionDownRight;
                break;

            case LEFT:
                mPosition = sCoachMarkDirectionLeft;
                break;

            case RIGHT:
                mPosition = sCoachMarkDirectionRight;
                break;

            default:
                break;
        }
        return mPosition;
    }

    /**
     * Writes the popup's top-left into location. An unmatched code leaves location unchanged.
     */
    private void getPopUpLocation(Rect r, int[] location, Integer positionNumber) {
        switch (positionNumber) {
            case sCoachMarkDirectionUpLeft:
                location[0] = r.left;
                // Upward positions put the popup's top mCoachMarkHeight above the anchor's top, so
                // that height must already be computed. With an anchor top of 500 and a height of
                // 180, the popup top is 320 before the indicator gap is subtracted.
                location[1] = r.top - mCoachMarkHeight;
                break;
            case sCoachMarkDirectionUpRight:
                // Right-aligned positions line up the popup's right edge with the anchor's right
                // edge.
                location[0] = r.right - mCoachMark.getWidth();
                location[1] = r.top - mCoachMarkHeight;
                break;
            case sCoachMarkDirectionDownLeft:
                location[0] = r.left;
                location[1] = r.bottom;
                break;
            case sCoachMarkDirectionDownRight:
                location[0] = r.right - mCoachMark.getWidth();
                location[1] = r.bottom;
                break;
            // Side positions align the popup's top with the anchor's top.
            case sCoachMarkDirectionLeft:
                location[0] = r.left - mCoachMark.getWidth();
                location[1] = r.top;
                break;
            case sCoachMarkDirectionRight:
                location[0] = r.right;
                location[1] = r.top;
                break;

        }
    }

    private void setCoachMarkComponentsText() {
        // Empty strings leave the layout's own text in place. Setters must not receive null, since
        // isEmpty is called on each value.
        if (!getTitle().isEmpty()) {
            mTitleView.setText(getTitle());
            mTitleViewStep.setText(getTitle());
        }

        if (!getContent().isEmpty()) {
            mContentView.setText(getContent());
            mContentViewStep.setText(getContent());
        }

        if (!getStepText().isEmpty()) {
            mStepView.setText(getStepText());
            // The single-argument setTextAppearance requires API level 23.
            mStepView.setTextAppearance(R.style.Spectrum_CoachMark_StepView);
            mStepView.measure(0,0);
        }

        if (!getPrimaryText().isEmpty()) {
            mPrimaryButton.setText(getPrimaryText());
            mPrimaryButtonStep.setText(getPrimaryText());

            mPrimaryButton.measure(0,0);
            // Only the primary button's height is added to the popup height, and only when it has
            // text.
            mCoachMarkHeight += mPrimaryButton.getMeasuredHeight();
        }

        if (!getSecondaryText().isEmpty()) {
            mSecondaryButton.setText(getSecondaryText());

            mSecondaryButton.measure(0,0);
        }
    }

    private void calculateWidth() {
        // Custom width is clamped to the dimension range. The default of 0, or anything below the
        // minimum, gives the minimum; anything above the maximum gives the maximum.
        if (getCoachMarkWidth() < mMinimumWidth) {
            mCoachMark.setWidth(mMinimumWidth);
        } else {
            mCoachMark.setWidth(Math.min(getCoachMarkWidth(), mMaximumWidth));
        }
    }

    private void setCoachMarkDimens() {

        View layoutToUse            = mRootLayout;

        mIsSet = true;

        // Text must be set and the step view measured before the title width is worked out below,
        // since that reads mStepView.getMeasuredWidth(). Each measure(0, 0) passes an UNSPECIFIED
        // spec, so a view reports the size its text wants.
        setCoachMarkComponentsText();

        // Either a step label or a secondary button selects the step layout; otherwise the plain
        // layout is shown.
        if (!getStepText().isEmpty() || !getSecondaryText().isEmpty()) {
            layoutToUse = mRootLayoutStep;
        }

        calculateWidth();

        // Inner width is the popup width less horizontal padding on both sides. For example, 300
        // px with 24 px padding leaves 300 - 48 = 252 px for title and content. calculateWidth
        // must run first, because this reads mCoachMark.getWidth().
        int coachMarkWidth = mCoachMark.getWidth() -
                (int) mContext.getResources().
                        getDimension(R.dimen.spectrum_coachmark_dimensions_padding_x) * 2;

        // For the content view
        mContentView.setWidth(coachMarkWidth);
        mContentView.measure(0,0);
        // Content is measured after its width is fixed, so the measured height includes line
        // wrapping.
        mCoachMarkHeight += mContentView.getMeasuredHeight();

        // For the title view
        if (layoutToUse.equals(mRootLayout)) {
            mTitleView.setWidth(coachMarkWidth);
        } else {
            // Beside a step label, the title gives up the label's width plus its left margin, e.g.
            // 252 - (30 + 8) = 214 px.
            int titleComponentWidth = mStepView.getMeasuredWidth() + (int) mContext
                    .getResources().getDimension(R.dimen.spectrum_coachmark_dimensions_step_margin_left);
            mTitleViewStep.setWidth(coachMarkWidth - titleComponentWidth);
        }

        TextView titleView = layoutToUse.equals(mRootLayout) ? mTitleView : mTitleViewStep;
        titleView.measure(0,0);
        mCoachMarkHeight += titleView.getMeasuredHeight();


        mCoachMark.setContentView(layoutToUse);
        // Margins and padding complete the height, e.g. 40 title + 60 content + 32 button + 8 + 16
        // + 2 × 24 = 204 px.
        mCoachMarkHeight += (int) mContext.getResources().
                getDimension(R.dimen.spectrum_coachmark_dimensions_title_margin_bottom);
        mCoachMarkHeight += (int) mContext.getResources().
                getDimension(R.dimen.spectrum_coachmark_dimensions_content_margin_bottom);
        mCoachMarkHeight += (int) mContext.getResources().
                getDimension(R.dimen.spectrum_coachmark_dimensions_padding_x) * 2;

        setLayoutToShow(layoutToUse);
    }

    private void setLayoutToShow(View view) {
        mLayoutToShow = view;
    }

    private View getLayoutToShow() {
        return mLayoutToShow;
    }

    /**
     * Expects a LayerDrawable whose first layer is a GradientDrawable; any other first layer fails
     * the cast. Only the list's default color is used, so state-specific colors don't affect the
     * ring.
     */
    private void setStrokeColor(Drawable drawable, ColorStateList colorStateList) {
        GradientDrawable ringDrawable;
        if (drawable != null && drawable instanceof LayerDrawable) {


            ringDrawable = (GradientDrawable) ((LayerDrawable) drawable).getDrawable(0);

            if (ringDrawable != null) {
                ringDrawable.setStroke((int) mContext.getResources().getDimension(R.dimen.spectrum_coachmark_dimensions_indicator_ring_border_size),
                        colorStateList.getDefaultColor());
            }
        }
    }

    private void setAnchorBackground(Drawable drawable) {
        mAnchorViewDrawable = drawable;
    }

    private Drawable getAnchorViewDrawable() {
        return mAnchorViewDrawable;
    }

    private void setAnimatorProperties(ObjectAnimator [] objectAnimator, Drawable [] drawable) {
        if (objectAnimator != null && drawable != null) {
            // With a single value, each animator runs from the drawable's current alpha to 1.
            // REVERSE with INFINITE repeats makes it pulse back and forth.
            objectAnimator[0] = ObjectAnimator.ofPropertyValuesHolder(drawable[0],
                    PropertyValuesHolder.ofInt("alpha", 1));
            objectAnimator[1] = ObjectAnimator.ofPropertyValuesHolder(drawable[1],
                    PropertyValuesHolder.ofInt("alpha", 1));
            objectAnimator[2] = ObjectAnimator.ofPropertyValuesHolder(drawable[2],
                    PropertyValuesHolder.ofInt("alpha", 1));

            objectAnimator[0].setTarget(drawable[0]);
            objectAnimator[1].setTarget(drawable[1]);
            objectAnimator[2].setTarget(drawable[2]);

            // Staggered delays of 330, 660 and 1000 ms make the three rings pulse one after
            // another.
            objectAnimator[0].setStartDelay(330);
            objectAnimator[1].setStartDelay(660);
            objectAnimator[2].setStartDelay(1000);

            objectAnimator[0].setRepeatMode(ValueAnimator.REVERSE);
            objectAnimator[1].setRepeatMode(ValueAnimator.REVERSE);
            objectAnimator[2].setRepeatMode(ValueAnimator.REVERSE);

            objectAnimator[0].setInterpolator(new LinearInterpolator());
            objectAnimator[1].setInterpolator(new LinearInterpolator());
            objectAnimator[2].setInterpolator(new LinearInterpolator());

            objectAnimator[0].setRepeatCount(ObjectAnimator.INFINITE);
            objectAnimator[1].setRepeatCount(ObjectAnimator.INFINITE);
            objectAnimator[2].setRepeatCount(ObjectAnimator.INFINITE);
        }
    }

    private void setViewOverlay() {
        Drawable [] drawable = new Drawable[3];
        Drawable [] endDrawable = new Drawable[3];
        ObjectAnimator [] objectAnimator = new ObjectAnimator[3];
        ObjectAnimator [] endObjectAnimator = new ObjectAnimator[3];

        if (getQuietVariant()) {
            drawable[0] = mContext.getResources().getDrawable(R.drawable
                    .spectrum_coachmark_quiet_circle);
            drawable[1] = mContext.getResources().getDrawable(R.drawable
                    .spectrum_coachmark_quiet_circle_middle);
            drawable[2] = mContext.getResources().getDrawable(R.drawable
                    .spectrum_coachmark_quiet_circle_end);

            // This is the same Drawable instance as drawable[0], not a copy. Stroke and alpha
            // changes made through either slot apply to both layers.
            endDrawable[2] = drawable[0];

        } else {
            drawable[0] = mContext.getResources().getDrawable(R.drawable
                    .spectrum_coachmark_circle);
            drawable[1] = mContext.getResources().getDrawable(R.drawable
                    .spectrum_coachmark_circle_middle);
            drawable[2] = mContext.getResources().getDrawable(R.drawable
                    .spectrum_coachmark_circle_end);

            endDrawable[2] = drawable[0];
        }

        setStrokeColor(drawable[0], mLowContrastRingColor);
        setStrokeColor(drawable[1], mDefaultRingColor);
        setStrokeColor(drawable[2], mHighContrastRingColor);
        setStrokeColor(endDrawable[2], mLowContrastRingColor);

        endDrawable[0] = null;
        endDrawable[1] = null;

        ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
        // The transparent spacer is at least the end ring's diameter on each side. For example, a
        // 24 x 24 anchor with a 48 px ring gives 48 x 48, so the layer stack is large enough for
        // the outer ring.
        shapeDrawable.setIntrinsicHeight(Math.max(mAnchorView.getHeight(),
                (int) mContext.getResources().getDimension(R.dimen.spectrum_coachmark_dimensions_indicator_ring_diameter_end)));
        shapeDrawable.setIntrinsicWidth(Math.max(mAnchorView.getWidth(),
                (int) mContext.getResources().getDimension(R.dimen.spectrum_coachmark_dimensions_indicator_ring_diameter_end)));
        shapeDrawable.getPaint().setColor(Color.TRANSPARENT); //making the inner area transparent

        setAnimatorProperties(objectAnimator, drawable);
        setAnimatorProperties(endObjectAnimator, endDrawable);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimator[0], objectAnimator[1], objectAnimator[2],
                endObjectAnimator[0], endObjectAnimator[1],
                endObjectAnimator[2]);
        // The set's duration overrides each child's, so every half pulse lasts 500 ms.
        animatorSet.setDuration(500);
        animatorSet.start();
        mAnimatorSet = animatorSet;

        LayerDrawable layerDrawable;
        if (mAnchorView.getBackground() != null) {
            // LayerDrawable draws the first entry at the bottom: original background, spacer,
            // outer ring, then the middle and inner rings on top.
            Drawable [] drawables = {mAnchorView.getBackground(), shapeDrawable, drawable[2], endDrawable[2], drawable[1], drawable[0]};
            layerDrawable  = new LayerDrawable(drawables);
            // Keeps the anchor at its current measured size while the larger ring layers are
            // attached.
            mAnchorView.getLayoutParams().height = mAnchorView.getMeasuredHeight();
            mAnchorView.getLayoutParams().width = mAnchorView.getMeasuredWidth();
        } else {
            Drawable [] drawables = {drawable[2], endDrawable[2], drawable[1], drawable[0]};
            layerDrawable  = new LayerDrawable(drawables);
        }
        mAnchorView.setBackground(layerDrawable);
    }
    /**
     * Defines the custom width of a coachmark. The minimum width of all
     * coachmark is a constant defined in the dimension as <b> spectrum_coachmark_dimensions_min_width</b>
     *
     * @param width Width set by user programmatically in pixels.
     */
    public void setCoachMarkWidth(int width){
        mCustomWidth = width;
    }

    /**
     * Returns custom width set by user.
     *
     * @return custom width set by user programmatically.
     */
    public int getCoachMarkWidth() {
        return mCustomWidth;
    }

    /**
     * Boolean indicating the use of quiet variant of coachmark.
     * @param enabled Sets quiet type coachmark to true.
     */
    public void setQuietVariant(boolean enabled) {
        mIsQuiet = enabled;
    }

    /**
     * Returns boolean indicating the use of quiet variant of coachmark.
     * @return indicates the state of quiet setting.
     */
    public boolean getQuietVariant() {
        return mIsQuiet;
    }

    /**
     * Sets the title of the coachmark.
     * @param title Title of the coachmark.
     */
    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * Returns the title of the coachmark.
     * @return title of the coachmark.
     */
    public String getTitle() {
        return mTitle;
    }

    /**
     * Sets the content of the coachmark.
     * @param content Content of the coachmark
     */
    public void setContent(String content) {
        mContent = content;
    }

    /**
     * Returns the content of the coachmark.
     * @return content of the coachmark.
     */
    public String getContent() {
        return mContent;
    }

    /**
     * Sets the step details of the coachmark.
     * @param step step details of the coachmark.
     */
    public void setStepText(String step) {
        mStep = step;
    }

    /**
     * Returns the step details of the coachmark.
     * @return  step details of the coachmark.
     */
    public String getStepText() {
        return mStep;
    }

    /**
     * Sets the text of the primary button of the coachmark. This is an optional component
     * of the coachmark.
     * @param primary text for the primary button.
     */
    public void setPrimaryButtonText(String primary) {
        mPrimaryText = primary;
    }

    /**
     * Returns the text of the primary button of the coachmark.
     * @return primary text for the primary button.
     */
    public String getPrimaryText() {
        return mPrimaryText;
    }

    /**
     * Defines the custom width of the primary button of the coachmark.
     *
     * @param width Width set by user programmatically.
     */
    public void setPrimaryButtonWidth(int width) {
        mPrimaryButtonWidth = width;
        mIsPrimaryWidthSet = true;
    }

    /**
     * Returns the custom width of the primary button of the coachmark.
     *
     * @return Width of the particular primary button of the coachmark.
     */
    private int getPrimaryButtonWidth() {
        return mPrimaryButtonWidth;
    }

    /**
     * Defines the click action for primary button of the coachmark.
     *
     * @param listener onClickListener set by user.
     */
    public void setPrimaryButtonClickListener(View.OnClickListener listener) {
        // The same listener goes on the primary button of both layouts, so it fires whichever
        // layout is shown.
        if (listener != null && mPrimaryButton != null
                || listener != null &&mPrimaryButtonStep != null) {
            mPrimaryButtonStep.setOnClickListener(listener);
            mPrimaryButton.setOnClickListener(listener);
        }
    }

    /**
     * Sets the text of the secondary button of the coachmark. This is an optional component
     * of the coachmark.
     * @param secondary text for the secondary button.
     */
    public void setSecondaryButtonText(String secondary) {
        mSecondaryText = secondary;
    }

    /**
     * Returns the text of the secondary button of the coachmark.
     * @return secondary text for the secondary button.
     */
    public String getSecondaryText() {
        return mSecondaryText;
    }

    /**
     * Defines the custom width of the secondary button of the coachmark.
     *
     * @param width Width set by user programmatically.
     */
    public void setSecondaryButtonWidth(int width) {
        mSecondaryButtonWidth = width;
        mIsSecondaryWidthSet = true;
    }

    /**
     * Returns the custom width of the secondary button of the coachmark.
     *
     * @return Width of the particular secondary button of the coachmark.
     */
    private int getSecondaryButtonWidth() {
        return mSecondaryButtonWidth;
    }

    /**
     * Defines the click action for secondary button of the coachmark.
     *
     * @param listener onClickListener set by user.
     */
    public void setSecondaryButtonClickListener(View.OnClickListener listener) {
        // The secondary button exists only in the step layout.
        if (listener != null && mSecondaryButton != null) {
            mSecondaryButton.setOnClickListener(listener);
        }
    }

    /**
     * Method to render the coachmark on the screen.
     */
    public void showCoachMark() {

        final int tempArr[] = new int[2];
        // The ring overlay is put on the anchor only when the popup isn't already showing.
        if (!mCoachMark.isShowing()) {
            setViewOverlay();

        }
        if (!mIsSet) {
            // Text, width and height are applied only on the first show, guarded by mIsSet.
            // Setters called after that don't reach the popup, and mCoachMarkHeight is never added
            // to twice.
            setCoachMarkDimens();
        }

        View layoutToUse = getLayoutToShow();

        int indicatorMargin = (int) mContext.getResources().getDimension(R.dimen
                .spectrum_coachmark_dimensions_indicator_gap);

        // With clipping enabled, PopupWindow keeps the popup within the screen. That could move it
        // away from the position computed from the anchor.
        mCoachMark.setClippingEnabled(false);

        mCoachMark.setOutsideTouchable(false);

        // mSelected has no default. Switching on a null enum throws NullPointerException, so
        // selectPosition must be called before showCoachMark.
        mPosition = setPosition(mSelected);

        int[] anchorLocationInWindow = new int[2];

        // Window coordinates match showAtLocation with NO_GRAVITY, which places the popup relative
        // to the window's top-left corner.
        mAnchorView.getLocationInWindow(anchorLocationInWindow);

        Rect rect = new Rect(anchorLocationInWindow[0], anchorLocationInWindow[1], anchorLocationInWindow[0] +
                mAnchorView.getWidth(), anchorLocationInWindow[1] +
                mAnchorView.getHeight());

        getPopUpLocation(rect, tempArr, mPosition);

        // The indicator gap pushes the popup further from the anchor on the side it sits. It moves
        // left for LEFT, right for RIGHT, up for the top positions and down for the bottom ones.
        if (mSelected == SpectrumCoachMarkPosition.LEFT) {
            mCoachMark.showAtLocation(layoutToUse, Gravity.NO_GRAVITY, tempArr[0] - indicatorMargin, tempArr[1]);
        } else if (mSelected == SpectrumCoachMarkPosition.RIGHT) {
            mCoachMark.showAtLocation((layoutToUse), Gravity.NO_GRAVITY, tempArr[0] + indicatorMargin, tempArr[1]);
        } else if (mSelected == SpectrumCoachMarkPosition.TOPLEFT || mSelected == SpectrumCoachMarkPosition.TOPRIGHT) {
            mCoachMark.showAtLocation((layoutToUse), Gravity.NO_GRAVITY, tempArr[0], tempArr[1] - indicatorMargin);
        } else if (mSelected == SpectrumCoachMarkPosition.BOTTOMLEFT || mSelected == SpectrumCoachMarkPosition.BOTTOMRIGHT) {
            mCoachMark.showAtLocation((layoutToUse), Gravity.NO_GRAVITY, tempArr[0], tempArr[1] + indicatorMargin);
        }
    }

    /**
     * Method to dismiss the coachmark from the screen.
     */
    public void dismissCoachMark() {
        // Remove all ring overlay from anchor view and restore the original background
        mAnchorView.setBackground(null);
        // With no original background, the anchor is left with none, which removes the rings.
        if (getAnchorViewDrawable() != null) {
            mAnchorView.setBackground(getAnchorViewDrawable());
        }
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
            mAnimatorSet = null;
        }
        mCoachMark.dismiss();
    }
}
