package com.adobe.spectrum.spectrumpopover;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.adobe.spectrum.R;

import java.util.Objects;

/**
 * This class represents the popover with a number of
 * properties that can be modified to change the behavior of the popover.
 * <p>
 * Spectrum Popover is implemented on existing PopUp Window.
 * <p>
 * Customization of the PopOver is possible through SpectrumPopoverPosition class and also through XML styling.
 * <p>
 * Intelligent Behavior of PopOver utilizes pre-occupied space on Screen when accessing Popover Position.
 */
public class SpectrumPopOver extends PopupWindow {

    /**
     * Every sizing, background and show call in this class goes to this inner window rather than
     * to the PopupWindow this class extends.
     */
    private final PopupWindow mPopup;
    public View mAnchorView; //Anchor View of Popover
    public Context mContext;
    private Drawable backgroundPopover;
    public View mRootLayout; // Layout to be displayed as popup
    public View popUpLayout;
    public int[] popupLocation;
    public int mPosition;
    private boolean isIntelligent;  // works on determining pre-occupied space on screen
    private SpectrumPopoverPosition mSelected;
    private Rect mAnchorViewRect; // Rect for holding anchor view dimensions
    private int popupHeight;
    private int popupWidth;
    private int mMaximumHeight;
    private int mMaximumWidth;
    private boolean mPickApplicationTheme = false;

    private int compareHeight;
    private int screenWidth, screenHeight, popup_width;
    private int source_gap;
    private int x_off, y_off;

    /**
     * Declaration of constants required for Calculating point, where operation has to be performed. Constants are essentially the four sides of Screen,
     * in order to calculate pre-occupied Screen for different scenarios.
     **/
    private static final int PopoverDirectionUp = 0;
    /**
     * These values match those returned by setPosition and switched on in getPopUpLocation.
     */
    public static final int PopoverDirectionDown = 1;
    public static final int PopoverDirectionLeft = 2;
    public static final int PopoverDirectionRight = 3;


    /**
     * Instantiates Popover with Application theme (false)
     *
     * @param context    intialize Popover with a Context
     * @param anchorView Popover to be anchored on top of View use one of android.widget
     * @param rootLayout View to be displayed as Popover
     */
    public SpectrumPopOver(Context context, View anchorView, View rootLayout) {

        this(context, anchorView, rootLayout, false);
    }

    /**
     * Instantiates Popover with Resource theme
     *
     * @param context    intialize Popover with a Context
     * @param anchorView Popover to be anchored on top of View use one of android.widget
     * @param rootLayout View to be displayed as Popover
     * @param resourceId Popover style to be applied to rootLayout or popup view
     */
    public SpectrumPopOver(Context context, View anchorView, View rootLayout, int resourceId) {

        // Fields are assigned before setPopoverTheme because configPopOver reads the context,
        // anchor and content.
        mAnchorView = anchorView;
        mContext = context;
        mRootLayout = rootLayout;

        mPopup = new PopupWindow(context, null, 0, R.style.Spectrum_Popover);

        setPopoverTheme(context, resourceId);

    }


    /**
     * Instantiates Popover with Application theme
     *
     * @param context    intialize Popover with a Context
     * @param anchorView Popover to be anchored on top of View use one of android.widget
     * @param rootLayout View to be displayed as Popover
     */
    public SpectrumPopOver(Context context, View anchorView, View rootLayout, boolean isUsingApplicationTheme) {

        mAnchorView = anchorView;
        mContext = context;
        mRootLayout = rootLayout;

        // Must be set before setPopoverTheme, which reads it to choose where the theme comes from.
        mPickApplicationTheme = isUsingApplicationTheme;

        mPopup = new PopupWindow(context, null, 0, R.style.Spectrum_Popover);

        setPopoverTheme(context, R.style.Theme_Spectrum_Lightest);

    }

