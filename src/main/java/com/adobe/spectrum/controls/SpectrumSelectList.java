/*
 * Grid of selectable items that runs through one of two adapters: the item-based
 * SpectrumSelectListAdapter built by setItems, or a legacy GridView adapter built from strings,
 * and optionally icons, by the deprecated setListItems. onItemClick routes each click. After
 * setItems it updates the new adapter and the item listener; otherwise the deprecated listener
 * gets clicks, and positions marked by disableItem are ignored. Clicks and setSelectedPosition
 * store the selected index, and later adapter builds reapply it. The variant and recreate flag are
 * static and shared by all instances.
 */
package com.adobe.spectrum.controls;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adobe.spectrum.controls.internal.SpectrumSelectListAdapter;
import com.adobe.spectrum.controls.listeners.SpectrumSelectListItemListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A Spectrum select list control.
 */

public class SpectrumSelectList extends android.widget.GridView implements AdapterView.OnItemClickListener {

    /**
     * Legacy adapter created by each deprecated setListItems call; it is null before that, which
     * the click and selection code checks.
     */
    private GridView mSpectrumSelectList;
    private SpectrumSelectListListener mSpectrumSelectListListener;
    private SpectrumSelectListItemListener mSpectrumSelectListItemListener;
    private Context mContext;
    private List<String> mList = new ArrayList<>();
    private Drawable mSelector;
    /**
     * Selection of this view; -1 means none.
     */
    private int sIndex = -1;
    /**
     * Set by setItems and never cleared, so from then on onItemClick always takes the
     * item-listener path, even after a null list.
     */
    private boolean mIsNew = false;
    /**
     * Set by disableItem when its positions fit in count; it routes clicks through the disabled
     * check while setItems has never been called.
     */
    private boolean mIsDisabled = false;
    /**
     * Reused by every setListItems call: it is cleared, refilled and handed to the new legacy
     * adapter.
     */
    private final List<SpectrumTrayItem> mItemList = new ArrayList<>();
    /**
     * Empty until disableItem runs; setListItems gives the disable map to the legacy adapter only
     * when this array is non-empty.
     */
    private int[] mDisablePosition = {};
    /**
     * Static: setVariant affects every instance and must come before setListItems to
     * take effect.
     */
    private static SpectrumSelectListVariant mSpectrumSelectListVariant = SpectrumSelectListVariant.SELECTLIST;
    /**
     * Set once the host has been recreated by a deprecated setter, so it is recreated only once.
     */
    private static boolean sRecreated = false;
    /**
     * Position to disabled flag of this view; only disableItem writes it, and keys at
     * or above a later, smaller count are left from earlier calls.
     */
    private final HashMap<Integer, Boolean> sHashMap = new HashMap<>();
    /**
     * When true, setItems does not reapply the stored selection to the adapter.
     */
    private boolean mHidePreviousSelection = false;
    /**
     * Created on the first setItems with a non-null list and reused after that.
     */
    private SpectrumSelectListAdapter spectrumSelectListAdapter;
    private List<SpectrumSelectListItem> mSpectrumSelectListItem;

    /**
     * Only this constructor stores the context; with the others mContext stays null until a
     * setListItems call.
     */
    public SpectrumSelectList(Context context) {
        super(context);
        this.mContext = context;
    }

    public SpectrumSelectList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpectrumSelectList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Deprecated
    public static void setVariant(SpectrumSelectListVariant variant) {
        mSpectrumSelectListVariant = variant;
    }

    /**
     * Reads the static field, so it reports the last variant set through any instance.
     */
    @Deprecated
    public SpectrumSelectListVariant getVariant() {
        return mSpectrumSelectListVariant;
    }

    /**
     * Needs an earlier setItems call with a non-null list, or the adapter is null here. The adapter
     * adds to the list given to setItems, which getItems returns.
     */
    public void addItem(@NonNull SpectrumSelectListItem spectrumSelectListItem) {
        spectrumSelectListAdapter.addItem(spectrumSelectListItem);
    }

    /**
     * Does nothing when more positions are given than count. Otherwise every position from 0 to
     * count-1 gets a key, so count 3 with {1} gives {0: false, 1: true, 2: false}, and positions
     * at or above count are not stored. An existing legacy adapter is not updated; the next
     * setListItems passes the map on.
     */
    @Deprecated
    public void disableItem(int count, int[] disablePosition) {
        if (disablePosition.length <= count) {
            mIsDisabled = true;
            mDisablePosition = disablePosition;
            // mark every position below count as disabled or enabled
            for (int i = 0; i < count; i++) {
                boolean isDisabled = false;
                for (int position : mDisablePosition) {
                    if (i == position) {
                        sHashMap.put(i, Boolean.TRUE);
                        isDisabled = true;
                    }
                }
                if (!isDisabled) {
                    sHashMap.put(i, Boolean.FALSE);
                }
            }
        }
    }

    /**
     * Returns the live map itself, so changes made by the caller affect which clicks are ignored.
     */
    @Deprecated
    public HashMap<Integer, Boolean> getDisablePosition() {
        return sHashMap;
    }

