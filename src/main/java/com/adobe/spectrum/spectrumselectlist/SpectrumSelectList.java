package com.adobe.spectrum.spectrumselectlist;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.adobe.spectrum.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Select list with two paths. setItems uses SpectrumSelectListAdapter and
 * SpectrumSelectListItemListener. The deprecated setListItems uses the GridView adapter and
 * SpectrumSelectListListener. mIsNew picks the path in onItemClick.
 */
public class SpectrumSelectList extends android.widget.GridView implements AdapterView.OnItemClickListener {

    /**
     * Static, so one variant applies to every list. Only the deprecated setListItems path reads
     * it.
     */
    private static SpectrumSelectListVariant mSpectrumSelectListVariant = SpectrumSelectListVariant.SELECTLIST;
    /**
     * Selected position of this list, reapplied whenever items are set; -1 means none.
     */
    private int sIndex = -1;
    /**
     * Disabled map of this list, filled by disableItem.
     */
    private final HashMap<Integer, Boolean> sHashMap = new HashMap<>();
    /**
     * Set once the host has been recreated by a deprecated setter, so it is recreated only once.
     */
    private static boolean sRecreated = false;
    private List<SpectrumSelectListItem> mSpectrumSelectListItem;
    private SpectrumSelectListItemListener mSpectrumSelectListItemListener;
    private SpectrumSelectListListener mSpectrumSelectListListener;
    private SpectrumSelectListAdapter spectrumSelectListAdapter;
    private List<String> mList = new ArrayList<>();
    private Drawable mSelector;
    private boolean mIsNew = false;
    private boolean mIsDisabled = false;
    private final List<SpectrumTrayItem> mItemList  = new ArrayList<>();
    private GridView mSpectrumSelectList;
    private Context mContext;
    /**
     * Empty means disableItem has not stored any positions; setListItems checks its length.
     */
    private int[] mDisablePosition = {};
    private boolean mHidePreviousSelection = false;

    /**
     * This is set to SELECTLIST as the default variant
     *
     * @param spectrumSelectListVariant the enum value for the SpectrumSelectListVariant
     * @deprecated
     */
    @Deprecated
    public static void setVariant(SpectrumSelectListVariant spectrumSelectListVariant) {
        mSpectrumSelectListVariant = spectrumSelectListVariant;
    }

    /**
     * This method adds a new item to the list of items
     */
    public void addItem(SpectrumSelectListItem spectrumSelectListItem) {
        // setItems must run first, since the adapter is created there.
        spectrumSelectListAdapter.addItem(spectrumSelectListItem);
    }

    /**
     * This method is used to disable the selected List item
     *
     * @param disablelistsize is the size of the List
     * @param positionToBeDisabled is the array of integer which stores the position of the listitem
     * @deprecated
     */
    @Deprecated
    public void disableItem(int disablelistsize, int[] positionToBeDisabled) {

        // The call is ignored when more positions are given than disablelistsize. Otherwise keys 0
        // to disablelistsize-1 are written. For example, disableItem(4, {1, 3}) gives {0:false,
        // 1:true, 2:false, 3:true}. Positions at or above disablelistsize are not recorded, and
        // keys from earlier larger calls remain.
        if (positionToBeDisabled.length <= disablelistsize) {

            mIsDisabled = true;
            mDisablePosition = positionToBeDisabled;
            for (int i = 0; i < disablelistsize; i++) {
                boolean found = false;
                for (int disablePos : mDisablePosition) {
                    if (i == disablePos) {
                        sHashMap.put(i, true);
                        found = true;
                    }
                }
                if(!found) {
                    sHashMap.put(i, false);
                }
            }
        }
    }

    /**
     * This method is used to get the disabled state of the list items
     *
     * @return returns the HashMap of list positions to their disabled state
     * @deprecated
     */
    @Deprecated
    public HashMap<Integer, Boolean> getDisablePosition() {
        // Returns the map itself, not a copy.
        return sHashMap;
    }

