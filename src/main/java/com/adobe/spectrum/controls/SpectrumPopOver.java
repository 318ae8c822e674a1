/*
 * Shows a view as a popup next to an anchor view, placed above, below, left or right of it with a
 * fixed gap. Display goes through an inner PopupWindow held in mPopup. Callers pick a side with
 * setPosition or selectPosition, may set maximum sizes and the intelligent flag, then call
 * showPopOver. showPopOver re-measures and clamps the content, reads the screen size, and scores
 * each side by how many pixels of the popup would fall off screen there. With the intelligent flag
 * on, it moves to a lowest-scoring side whenever the requested side does not score the lowest.
 */
package com.adobe.spectrum.controls;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

public class SpectrumPopOver extends PopupWindow {
    /**
     * Direction codes match the cases in getPopUpLocation: 0 above, 1 below, 2 left, 3 right.
     */
    private static final int PopoverDirectionUp = 0;
    public static final int PopoverDirectionDown = 1;
    public static final int PopoverDirectionLeft = 2;
    public static final int PopoverDirectionRight = 3;
    private PopupWindow mPopup;
    public View mRootLayout, mAnchorView, popUpLayout;
    public Context mContext;
    /**
     * getPopUpLocation fills this with the popup's top-left corner before the gap is added;
     * showPopOver creates a fresh array on each call.
     */
    public int[] popupLocation;
    public int mPosition;
    private int mMinimumHeight;
    private int mMinimumWidth;
    private int mMaximumHeight;
    private int mMaximumWidth;
    private int padding_dimens;
    private Rect mAnchorViewRect; // anchor bounds in window coordinates
    private SpectrumPopoverPosition mSelected; // Position to show
    /**
     * Extra offset in pixels from selectPosition; only the non-intelligent paths of showPopOver
     * add it.
     */
    private int x_off;
    private int y_off;
    private boolean isOffset;
    private boolean isIntelligent;
    private int screenWidth;
    private int screenHeight;
    /**
     * Sizes clamped by configPopOver; getPopUpLocation uses them to centre the popup on the
     * anchor.
     */
    private int popupHeight;
    private int popupWidth;
    private DisplayMetrics displayMetrics;
    public float height;
    public float width;
    private int compareHeight;
    /**
     * The content's measured width after an unspecified measure; the top and bottom scores use it
     * for sideways overflow.
     */
    private int popup_width;
    private int source_gap; // distance between the popup and its anchor

    /**
     * configPopOver runs here and again in showPopOver. If the root has not been measured yet, its
     * measured size of 0 falls below the minimum, so the minimum is used at this point.
     */
    public SpectrumPopOver(Context context, View anchor, View root) {
        mAnchorView = anchor;
        mRootLayout = root;
        mContext = context;
        mPopup = new PopupWindow(context, null, R.attr.adobe_spectrum_popover);
        configPopOver();
    }

