/*
 * Adds a three-flag state to a checkbox: checked, indeterminate, and an error look. Each toggle
 * call maps the current checked and indeterminate pair to an index from 0 to 3 and walks the
 * four-entry cycle array to the next non-zero entry. The result is applied through
 * setChecked(boolean, boolean), so the listener hears about it once. An extra drawable state for
 * indeterminate lets the button drawable show it. The error look swaps the text colour and button
 * drawable for those of a theme style. One flag is shared by the normal and quiet error looks.
 */
package com.adobe.spectrum.controls;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewDebug;

import androidx.appcompat.widget.AppCompatCheckBox;

public class SpectrumCheckBox extends AppCompatCheckBox {

    /**
     * Merged into the drawable state while indeterminate, so state-list drawables can select an
     * indeterminate image.
     */
    private static final int[] INDETERMINATE_STATE_SET = {R.attr.state_indeterminate};
    /**
     * Entries follow the index order of getStateIndex; with this default, toggling alternates
     * between checked (0) and unchecked (2) and never reaches either indeterminate state.
     */
    private static final int[] DEFAULT_CYCLE = {1, 0, 1, 0};
    /**
     * Kept here as well as in super, because notifyStateListener must report indeterminate-only
     * changes that the base class never broadcasts.
     */
    private OnCheckedChangeListener mOnCheckedChangeListener;
    /**
     * mError records the error look from showAsError and showAsErrorQuiet alike; mBroadcasting
     * blocks nested notifications while a listener runs.
     */
    private boolean mIndeterminate, mError, mBroadcasting;
    private int[] mCycle = DEFAULT_CYCLE;

    public SpectrumCheckBox(Context context) {
        this(context, null);
    }

