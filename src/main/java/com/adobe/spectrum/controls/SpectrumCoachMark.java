/*
 * Shows a popup coach mark beside an anchor view, holding a title, content text, optional step
 * text and one or two buttons, and draws staggered pulsing ring drawables over the anchor's
 * background while it is up. Callers fill in text, button widths, width, quiet variant and
 * position through the public setters, then call showCoachMark. The first showCoachMark call fills
 * the text views, picks the plain or the step layout, and adds up the popup height. It then places
 * the inner popup from the anchor's window rectangle and the chosen position. dismissCoachMark
 * stops the pulse, puts back the anchor's saved background and dismisses the popup.
 */
package com.adobe.spectrum.controls;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.PopupWindow;
import android.widget.TextView;

import static android.view.View.MeasureSpec.UNSPECIFIED;

public class SpectrumCoachMark extends PopupWindow {

    private String mTitle;
    private String mContent;
    private String mStep;
    private String mPrimaryText;
    private String mSecondaryText;
    private int mPrimaryButtonWidth;
    private boolean mIsPrimaryWidthSet;
    private boolean mIsSecondaryWidthSet;
    private int mSecondaryButtonWidth;
    /**
     * Set by setCoachMarkDimens on the first show; while true, text, width and height are not
     * worked out again, so setter changes made after the first show do not reach the layout.
     */
    private boolean mIsSet;
    private SpectrumCoachMarkPosition mSelected;
    /**
     * Running pixel total built by setCoachMarkComponentsText and setCoachMarkDimens, and used by
     * getPopUpLocation to put TOP positions above the anchor; it is only ever added to.
     */
    private int mCoachMarkHeight;
    private SpectrumButton mPrimaryButton;
    private TextView mTitleView;
    private TextView mTitleViewStep;
    private SpectrumButton mSecondaryButton;
    private TextView mStepView;
    /**
     * The anchor's background from construction, put back by dismissCoachMark after the ring
     * overlay is removed.
     */
    private Drawable mAnchorViewDrawable;
    /**
     * The popup that is actually sized, filled and shown; every show, width and dismiss call goes
     * through this instance.
     */
    private PopupWindow mCoachMark;
    private final Context mContext;
    /**
     * Inflated plain layout: title, content and primary button.
     */
    private final View mRootLayout;
    /**
     * Inflated step layout: adds step text and a secondary button; it is used when either of those
     * has text.
     */
    private final View mRootLayoutStep;
    private TextView mContentView;
    private TextView mContentViewStep;
    private int mMinimumWidth;
    private int mMaximumWidth;
    /**
     * Caller-requested width; 0 until setCoachMarkWidth is called, which calculateWidth then
     * raises to the minimum.
     */
    private int mCustomWidth;
    private final View mAnchorView;
    private int mPosition;
    private View mLayoutToShow;
    private SpectrumButton mPrimaryButtonStep;
    private boolean mIsQuiet = false;
    /**
     * Kept so dismissCoachMark can cancel the infinitely repeating pulse.
     */
    private AnimatorSet mAnimatorSet;
    /**
     * Internal direction codes that setPosition maps from SpectrumCoachMarkPosition and
     * getPopUpLocation switches on.
     */
    private static final int sCoachMarkDirectionUpLeft = 0;
    private static final int sCoachMarkDirectionDownLeft = 1;
    private static final int sCoachMarkDirectionUpRight = 2;
    private static final int sCoachMarkDirectionDownRight = 3;
    private static final int sCoachMarkDirectionLeft = 4;
    private static final int sCoachMarkDirectionRight = 5;

