/*
 * A button that shows the chosen entry of a list and opens a bottom sheet of those entries when
 * clicked. setMenuItems wraps plain strings as menu items. onClick then builds a fresh BottomSheet
 * from them, with this button as its listener. The sheet callbacks update the button text,
 * remember the chosen position and forward each event to the DropdownBottomSheetListener given to
 * setListener. An error flag adds a custom drawable state and widens the end padding, which
 * onCreateDrawableState applies. Below API 23 the constructor also builds a layered background,
 * placing the chevron by measuring the text.
 */
package com.adobe.spectrum.controls;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.List;
import com.adobe.spectrum.utils.SpectrumFonts;

public class DropDownButton extends AppCompatButton implements BottomSheetListener, View.OnClickListener {

    /**
     * Custom drawable state merged in onCreateDrawableState while the error flag is set, so
     * state-list resources can give the error look.
     */
    private static final int[] STATE_ERROR = {R.attr.state_error };
    private BottomSheet bottomSheet;
    private List<MenuItem> mItemsList;
    private boolean mIsError = false;
    private boolean mIsQuiet = false;
    private final Context mContext;
    /**
     * Starts at 0 and is handed to each newly shown sheet in onSheetShown; it changes through
     * setSelectedIndex or a sheet selection.
     */
    private int mSelectedIndex;
    /**
     * Font applied to the text after a selection and passed to the sheet; it stays null when no
     * fontFamily attribute is given.
     */
    private Typeface mTextFont;
    private ColorStateList mTextColor;
    private Drawable mChevron;
    private Drawable mBackgroundQuietDrawable;
    private Drawable mBackgroundDrawable;
    private int mButtonPaddingX;
    private int mChevronPaddingX;
    private int mDrawableErrorPadding;
    /**
     * End padding widths computed once by initPadding; onCreateDrawableState picks one of these
     * two according to the error flag.
     */
    private int mButtonPaddingError;
    private int mButtonPaddingNoError;
    private int mChevronTopPadding;

    private DropdownBottomSheetListener dropdownBottomSheetListener;

    /**
     * To create the DropDownButton with just the context in the code
     */
    public DropDownButton(Context context) {
        this(context, null, R.attr.bottom_sheet_button);
    }


    /**
     * To create the programatical button with the context and attributeSet
     */
    public DropDownButton(Context context, AttributeSet attrs) {
        // Uses R.attr.bottom_sheet_button as the default style, which the theme lookups below then
        // read. The one-argument constructor uses the same default style.
        this(context, attrs, R.attr.bottom_sheet_button);
    }

