/*
 * A spinner adapter for app library categories. Entry 0 stands for all apps, and the entries after
 * it are the category ids the AppLibrary returned at construction. The closed spinner and the
 * dropdown share one inflated row, whose text is the name the provider gives for the id, while
 * getItem returns the raw id string. The adapter reports a single view type, an id of 0 for every
 * row, and never empty, and it keeps no data set observers.
 */
package app.library2;

import android.app.Activity;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import app.library.ImsEnvironment;

import java.util.ArrayList;

public class LibrarySpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    public Activity activity;
    public AppLibrary provider;
    public ArrayList<String> items;

    public LibrarySpinnerAdapter(Activity activity, AppLibrary provider) {
        this.activity = activity;
        this.provider = provider;
        // items is whatever list the provider returns at this point, and the adapter never asks
        // for it again.
        this.items = provider.getAvailableCategoryIds();
    }

    // Position 0 is the "all apps" entry, the categories follow shifted by one
    @Override
    public int getCount() {
        return items.size() + 1;
    }

    @Override
    public View getDropDownView(final int position, View convertView, ViewGroup parent) {

        // A recycled row is reused as is, and only its text is replaced below.
        if ( convertView == null ) {
            convertView = activity.getLayoutInflater().inflate(ImsEnvironment.Layouts.DROPDOWN_ITEM, parent, false);
        }

        TextView textView = (TextView) convertView.findViewById(ImsEnvironment.Ids.ITEM_TEXT);

        // A position shows items[position - 1]: position 3 shows the third category id's name, and
        // position 0 shows the all-apps name.
        if ( position > 0 )
            textView.setText(provider.getCategoryName(items.get(position - 1)));
        else
            textView.setText(provider.getCategoryName("IDS_APPLIBRARY_ALL_APPS"));

        return convertView;
    }

    @Override
    public Object getItem(int position) {
        // Example: with items [a, b], getCount is 3, and positions 0, 1 and 2 return the all-apps
        // id, a and b.
        if ( position == 0 )
            return "IDS_APPLIBRARY_ALL_APPS";
        else
            return items.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The closed spinner shows the same row layout and text as the dropdown entry at that
        // position.
        return getDropDownView(position, convertView, parent);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        // Reports non-empty even with no categories, matching the all-apps row that is always
        // counted.
        return false;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {}

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {}
}