    /**
     * Clamps the popup size and records the anchor bounds. It reads the content's previous
     * measurement, which the measure at the end of this method provides for the next call.
     */
    private void configPopOver() {

        int paddingTopAndBottom = (int) mContext.getResources().getDimension(R.dimen.spectrum_popover_default_dimensions_padding_y);

        mRootLayout.setPadding(0,paddingTopAndBottom,0,paddingTopAndBottom);

        int minHeightSpectrum = (int) mContext.getResources().getDimension(R.dimen.spectrum_popover_default_dimensions_min_height);
        int minWidthSpectrum = (int) mContext.getResources().getDimension(R.dimen.spectrum_popover_default_dimensions_min_width);

        // The minimum is tested before the maximum. A measured height at or above the minimum but
        // above mMaximumHeight takes mMaximumHeight, even when that is below the minimum. A maximum
        // of 0, the default, means no maximum; the same holds for the width.
        if (mRootLayout.getMeasuredHeight() < minHeightSpectrum) {

            mPopup.setHeight(minHeightSpectrum);
            popupHeight = minHeightSpectrum;
        } else if (mMaximumHeight > 0 && mRootLayout.getMeasuredHeight() > mMaximumHeight) {

            mPopup.setHeight(mMaximumHeight);
            popupHeight = mMaximumHeight;
        } else {

            popupHeight = mRootLayout.getMeasuredHeight();
            mPopup.setHeight(popupHeight);
        }

        if (mRootLayout.getMeasuredWidth() < minWidthSpectrum) {

            mPopup.setWidth(minWidthSpectrum);
            popupWidth = minWidthSpectrum;
        } else if (mMaximumWidth > 0 && mRootLayout.getMeasuredWidth() > mMaximumWidth) {

            mPopup.setWidth(mMaximumWidth);
            popupWidth = mMaximumWidth;
        } else {

            popupWidth = mRootLayout.getMeasuredWidth();
            mPopup.setWidth(mRootLayout.getMeasuredWidth());
        }

        mPopup.setContentView(mRootLayout);

        // getLocationInWindow gives window coordinates, and the overflow checks compare these with
        // the display size.
        int[] location = new int[2];
        mAnchorView.getLocationInWindow(location);

        // Bounds of the anchor view in window coordinates.
        mAnchorViewRect = new Rect(location[0],
                location[1],
                location[0] + mAnchorView.getWidth(),
                location[1] + mAnchorView.getHeight());

        popUpLayout = mRootLayout;

        // Unconstrained measure, so later calls read the content's natural size including the
        // padding set above.
        mPopup.getContentView().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

    }

    /**
     * Parameters are positional: callers pass left, top, right and bottom as one, two, three and
     * four. Ties resolve in the order left, right, top, bottom, so with left and top both 0 the
     * result is "left". A value matching none of them gives "bottom".
     */
    private String getBestDirection(int one, int two, int three, int four, int value) {
        if (value == one) {
            return "left";
        } else if (value == three) {
            return "right";
        } else if (value == two) {
            return "top";
        } else {
            return "bottom";
        }
    }


    // Amount by which a popover shown below the anchor would fall outside the screen.
    private int getCalculateBottom() {

        int bottom = 0;

        // source_gap counts twice: the popover plus one gap must fit in the space below the anchor
        // less another gap. With screenHeight 1000, anchor bottom 900, gap 8 and compareHeight
        // 120, 128 > 92 adds 36.
        if (compareHeight + source_gap > screenHeight - mAnchorViewRect.bottom - source_gap) {
            bottom += compareHeight + source_gap - (screenHeight - mAnchorViewRect.bottom - source_gap);
        }

        if (mAnchorViewRect.centerX() + popup_width / 2 > screenWidth) {
            bottom += mAnchorViewRect.centerX() + popup_width / 2 - screenWidth;
        }

        if (mAnchorViewRect.centerX() - popup_width / 2 < 0) {
            bottom += popup_width / 2 - mAnchorViewRect.centerX();
        }

        return bottom;
    }

    // Amount by which a popover shown left of the anchor would fall outside the screen.
    private int getCalculateLeft() {
        int left = 0;

        // Uses the measured content width, not popupWidth. With anchor left 100, width 200 and gap
        // 8, 208 > 92 adds 116.
        if (mRootLayout.getMeasuredWidth() + source_gap > mAnchorViewRect.left - source_gap) {
            left += mRootLayout.getMeasuredWidth() + source_gap - (mAnchorViewRect.left - source_gap);
        }

        // The vertical overflow assumes the popover is centred on the anchor's centre line.
        if (mAnchorViewRect.centerY() + compareHeight / 2 > screenHeight) {
            left += mAnchorViewRect.centerY() + compareHeight / 2 - screenHeight;
        }

        if (mAnchorViewRect.centerY() - compareHeight / 2 < 0) {
            left += compareHeight / 2 - mAnchorViewRect.centerY();
        }

        return left;
    }

