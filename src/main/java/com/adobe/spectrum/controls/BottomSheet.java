/*
 * Shows MenuItem titles in a single-choice list inside a bottom sheet dialog. The Builder collects
 * the items, an optional typeface and an optional listener, and passes them to the private
 * constructor. That constructor wires the adapter, the row click handler and the show and dismiss
 * callbacks. The adapter, the click handler and setSelectedPos all read the same item list, so a
 * position means the same row in each. Each callback checks the listener for null, so a sheet
 * built without one still works.
 */
package com.adobe.spectrum.controls;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet listing menu item titles, one of which can be marked as selected. Picking a row
 * reports the item and its position to the listener and closes the sheet; showing and dismissing
 * are reported too. Built with BottomSheet.Builder.
 */
public class BottomSheet extends BottomSheetDialog {
    private final List<MenuItem> mItems;
    private final Typeface mFont;
    private final BottomSheetListener mListener;
    private final ListView mList;

    private BottomSheet(Context context, List<MenuItem> items, Typeface font, BottomSheetListener listener) {
        super(context);
        // A null list becomes an empty one, so the adapter, get(position) and the size check in
        // setSelectedPos always have a list to read.
        mItems = items != null ? items : new ArrayList<MenuItem>();
        mFont = font;
        mListener = listener;
        mList = new ListView(context);
        mList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mList.setAdapter(new ArrayAdapter<MenuItem>(context, android.R.layout.simple_list_item_single_choice, mItems) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The cast relies on the platform's single-choice row layout having a
                // CheckedTextView as its root. The title is set here because the adapter would
                // otherwise show the MenuItem's toString.
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setText(getItem(position).getTitle());
                if (mFont != null) {
                    row.setTypeface(mFont);
                }
                return row;
            }
        });
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListener != null) {
                    // The object argument is always null from this sheet. The position indexes the
                    // same list the adapter displays.
                    mListener.onSheetItemSelected(BottomSheet.this, mItems.get(position), null, position);
                }
                // Dismissing after the callback means the listener hears the pick before
                // onSheetDismissed, which the dismiss listener below fires.
                dismiss();
            }
        });
        setContentView(mList);
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (mListener != null) {
                    mListener.onSheetShown(BottomSheet.this);
                }
            }
        });
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mListener != null) {
                    mListener.onSheetDismissed(BottomSheet.this);
                }
            }
        });
    }

    /**
     * Marks the row at pos as selected; a position outside the list clears the mark.
     */
    public void setSelectedPos(int pos) {
        // Clearing first means an out-of-range pos, such as -1 or the list size, leaves no row
        // checked.
        mList.clearChoices();
        if (pos >= 0 && pos < mItems.size()) {
            mList.setItemChecked(pos, true);
        }
    }

    /**
     * Every setter is optional. Each create call builds a new sheet over the same item list
     * reference.
     */
    public static class Builder {
        private final Context mContext;
        private List<MenuItem> mItems;
        private Typeface mFont;
        private BottomSheetListener mListener;

        public Builder(@NonNull Context context) {
            mContext = context;
        }

        public Builder setMenuItems(List<MenuItem> items) {
            mItems = items;
            return this;
        }

        public Builder setFont(Typeface font) {
            mFont = font;
            return this;
        }

        public Builder setListener(BottomSheetListener listener) {
            mListener = listener;
            return this;
        }

        public BottomSheet create() {
            return new BottomSheet(mContext, mItems, mFont, mListener);
        }
    }
}