    public SpectrumCoachMark(Context context, View anchorView) {
        mIsSet = false;
        mTitle = "";
        mContent = "";
        mStep = "";
        mPrimaryText = "";
        mSecondaryText = "";
        mSelected = SpectrumCoachMarkPosition.LEFT;
        mIsPrimaryWidthSet = false;
        mIsSecondaryWidthSet = false;
        mAnchorView = anchorView;
        mContext = context;
        int coachMarkLayoutId = 0;
        int coachMarkLayoutStepId = 0;
        int[] attrs = {R.attr.spectrum_coachmark_layout, R.attr.spectrum_coachmark_layout_step};

        // Reads the two layout resource ids from the default coach mark style; if the style yields
        // no attributes, both ids stay 0 and are inflated as such.
        TypedArray typedArray = context.obtainStyledAttributes(R.style.Spectrum_Coackmark_Default, attrs);
        if (typedArray.getIndexCount() > 0) {
            coachMarkLayoutId = typedArray.getResourceId(0, 0);
            coachMarkLayoutStepId = typedArray.getResourceId(1, 0);
        }
        typedArray.recycle();
        if (anchorView != null) {
            // Saves the anchor's current background before setViewOverlay replaces it, so
            // dismissCoachMark can restore it.
            setAnchorBackground(anchorView.getBackground());
        } else {
            Log.d("anchor view", "Please pass the anchor view");
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRootLayout = inflater.inflate(coachMarkLayoutId, null);
        mRootLayoutStep = inflater.inflate(coachMarkLayoutStepId, null);

        // Must come after inflation, since init looks up child views in both root layouts.
        init();

    }

    /**
     * Clamps the requested width into the minimum to maximum range. Example with a minimum of 240
     * and a maximum of 400: an unset width of 0 gives 240, 320 stays 320, and 500 gives 400.
     */
    private void calculateWidth() {
        if (getCoachMarkWidth() < mMinimumWidth) {
            mCoachMark.setWidth(mMinimumWidth);
        } else {
            mCoachMark.setWidth(Math.min(getCoachMarkWidth(), mMaximumWidth));
        }
    }

    private Drawable getAnchorViewDrawable() {
        return mAnchorViewDrawable;
    }

    private View getLayoutToShow() {
        return mLayoutToShow;
    }

    /**
     * Writes the popup's top-left corner into p, with x in p[0] and y in p[1], in window
     * coordinates. Example with anchor left 100, top 400, right 200, popup width 280 and height
     * 160: UpRight gives x = 200 - 280 = -80 and y = 400 - 160 = 240. An unknown code leaves p
     * unchanged.
     */
    private void getPopUpLocation(Rect anchorViewFrame, int[] p, Integer position) {
        switch (position) {
            case sCoachMarkDirectionUpLeft:
                p[0] = anchorViewFrame.left;
                p[1] = anchorViewFrame.top - mCoachMarkHeight;
                break;
            case sCoachMarkDirectionUpRight:
                p[0] = anchorViewFrame.right - mCoachMark.getWidth();
                p[1] = anchorViewFrame.top - mCoachMarkHeight;
                break;
            case sCoachMarkDirectionDownLeft:
                p[0] = anchorViewFrame.left;
                p[1] = anchorViewFrame.bottom;
                break;
            case sCoachMarkDirectionDownRight:
                p[0] = anchorViewFrame.right - mCoachMark.getWidth();
                p[1] = anchorViewFrame.bottom;
                break;
            case sCoachMarkDirectionLeft:
                // Puts the popup fully to the anchor's left, with its top aligned to the anchor's
                // top.
                p[0] = anchorViewFrame.left - mCoachMark.getWidth();
                p[1] = anchorViewFrame.top;
                break;
            case sCoachMarkDirectionRight:
                p[0] = anchorViewFrame.right;
                p[1] = anchorViewFrame.top;
                break;
            default: break;
        }
    }

    private int getPrimaryButtonWidth() {
        return mPrimaryButtonWidth;
    }

    private int getSecondaryButtonWidth() {
        return mSecondaryButtonWidth;
    }

    private void init() {
        // Initialize this with dimens
        mMinimumWidth = (int)mContext.getResources().getDimension(R.dimen.spectrum_coachmark_dimensions_min_width);
        mMaximumWidth = (int)mContext.getResources().getDimension(R.dimen.spectrum_coachmark_dimensions_max_width);
        mTitleView = (TextView) mRootLayout.findViewById(R.id.titleText);
        mContentView = (TextView) mRootLayout.findViewById(R.id.contentText);
        mPrimaryButton = (SpectrumButton)mRootLayout.findViewById(R.id.primaryButton);
        mTitleViewStep = (TextView) mRootLayoutStep.findViewById(R.id.titleText);
        mStepView = (TextView) mRootLayoutStep.findViewById(R.id.stepText);
        mContentViewStep = (TextView) mRootLayoutStep.findViewById(R.id.contentText);
        mPrimaryButtonStep = (SpectrumButton) mRootLayoutStep.findViewById(R.id.primaryButton);
        mSecondaryButton = (SpectrumButton)mRootLayoutStep.findViewById(R.id.secondaryButton);
        // The popup takes its look from the spectrum_coachmark theme attribute.
        mCoachMark = new PopupWindow(mContext, null, R.attr.spectrum_coachmark);

    }

    private void setAnchorBackground(final Drawable drawable) {
        mAnchorViewDrawable = drawable;
    }

    /**
     * Each animator moves its drawable's alpha from the current value to 1 and back, forever. The
     * start delays of 330, 660 and 1000 ms stagger the three rings so they pulse one after
     * another. Slots are set by index, so both arrays must hold at least three elements.
     */
    private void setAnimatorProperties(ObjectAnimator[] objectAnimator, Drawable[] drawables) {
        if (objectAnimator != null && drawables != null) {
            objectAnimator[0] = ObjectAnimator.ofPropertyValuesHolder(drawables[0], PropertyValuesHolder.ofInt("alpha", 1));
            objectAnimator[1] = ObjectAnimator.ofPropertyValuesHolder(drawables[1], PropertyValuesHolder.ofInt("alpha", 1));
            objectAnimator[2] = ObjectAnimator.ofPropertyValuesHolder(drawables[2], PropertyValuesHolder.ofInt("alpha", 1));
            objectAnimator[0].setTarget(drawables[0]);
            objectAnimator[1].setTarget(drawables[1]);
            objectAnimator[2].setTarget(drawables[2]);
            objectAnimator[0].setStartDelay(330);
            objectAnimator[1].setStartDelay(660);
            objectAnimator[2].setStartDelay(1000);
            objectAnimator[0].setRepeatMode(ValueAnimator.REVERSE);
            objectAnimator[1].setRepeatMode(ValueAnimator.REVERSE);
            objectAnimator[2].setRepeatMode(ValueAnimator.REVERSE);
            objectAnimator[0].setInterpolator(new LinearInterpolator());
            objectAnimator[1].setInterpolator(new LinearInterpolator());
            objectAnimator[2].setInterpolator(new LinearInterpolator());
            objectAnimator[0].setRepeatCount(ValueAnimator.INFINITE);
            objectAnimator[1].setRepeatCount(ValueAnimator.INFINITE);
            objectAnimator[2].setRepeatCount(ValueAnimator.INFINITE);
        }
    }

    /**
     * Empty strings leave whatever text the inflated layouts already hold. Title, content and
     * primary text go into both layouts, because which layout is shown is only decided afterwards.
     */
    private void setCoachMarkComponentsText() {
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
            // Measured here because setCoachMarkDimens reads the step view's measured width to
            // size the title.
            mStepView.measure(UNSPECIFIED, UNSPECIFIED);
        }

        if (!getPrimaryText().isEmpty()) {
            mPrimaryButton.setText(getPrimaryText());
            mPrimaryButtonStep.setText(getPrimaryText());
            // Measured before any custom width is applied, so the height added below comes from
            // the button at its natural width; only the primary button adds to mCoachMarkHeight.
            mPrimaryButton.measure(UNSPECIFIED, UNSPECIFIED);
            if (mIsPrimaryWidthSet) {
                mPrimaryButton.setWidth(getPrimaryButtonWidth());
                mPrimaryButtonStep.setWidth(getPrimaryButtonWidth());
            }
            mCoachMarkHeight += mPrimaryButton.getMeasuredHeight();
        }

        if (!getSecondaryText().isEmpty()) {
            mSecondaryButton.setText(getSecondaryText());
            mSecondaryButton.measure(UNSPECIFIED, UNSPECIFIED);
            if (mIsSecondaryWidthSet) {
                mSecondaryButton.setWidth(getSecondaryButtonWidth());
            }
        }
    }