    public DropDownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initPadding();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DropDownButton, defStyleAttr, 0);
        try {
            // initPadding has already run, so the padding fields are set when setErrorState
            // uses them here.
            if (a.getBoolean(R.styleable.DropDownButton_state_error, false))
                setErrorState(true);
            int fontFamilyIndex = R.styleable.DropDownButton_android_fontFamily;
            if (a.hasValue(fontFamilyIndex)) {
                // Kept for later use: this font is applied only when an item is selected and is
                // given to the sheet, not to the initial text.
                mTextFont = SpectrumFonts.fromAttribute(context, a, fontFamilyIndex);
            }
            int fontPlaceholderIndex = R.styleable.DropDownButton_placeholder_font;
            if (a.hasValue(fontPlaceholderIndex)) {
                int id = a.getResourceId(fontPlaceholderIndex, -1);
                // The placeholder font is applied at once, so it styles the text shown before any
                // selection.
                Typeface font = ResourcesCompat.getFont(context, id);
                setTypeface(font);
            }
            if (a.getBoolean(R.styleable.DropDownButton_quiet_dropdown, false)) {
                mIsQuiet = true;
            }
        } finally {
            a.recycle();
        }

        setAllCaps(false);
        this.setOnClickListener(this);
        Resources.Theme theme = getContext().getTheme();
        TypedValue value = new TypedValue();
        // Resolves the default style attribute to a style resource and reads the text color and
        // chevron from that style, not from the view's own XML attributes.
        if (theme.resolveAttribute(defStyleAttr, value, true)) {
            int[] attribute = new int[] {
            R.attr.adobe_spectrum_dropdownbutton_text_color,
                    R.attr.chevron};
            TypedArray array = getContext().obtainStyledAttributes(value.resourceId, attribute);
            // A non-zero index count means at least one of the two attributes is present; both are
            // then read, and a missing one comes back as null.
            if (array.getIndexCount() > 0) {
                mTextColor = array.getColorStateList(0);
                mChevron = array.getDrawable(1);
            }
            array.recycle();
        }
        // Below API 23 the background is built here as a layer of background plus chevron; on
        // newer versions the background is left untouched by this constructor.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            TypedValue quietvalue = new TypedValue();
            if (getContext().getTheme().resolveAttribute(defStyleAttr, quietvalue, true)) {
                int[] attribute = new int[]{R.attr.drawableQuiet};
                TypedArray array = getContext().obtainStyledAttributes(value.resourceId, attribute);
                if (array.getIndexCount() > 0) {
                    mBackgroundQuietDrawable = array.getDrawable(0);
                }
                array.recycle();
            }
            TypedValue drawablevalue = new TypedValue();
            if (getContext().getTheme().resolveAttribute(defStyleAttr, drawablevalue, true)) {
                int[] attribute = new int[]{R.attr.drawable, R.attr.drawableQuiet};
                TypedArray array = getContext().obtainStyledAttributes(value.resourceId, attribute);
                if (array.getIndexCount() > 0) {
                    mBackgroundDrawable = array.getDrawable(0);
                }
                array.recycle();
            }
            // Runs after the error flag, quiet flag and drawables are known, since setDrawable
            // picks its layers and insets from them.
            setDrawable();
        }
    }

    private void initPadding() {
        // getDimension returns pixels as a float and the int cast truncates, so for example 12.75
        // becomes 12.
        mButtonPaddingX = (int) mContext.getResources().getDimension(R.dimen.spectrum_dropdown_padding_x);
        mChevronPaddingX = (int) mContext.getResources().getDimension(R.dimen.spectrum_dropdown_chevron_width);
        int ErrorStateSize = (int) mContext.getResources().getDimension(R.dimen.spetrum_dropdown_alert_size);
        mDrawableErrorPadding = (int) mContext.getResources().getDimension(R.dimen.spectrum_dropdown_alert_padding);
        mChevronTopPadding = (int) mContext.getResources().getDimension(R.dimen.adobe_spectrum_dropdown_top_padding);
        // For example, with padding 12, chevron width 24, alert padding 8 and alert size 18, the
        // error end padding is 12+24+16+18 = 70 and the normal one is 24+24 = 48, leaving extra
        // room for the alert icon.
        mButtonPaddingError = mButtonPaddingX + mChevronPaddingX + (2 * mDrawableErrorPadding) + ErrorStateSize;
        mButtonPaddingNoError = (2 * mButtonPaddingX) + mChevronPaddingX;
    }

    /**
     * Stacks the background and chevron into one LayerDrawable and moves the chevron layer toward
     * the end of the text by insetting its left edge. The button is first measured with
     * unspecified specs, so getMeasuredWidth gives its natural width. In most branches the
     * chevron's left inset is that width plus the left padding minus the chevron width, e.g.
     * 150+12−24 = 138. The same top padding insets it from top and bottom.
     */
    private void setDrawable() {
        LayerDrawable layerDrawable;
        if (mIsQuiet) {
            if (!mIsError) {
                layerDrawable = new LayerDrawable(new Drawable[]{mBackgroundQuietDrawable, mChevron});
                measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                // In the quiet, non-error case the chevron starts one horizontal padding past the
                // measured width instead of one chevron width before it, and it has no right
                // inset.
                layerDrawable.setLayerInset(1, getMeasuredWidth() + getPaddingLeft() + mButtonPaddingX, mChevronTopPadding, 0, mChevronTopPadding);
            } else {
                measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                layerDrawable = new LayerDrawable(new Drawable[]{mBackgroundQuietDrawable, mChevron});
                layerDrawable.setLayerInset(1, getMeasuredWidth() + getPaddingLeft() - mChevronPaddingX, mChevronTopPadding, 0, mChevronTopPadding);
            }
        } else {
            if (!mIsError) {
                layerDrawable = new LayerDrawable(new Drawable[]{mBackgroundDrawable, mChevron});
                measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                // The non-quiet cases also inset the chevron from the right by the horizontal
                // padding; here the error and non-error branches compute the same insets.
                layerDrawable.setLayerInset(1, getMeasuredWidth() + getPaddingLeft() - mChevronPaddingX, mChevronTopPadding, mButtonPaddingX, mChevronTopPadding);
            } else {
                measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                layerDrawable = new LayerDrawable(new Drawable[]{mBackgroundDrawable, mChevron});
                layerDrawable.setLayerInset(1, getMeasuredWidth() + getPaddingLeft() - mChevronPaddingX, mChevronTopPadding, mButtonPaddingX, mChevronTopPadding);
            }
        }
        setBackground(layerDrawable);
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        super.setEnabled(isEnabled);
        // Enabling or disabling always clears the error flag, so callers must set the error state
        // again afterwards if it is still wanted.
        setErrorState(false);
    }

    /**
     * To sets the Error state
     * @param errorState
     */
    public void setErrorState(boolean errorState) {
        final int version = Build.VERSION.SDK_INT;
        mIsError = errorState;
        Drawable errorDrawable = getContext().getResources().getDrawable(R.drawable.ic_spectrum_negative_lightest);
        errorDrawable.setBounds(0, 0, (int) getContext().getResources().getDimension(R.dimen.spectrum_button_alias_workflow_icon_size),
                (int) getContext().getResources().getDimension(R.dimen.spectrum_button_alias_workflow_icon_size));
        setCompoundDrawablePadding(mDrawableErrorPadding);
        // Below API 23 the error shows as an alert icon set as the right compound drawable; on
        // newer versions only the padding is reset here, and the error look comes from the
        // drawable state.
        if (mIsError) {
            if (version < Build.VERSION_CODES.M) {
                errorDrawable = getContext().getResources().getDrawable(R.drawable.ic_spectrum_negative_lightest);
                errorDrawable.setBounds(0, 0, (int) getContext().getResources().getDimension(R.dimen.spectrum_button_alias_workflow_icon_size),
                        (int) getContext().getResources().getDimension(R.dimen.spectrum_button_alias_workflow_icon_size));
                setCompoundDrawablesWithIntrinsicBounds(null, null, errorDrawable, null);
                setCompoundDrawablePadding(mDrawableErrorPadding);
            } else {
                setPadding(mButtonPaddingX, 0, mButtonPaddingNoError, 0);
            }
        } else {
            if (version < Build.VERSION_CODES.M) {
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                setPadding(mButtonPaddingX, 0, mButtonPaddingNoError, 0);
            }
        }
        // Triggers onCreateDrawableState, which merges STATE_ERROR and sets the final end padding,
        // overriding the padding set above when the flag is true.
        refreshDrawableState();
    }

    /**
     * @param resId selectedDrawable
     */
    public void setBottomSheetResource(@DrawableRes int resId) {

    }

    private void setMenuItemsFromMenuItems(List<MenuItem> menuItemList) {
        mItemsList = menuItemList;
    }

    @Override
    public void onClick(View v) {
        // A new sheet is built on every click from the current items and font, so changes from
        // setMenuItems take effect on the next click. This button is the sheet's listener and
        // receives its callbacks below.
        bottomSheet = new BottomSheet.Builder(mContext)
                .setMenuItems(mItemsList)
                .setFont(mTextFont)
                .setListener(this)
                .create();
        if (bottomSheet != null) {
            bottomSheet.show();
        }
    }

    public void setListener(DropdownBottomSheetListener listener) {
        dropdownBottomSheetListener = listener;
    }

    /**
     * To set the index selected
     * @param index item at that particular index will be selected if exists
     */
    public void setSelectedIndex(int index) {
        // Only stored here: the value reaches the sheet the next time one is shown, through
        // onSheetShown. No range check is made.
        mSelectedIndex = index;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so mergeDrawableStates has room for the single STATE_ERROR
        // entry.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (mIsError) {
            mergeDrawableStates(drawableState, STATE_ERROR);
            // Padding is set here as well, so every drawable state refresh reapplies the end
            // padding that matches the error flag.
            setPadding(mButtonPaddingX, 0, mButtonPaddingError, 0);
        } else {
            setPadding(mButtonPaddingX, 0, mButtonPaddingNoError, 0);
        }
        return drawableState;
    }

    @Override
    public void onSheetItemSelected(@NonNull BottomSheet sheet, MenuItem item, @Nullable Object object, int pos) {
        // Stores the position so the next sheet opens with this item marked.
        mSelectedIndex = pos;
        setTypeface(mTextFont);
        setText(item.getTitle());
        // Forwards to the listener given to setListener, so one has to be set before the sheet is
        // used.
        dropdownBottomSheetListener.onTrayItemSelected(sheet, item, object, pos);
        if (mTextColor != null) {
            setTextColor(mTextColor);
        }
    }

    @Override
    public void onSheetDismissed(@NonNull BottomSheet sheet) {
        dropdownBottomSheetListener.onTrayDismissed(sheet);
    }

    @Override
    public void onSheetShown(@NonNull BottomSheet sheet) {
        // The sheet receives the stored position before the listener is told it was shown.
        sheet.setSelectedPos(mSelectedIndex);
        dropdownBottomSheetListener.onTrayShown(sheet);
    }

    /**
     * @param list It sets the list of items to be displayed in the dropdown
     */
    public void setMenuItems(List<String> list) {
        // A null list leaves the previous items in place. Each string becomes a
        // BottomSheetMenuItem with all ids 0, so items are told apart by position, which matches
        // the string's index in the list.
        if (list != null) {
            List<MenuItem> menuItemList = new ArrayList<>(list.size());
            for (int i = 0; i < list.size(); i++) {
                BottomSheetMenuItem sheetMenuItem = new BottomSheetMenuItem(mContext, 0, 0, 0, 0, list.get(i));
                menuItemList.add(sheetMenuItem);
            }
            setMenuItemsFromMenuItems(menuItemList);
        }
    }
}
