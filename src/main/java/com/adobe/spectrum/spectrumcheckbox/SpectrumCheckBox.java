package com.adobe.spectrum.spectrumcheckbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewDebug;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.adobe.spectrum.R;
import com.adobe.spectrum.utils.SpectrumFonts;

/**
 * Checkbox with an extra indeterminate drawable state, an error style, and a configurable order of
 * states that toggle() steps through.
 */
public class SpectrumCheckBox extends AppCompatCheckBox {

    private static final int[] INDETERMINATE_STATE_SET = {R.attr.spectrum_checkbox_state_indeterminate};
    private boolean mIndeterminate;
    private boolean mError;
    private boolean mEmphasized;
    /**
     * Stops a listener that changes the indeterminate state from triggering nested notifications.
     */
    private boolean mBroadcasting;
    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener;
    private int[] mCycle;
    /**
     * Only checked and unchecked are enabled, so toggle() alternates like a plain checkbox.
     */
    private static final int[] DEFAULT_CYCLE = {1, 0, 1, 0};

    public SpectrumCheckBox(Context context) {
        this(context, null);
    }

    public SpectrumCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.defaultStyleCheckbox);
    }

    public SpectrumCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set before the attributes are read so a styled cycle can replace it.
        mCycle = DEFAULT_CYCLE;

        boolean error = false;
        boolean isEmphasized = false;

        final TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.SpectrumCheckBoxStyle,
                defStyleAttr,
                0);
        try {
             if (a.getBoolean(R.styleable.SpectrumCheckBoxStyle_spectrum_indeterminate, false)) {
                 setIndeterminate(true);
            }

            if (a.getBoolean(R.styleable.SpectrumCheckBoxStyle_spectrum_checkbox_emphasized, false)) {
                isEmphasized = a.getBoolean(R.styleable.SpectrumCheckBoxStyle_spectrum_checkbox_emphasized, false);
            }
            mEmphasized = isEmphasized;

            if (a.hasValue(R.styleable.SpectrumCheckBoxStyle_spectrum_checkbox_error) && a.getBoolean(R.styleable.SpectrumCheckBoxStyle_spectrum_checkbox_error, false)) {
                showAsError(true);
                error = true;
            }

            if (a.hasValue(R.styleable.SpectrumCheckBoxStyle_android_fontFamily)) {
                setTypeface(SpectrumFonts.fromAttribute(context, a, R.styleable.SpectrumCheckBoxStyle_android_fontFamily));
            }

            // The cycle comes from an int-array resource, and an id of 0 means none. An invalid
            // array throws during inflation.
            if (a.hasValue(R.styleable.SpectrumCheckBoxStyle_spectrum_checkable_cycle)) {
                int cycleId = a.getResourceId(R.styleable.SpectrumCheckBoxStyle_spectrum_checkable_cycle, 0);
                if (cycleId != 0) {
                    int[] cycle = getResources().getIntArray(cycleId);
                    setCycle(cycle);
                }
            }
        } finally {
            a.recycle();
        }

        // After the attribute pass, the text color is taken from the matching Spectrum style, so
        // error wins over emphasized.
        int[] textColorAttributes = {android.R.attr.textColor};
        Context context1 = getContext();
        TypedArray a2;

        if (!error) {
            int style = isEmphasized ? R.style.Spectrum_Checkbox_Emphasized : R.style.Spectrum_Checkbox;
            a2 = context1.obtainStyledAttributes(style, textColorAttributes);
            if (a2.getIndexCount() > 0) {
                setTextColor(a2.getColorStateList(0));
                a2.recycle();
            }
        } else {
            a2 = context1.obtainStyledAttributes(R.style.Spectrum_Checkbox_Error, textColorAttributes);
            if (a2.getIndexCount() > 0) {
                setTextColor(a2.getColorStateList(0));
                a2.recycle();
            }
        }
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return SpectrumCheckBox.class.getName();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so mergeDrawableStates has room for the indeterminate state.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isIndeterminate()) {
            mergeDrawableStates(drawableState, INDETERMINATE_STATE_SET);
        }
        return drawableState;
    }

    /**
     * Moves the checkbox to the next state enabled in the cycle.
     */
    @Override
    public void toggle() {
        int index = getStateIndex();
        moveToNextState(index);
    }

    /**
     * Wraps past index 3 back to 0 and skips states whose flag is 0. With the default {1, 0, 1,
     * 0}, index 0 goes to 2, index 1 goes to 2, and index 3 wraps to 0.
     */
    private int getNextValidIndex(int mCurrentStateIndex) {
        int newIndex = mCurrentStateIndex + 1;
        if (newIndex >= mCycle.length) {
            newIndex = 0;
        }
        if (mCycle[newIndex] == 0) {
            return getNextValidIndex(newIndex);
        }
        return newIndex;
    }

    private int getStateIndex() {
        // 0: checked
        // 1: checked and indeterminate
        // 2: unchecked
        // 3: unchecked and indeterminate
        boolean checked = isChecked();
        boolean indeterminate = isIndeterminate();
        int index;

        if (checked) {
            index = indeterminate ? 1 : 0;
        } else {
            index = indeterminate ? 3 : 2;
        }

        return index;
    }

    /**
     * Indices 0 and 1 are checked, and 1 and 3 are indeterminate. The indeterminate flag is
     * assigned before setChecked, so any refresh or listener call caused by a checked change sees
     * the new value.
     */
    private void moveToNextState(int mCurrentIndex) {
        int mNextIndex = getNextValidIndex(mCurrentIndex);
        boolean checked = mNextIndex < 2;
        boolean indeterminate = mNextIndex == 1 || mNextIndex == 3;
        boolean onlyIndeterminateChanged = mIndeterminate != indeterminate && isChecked() == checked;
        mIndeterminate = indeterminate;
        setChecked(checked);
        if (onlyIndeterminateChanged) {
            refreshDrawableState();
            notifyStateListener();
        }
    }

    /**
     * Binds an optional listener to be called when the checked state of this CompoundButton
     * changes.
     *
     * @param listener the new listener, or null to remove the current listener
     */
    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(listener);
        // A copy is kept so indeterminate changes can notify the same listener.
        mOnCheckedChangeListener = listener;
    }

    /**
     * Sets which states toggle() passes through. Each of the four entries stands for a state
     * index (0: checked, 1: checked and indeterminate, 2: unchecked, 3: unchecked and
     * indeterminate); a zero entry leaves that state out. At least two entries must be non-zero.
     * A null cycle restores the default {1, 0, 1, 0}.
     *
     * @param cycle a flag for each state
     */
    private void setCycle(int[] cycle) {
        // Validation runs before assignment, so a rejected array is never stored.
        validateCycle(cycle);
        mCycle = cycle != null? cycle : DEFAULT_CYCLE;
    }

    private void validateCycle(int[] cycle) {
        if (cycle == null) return;
        if (cycle.length != 4) throw new RuntimeException("Invalid cycle length. Expected 4 an array or 4 int");
        int validCounts = 0;
        for (int i : cycle) {
            if (i != 0) {
                validCounts += 1;
            }
        }
        if (validCounts < 2) throw new RuntimeException("Invalid cycle. At least 2 elements must be positive");
    }

    /**
     * Sets whether the checkbox is in the indeterminate state.
     *
     * @param indeterminate whether to set the state as indeterminate
     */
    public void setIndeterminate(boolean indeterminate) {
        setIndeterminateImpl(indeterminate);
    }

    /**
     * Applies the error style to the checkbox, or the default style when not in error.
     *
     * @param error whether to show the checkbox as error
     */
    public void showAsError(boolean error) {
        // Because mError starts false, showAsError(false) does nothing until error has been shown
        // once.
        if (error == mError) return;
        mError = error;
        int style = mError ? R.style.Spectrum_Checkbox_Error
                : (mEmphasized ? R.style.Spectrum_Checkbox_Emphasized : R.style.Spectrum_Checkbox);
        Context context = getContext();
        // Index 0 is the text color and index 1 is the button drawable. Both are replaced
        // together.
        int[] textColorAttributes = {android.R.attr.textColor, android.R.attr.button};
        TypedArray a2 = context.obtainStyledAttributes(style, textColorAttributes);
        if (a2.getIndexCount() > 0) {
            ColorStateList textColor = a2.getColorStateList(0);
            setTextColor(a2.getColorStateList(0));
            Drawable buttonDrawable = a2.getDrawable(1);
            setButtonDrawable(buttonDrawable);
        }

        a2.recycle();
    }

    /**
     * Check if checkbox is in indeterminate state or not
     * @return whether the custom checkbox is in indeterminate state
     */
    @ViewDebug.ExportedProperty
    public boolean isIndeterminate() {
        return mIndeterminate;
    }

    /**
     * Check if checkbox is shown as error
     * @return whether the custom checkbox is shown as error
     */
    public boolean isShownAsError() {
        return mError;
    }

    /**
     * The listener receives only isChecked(). It must call isIndeterminate() to see the other part
     * of the state.
     */
    private void notifyStateListener() {
        if (mBroadcasting) {
            return;
        }
        mBroadcasting = true;
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, isChecked());
        }
        mBroadcasting = false;
    }

    /**
     * The drawable state is refreshed so the indeterminate state is merged or dropped, and
     * listeners are notified only on an actual change.
     */
    private void setIndeterminateImpl(boolean indeterminate) {
        if (mIndeterminate != indeterminate) {
            mIndeterminate = indeterminate;
            refreshDrawableState();
            notifyStateListener();
        }
    }
}
