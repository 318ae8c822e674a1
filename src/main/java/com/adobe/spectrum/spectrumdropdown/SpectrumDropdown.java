package com.adobe.spectrum.spectrumdropdown;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.res.ResourcesCompat;

import com.adobe.spectrum.R;
import com.adobe.spectrum.utils.SpectrumFonts;

import java.util.ArrayList;
import java.util.List;

/**
 * The SpectrumDropdown component is used to give users a choice among several options,
 * with just one selectable at a time.
 * <p>
 * The instance has an error state. By default, the error state is false unless {@link #setError(boolean)} is used.
 * <p>
 * SpectrumDropdown
 * Standard States:
 * Opened, Closed (default)
 * <p>
 * Combined States:
 * Quiet
 * Disabled
 * Quiet_Disabled
 */

public class SpectrumDropdown extends AppCompatSpinner {

    private static final int[] STATE_OPEN = {R.attr.spectrum_dropdown_state_open};

    private static final int[] STATE_ERROR = {R.attr.spectrum_dropdown_state_error};


    private boolean mOpenInitiated;
    private boolean mError;
    private boolean mIsQuiet;


    private CharSequence mPlaceholder;
    private Typeface mTextFont;
    private Typeface mPlaceholderFont;


    private List<CharSequence> mList;
    private ArrayAdapter mAdapter;
    private Drawable chevronDrawable;
    public ColorStateList mTextColor;

    /**
     * Constructor for creating a Spectrum Dropdown instance programmatically.
     *
     * @param context context of the application
     */
    public SpectrumDropdown(Context context) {
        this(context, null);
    }