    // Amount by which a popover shown right of the anchor would fall outside the screen.
    private int getCalculateRight() {
        int right = 0;

        if (mRootLayout.getMeasuredWidth() + source_gap > screenWidth - mAnchorViewRect.right - source_gap) {
            right += mRootLayout.getMeasuredWidth() + source_gap - (screenWidth - mAnchorViewRect.right - source_gap);
        }

        if (mAnchorViewRect.centerY() + compareHeight / 2 > screenHeight) {
            right += mAnchorViewRect.centerY() + compareHeight / 2 - screenHeight;
        }

        if (mAnchorViewRect.centerY() - compareHeight / 2 < 0) {
            right += compareHeight / 2 - mAnchorViewRect.centerY();
        }

        return right;
    }


    // Amount by which a popover shown above the anchor would fall outside the screen.
    private int getCalculateTop() {
        int top = 0;

        if (compareHeight + source_gap > mAnchorViewRect.top - source_gap) {
            top += compareHeight + source_gap - (mAnchorViewRect.top - source_gap);
        }

        if (mAnchorViewRect.centerX() + popup_width / 2 > screenWidth) {
            top += mAnchorViewRect.centerX() + popup_width / 2 - screenWidth;
        }

        if (mAnchorViewRect.centerX() - popup_width / 2 < 0) {
            top += popup_width / 2 - mAnchorViewRect.centerX();
        }

        return top;
    }


    /**
     * Computes the top-left corner flush against the anchor, using the clamped popupWidth and
     * popupHeight. The gap and any offsets are added by the caller. With anchor centerX 300 and
     * width 200, x is 200 for up and down. A position outside 0 to 3 leaves popupLocation
     * unchanged, and a null position throws when unboxed.
     */
    private void getPopUpLocation(Rect originRect, int[] popupLocation, Integer position) {
        mPopup.getContentView().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        int popupWidth = this.popupWidth;
        int popupHeight = this.popupHeight;


        switch (position) {
            case PopoverDirectionUp:
                popupLocation[0] = originRect.centerX() - popupWidth / 2;
                popupLocation[1] = originRect.top - popupHeight;
                break;

            case PopoverDirectionDown:
                popupLocation[0] = originRect.centerX() - popupWidth / 2;
                popupLocation[1] = originRect.bottom;
                break;

            case PopoverDirectionLeft:
                popupLocation[0] = originRect.left - popupWidth;
                popupLocation[1] = originRect.centerY() - popupHeight / 2;
                break;

            case PopoverDirectionRight:
                popupLocation[0] = originRect.right;
                popupLocation[1] = originRect.centerY() - popupHeight / 2;
                break;

        }
    }

    // Applies the popover background taken from the given theme, or from the caller's theme when the application theme is used
    private void setPopoverTheme(Context context, int themeValue) {

        ContextThemeWrapper overlayThemeWrapper = new ContextThemeWrapper(context, themeValue);

        // With the application theme, the caller's own context is read and themeValue is not used.
        if (!mPickApplicationTheme) {
            context = overlayThemeWrapper;
        }

        // Reads popupBackground from the Spectrum_Popover style, resolved against the chosen
        // theme.
        final TypedArray typedArray = context.obtainStyledAttributes(R.style.Spectrum_Popover, new int[]{android.R.attr.popupBackground});

        // The index count is 1 only when the attribute has a value. Otherwise the window keeps the
        // background from its construction style.
        if (typedArray.getIndexCount() == 1) {
            backgroundPopover = typedArray.getDrawable(0);
        }
        typedArray.recycle();

        if (backgroundPopover != null) {
            mPopup.setBackgroundDrawable(backgroundPopover);
        }

        // Both constructors reach this, so the first sizing happens before any maximum has been
        // set.
        configPopOver();

    }

    private void show(String direction) {

        if (Objects.equals(direction, "left")) {

            // Going through setPosition also updates mSelected, so getPosition reports the side
            // actually used.
            mPosition = setPosition(SpectrumPopoverPosition.LEFT);
            getPopUpLocation(mAnchorViewRect, popupLocation, mPosition);

            showLeft();

        } else if (Objects.equals(direction, "right")) {

            mPosition = setPosition(SpectrumPopoverPosition.RIGHT);
            getPopUpLocation(mAnchorViewRect, popupLocation, mPosition);

            showRight();

        } else if (Objects.equals(direction, "top")) {

            mPosition = setPosition(SpectrumPopoverPosition.TOP);
            getPopUpLocation(mAnchorViewRect, popupLocation, mPosition);

            showTop();

        } else if (Objects.equals(direction, "bottom")) {

            mPosition = setPosition(SpectrumPopoverPosition.BOTTOM);
            getPopUpLocation(mAnchorViewRect, popupLocation, mPosition);

            showBottom();

        }

    }