    /**
     * Sizes are clamped in a fixed order: content below the minimum gets the minimum, content
     * above a positive maximum gets the maximum, and anything else keeps its measured size. With
     * minimum 100 and maximum 300, a measured 60 gives 100, 450 gives 300, and 200 stays 200.
     * Because the minimum test comes first, a maximum below the minimum never shrinks small
     * content.
     */
    private void configPopOver() {
        padding_dimens = (int) mContext.getResources().getDimension(R.dimen.adobe_spectrum_popover_default_dimensions_padding_y);

        mRootLayout.setPadding(0, padding_dimens, 0, padding_dimens);
        mMinimumHeight = (int) mContext.getResources().getDimension(R.dimen.adobe_spectrum_popover_default_dimensions_minimum_height);
        mMinimumWidth = (int) mContext.getResources().getDimension(R.dimen.adobe_spectrum_popover_default_dimensions_minimum_width);


        // mMaximumHeight starts at 0, which means no maximum. Unless setMaximumHeight is called
        // before showPopOver, content taller than the minimum keeps its measured height. The same
        // rule applies to width below.
        if (mRootLayout.getMeasuredHeight() < mMinimumHeight) {
            mPopup.setHeight(mMinimumHeight);
            popupHeight = mMinimumHeight;
        } else if (mMaximumHeight > 0 && mRootLayout.getMeasuredHeight() > mMaximumHeight) {
            mPopup.setHeight(mMaximumHeight);
            popupHeight = mMaximumHeight;
        } else {
            mPopup.setHeight(mRootLayout.getMeasuredHeight());
            popupHeight = mRootLayout.getMeasuredHeight();
        }

        if (mRootLayout.getMeasuredWidth() < mMinimumWidth) {
            mPopup.setWidth(mMinimumWidth);
            popupWidth = mMinimumWidth;
        } else if (mMaximumWidth > 0 && mRootLayout.getMeasuredWidth() > mMaximumWidth) {
            mPopup.setWidth(mMaximumWidth);
            popupWidth = mMaximumWidth;
        } else {
            mPopup.setWidth(mRootLayout.getMeasuredWidth());
            popupWidth = mRootLayout.getMeasuredWidth();
        }

        mPopup.setContentView(mRootLayout);
        int[] anchorLocation = new int[2];
        mAnchorView.getLocationInWindow(anchorLocation);
        // The anchor rectangle is in window coordinates and is rebuilt on every call, so a view
        // passed to setAnchor takes effect at the next showPopOver.
        mAnchorViewRect = new Rect(anchorLocation[0], anchorLocation[1],
                anchorLocation[0] + mAnchorView.getWidth(),
                anchorLocation[1] + mAnchorView.getHeight());
        popUpLayout = mRootLayout;
        // Measuring with UNSPECIFIED specs lets the content report its natural size, which
        // showPopOver then reads as popup_width.
        mPopup.getContentView().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

    /**
     * Returns the first side whose score equals closestNum, checked in the order left, right, top,
     * bottom. Ties therefore go to left first; for example, four scores of 0 give "left". Bottom
     * is returned whenever no earlier side matches.
     */
    private String getBestDirection(int calculateLeft, int calculateTop, int calculateRight, int calculateBottom, int closestNum) {

        if (closestNum == calculateLeft) {
            return "left";
        } else if (closestNum == calculateRight) {
            return "right";
        } else if (closestNum == calculateTop) {
            return "top";
        } else {
            return "bottom";
        }

    }

    /**
     * Score for showing below. It adds the pixels by which the popup plus the gap on both sides
     * overflows the space under the anchor, and the pixels cut off at the right or left edge when
     * the popup is centred on the anchor. Example: screen height 1000, anchor bottom 900, gap 10
     * and compareHeight 200 give 210 > 90, adding 120; centre x 50 with popup_width 200 adds 100 -
     * 50 = 50, for a total of 170. A score of 0 means it fits.
     */
    private int getCalculateBottom() {
        int calculateBottom = 0;
        // popup does not fit below the anchor
        if (compareHeight + source_gap > screenHeight - mAnchorViewRect.bottom - source_gap) {
            calculateBottom = calculateBottom
                    + (compareHeight + source_gap - (screenHeight
                    - mAnchorViewRect.bottom - source_gap));
        }

        // popup is cut at the right edge of the screen
        if (mAnchorViewRect.centerX() + popup_width / 2 > screenWidth) {
            calculateBottom = calculateBottom
                    + (mAnchorViewRect.centerX() + popup_width / 2 - screenWidth);
        }
        // popup is cut at the left edge of the screen
        if (mAnchorViewRect.centerX() - popup_width / 2 < 0) {
            calculateBottom = calculateBottom + (+popup_width / 2 - mAnchorViewRect.centerX());
        }
        return calculateBottom;

    }

    /**
     * Scores the left side the same way, but on the horizontal axis. It compares the space left of
     * the anchor with the content's measured width plus gaps, then adds vertical overflow at the
     * bottom or top when the popup is centred on the anchor. Example: anchor left 100, gap 10 and
     * width 250 give 260 > 90, adding 170. This score and the right score use the root's measured
     * width, while the top and bottom scores use popup_width.
     */
    private int getCalculateLeft() {
        int calculateLeft = 0;
        // popup does not fit left of the anchor
        if (mRootLayout.getMeasuredWidth() + source_gap > mAnchorViewRect.left - source_gap) {
            calculateLeft =
                    calculateLeft
                            + (mRootLayout.getMeasuredWidth() + source_gap - (mAnchorViewRect.left - source_gap));
        }
        // popup is cut at the bottom edge of the screen
        if (mAnchorViewRect.centerY() + compareHeight / 2 > screenHeight) {
            calculateLeft =
                    calculateLeft
                            + (mAnchorViewRect.centerY() + compareHeight / 2 - screenHeight);
        }

        // popup is cut at the top edge of the screen
        if (mAnchorViewRect.centerY() - compareHeight / 2 < 0) {
            calculateLeft =
                    calculateLeft +(compareHeight/2 - mAnchorViewRect.centerY());
        }
        return calculateLeft;
    }

    /**
     * Mirrors getCalculateLeft against the space from the anchor's right edge to screenWidth.
     * Example: screenWidth 1080, anchor right 1000, gap 10 and width 250 add 260 - 70 = 190.
     */
    private int getCalculateRight() {
        int calculateRight = 0;
        // popup does not fit right of the anchor
        if (mRootLayout.getMeasuredWidth() + source_gap > screenWidth
                - mAnchorViewRect.right - source_gap) {
            calculateRight =
                    calculateRight
                            + (mRootLayout.getMeasuredWidth() + source_gap - (screenWidth
                            - mAnchorViewRect.right - source_gap));
        }
        // popup is cut at the bottom edge of the screen
        if (mAnchorViewRect.centerY() + compareHeight / 2 > screenHeight) {
            calculateRight =
                    calculateRight
                            + (mAnchorViewRect.centerY() + compareHeight / 2 - screenHeight);
        }

        // popup is cut at the top edge of the screen
        if (mAnchorViewRect.centerY() - compareHeight / 2 < 0) {
            calculateRight =
                    calculateRight +(compareHeight/2 - mAnchorViewRect.centerY());
        }
        return calculateRight;
    }

    /**
     * Score for showing above, measured against the space from the window top to the anchor's top.
     * Example: anchor top 100, gap 10 and compareHeight 150 add 160 - 90 = 70 before any sideways
     * overflow.
     */
    private int getCalculateTop() {
        int calculateTop = 0;
        // popup does not fit above the anchor
        if (compareHeight+ source_gap > mAnchorViewRect.top
                  - source_gap) {
            calculateTop =
                    calculateTop
                            + (compareHeight+ source_gap - (mAnchorViewRect.top
                            - source_gap));
        }
        // popup is cut at the right edge of the screen
        if (mAnchorViewRect.centerX() + popup_width / 2 > screenWidth) {
            calculateTop =
                    calculateTop
                            + (mAnchorViewRect.centerX() + popup_width / 2 - screenWidth);
        }
        // popup is cut at the left edge of the screen
        if (mAnchorViewRect.centerX()  - popup_width/2 < 0) {
            calculateTop =
                    calculateTop +(popup_width/2 - mAnchorViewRect.centerX());
        }
        return calculateTop;
    }

    /**
     * Writes the popup's top-left corner into locationArray for direction code x, placing it flush
     * against the anchor and centred on the other axis. Example: code 1 with anchor centerX 300,
     * bottom 500 and popupWidth 200 gives (200, 500). An unknown code leaves locationArray as it
     * was, and the caller adds the gap afterwards.
     */
    private void getPopUpLocation(Rect tagPoint, int[] locationArray, Integer x) {
        mPopup.getContentView().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        int contentLayoutW = popupWidth;
        int contentLayoutH = popupHeight;
        switch (x) {
            case 0:
                locationArray[0] = tagPoint.centerX() - contentLayoutW / 2;
                locationArray[1] = tagPoint.top - contentLayoutH;
                break;
            case 1:
                locationArray[0] = tagPoint.centerX() - contentLayoutW / 2;
                locationArray[1] = tagPoint.bottom;
                break;
            case 2:
                locationArray[0] = tagPoint.left - contentLayoutW;
                locationArray[1] = tagPoint.centerY() - contentLayoutH / 2;
                break;
            case 3:
                locationArray[0] = tagPoint.right;
                locationArray[1] = tagPoint.centerY() - contentLayoutH / 2;
                break;
            default:
                break;
        }
    }

    /**
     * setPosition stores the new side in mSelected, so getPosition afterwards reports where the
     * popup actually went. Each branch recomputes the location for its side before showing it with
     * the gap applied outward.
     */
    private void show(String direction) {
        if (direction == "left") {
            mPosition = setPosition(SpectrumPopoverPosition.LEFT);
            getPopUpLocation(mAnchorViewRect, this.popupLocation, mPosition);
            showLeft();
        } else if (direction == "right") {
            mPosition = setPosition(SpectrumPopoverPosition.RIGHT);
            getPopUpLocation(mAnchorViewRect, this.popupLocation, mPosition);
            showRight();
        } else if (direction == "top") {
            mPosition = setPosition(SpectrumPopoverPosition.TOP);
            getPopUpLocation(mAnchorViewRect, this.popupLocation, mPosition);
            mPopup.showAtLocation(mRootLayout, Gravity.NO_GRAVITY,
                    popupLocation[0], popupLocation[1] - source_gap);
        } else if (direction == "bottom") {
            mPosition = setPosition(SpectrumPopoverPosition.BOTTOM);
            getPopUpLocation(mAnchorViewRect, this.popupLocation, mPosition);
            showBottom();
        }
    }

    /**
     * Each show helper moves the popup away from the anchor by source_gap along its own axis: down
     * for bottom, left for left, right for right, up for top.
     */
    private void showBottom() {
        mPopup.showAtLocation(mRootLayout, Gravity.NO_GRAVITY,
                popupLocation[0], popupLocation[1] + source_gap);
    }

    private void showLeft() {
        mPopup.showAtLocation(mRootLayout, Gravity.NO_GRAVITY,
                popupLocation[0] - source_gap, popupLocation[1]);
    }

    private void showRight() {
        mPopup.showAtLocation(mRootLayout, Gravity.NO_GRAVITY,
                popupLocation[0] + source_gap, popupLocation[1]);
    }

    private void showTop() {
        mPopup.showAtLocation(mRootLayout, Gravity.NO_GRAVITY,
                popupLocation[0], popupLocation[1] - source_gap);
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

    public SpectrumPopoverPosition getPosition() {
        return mSelected;
    }

    public boolean isPopoupShown() {
        return mPopup.isShowing();
    }

    /**
     * Stores the side together with offsets that showPopOver applies only when the intelligent
     * flag is off.
     */
    public void selectPosition(SpectrumPopoverPosition mSelected, int x, int y) {
        this.mSelected = mSelected;
        x_off = x;
        y_off = y;
        if (x_off != 0 || y_off != 0) {
            isOffset = true;
        }
    }

    public SpectrumPopOver setAnchor(View anchor) {
        mAnchorView = anchor;
        return this;
    }

    /**
     * Turns on side selection by score for all later showPopOver calls; nothing in this class
     * turns it off again.
     */
    public void setIntelligent() {
        isIntelligent = true;
    }

    /**
     * A value of 0 or less means no maximum, because configPopOver and showPopOver apply it only
     * when positive. It must be set before showPopOver to take effect.
     */
    public void setMaximumHeight(int maximumHeight) {
        mMaximumHeight = maximumHeight;
    }

    public void setMaximumWidth(int maximumWidth) {
        mMaximumWidth = maximumWidth;
    }

    /**
     * Maps the side to its direction code and stores both. position must not be null, since
     * switching on a null enum throws NullPointerException. Any other constant leaves mPosition
     * unchanged.
     */
    public int setPosition(SpectrumPopoverPosition position) {
        mSelected = position;
        switch (position) {
            case LEFT:
                mPosition = PopoverDirectionLeft;
                break;
            case TOP:
                mPosition = PopoverDirectionUp;
                break;
            case RIGHT:
                mPosition = PopoverDirectionRight;
                break;
            case BOTTOM:
                mPosition = PopoverDirectionDown;
                break;
            default:
                break;
        }
        return mPosition;
    }

    /**
     * A side must be chosen with selectPosition or setPosition first, because mSelected starts as
     * null and setPosition cannot take null.
     */
    public void showPopOver() {

        // 1. configure popover
        // 2. calculate position using popup_width, popupHeight, screenWidth and screenHeight
        // 3. either assign if intelligent is off or do old logic if intelligent is on.
        configPopOver();
        popupLocation = new int[2];
        displayMetrics = mContext.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        // Capped at the maximum but, unlike popupHeight, not raised to the minimum, so the scores
        // use the content's real height.
        compareHeight = mMaximumHeight > 0 && mRootLayout.getMeasuredHeight() > mMaximumHeight ? mMaximumHeight : mRootLayout.getMeasuredHeight();
        source_gap = (int) mContext.getResources().getDimension(R.dimen.adobe_spectrum_popover_default_dimensions_source_gap);
        // With clipping off, the popup can sit partly off screen at the computed coordinates
        // instead of being moved back inside.
        mPopup.setClippingEnabled(false);
        mPopup.setOutsideTouchable(true);
        popup_width = mPopup.getContentView().getMeasuredWidth();
        int calculateTop = getCalculateTop();
        int calculateBottom = getCalculateBottom();
        int calculateLeft = getCalculateLeft();
        int calculateRight = getCalculateRight();

        // closestNum is the lowest of the four scores: the smaller of left and top, compared with
        // the smaller of right and bottom. Example: top 70, bottom 0, left 170 and right 190 give
        // 70 and 0, so closestNum is 0 and the direction is "bottom".
        int max_short1 = calculateLeft > calculateTop ? calculateTop : calculateLeft;
        int max_float1 = calculateLeft > calculateTop ? calculateLeft : calculateTop;
        int max_short2 = calculateRight > calculateBottom ? calculateBottom : calculateRight;
        int max_float2 = calculateRight > calculateBottom ? calculateRight : calculateBottom;
        int closestNum = max_short1 > max_short2 ? max_short2 : max_short1;
        String direction = getBestDirection(calculateLeft, calculateTop, calculateRight, calculateBottom, closestNum);

        // Computes the location for the requested side first; in intelligent mode the branches
        // below either use it or let show recompute it for another side.
        mPosition = setPosition(mSelected);

        getPopUpLocation(mAnchorViewRect, this.popupLocation, mPosition);

        // In intelligent mode the requested side is kept whenever its score equals the lowest,
        // even on a tie, and x_off/y_off are ignored. With the flag off, the popup goes on the
        // requested side with the offsets and gap added, whatever the scores.
        if (mSelected == SpectrumPopoverPosition.LEFT) {
            if (isIntelligent) {
                if (closestNum == calculateLeft) {
                    showLeft();
                } else {
                    show(direction);
                }
            } else {
                mPopup.showAtLocation(mRootLayout, Gravity.NO_GRAVITY,
                        popupLocation[0] + x_off - source_gap, popupLocation[1]
                                + y_off);
            }

        } else if (mSelected == SpectrumPopoverPosition.RIGHT) {
            if (isIntelligent) {
                if (closestNum == calculateRight) {
                    showRight();
                } else {
                    show(direction);
                }
            } else {
                mPopup.showAtLocation(mRootLayout, Gravity.NO_GRAVITY,
                        popupLocation[0] + x_off + source_gap, popupLocation[1]
                                + y_off);
            }

        } else if (mSelected == SpectrumPopoverPosition.TOP) {
            if (isIntelligent) {
                if (closestNum == calculateTop) {
                    showTop();
                } else {
                    show(direction);
                }
            } else {
                mPopup.showAtLocation(mRootLayout, Gravity.NO_GRAVITY,
                        popupLocation[0] + x_off, popupLocation[1]
                                + y_off - source_gap);
            }

        } else {
            // Every side other than left, right or top, including BOTTOM, is handled here.
            if (isIntelligent) {
                if (closestNum == calculateBottom) {
                    showBottom();
                } else {
                    show(direction);
                }
            } else {
                mPopup.showAtLocation(mRootLayout, Gravity.NO_GRAVITY,
                        popupLocation[0] + x_off, popupLocation[1]
                                + y_off + source_gap);
            }
        }
        // Each call replaces the previous listener. Returning false leaves the event unconsumed,
        // so the root's own onTouchEvent still runs after the dismiss.
        mRootLayout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The popup closes as soon as the user touches its content
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mPopup.dismiss();
                    return false;
                }
                return false;
            }
        });
    }
}