    /**
     * Constructor for creating a Spectrum Dropdown instance via an XML Layout.
     * <p>
     * Applies the defaultStyleDropdown style from theme
     *
     * @param context context of the application
     * @param attrs   set of attributes associated with this instance of the view
     */
    public SpectrumDropdown(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.defaultStyleDropdown);
    }

    /**
     * Constructor for creating a Spectrum Dropdown instance via an XML Layout and a style.
     *
     * @param context  context of the application
     * @param attrs    set of attributes associated with this instance of the view
     * @param defStyle theme attribute referring to the default style to apply
     */
    public SpectrumDropdown(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SpectrumDropdown, defStyle, 0);

        try {
            mIsQuiet = a.getBoolean(R.styleable.SpectrumDropdown_spectrum_dropdown_quiet, false);

            // The placeholder must be resolved before setList runs below, because setList appends
            // mPlaceholder. Without the attribute, an empty string is appended.
            if (a.hasValue(R.styleable.SpectrumDropdown_spectrum_dropdown_placeholder)) {
                mPlaceholder = a.getString(R.styleable.SpectrumDropdown_spectrum_dropdown_placeholder);
            } else {
                mPlaceholder = "";
            }

            // mIsQuiet and mPlaceholder are already set at this point, so the correct adapter is
            // built with the real placeholder.
            if (a.hasValue(R.styleable.SpectrumDropdown_android_entries)) {
                setList(asList(a.getTextArray(R.styleable.SpectrumDropdown_android_entries)));
            }

            // setEnabled is called only when the attribute is present, so the inherited enabled
            // state is otherwise left untouched.
            if (a.hasValue(R.styleable.SpectrumDropdown_android_enabled)) {
                setEnabled(a.getBoolean(R.styleable.SpectrumDropdown_android_enabled, true));
            }

            // This runs after the entries are loaded, so setError rebuilds the adapter around the
            // existing list. It is only called for true because the default is already false.
            if (a.getBoolean(R.styleable.SpectrumDropdown_spectrum_dropdown_error, false)) {
                setError(true);
            }

            if (a.hasValue(R.styleable.SpectrumDropdown_android_fontFamily)) {
                mTextFont = SpectrumFonts.fromAttribute(context, a, R.styleable.SpectrumDropdown_android_fontFamily);
            }

            if (a.hasValue(R.styleable.SpectrumDropdown_spectrum_dropdown_placeholder_font)) {
                mPlaceholderFont = ResourcesCompat.getFont(context, a.getResourceId(R.styleable.SpectrumDropdown_spectrum_dropdown_placeholder_font, -1));
            }

            if (a.hasValue(R.styleable.SpectrumDropdown_android_drawableRight)) {
                chevronDrawable = a.getDrawable(R.styleable.SpectrumDropdown_android_drawableRight);
            }
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading an attribute
            // throws.
            a.recycle();
        }
    }

    private List<CharSequence> asList(CharSequence[] array) {
        // The copy is a growable ArrayList because setList appends the placeholder to it.
        List<CharSequence> list = new ArrayList<>();
        for (int i = 0; i < array.length; i++) {
            list.add(array[i]);
        }
        return list;
    }

    /**
     * Returns whether or not the Spectrum Dropdown is in an Error state
     *
     * @return true If the Spectrum Dropdown is an error state
     */
    public boolean getError() {
        return mError;
    }

    /**
     * Returns the list set for a Spectrum Dropdown instance
     *
     * @return list of CharSequences to be used in the list
     */
    public List<CharSequence> getList() {
        return mList;
    }

    /**
     * Returns whether or not a SpectrumDropdown has been opened
     *
     * @return true if a SpectrumDropdown instance has been opened
     */
    public boolean hasBeenOpened() {
        return mOpenInitiated;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Two extra slots are reserved, one each for the open and error states merged below.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 2);

        if (mOpenInitiated) {
            mergeDrawableStates(drawableState, STATE_OPEN);
        }

        if (mError) {
            mergeDrawableStates(drawableState, STATE_ERROR);
        }

        return drawableState;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Focus returning to the window after the dropdown has been opened is treated as the popup
        // closing, which resets the open drawable state.
        if (hasBeenOpened() && hasWindowFocus) {
            performClosedEvent();
        }
    }

    @Override
    public boolean performClick() {
        // The open flag is set and the drawable state refreshed before the popup is shown by
        // super.performClick().
        mOpenInitiated = true;
        refreshDrawableState();
        return super.performClick();
    }

    /**
     * Changes the StateListDrawable state to closed
     */
    public void performClosedEvent() {
        mOpenInitiated = false;
        refreshDrawableState();
    }

    /**
     * Change whether the SpectrumDropdown instance should be in an Error state or not.
     * <p>
     * Error is false by default.
     *
     * @param error true to include the error styling on an instance
     */
    public void setError(boolean error) {
        if (mError != error) {
            mError = error;
            // The adapter captures mList and the quiet flag when it is built. Rebuilding it is
            // what makes the placeholder view switch to or from the error layout. The list is
            // non-null only after setList, so it holds at least the placeholder and the removal
            // cannot underflow.
            if (mList != null) {
                int selected = getSelectedItemPosition();
                // Drop the trailing placeholder; setList appends it again
                mList.remove(mList.size() - 1);
                setList(mList);
                // Keep the user's choice instead of falling back to the placeholder
                if (selected >= 0 && selected < mAdapter.getCount()) {
                    setSelection(selected);
                }
            }
            refreshDrawableState();
        }
    }

    /**
     * Sets the entries shown by this instance. The placeholder is appended as the last entry
     * and selected.
     *
     * @param list list of CharSequences to be used in the list
     */
    public void setList(List<CharSequence> list) {
        // A null list becomes an empty list, so the dropdown shows only the placeholder.
        mList = list;
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // The placeholder is always the last entry, so after this call mList holds at least one
        // item. The list passed in is modified in place and must accept add(). For example,
        // entries A, B, C become A, B, C, placeholder, size 4.
        mList.add(mPlaceholder);

        if (mIsQuiet) {
            mAdapter = new QuietAdapter(getContext(), mList);
        } else {
            mAdapter = new StandardAdapter(getContext(), mList);
        }
        setAdapter(mAdapter);
        // The adapter's getCount() hides the trailing placeholder, so this index is the
        // placeholder's position. With A, B, C plus the placeholder, getCount() is 3 and selection
        // 3 shows the placeholder until the user picks an item.
        setSelection(mAdapter.getCount());
    }

    public class StandardAdapter extends ArrayAdapter<CharSequence> {

        private LayoutInflater layoutInflater;

        private ViewHolder holder;

        public StandardAdapter(Context context, List<CharSequence> objects) {
            super(context, R.layout.adobe_spectrum_dropdown_standard_row_layout, R.id.checkedTextView, objects);

            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        private View getCustom(int position, @Nullable View convertView, @NonNull ViewGroup parent, boolean dropDownList) {
            if (convertView == null) {
                // The same adapter serves both the open list and the closed field. dropDownList
                // picks which row layout is inflated.
                convertView = layoutInflater.inflate(dropDownList ? R.layout.adobe_spectrum_dropdown_select_list_layout : R.layout.adobe_spectrum_dropdown_standard_row_layout, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.checkedTextView.setText(mList.get(position));
            // Recycled rows may carry an earlier checked state, so every row is cleared first and
            // only the selected one is re-checked.
            holder.checkedTextView.setChecked(false);

            if (position == getSelectedItemPosition()) {
                holder.checkedTextView.setCheckMarkDrawable((dropDownList ? getResources().getDrawable(R.drawable.adobe_spectrum_dropdown_checkmark) : getResources().getDrawable(R.drawable.adobe_spectrum_chevron_down)));
                if (dropDownList) {
                    holder.checkedTextView.setChecked(true);
                }
                holder.checkedTextView.setTextAppearance(getContext(), R.style.SpectrumDropdown_CheckedTextView);
                holder.checkedTextView.setTextAppearance(getContext(), R.style.SpectrumDropdown_CheckedTextView);
                holder.checkedTextView.setTypeface(mTextFont);
            }
            return convertView;
        }

        @Override
        public int getCount() {
            // Excludes the trailing placeholder from the count so the open list never offers it as
            // a choice. The count > 0 guard keeps an empty backing list at 0 instead of -1.
            int count = super.getCount();
            return count > 0 ? count - 1 : count;
        }

        @Override
        public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            return getCustom(position, convertView, parent, true);
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // Only the placeholder sits at index getCount(), one past the visible range. It gets
            // its own placeholder or error layout, inflated fresh and never recycled.
            if (position == getCount()) {
                View view = mError ? layoutInflater.inflate(R.layout.adobe_spectrum_dropdown_standard_error_placeholder_layout, parent, false) : layoutInflater.inflate(R.layout.adobe_spectrum_dropdown_standard_placeholder_layout, parent, false);
                CheckedTextView checkedTextView = (CheckedTextView) view.findViewById(R.id.checkedTextView);
                checkedTextView.setText(mList.get(getCount()));
                checkedTextView.setTextAppearance(getContext(), R.style.SpectrumDropdown_CheckedTextView_Placeholder);
                checkedTextView.setTextAppearance(getContext(), R.style.SpectrumDropdown_CheckedTextView_Placeholder);
                checkedTextView.setTypeface(mPlaceholderFont);
                return view;
            }

            return getCustom(position, convertView, parent, false);
        }
    }

    public class ViewHolder {
        public CheckedTextView checkedTextView;

        public ViewHolder(View v) {
            checkedTextView = (CheckedTextView) v.findViewById(R.id.checkedTextView);
            checkedTextView.setTypeface(mTextFont);
        }
    }

    public class QuietAdapter extends ArrayAdapter<CharSequence> {

        private LayoutInflater layoutInflater;
        private List<CharSequence> list;
        private Resources resources;
        private int drawablePadding;

        private ViewHolder holder;

        private View selectedRow;

        public QuietAdapter(Context context, List<CharSequence> objects) {
            super(context, R.layout.adobe_spectrum_dropdown_standard_row_layout, R.id.checkedTextView, objects);

            list = objects;
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            resources = getResources();

            drawablePadding = (int) resources.getDimension(R.dimen.spectrum_dropdown_default_dimensions_icon_margin_left);
        }

        private View getDropDownViewUtil(int position, View convertView, ViewGroup parent, boolean dropDownList) {
            // A recycled row that showed the selected item is inflated again so its styling does
            // not carry over to another item.
            if (convertView != null && convertView == selectedRow && position != getSelectedItemPosition()) {
                convertView = null;
            }
            if (convertView == null) {
                convertView = layoutInflater.inflate(dropDownList ? R.layout.adobe_spectrum_dropdown_quiet_select_list_layout : R.layout.adobe_spectrum_dropdown_quiet_row_layout, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.checkedTextView.setText(list.get(position));

            if (position == getSelectedItemPosition()) {
                if (dropDownList) {
                    selectedRow = convertView;
                    holder.checkedTextView.setCheckMarkDrawable(getResources().getDrawable(R.drawable.adobe_spectrum_dropdown_checkmark));
                } else {
                    holder.checkedTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, chevronDrawable, null);
                }
                holder.checkedTextView.setCompoundDrawablePadding(drawablePadding);
                holder.checkedTextView.setTextAppearance(getContext(), R.style.SpectrumDropdown_CheckedTextView);
                holder.checkedTextView.setTypeface(mTextFont);
            }
            return convertView;
        }

        @Override
        public int getCount() {
            int count = super.getCount();
            return count > 0 ? count - 1 : count;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getDropDownViewUtil(position, convertView, parent, true);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position == getCount()) {
                View view;
                CheckedTextView checkedTextView;
                if (mError) {
                    view = layoutInflater.inflate(R.layout.adobe_spectrum_dropdown_quiet_error_placeholder_layout, parent, false);
                    checkedTextView = (CheckedTextView) view.findViewById(R.id.checkedTextView);
                    checkedTextView.setText(list.get(getCount()));
                } else {
                    view = layoutInflater.inflate(R.layout.adobe_spectrum_dropdown_quiet_placeholder_layout, parent, false);
                    checkedTextView = (CheckedTextView) view.findViewById(R.id.checkedTextView);
                    checkedTextView.setText(list.get(getCount()));
                    checkedTextView.setTextAppearance(getContext(), R.style.SpectrumDropdown_CheckedTextView_Placeholder);
                    checkedTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, chevronDrawable, null);
                    checkedTextView.setCompoundDrawablePadding(drawablePadding);
                }
                checkedTextView.setTypeface(mPlaceholderFont);
                return view;
            }
            // The closed quiet view always renders the selected item, whatever position is passed
            // in.
            return getDropDownViewUtil(getSelectedItemPosition(), convertView, parent, false);
        }
    }
}