    /**
     * Runs once per instance. It needs setCoachMarkComponentsText first, so that the step text and
     * button sizes are measured before the width and height sums use them.
     */
    private void setCoachMarkDimens() {
        View viewToShow = mRootLayout;
        mIsSet = true;

        setCoachMarkComponentsText();

        // Either step text or secondary text switches to the step layout; otherwise the plain
        // layout is shown.
        if (!getStepText().isEmpty() || !getSecondaryText().isEmpty()) {
            viewToShow = mRootLayoutStep;
        }

        calculateWidth();

        // Text width is popup width less the horizontal padding on both sides. Example: width 300
        // and padding 16 give 268.
        int contentWidth = mCoachMark.getWidth() - ((int)mContext.getResources().getDimension(R.dimen.spectrum_coachmark_dimensions_padding_x) * 2);
        mContentView.setWidth(contentWidth);
        mContentView.measure(UNSPECIFIED, UNSPECIFIED);
        mCoachMarkHeight += mContentView.getMeasuredHeight();

        TextView titleView = mTitleView;
        if (viewToShow.equals(mRootLayout)) {
            mTitleView.setWidth(contentWidth);
        } else {
            titleView = mTitleViewStep;
            // In the step layout the title shares its row with the step text. Continuing the
            // example, a step width of 40 plus a left margin of 8 leaves the title 268 - 48 = 220.
            int stepViewWidth = mStepView.getMeasuredWidth() + (int)mContext.getResources().getDimension(R.dimen.spectrum_coachmark_dimensions_step_margin_left);
            titleView.setWidth(contentWidth - stepViewWidth);
        }
        // Measured after its width is set, so the height counted below reflects any wrapping at
        // that width.
        titleView.measure(UNSPECIFIED, UNSPECIFIED);
        mCoachMarkHeight += titleView.getMeasuredHeight();

        mCoachMark.setContentView(viewToShow);

        mCoachMarkHeight += (int)mContext.getResources().getDimension(R.dimen.spectrum_coachmark_dimensions_title_margin_bottom);
        mCoachMarkHeight += (int)mContext.getResources().getDimension(R.dimen.spectrum_coachmark_dimensions_content_margin_bottom);
        // The padding dimension is added twice to cover both vertical edges of the height total.
        mCoachMarkHeight += (int)mContext.getResources().getDimension(R.dimen.spectrum_coachmark_dimensions_padding_x) * 2;
        setLayoutToShow(viewToShow);
    }