    /**
     * This method is used to get the value of previous selection.
     *
     * @return returns the boolean on if the previous selection is hidden
     */
    public boolean getHidePreviousSelection() {
        return mHidePreviousSelection;
    }

    /**
     * This method returns the list of items in SpectrumSelectListItem format.
     *
     * @return returns the List in SpectrumSelectListItem format.
     */
    public List<SpectrumSelectListItem> getItems() {
        return mSpectrumSelectListItem;
    }

    /**
     * This method returns a listener that listens for item selection in the SpectrumSelectList and returns the item object
     *
     * @return returns the SpectrumSelectListItemListener
     */
    public SpectrumSelectListItemListener getListener() {
        return mSpectrumSelectListItemListener;
    }

    /**
     * This method is used to get the index of the selected list item
     *
     * @return returns the index of selected list item
     */
    public int getSelectedPosition() {
        return sIndex;
    }

    /**
     * This method is used to get the variant of the List
     *
     * @return returns the value of SpectrumSelectListVariant.SELECTLIST or SpectrumSelectListVariant.THUMBNAIL_SMALL
     * @deprecated
     */
    @Deprecated
    public SpectrumSelectListVariant getVariant() {
        return mSpectrumSelectListVariant;
    }

    /**
     * Constructor to set style to Spectrum SelectList
     *
     * @param context is the variable of the Context
     */
    public SpectrumSelectList(Context context) {
        // Only this constructor stores mContext. The others leave it null until setListItems sets
        // it.
        super(context);
        this.mContext = context;
    }

    /**
     * Constructor to set style to Spectrum SelectList
     * This Constructor is called only when new Spectrum SelectList is created using XMl.
     *
     * @param context the Context
     * @param attrs   the AttributeSet required for theming
     */
    public SpectrumSelectList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor to set style to Spectrum SelectList
     * This Constructor is called only when new Spectrum SelectList is created using XMl.
     *
     * @param context      is the variable of the Context
     * @param attrs        is the AttributeSet required for theming
     * @param defStyleAttr is the int version of the attribute set
     */
    public SpectrumSelectList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This is a setter method for the listener
     *
     * @param spectrumSelectListItemListener is the SpectrumSelectListItemListener interface
     *                          that listens for the selected list item and returns the selected list object
     */
    public void setListener(SpectrumSelectListItemListener spectrumSelectListItemListener) {

        mSpectrumSelectListItemListener = spectrumSelectListItemListener;
    }

    /**
     * This is a setter method for the listener
     *
     * @param spectrumSelectListListener is the SpectrumSelectListListener interface.
     *                          that listens for the selected list item and returns the selected list item position
     * @deprecated
     */
    @Deprecated
    public void setListener(SpectrumSelectListListener spectrumSelectListListener) {

        mSpectrumSelectListListener = spectrumSelectListListener;
    }

    /**
     * This method is used to set the previous selection in the list to be hidden.
     *
     * @param prev is set to boolean value true or false to hide or show previosly selected list
     */
    public void setHidePreviousSelection(boolean prev) {
        mHidePreviousSelection = prev;
        // Only the adapter's highlight is cleared; sIndex keeps its value.
        if(mHidePreviousSelection && spectrumSelectListAdapter != null) {
            spectrumSelectListAdapter.setSelectedPos(-1);
        }
    }