    public boolean getHidePreviousSelection() {
        return mHidePreviousSelection;
    }

    public List<SpectrumSelectListItem> getItems() {
        return mSpectrumSelectListItem;
    }

    public SpectrumSelectListItemListener getListener() {
        return mSpectrumSelectListItemListener;
    }

    public int getSelectedPosition() {
        return sIndex;
    }

    @Override
    public void onItemClick(@NonNull AdapterView<?> parent, @NonNull View view, @Nullable int position, @NonNull long id) {

        // setItems sets mIsNew, so the item listener wins over the deprecated one; it is called
        // only when set, and no disabled check happens here.
        if (mIsNew) {
            // Stored before the adapter and listener calls, so the listener already sees the new
            // value from getSelectedPosition.
            sIndex = position;

            if (spectrumSelectListAdapter != null) {
                spectrumSelectListAdapter.setSelectedPos(position);
                spectrumSelectListAdapter.notifyDataSetChanged();
            }
            if (mSpectrumSelectListItemListener != null) {
                mSpectrumSelectListItemListener.onItemSelect(parent, view, position, id);
            }
        }

        else if (mIsDisabled) {
            // Stored after the disabled check, so a click on a disabled item does not change
            // getSelectedPosition. A position without a key from disableItem counts as enabled.
            if (Boolean.TRUE.equals(sHashMap.get(position))) {
                return;
            }else {
                sIndex = position;
                if (mSpectrumSelectList != null) {
                    mSpectrumSelectList.setSelectedPos(position);
                    mSpectrumSelectList.notifyDataSetChanged();
                }
            }
            // Reached only for enabled positions; the deprecated listener has no null check here,
            // so it must be set before clicks arrive on this path.
            mSpectrumSelectListListener.onItemSelect(parent, view, position, id);
        }
        else
            {
                // Neither setItems nor disableItem has run: the legacy adapter highlights the
                // click, but sIndex is not updated, so getSelectedPosition keeps its earlier
                // value.
                if (mSpectrumSelectList != null) {
                    mSpectrumSelectList.setSelectedPos(position);
                    mSpectrumSelectList.notifyDataSetChanged();
                }
                mSpectrumSelectListListener.onItemSelect(parent, view, position, id);
            }
        }

    /**
     * Like addItem, this needs setItems to have created the adapter first.
     */
    public void removeItem(SpectrumSelectListItem spectrumSelectListItem) {
        spectrumSelectListAdapter.removeItem(spectrumSelectListItem);
    }

    public void setHidePreviousSelection(boolean hidePreviousSelection) {
        mHidePreviousSelection = hidePreviousSelection;

        // Clears the adapter's highlight without notifying it, so the change shows on the next
        // refresh; sIndex is kept.
        if(hidePreviousSelection){
            if (spectrumSelectListAdapter != null) {
                spectrumSelectListAdapter.setSelectedPos(-1);
            }
        }
    }

    /**
     * mIsNew is set before the null check, so even a null list switches clicks to the
     * item-listener path while nothing else changes.
     */
    public void setItems(Context context, List<SpectrumSelectListItem> spectrumSelectListItems) {
        mIsNew = true;
        mSpectrumSelectListItem = spectrumSelectListItems;

        if (spectrumSelectListItems != null) {
            int attr = R.attr.adobe_spectrum_selectlist_selector;
            Resources.Theme theme = context.getTheme();
            TypedValue typedValue = new TypedValue();
            // When the theme lacks the selector attribute, mSelector keeps whatever an earlier
            // call resolved.
            if (theme.resolveAttribute(attr, typedValue, true)) {
                int[] attribute = new int[]{android.R.attr.drawable};
                TypedArray typedArray = context.obtainStyledAttributes(typedValue.resourceId, attribute);
                mSelector = typedArray.getDrawable(0);
                typedArray.recycle();
            }

            // A later call hands the new list to the existing adapter instead of building another.
            if (spectrumSelectListAdapter == null) {
                spectrumSelectListAdapter = new SpectrumSelectListAdapter(context, 0, spectrumSelectListItems);
            }

            else{
                spectrumSelectListAdapter.setItems(spectrumSelectListItems);
            }
            // Reapplies the stored selection of this view.
            if(!getHidePreviousSelection() && sIndex != -1){
                spectrumSelectListAdapter.setSelectedPos(sIndex);
            }
            setSelector(mSelector);
            setAdapter(spectrumSelectListAdapter);

            // This view handles its own clicks so that onItemClick can route them.
            setOnItemClickListener(this);
            spectrumSelectListAdapter.notifyDataSetChanged();
        }
    }