    private void setLayoutToShow(View mLayoutToShow) {
        this.mLayoutToShow = mLayoutToShow;
    }

    /**
     * Stores the enum and returns the matching direction code; an unmatched value leaves mPosition
     * as it was.
     */
    private int setPosition(SpectrumCoachMarkPosition position) {
        mSelected = position;
        switch (mSelected) {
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
     * Builds three ring drawables from the theme, picking quiet or regular overlay attributes,
     * plus one more outer ring. It starts their pulse and layers them over the anchor's
     * background. A fresh TypedValue is resolved twice, once for each ring set.
     */
    private void setViewOverlay() {

        Resources.Theme theme = mContext.getTheme();
        TypedValue typedValue = new TypedValue();
        int coachMarkParentAttr;
        int resId;
        Drawable[] backgroundArray = new Drawable[3];
        Drawable[] anchorViewBackground = new Drawable[3];

        if (getQuietVariant()) {
            coachMarkParentAttr = R.attr.spectrum_coachmark_quiet_anchor_view_overlay;
        } else {
            coachMarkParentAttr = R.attr.spectrum_coachmark_anchor_view_overlay;
        }

        if (theme.resolveAttribute(coachMarkParentAttr, typedValue, true)) {

            int[] attrs = {R.attr.spectrum_coachmark_inner_ring, R.attr.spectrum_coachmark_middle_ring,
                    R.attr.spectrum_coachmark_outer_ring, R.attr.spectrum_coachmark_inner_ring2,
                    R.attr.spectrum_coachmark_middle_ring2, R.attr.spectrum_coachmark_outer_ring2};

            TypedArray typedArray = mContext.obtainStyledAttributes(typedValue.resourceId, attrs);
            // Only the first three of the six requested attributes (inner, middle, outer) are read
            // here.
            if (typedArray.getIndexCount() > 0) {
                resId = typedArray.getResourceId(0, 0);
                backgroundArray[0] = mContext.getResources().getDrawable(resId);

                resId = typedArray.getResourceId(1, 0);
                backgroundArray[1] = mContext.getResources().getDrawable(resId);

                resId = typedArray.getResourceId(2, 0);
                backgroundArray[2] = mContext.getResources().getDrawable(resId);
                typedArray.recycle();
            }
        }

        // Slots 0 and 1 are cleared so that only the extra outer ring in slot 2 is layered.
        anchorViewBackground[0] = null;
        anchorViewBackground[1] = null;

        if (theme.resolveAttribute(coachMarkParentAttr, typedValue, true)) {
            int[] attrs = {R.attr.spectrum_coachmark_outer_ring2};
            TypedArray typedArray = mContext.obtainStyledAttributes(typedValue.resourceId, attrs);
            if (typedArray.getIndexCount() > 0) {
                resId = typedArray.getResourceId(0, 0);
                anchorViewBackground[2] = mContext.getResources().getDrawable(resId);
                typedArray.recycle();
            }
        }

        // Transparent spacer whose size is at least the ring end diameter, so the layer drawable
        // is large enough to hold the fully grown rings.
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
        shapeDrawable.setIntrinsicHeight(Math.max(mAnchorView.getHeight(), (int)mContext.getResources().getDimension(R.dimen.spectrum_coachmark_dimensions_indicator_ring_diameter_end)));
        shapeDrawable.setIntrinsicWidth(Math.max(mAnchorView.getWidth(), (int)mContext.getResources().getDimension(R.dimen.spectrum_coachmark_dimensions_indicator_ring_diameter_end)));
        shapeDrawable.getPaint().setColor(Color.TRANSPARENT);

        ObjectAnimator pulse1[] = new ObjectAnimator[3];
        ObjectAnimator pulse2[] = new ObjectAnimator[3];

        setAnimatorProperties(pulse1, backgroundArray);
        setAnimatorProperties(pulse2, anchorViewBackground);

        AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.playTogether(pulse1[0], pulse1[1], pulse1[2], pulse2[0], pulse2[1], pulse2[2]);
        // Setting the duration on the set gives all six animators 500 ms per pass, whatever their
        // own settings.
        animatorSet.setDuration(500);
        animatorSet.start();
        mAnimatorSet = animatorSet;

        LayerDrawable layerDrawable;

        if (mAnchorView.getBackground() != null) {
            // Layers draw first to last: original background at the bottom, then the spacer, then
            // the outer, extra outer, middle and inner rings on top.
            Drawable[] layers = {mAnchorView.getBackground(), shapeDrawable, backgroundArray[2], anchorViewBackground[2], backgroundArray[1], backgroundArray[0]};
            layerDrawable = new LayerDrawable(layers);
            // Pinning the layout size to the measured size keeps the anchor from resizing to match
            // the larger layer drawable.
            mAnchorView.getLayoutParams().height = mAnchorView.getMeasuredHeight();
            mAnchorView.getLayoutParams().width = mAnchorView.getMeasuredWidth();
        } else {
            Drawable[] layers = {backgroundArray[2], anchorViewBackground[2], backgroundArray[1], backgroundArray[0]};
            layerDrawable = new LayerDrawable(layers);
        }
        mAnchorView.setBackground(layerDrawable);
    }

    /**
     * Cancels the pulse before swapping the background so no animator keeps driving the removed
     * drawables; the anchor's background is cleared when no original was saved.
     */
    public void dismissCoachMark() {
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
            mAnimatorSet = null;
        }
        mAnchorView.setBackground(null);
        if (getAnchorViewDrawable() != null) {
            mAnchorView.setBackground(getAnchorViewDrawable());
        }
        mCoachMark.dismiss();
    }

    /**
     * Returns only the requested width, not the clamped width applied to the popup.
     */
    public int getCoachMarkWidth() {
        return mCustomWidth;
    }

    public String getContent() {
        return mContent;
    }

    public SpectrumCoachMarkPosition getPosition() {
        return mSelected;
    }

    public String getPrimaryText() {
        return mPrimaryText;
    }

    public boolean getQuietVariant() {
        return mIsQuiet;
    }

    public String getSecondaryText() {
        return mSecondaryText;
    }

    public String getStepText() {
        return mStep;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Only records the choice; it takes effect through setPosition at the next showCoachMark.
     */
    public void selectPosition(SpectrumCoachMarkPosition myPosition) {
        mSelected = myPosition;
    }

    public void setCoachMarkWidth(int width) {
        mCustomWidth = width;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setPrimaryButtonClickListener(View.OnClickListener buttonClicked) {
        // A non-null listener is attached to the primary buttons of both layouts, so it fires
        // whichever layout is shown.
        if ((buttonClicked != null && mPrimaryButton != null) || (buttonClicked != null && mPrimaryButtonStep != null)) {
            mPrimaryButtonStep.setOnClickListener(buttonClicked);
            mPrimaryButton.setOnClickListener(buttonClicked);
        }
    }

    public void setPrimaryButtonText(String text) {
        mPrimaryText = text;
    }

    /**
     * Marks the width as set so that setCoachMarkComponentsText applies it; otherwise the buttons
     * keep their natural width.
     */
    public void setPrimaryButtonWidth(int width) {
        mPrimaryButtonWidth = width;
        mIsPrimaryWidthSet = true;
    }

    public void setQuietVariant(boolean quiet) {
        mIsQuiet = quiet;
    }

    public void setSecondaryButtonClickListener(View.OnClickListener buttonClicked) {
        if (buttonClicked != null && mSecondaryButton != null) {
            mSecondaryButton.setOnClickListener(buttonClicked);
        }
    }

    public void setSecondaryButtonText(String text) {
        mSecondaryText = text;
    }

    public void setSecondaryButtonWidth(int width) {
        mSecondaryButtonWidth = width;
        mIsSecondaryWidthSet = true;
    }

    public void setStepText(String step) {
        mStep = step;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * Order matters: the overlay is added only when the popup is not already showing, which avoids
     * stacking ring layers on repeat calls. Dimensions are worked out before the location because
     * getPopUpLocation needs the popup's width and height.
     */
    public void showCoachMark() {
        int[] tempPoint = new int[2];

        if (!mCoachMark.isShowing()) {
            setViewOverlay();
        }

        if (!mIsSet) {
            setCoachMarkDimens();
        }

        View viewToShow = getLayoutToShow();
        int gap = (int)mContext.getResources().getDimension(R.dimen.spectrum_coachmark_dimensions_indicator_gap);
        // With clipping off, the popup can sit partly off screen when the computed origin is
        // negative.
        mCoachMark.setClippingEnabled(false);
        mCoachMark.setOutsideTouchable(false);
        mPosition = setPosition(mSelected);
        int anchorViewX = 0;
        int anchorViewY = 0;
        int[] mAnchorViewPosition = new int[2];
        // Window coordinates are used to match the coordinate space of showAtLocation with
        // NO_GRAVITY.
        mAnchorView.getLocationInWindow(mAnchorViewPosition);
        anchorViewX = mAnchorViewPosition[0];
        anchorViewY = mAnchorViewPosition[1];
        Rect anchorViewFrame = new Rect(anchorViewX, anchorViewY, anchorViewX + mAnchorView.getWidth(), anchorViewY + mAnchorView.getHeight());
        getPopUpLocation(anchorViewFrame, tempPoint, mPosition);

        // The indicator gap pushes the popup away from the anchor along its side. Example: with
        // gap 12 and a TOPLEFT origin y of 240, the popup shows at y 228.
        if (mSelected == SpectrumCoachMarkPosition.LEFT) {
            mCoachMark.showAtLocation(mAnchorView, Gravity.NO_GRAVITY, tempPoint[0] - gap, tempPoint[1]);
        } else if (mSelected == SpectrumCoachMarkPosition.RIGHT) {
            mCoachMark.showAtLocation(mAnchorView, Gravity.NO_GRAVITY, tempPoint[0] + gap, tempPoint[1]);
        } else if (mSelected == SpectrumCoachMarkPosition.TOPLEFT || mSelected == SpectrumCoachMarkPosition.TOPRIGHT) {
            mCoachMark.showAtLocation(mAnchorView, Gravity.NO_GRAVITY, tempPoint[0], tempPoint[1] - gap);
        } else if (mSelected == SpectrumCoachMarkPosition.BOTTOMLEFT || mSelected == SpectrumCoachMarkPosition.BOTTOMRIGHT) {
            mCoachMark.showAtLocation(mAnchorView, Gravity.NO_GRAVITY, tempPoint[0], tempPoint[1] + gap);
        }
    }
}