    public SpectrumCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.adobe_spectrum_checkboxStyle);
    }

    public SpectrumCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SpectrumCheckBox, defStyleAttr, 0);


        try {
            // No listener can be set yet, so this notification reaches nobody.
            if (a.getBoolean(R.styleable.SpectrumCheckBox_adobe_spectrum_indeterminate, false)) {
                setIndeterminate(true);
            }
            if (a.hasValue(R.styleable.SpectrumCheckBox_adobe_spectrum_checkbox_error)) {
                if (a.getBoolean(R.styleable.SpectrumCheckBox_adobe_spectrum_checkbox_error, false)) {
                    showAsError(true);
                }
            }
            // Because mError is shared, when both error attributes are true the quiet one returns
            // early and the normal error style stays.
            if (a.hasValue(R.styleable.SpectrumCheckBox_adobe_spectrum_checkbox_quiet_error)) {
                if (a.getBoolean(R.styleable.SpectrumCheckBox_adobe_spectrum_checkbox_quiet_error, false)) {
                    showAsErrorQuiet(true);
                }
            }
            if (a.hasValue(R.styleable.SpectrumCheckBox_adobe_spectrum_checkable_cycle)) {
                int id = a.getResourceId(R.styleable.SpectrumCheckBox_adobe_spectrum_checkable_cycle, 0);
                // An id of 0 means no resolvable array; the default cycle is then kept.
                if (id != 0) {
                    setCycle(getResources().getIntArray(id));
                }
            }
        } finally {
            a.recycle();
        }
    }

    /**
     * Steps forward with wraparound and recurses past zero entries. This ends because
     * validateCycle requires at least two non-zero entries. Example with the default {1,0,1,0}
     * from index 2: index 3 is 0, so it wraps to index 0 and returns 0 (checked).
     */
    private int getNextValidIndex(int offset) {
        offset = offset + 1;
        if (offset >= mCycle.length) {
            offset = 0;
        }
        if (mCycle[offset] != 0) {
            return offset;
        } else {
            return getNextValidIndex(offset);
        }
    }

    private int getStateIndex() {
        // 0 -> checked, 1 -> checked indeterminate, 2 -> unchecked, 3 -> unchecked indeterminate
        boolean isChecked = isChecked();
        boolean isIndeterminate = isIndeterminate();
        if (isChecked) {
            return isIndeterminate ? 1 : 0;
        } else if (isIndeterminate) {
            return 3;
        } else {
            return 2;
        }
    }

    private void moveToNextState(int currentIndex) {
        int nextState = getNextValidIndex(currentIndex);
        // Indices 0 and 1 are the checked states; 1 and 3 are the indeterminate ones.
        boolean newState = nextState < 2;
        // setChecked(boolean, boolean) notifies once, whether checked or only indeterminate changes.
        setChecked(newState, nextState == 1 || nextState == 3);
    }

    private void notifyStateListener() {
        if (mBroadcasting) {
            return;
        }
        // A listener that changes the state again would otherwise call back into itself; nested
        // changes made during the callback are not reported.
        mBroadcasting = true;
        OnCheckedChangeListener listener = mOnCheckedChangeListener;
        if (listener != null) {
            listener.onCheckedChanged(SpectrumCheckBox.this, isChecked());
        }
        mBroadcasting = false;
    }

    private void setIndeterminateImpl(boolean indeterminate, boolean shouldNotify) {
        // Equal values do nothing, so setting the same indeterminate flag twice neither redraws
        // nor notifies.
        if (mIndeterminate != indeterminate) {
            mIndeterminate = indeterminate;
            refreshDrawableState();
            if (shouldNotify) {
                notifyStateListener();
            }
        }
    }

    private void validateCycle(int[] cycle) {
        if (cycle == null) {
            return;
        }
        // Four entries are needed because getStateIndex can return any index from 0 to 3.
        if (cycle.length != 4) {
            throw new RuntimeException("Invalid cycle length. Expected 4 an array or 4 int");
        }
        int positive = 0;
        for (int i = 0; i < cycle.length; i++) {
            if (cycle[i] != 0) {
                positive++;
            }
        }
        if (positive < 2) {
            throw new RuntimeException("Invalid cycle. At least 2 elements must be positive");
        }
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return SpectrumCheckBox.class.getName();
    }

    @ViewDebug.ExportedProperty
    public boolean isIndeterminate() {
        return mIndeterminate;
    }

    /**
     * Get a boolean value determining whether the SpectrumCheckBox was retrieved with an
     * error style
     *
     * @return boolean value for error state
     */
    public boolean isShownAsError() {
        return mError;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Reserves one extra slot so mergeDrawableStates has room for the indeterminate state.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isIndeterminate()) {
            mergeDrawableStates(drawableState, INDETERMINATE_STATE_SET);
        }
        return drawableState;
    }

    /**
     * Sets the checked state of the SpectrumCheckBox while specifying the
     * indeterminate state.
     *
     * @param checked       The result checked state
     * @param indeterminate Whether the nextState should be set to
     *                      indeterminate or not
     */
    public void setChecked(boolean checked, boolean indeterminate) {
        // When only indeterminate changes, setIndeterminate notifies, and the following setChecked
        // with the same value leaves the base class silent. When checked changes, the flag is
        // written directly without notifying, because setChecked then broadcasts through the base
        // class and redraws with the new flag.
        if (isChecked() == checked) {
            setIndeterminate(indeterminate);
        } else {
            mIndeterminate = indeterminate;
        }
        setChecked(checked);
    }

    /**
     * Set the cycle of states on every call to #toggle().
     *
     * @param cycle New states cycle as an int[4]. Following the order of
     *              checked, checked indeterminate, unchecked and unchecked indeterminate.
     *              A 0 value will remove the state from the cycle
     */
    public void setCycle(int[] cycle) {
        validateCycle(cycle);
        // A null cycle restores the default. Otherwise the caller's array is kept as given, not
        // copied.
        this.mCycle = cycle != null ? cycle : DEFAULT_CYCLE;
    }

    /**
     * Sets the SpectrumCheckBox as indeterminate without changing the checked state
     *
     * @param indeterminate Whether the nextState should be set to
     *                      indeterminate or not
     */
    public void setIndeterminate(boolean indeterminate) {
        setIndeterminateImpl(indeterminate, true);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(listener);
        // Stored after super so both hold the same listener.
        mOnCheckedChangeListener = listener;
    }

    /**
     * Use the adobe_spectrum_checkboxErrorStyle or the adobe_spectrum_checkboxStyle theme attributes
     * to update the SpectrumCheckBox's text color and button drawable.
     *
     */
    public void showAsError(boolean shouldShowAsError) {

        if (mError == shouldShowAsError) {
            return;
        }
        mError = shouldShowAsError;

        Resources.Theme theme = getContext().getTheme();
        TypedValue typedValue = new TypedValue();
        // Unsetting the error look reapplies the normal checkbox style from the theme.
        int themeAttrId = shouldShowAsError ? R.attr.adobe_spectrum_checkboxErrorStyle : R.attr.adobe_spectrum_checkboxStyle;
        boolean hasAttribute = theme.resolveAttribute(themeAttrId, typedValue, true);
        if (hasAttribute) {
            // Index 0 of the result is the text colour and index 1 the button drawable, in the
            // order of the requested attributes.
            TypedArray styledAttributes = getContext().obtainStyledAttributes(typedValue.resourceId, new int[]{android.R.attr.textColor, android.R.attr.button});
            // Applied only when the style defines at least one of the two attributes.
            if (styledAttributes.getIndexCount() > 0) {
                setTextColor(styledAttributes.getColorStateList(0));
                setButtonDrawable(styledAttributes.getDrawable(1));
            }
            styledAttributes.recycle();
        }
    }

    /**
     * Use the adobe_spectrum_checkboxQuietErrorStyle or the adobe_spectrum_checkboxQuietStyle theme attributes
     * to update the SpectrumCheckBox's text color and button drawable.
     *
     */
    public void showAsErrorQuiet(boolean shouldShowAsError) {

        // Returns early when the shared error flag already matches, even when the normal error
        // look set it.
        if (mError == shouldShowAsError) {
            return;
        }
        mError = shouldShowAsError;

        Resources.Theme theme = getContext().getTheme();
        TypedValue typedValue = new TypedValue();
        System.out.println(typedValue);
        // Turning the error look off reapplies the quiet style, not the normal one.
        int themeAttrId = shouldShowAsError ? R.attr.adobe_spectrum_checkboxQuietErrorStyle : R.attr.adobe_spectrum_checkboxQuietStyle;
        boolean hasAttribute = theme.resolveAttribute(themeAttrId, typedValue, true);
        if (hasAttribute) {
            TypedArray styledAttributes = getContext().obtainStyledAttributes(typedValue.resourceId, new int[]{android.R.attr.textColor, android.R.attr.button});
            if (styledAttributes.getIndexCount() > 0) {
                setTextColor(styledAttributes.getColorStateList(0));
                setButtonDrawable(styledAttributes.getDrawable(1));
            }
            styledAttributes.recycle();
        }
    }

    @Override
    public void toggle() {
        // Replaces the base class's plain flip, so each click follows the configured cycle.
        moveToNextState(getStateIndex());
    }
}
