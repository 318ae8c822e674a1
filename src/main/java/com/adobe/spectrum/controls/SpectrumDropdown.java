package com.adobe.spectrum.controls;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.List;
import com.adobe.spectrum.utils.SpectrumFonts;

/**
 * The {@link SpectrumDropdown} class is the android implementation of the Spectrum Dropdown
 * component.
 */

public class SpectrumDropdown extends AppCompatSpinner {

    /**
     * Custom drawable states. onCreateDrawableState merges them in while the dropdown is open or
     * in error, so selectors in the background can react to them.
     */
    private static final int[] STATE_OPEN = { R.attr.state_open };
    private static final int[] STATE_ERROR = { R.attr.state_error };
    private ArrayAdapter mAdapter;
    private List<CharSequence> mList;
    private CharSequence mPlaceholder;
    private boolean mError;
    private boolean mIsQuiet;
    private boolean mOpenInitiated;
    private Drawable chevronDrawable;
    private Typeface mTextFont;
    private Typeface mPlaceholderFont;

    /**
     * Constructor method which parses the default XML attributes.
     *
     * @param context the context in which to operate
     */
    public SpectrumDropdown(@NonNull final Context context) {
        this(context, null);
    }

    /**
     * Constructor method which parses the custom XML attributes.
     *
     * @param context the context in which to operate
     * @param attrs   XML attributes passed in
     */
    public SpectrumDropdown(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, R.attr.adobe_spectrum_dropdownStyle);
    }

    /**
     * Constructor method which parses the custom XML attributes.
     *
     * @param context      the context in which to operate
     * @param attrs        XML attributes passed in
     * @param defStyleAttr global style attribute to operate on
     */
    public SpectrumDropdown(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SpectrumDropdown, defStyleAttr, 0);

        try {

            // Read before the entries, because setList picks QuietAdapter or StandardAdapter from
            // this flag.
            mIsQuiet = a.getBoolean(R.styleable.SpectrumDropdown_adobe_spectrum_quiet, false);

            // Placeholder
            if (a.hasValue(R.styleable.SpectrumDropdown_placeholder)) {
                mPlaceholder = a.getString(R.styleable.SpectrumDropdown_placeholder);
            } else {
                // Never left null. setList always appends the placeholder as the last item, and
                // the adapters show it at that index.
                mPlaceholder = "";
            }

            // List
            if (a.hasValue(R.styleable.SpectrumDropdown_android_entries)) {
                // Runs after the placeholder is read, since setList appends the current
                // placeholder to the list.
                setList(asList(a.getTextArray(R.styleable.SpectrumDropdown_android_entries)));
            }

            // Enabled/Disabled
            if (a.hasValue(R.styleable.SpectrumDropdown_android_enabled)) {
                setEnabled(a.getBoolean(R.styleable.SpectrumDropdown_android_enabled, true));
            }

            // Error state
            if (a.getBoolean(R.styleable.SpectrumDropdown_adobe_spectrum_error, false)) {
                // Runs after the entries are applied. setError removes the last item of the list
                // built by setList, so the list must already hold its placeholder.
                setError(true);
            }

            // Set typefaces
            if (a.hasValue(R.styleable.SpectrumDropdown_android_fontFamily)) {
                mTextFont = SpectrumFonts.fromAttribute(context, a, R.styleable.SpectrumDropdown_android_fontFamily);
            }
            if (a.hasValue(R.styleable.SpectrumDropdown_dropdown_placeholder_font)) {
                int fontId = a.getResourceId(R.styleable.SpectrumDropdown_dropdown_placeholder_font, -1);
                mPlaceholderFont = ResourcesCompat.getFont(context, fontId);
            }

            if(a.hasValue(R.styleable.SpectrumDropdown_android_drawableRight)) {
                chevronDrawable = a.getDrawable(R.styleable.SpectrumDropdown_android_drawableRight);
            }
        } finally {
            a.recycle();
        }
    }

    /**
     * asList takes in the CharSequence array coming in from the options list and converts to a
     * List object which will be used to populate the Spinner.
     *
     * @param options set of options to be displayed in the dropdown
     * @return Spectrum Dropdown custom arrayList of options
     */
    private List<CharSequence> asList(final CharSequence[] options) {
        final List<CharSequence> list = new ArrayList<>();

        // Copies into a growable ArrayList, because setList adds the placeholder to the list it is
        // given.
        for (int item = 0; item < options.length; item++) {
            list.add(options[item]);
        }
        return list;
    }

    /**
     * hasBeenOpened is a helper method to determine whether or not the Dropdown has been consumed
     * during a session.
     *
     * @return Boolean if the dropdown has been opened or not
     */
    public boolean hasBeenOpened() {
        return mOpenInitiated;
    }

    /**
     * Method to apply custom drawable states to the dropdown
     *
     * @param extraSpace any extra space values to be applied to the state
     * @return int[] array of available states on the drawable
     */
    @Override
    public int[] onCreateDrawableState(final int extraSpace) {
        // Asks for two extra slots so both STATE_OPEN and STATE_ERROR fit when they are merged in.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 2);
        if (mOpenInitiated) {
            mergeDrawableStates(drawableState, STATE_OPEN);
        }

        if (mError) {
            mergeDrawableStates(drawableState, STATE_ERROR);
        }

        return drawableState;
    }

    /**
     * Method to determine whether or not the dropdown has been closed.
     *
     * @param hasWindowFocus whether or not the window has focus
     */
    @Override
    public void onWindowFocusChanged(final boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

        // The open popup takes window focus. When focus comes back after an open, the dropdown is
        // treated as closed and the open state is cleared.
        if (hasBeenOpened() && hasWindowFocus) {
            performClosedEvent();
        }
    }

    /**
     * Marks the dropdown as opened and refreshes its drawable state
     */
    @Override
    public boolean performClick() {
        // Set before super.performClick so the open state is drawn when the popup appears.
        mOpenInitiated = true;
        refreshDrawableState();
        return super.performClick();
    }

    /**
     * Method to handle what to do when the user "closes" the dropdown
     */
    public void performClosedEvent() {
        mOpenInitiated = false;
        refreshDrawableState();
    }

    /**
     * Method to set the drawable error on the dropdown
     *
     * @param error set error icon shown in dropdown
     */
    public void setError(boolean error) {
        // Does nothing when the state is unchanged, so the placeholder is not removed and appended
        // twice.
        if (mError != error) {
            mError = error;
            // Drops the trailing placeholder, and setList appends it again. The list keeps exactly
            // one placeholder, and the new adapter redraws it with the error layout. The list must
            // hold its placeholder if set; without a list, setList builds one with only the placeholder.
            int selected = getSelectedItemPosition();
            if (mList != null) {
                mList.remove(mList.size()-1);
            }
            setList(mList);
            // Keep the user's choice instead of falling back to the placeholder
            if (selected >= 0 && selected < mAdapter.getCount()) {
                setSelection(selected);
            }
            refreshDrawableState();
        }
    }

    /**
     * Method which sets the list of values to display in the dropdown
     * @param list The list option values to display
     */
    public void setList(final List<CharSequence> list){
        // Keeps the caller's list and adds the placeholder to it, so the caller must pass a list
        // that can grow. Null becomes an empty list, which then holds only the placeholder.
        this.mList = list;
        if(mList == null){
            mList = new ArrayList<>();
        }

        // Add in the placeholder as the last item in the list
        mList.add(mPlaceholder);
        if(mIsQuiet){
            mAdapter = new QuietAdapter(getContext(), mList);
        }else{
            mAdapter = new StandardAdapter(getContext(), mList);
        }

        setAdapter(mAdapter);
        // getCount hides the placeholder, so this index is the placeholder itself. For example, 3
        // entries plus the placeholder give 4 items, getCount returns 3, and item 3 is the
        // placeholder, shown until the user picks an option.
        setSelection(mAdapter.getCount());
    }

    /**
     * Method which sets the placeholder to display
     * @param placeholder The placeholder string to display
     */
    public void setPlaceholder(String placeholder){
        // Only the next setList call uses this. A list that is already set keeps its old
        // placeholder.
        this.mPlaceholder = placeholder;
    }

    /**
     * Adapter for the standard variant. The last item of the backing list is the placeholder; it
     * is shown only in the closed view and never as an option.
     */
    public class StandardAdapter extends ArrayAdapter<CharSequence> {

        private LayoutInflater layoutInflater;
        private ViewHolder holder;

        public StandardAdapter(@NonNull Context context, @NonNull List<CharSequence> objects) {
            super(context,
                    R.layout.adobe_spectrum_dropdown_standard_row_layout,
                    R.id.checkedTextView,
                    objects);
            layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // With 4 items (3 options plus the placeholder) this returns 3. An empty list returns
            // 0.
            int count = super.getCount();
            // Leave out the trailing placeholder so it is not rendered in the list of options
            return count > 0 ? count - 1 : count;
        }

        /**
         * Recycled rows are reused through the ViewHolder stored in the view tag. The dropdown
         * list and the closed view inflate different layouts.
         */
        private View getCustom(int position, @Nullable View convertView, @NonNull ViewGroup parent, boolean dropDown){
            // If the view hasn't been inflated yet, create a new one
            if (convertView == null) {
                int inflaterLayout = dropDown ? R.layout.adobe_spectrum_dropdown_select_list_layout : R.layout.adobe_spectrum_dropdown_standard_row_layout;
                convertView = layoutInflater.inflate(inflaterLayout, parent, false);

                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                // If we have already inflated it, retrieve the reference saved in the tag and avoid a call to findViewById()
                holder = (ViewHolder) convertView.getTag();
            }
            // Update the views data and return it
            holder.checkedTextView.setText(mList.get(position));

            // Reset first, because a recycled row may still be checked from an earlier position.
            holder.checkedTextView.setChecked(false);
            // The selected row gets the checkmark in the open list and the chevron in the closed
            // view.
            if (position == getSelectedItemPosition()) {
                if (dropDown) {
                    holder.checkedTextView.setCheckMarkDrawable(R.drawable.adobe_spectrum_dropdown_checkmark);
                    holder.checkedTextView.setChecked(true);
                } else {
                    holder.checkedTextView.setCheckMarkDrawable(R.drawable.adobe_spectrum_chevron_down);
                }
            }


            return convertView;
        }

        @Override
        public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

            return getCustom(position, convertView, parent, true);
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

            // The index just past the visible options is the placeholder. It is inflated fresh
            // each time, because its layout depends on the error state.
            if (position == this.getCount()) {
                int id;
                if(mError){
                    id = R.layout.adobe_spectrum_dropdown_standard_error_placeholder_layout;
                }else{
                    id = R.layout.adobe_spectrum_dropdown_standard_placeholder_layout;
                }

                View row = layoutInflater.inflate(id, parent, false);

                CheckedTextView checkedTextView = (CheckedTextView) row.findViewById(R.id.checkedTextView);
                // Reads the placeholder, which sits at index getCount() of the full list.
                checkedTextView.setText(mList.get(this.getCount()));
                checkedTextView.setTypeface(mPlaceholderFont);
                return row;
            }

            return getCustom(position, convertView, parent, false);

        }
    }

    /**
     * Adapter for the quiet variant. It follows the same placeholder-last rule as StandardAdapter
     * and reads items from the list it was built with.
     */
    public class QuietAdapter extends ArrayAdapter<CharSequence> {

        private int drawablePadding;
        private List<CharSequence> list;
        private LayoutInflater layoutInflater;
        private Resources resources;
        private ViewHolder holder;


        public QuietAdapter(@NonNull Context context, @NonNull List<CharSequence> objects) {
            super(context,
                    R.layout.adobe_spectrum_dropdown_standard_row_layout,
                    R.id.checkedTextView,
                    objects);
            this.list = objects;
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            resources = SpectrumDropdown.this.getResources();
            // getDimension returns pixels as a float; the cast truncates the fraction.
            drawablePadding = (int) resources.getDimension(R.dimen.adobe_spectrum_dropdown_quiet_icon_margin_left);
        }


        @Override
        public int getCount() {
            int count = super.getCount();
            // Leave out the trailing placeholder so it is not rendered in the list of options
            return count > 0 ? count - 1 : count;
        }

        private View getDropDownViewUtil(int position, View convertView, ViewGroup parent, boolean dropDown){
            if (convertView == null) {
                int id = dropDown ? R.layout.adobe_spectrum_dropdown_quiet_select_list_layout : R.layout.adobe_spectrum_dropdown_quiet_row_layout;
                convertView = layoutInflater.inflate(id, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.checkedTextView.setText(list.get(position));
            if (position == getSelectedItemPosition()) {
                CheckedTextView ctv = holder.checkedTextView;
                if (dropDown) {
                    ctv.setCheckMarkDrawable(R.drawable.adobe_spectrum_dropdown_checkmark);
                } else {
                    // Puts chevronDrawable on the right of the closed view. It stays null, so no
                    // icon is shown, unless drawableRight was set in XML.
                    ctv.setCompoundDrawablesWithIntrinsicBounds(null, null, chevronDrawable, null);
                }
                holder.checkedTextView.setCompoundDrawablePadding(drawablePadding);
            }

            return convertView;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent){
            return getDropDownViewUtil(position, convertView, parent, true);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position == this.getCount()) {
                View row;
                CheckedTextView checkedTextView;
                if (mError) {
                    row = layoutInflater.inflate(R.layout.adobe_spectrum_dropdown_quiet_error_placeholder_layout, parent, false);
                    checkedTextView = (CheckedTextView) row.findViewById(R.id.checkedTextView);
                    checkedTextView.setText(list.get(this.getCount())); // Set placeholder text.
                } else {
                    row = layoutInflater.inflate(R.layout.adobe_spectrum_dropdown_quiet_placeholder_layout, parent, false);
                    checkedTextView = (CheckedTextView) row.findViewById(R.id.checkedTextView);
                    checkedTextView.setText(list.get(this.getCount())); // Set placeholder text.
                    checkedTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, chevronDrawable, null);
                    checkedTextView.setCompoundDrawablePadding(drawablePadding);
                }
                checkedTextView.setTypeface(mPlaceholderFont);
                return row;
            }
            // The closed view always shows the current selection, whatever position is asked for.
            return getDropDownViewUtil(getSelectedItemPosition(), convertView, parent, false);
        }

    }

    /**
     * Applies mTextFont once, when the row is inflated. Recycled rows keep the font they were
     * given then.
     */
    public class ViewHolder {
        public CheckedTextView checkedTextView;

        public ViewHolder(View v) {
            checkedTextView = (CheckedTextView) v.findViewById(R.id.checkedTextView);
            checkedTextView.setTypeface(mTextFont);
        }
    }

}