    /**
     * This is the setter method to add items to the list
     *
     * @param context              is the Context
     * @param spectrumSelectListItems is the List of SpectrumSelectListItem
     */
    public void setItems(Context context,  List<SpectrumSelectListItem> spectrumSelectListItems) {
        // Marks the setItems path for onItemClick.
        mIsNew = true;
        mSpectrumSelectListItem = spectrumSelectListItems;

        // A null list is stored, but no adapter, selector or click listener is set.
        if (spectrumSelectListItems != null) {
            int[] testAttributes = {
                    android.R.attr.drawable,
            };
            TypedArray typedArray = context.obtainStyledAttributes(R.style.Selectlist_Selector, testAttributes);
            if (typedArray.getIndexCount() > 0) {

                mSelector = typedArray.getDrawable(0);

            }
            typedArray.recycle();
            // The adapter is reused on later calls; only its list is replaced.
            if(spectrumSelectListAdapter == null) {
                spectrumSelectListAdapter = new SpectrumSelectListAdapter(context, 0, spectrumSelectListItems);
            } else {
                spectrumSelectListAdapter.setItems(spectrumSelectListItems);
            }
            // Restores the stored selection unless previous selection is hidden.
            if(!getHidePreviousSelection() && sIndex != -1) {
                spectrumSelectListAdapter.setSelectedPos(sIndex);
            }
            // mSelector stays as before when Selectlist_Selector defines no drawable.
            setSelector(mSelector);
            setAdapter(spectrumSelectListAdapter);
            setOnItemClickListener(this);
            spectrumSelectListAdapter.notifyDataSetChanged();
        }

    }

    /**
     * This is the setter method to add items to the list
     *
     * @param mContext is the Context
     * @param mList    is the List of String items
     * @deprecated
     */
    @Deprecated
    public void setListItems(Context mContext, List<String> mList) {
        // THUMBNAIL_SMALL needs drawables, so this shows a toast and, the first time only,
        // recreates the host when the context is an Activity.
        if (mSpectrumSelectListVariant == SpectrumSelectListVariant.THUMBNAIL_SMALL) {
            this.mContext = mContext;
            this.mList = mList;

            try {
                throw new UnsupportedOperationException("Variant not supported");
            } catch (UnsupportedOperationException e) {
                Toast.makeText(this.mContext, "Please pass the drawable or select the other variant", Toast.LENGTH_LONG).show();
                if (!sRecreated && this.mContext instanceof Activity) {
                    sRecreated = true;
                    ((Activity) this.mContext).recreate();
                }
            }
        } else {
            try {
                this.mContext = mContext;
                this.mList = mList;

                int[] testAttributes = {android.R.attr.drawable,};
                TypedArray typedArray = mContext.obtainStyledAttributes(R.style.Selectlist_Selector, testAttributes);

                if (typedArray.getIndexCount() > 0) {
                    mSelector = typedArray.getDrawable(0);
                }

                typedArray.recycle();

                String mStr;

                // mItemList is final and never cleared, so each call appends to the items of
                // earlier calls.
                for (int i = 0; i < mList.size(); i++) {
                    mStr = mList.get(i);
                    mItemList.add(new SpectrumTrayItem(mStr));
                }

                mSpectrumSelectList = new GridView(mContext, 0, mItemList);
                // Copies this list's static variant into the static variant of GridView.
                GridView.setVariant(mSpectrumSelectListVariant);

                if (sIndex != -1)
                    mSpectrumSelectList.setSelectedPos(sIndex);

                // The disabled map is passed only after disableItem has stored positions.
                if (mDisablePosition.length > 0)
                    mSpectrumSelectList.setDisabledPosition(this.getDisablePosition());

                setSelector(mSelector);
                setAdapter(mSpectrumSelectList);
                setOnItemClickListener(this);
                mSpectrumSelectList.notifyDataSetChanged();
            } catch (UnsupportedOperationException e) {
                Toast.makeText(this.mContext, "Please pass the drawable or select the other variant", Toast.LENGTH_LONG).show();
                ((Activity) this.mContext).recreate();
            }

        }
    }