    private void showBottom() {
        mPopup.showAtLocation(mRootLayout, Gravity.NO_GRAVITY, popupLocation[0], popupLocation[1] + source_gap);
    }


    private void showLeft() {
        mPopup.showAtLocation(mRootLayout, Gravity.NO_GRAVITY, popupLocation[0] - source_gap, popupLocation[1]);
    }


    private void showRight() {
        mPopup.showAtLocation(mRootLayout, Gravity.NO_GRAVITY, popupLocation[0] + source_gap, popupLocation[1]);
    }


    private void showTop() {
        mPopup.showAtLocation(mRootLayout, Gravity.NO_GRAVITY, popupLocation[0], popupLocation[1] - source_gap);
    }

    public boolean getIntelligent() {
        return isIntelligent;
    }

    public int getMaximumHeight() {
        return mMaximumHeight;
    }

    public int getMaximumWidth() {
        return mMaximumWidth;
    }

    /**
     * Gets view that Spectrum popover extends to display {@link SpectrumPopOver}
     *
     * @return View to be displayed as Popover
     */
    public View getPopOverView() {
        return mRootLayout;
    }

    /**
     * Gets the selected position of the Popover {@link SpectrumPopOver}
     *
     * @return the selected SpectrumPopoverPosition
     * @see SpectrumPopoverPosition
     */
    public SpectrumPopoverPosition getPosition() {
        return mSelected;
    }

    /**
     * Determines whether the Popover is currently being displayed
     *
     * @return Boolean indicating whether the Popover is being displayed
     */
    public boolean isPopoupShown() {
        // Reports the state of the inner window.
        return mPopup.isShowing();
    }


    /**
     * Select the SpectrumPopoverPosition that user wants to set {@link SpectrumPopoverPosition}
     *
     * @see SpectrumPopoverPosition
     */
    public void selectPosition(SpectrumPopoverPosition mSelectedPosition, int smallXOffset, int smallYOffset) {

        mSelected = mSelectedPosition;
        x_off = smallXOffset;
        y_off = smallYOffset;

    }


    /**
     * Sets the View Object as parameter to Popover {@link SpectrumPopOver}
     *
     * @param anchor View to be anchored on top of View use one of android.widget
     */
    public SpectrumPopOver setAnchor(View anchor) {
        // The new anchor is only read at the next showPopOver, which rebuilds mAnchorViewRect.
        this.mAnchorView = anchor;
        return this;
    }


    /**
     * Sets the Intelligent as parameter for Popover {@link SpectrumPopOver}
     *
     * @param intelligent Toggle Intelligent Positioning of Popover
     */
    public void setIntelligent(boolean intelligent) {
        isIntelligent = intelligent;
    }

    /**
     * Sets the Popover's maximum height {@link SpectrumPopOver}
     */
    public void setMaximumHeight(int maxHeight) {
        // Read by configPopOver and showPopOver, so a change applies from the next showPopOver.
        this.mMaximumHeight = maxHeight;
    }


    /**
     * Sets the Popover's maximum width {@link SpectrumPopOver}
     */
    public void setMaximumWidth(int maxWidth) {
        // Takes effect from the next showPopOver, like the maximum height.
        this.mMaximumWidth = maxWidth;
    }

    /**
     * Select the SpectrumPopoverPosition that user wants to set {@link SpectrumPopoverPosition}
     *
     * @param popoverPosition a SpectrumPopoverPosition to determine direction of popover
     * @return direction constant for the position: 0 for TOP, 1 for BOTTOM, 2 for LEFT, 3 for RIGHT
     * @see SpectrumPopoverPosition
     */

    public int setPosition(SpectrumPopoverPosition popoverPosition) {

        mSelected = popoverPosition;

        switch (mSelected) {

            case TOP:
                mPosition = 0;
                break;
            case BOTTOM:
                mPosition = 1;
                break;
            case LEFT:
                mPosition = 2;
                break;
            case RIGHT:
                mPosition = 3;
                break;

        }

        return mPosition;

    }