    @Deprecated
    public void setListItems(Context context, List<String> list) {
        try {

            // A text-only list is refused for THUMBNAIL_SMALL: a toast appears and, the first time
            // only, the activity is recreated when context is an Activity.
            if (mSpectrumSelectListVariant == SpectrumSelectListVariant.THUMBNAIL_SMALL) {
                mContext = context;
                mList = list;
                throw new UnsupportedOperationException("Variant not supported");
            } else {

                mContext = context;
                mList = list;

                int attr = R.attr.adobe_spectrum_selectlist_selector;
                Resources.Theme theme = context.getTheme();
                TypedValue typedValue = new TypedValue();
                if (theme.resolveAttribute(attr, typedValue, true)) {
                    int[] attribute = new int[]{android.R.attr.drawable};
                    TypedArray typedArray = context.obtainStyledAttributes(typedValue.resourceId, attribute);
                    mSelector = typedArray.getDrawable(0);
                    typedArray.recycle();
                }

                // One SpectrumTrayItem per string, in list order, replacing the items from any
                // earlier call.
                mItemList.clear();
                for (int i = 0; i < list.size(); i++) {
                    String string = list.get(i);
                    mItemList.add(new SpectrumTrayItem(string));
                }
                // A new legacy adapter is built on every call, so the stored selection and disable
                // map are reapplied to it below.
                this.mSpectrumSelectList = new GridView(context, 0, mItemList);
                this.mSpectrumSelectList.setVariant(mSpectrumSelectListVariant);

                if (sIndex != -1) {
                    mSpectrumSelectList.setSelectedPos(sIndex);
                }
                if (mDisablePosition.length > 0) {
                    mSpectrumSelectList.setDisabledPosition(getDisablePosition());
                }
                this.setSelector(mSelector);
                this.setAdapter(mSpectrumSelectList);

                this.setOnItemClickListener(this);
                mSpectrumSelectList.notifyDataSetChanged();
            }
        } catch (UnsupportedOperationException e) {

            Toast.makeText(mContext, "Please pass the drawable or select the other variant", Toast.LENGTH_LONG).show();
            // sRecreated is static, so only the first failure across all instances recreates an
            // activity; later failures only show the toast.
            if (!sRecreated && mContext instanceof Activity) {
                sRecreated = true;
                ((Activity) mContext).recreate();
            }
        }

    }

    @Deprecated
    public void setListItems(@NonNull Context context, @NonNull List<String> list, @NonNull List<Integer> icon) {

        mContext = context;
        mList = list;
        // Any NullPointerException in this block, not only the one for a null icon list, ends in
        // the toast below.
        try {
            if (icon == null) {
                throw new NullPointerException("Drawable is null");
            } else {
                int attr = R.attr.adobe_spectrum_selectlist_selector;
                Resources.Theme theme = context.getTheme();
                TypedValue typedValue = new TypedValue();
                if (theme.resolveAttribute(attr, typedValue, true)) {
                    int[] attribute = new int[]{android.R.attr.drawable};
                    TypedArray typedArray = context.obtainStyledAttributes(typedValue.resourceId, attribute);
                    mSelector = typedArray.getDrawable(0);
                    typedArray.recycle();
                }

                mItemList.clear();
                for (int i = 0; i < list.size(); i++) {
                    String string = list.get(i);
                    // icon must hold at least list.size() entries, paired with the strings by
                    // index.
                    Integer drawable = icon.get(i);
                    mItemList.add(new SpectrumTrayItem(string, drawable));
                }
                this.mSpectrumSelectList = new GridView(context, 0, this.mItemList);
                this.mSpectrumSelectList.setVariant(mSpectrumSelectListVariant);

                if (mDisablePosition.length > 0) {
                    mSpectrumSelectList.setDisabledPosition(getDisablePosition());
                }
                if (sIndex != -1) {
                    mSpectrumSelectList.setSelectedPos(sIndex);
                }
                this.setSelector(mSelector);
                this.setAdapter(mSpectrumSelectList);

                this.setOnItemClickListener(this);
                mSpectrumSelectList.notifyDataSetChanged();
            }
        } catch (NullPointerException e) {
            Toast.makeText(mContext, "Please pass the drawable", Toast.LENGTH_LONG).show();
            if (!sRecreated && mContext instanceof Activity) {
                sRecreated = true;
                ((Activity) mContext).recreate();
            }
        }

    }

    /**
     * Used by onItemClick only while setItems has not been called.
     */
    @Deprecated
    public void setListener(SpectrumSelectListListener listener) {
        mSpectrumSelectListListener = listener;
    }

    /**
     * Used by onItemClick once setItems has been called; a null listener is skipped.
     */
    public void setListener(SpectrumSelectListItemListener listener) {
        mSpectrumSelectListItemListener = listener;
    }

    public void setSelectedPosition(int index) {
        // Negative indexes skip the legacy adapter but are still stored; the setItems adapter
        // is updated at once.
        if (mSpectrumSelectList != null && index >= 0) {
            mSpectrumSelectList.setSelectedPos(index);
        }
        if (spectrumSelectListAdapter != null) {
            spectrumSelectListAdapter.setSelectedPos(index);
            spectrumSelectListAdapter.notifyDataSetChanged();
        }
        // Stored even when no adapter exists, so a later setItems or setListItems applies it when
        // building one, unless it is -1.
        sIndex = index;
    }
}