    /**
     * This is the setter method to add items to the list
     *
     * @param mContext is the Context
     * @param mList    is the List of String items
     * @param drawable is the list of drawables
     * @deprecated
     */
    @Deprecated
    public void setListItems(Context mContext, List<String> mList, List<Integer> drawable) {

        this.mContext = mContext;
        this.mList = mList;
        try {
            // A null drawable list takes the catch branch: a toast and, the first time only, a
            // recreate of the host when the context is an Activity. The drawable list must be at
            // least as long as mList, or get(i) throws.
            if (drawable == null) {
                throw new NullPointerException("Drawable is null");
            }
            int[] testAttributes = {android.R.attr.drawable,};
            TypedArray typedArray = mContext.obtainStyledAttributes(R.style.Selectlist_Selector, testAttributes);

            if (typedArray.getIndexCount() > 0) {
                mSelector = typedArray.getDrawable(0);
            }

            typedArray.recycle();
            String mStr;
            Integer mIcon;
            for (int i = 0; i < mList.size(); i++) {
                mStr = mList.get(i);
                mIcon = drawable.get(i);
                mItemList.add(new SpectrumTrayItem(mStr, mIcon));
            }
            mSpectrumSelectList = new GridView(mContext, 0, mItemList);
            GridView.setVariant(mSpectrumSelectListVariant);

            if (mDisablePosition.length > 0)
                mSpectrumSelectList.setDisabledPosition(this.getDisablePosition());

            if (sIndex != -1)
                mSpectrumSelectList.setSelectedPos(sIndex);

            setSelector(mSelector);
            setAdapter(mSpectrumSelectList);
            setOnItemClickListener(this);
            mSpectrumSelectList.notifyDataSetChanged();
        } catch (NullPointerException e) {
            Toast.makeText(this.mContext, "Please pass the drawable", Toast.LENGTH_LONG).show();
            if (!sRecreated && this.mContext instanceof Activity) {
                sRecreated = true;
                ((Activity) this.mContext).recreate();
            }
        }
    }

    /**
     * This method befines what to do when the item in the list is pressed
     *
     * @param parent is the AdapterVeiw that stores the position
     * @param view stores the view of the selected item
     * @param position stores the position of the selected item
     * @param id is the long value that stores id of the selected item
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The setItems path calls the listener from setListener(SpectrumSelectListItemListener)
        // only when one is set.
        if (mIsNew) {
            sIndex = position;
            if (spectrumSelectListAdapter != null) {
                spectrumSelectListAdapter.setSelectedPos(position);
                spectrumSelectListAdapter.notifyDataSetChanged();
            }
            if (mSpectrumSelectListItemListener != null)
                mSpectrumSelectListItemListener.onItemSelect(parent, view, position, id);
        } else if (mIsDisabled) {
            // sIndex is set before the disabled check. A click on a disabled row changes
            // getSelectedPosition but returns before any redraw or callback. A position without a
            // key in sHashMap counts as enabled.
            sIndex = position;
            if (Boolean.TRUE.equals(sHashMap.get(position)))
                return;
            if(mSpectrumSelectList != null ) {
                mSpectrumSelectList.setSelectedPos(position);
                mSpectrumSelectList.notifyDataSetChanged();
            }
            // The deprecated paths require setListener(SpectrumSelectListListener), since it is
            // called without a null check.
            mSpectrumSelectListListener.onItemSelect(parent, view, position, id);
        } else {
            if (mSpectrumSelectList != null ) {
                mSpectrumSelectList.setSelectedPos(position);
                mSpectrumSelectList.notifyDataSetChanged();
            }
            mSpectrumSelectListListener.onItemSelect(parent, view, position, id);
        }
    }

    /**
     * This method is used to remove a item from the SpectrumSelectList.
     *
     * @param spectrumSelectListItem is a SpectrumSelectListItem
     */
    public void removeItem(SpectrumSelectListItem spectrumSelectListItem) {

        // setItems must run first, since the adapter is created there.
        spectrumSelectListAdapter.removeItem(spectrumSelectListItem);
    }

    /**
     * This method is used to select the itemas per the selected index.
     *
     * @param Pos is the integer value of the selected index of the list
     */
    public void setSelectedPosition(int Pos) {
        // Only the deprecated adapter is updated, and nothing is redrawn. The setItems adapter
        // takes sIndex on the next setItems call. Negative values still reach sIndex.
        if ((mSpectrumSelectList != null) && Pos >= 0)
            mSpectrumSelectList.setSelectedPos(Pos);
        sIndex = Pos;
    }

}