    /**
     * Programmatically displays anchored view linked to Popover {@link SpectrumPopOver}
     *
     * @see SpectrumPopoverPosition
     */
    public void showPopOver() {


        // Runs again so that maxima and an anchor set after construction are used, and the anchor
        // rect reflects the anchor's current position.
        configPopOver();


        popupLocation = new int[2];
        screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;

        // Overflow checks use the measured height capped at the maximum. The minimum-height floor
        // from configPopOver is not applied here.
        compareHeight = mMaximumHeight > 0 ? Math.min(mRootLayout.getMeasuredHeight(), mMaximumHeight) : mRootLayout.getMeasuredHeight();
        source_gap = (int) mContext.getResources().getDimension(R.dimen.spectrum_popover_default_dimensions_source_gap);


        mPopup.setClippingEnabled(false); // allow the popup to extend beyond the screen bounds.
        mPopup.setOutsideTouchable(true);// touches outside the popup dismiss it
        // Read after configPopOver's unconstrained measure, so this is the content's natural
        // width, not the clamped popupWidth.
        popup_width = mPopup.getContentView().getMeasuredWidth(); // Returns the metrics of measured popup width

        int left = getCalculateLeft();
        int top = getCalculateTop();
        int right = getCalculateRight();
        int bottom = getCalculateBottom();

        int two, one, three, four;
        int min;


        if (left > top) {           // sorting of calculation of number compatibility of popup on screen.
            one = left;
            two = top;
        } else {
            one = top;
            two = left;
        }

        if (right > bottom) {
            three = right;
            four = bottom;
        } else {
            three = bottom;
            four = right;
        }

        // two holds the smaller of left and top, and four the smaller of right and bottom, so min
        // is the smallest of all four. For left 40, top 0, right 10 and bottom 25, two is 0 and
        // four is 10, so min is 0 and the direction is "top".
        if (two > four) {
            min = four;
        } else {
            min = two;
        }


        String intelliDirection = getBestDirection(left, top, right, bottom, min);

        // selectPosition must have been called first, because setPosition switches on mSelected
        // and a null enum in a switch throws NullPointerException.
        mPosition = setPosition(mSelected);
        getPopUpLocation(mAnchorViewRect, popupLocation, mPosition);


        if (mSelected == SpectrumPopoverPosition.LEFT) {

            if (isIntelligent) {

                // The requested side is kept whenever its overflow equals the minimum, even on a
                // tie with another side. Otherwise show() takes the side from getBestDirection.
                if (min == left) {
                    showLeft();
                } else {
                    show(intelliDirection);
                }

            } else {

                // Without intelligent placement, the offsets from selectPosition are added on top
                // of the gap. show() and the show* helpers never apply them.
                mPopup.showAtLocation(mRootLayout, Gravity.NO_GRAVITY, popupLocation[0] + x_off - source_gap, popupLocation[1] + y_off);

            }

        } else if (mSelected == SpectrumPopoverPosition.RIGHT) {

            if (isIntelligent) {

                if (min == right) {
                    showRight();
                } else {
                    show(intelliDirection);
                }

            } else {

                mPopup.showAtLocation(mRootLayout, Gravity.NO_GRAVITY, popupLocation[0] + x_off + source_gap, popupLocation[1] + y_off);

            }

        } else if (mSelected == SpectrumPopoverPosition.TOP) {

            if (isIntelligent) {

                if (min == top) {
                    showTop();
                } else {
                    show(intelliDirection);
                }

            } else {

                mPopup.showAtLocation(mRootLayout, Gravity.NO_GRAVITY, popupLocation[0] + x_off, popupLocation[1] + y_off - source_gap);

            }

        } else {

            // Only BOTTOM reaches this branch, since a null selection has already thrown in
            // setPosition.
            if (isIntelligent) {

                if (min == bottom) {
                    showBottom();
                } else {
                    show(intelliDirection);
                }

            } else {

                mPopup.showAtLocation(mRootLayout, Gravity.NO_GRAVITY, popupLocation[0] + x_off, popupLocation[1] + y_off + source_gap);

            }

        }

        mRootLayout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // Returning false lets the touch still reach the content's own handlers after
                // dismiss() is called.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    mPopup.dismiss();
                }

                return false;
            }

        });

    }

}
