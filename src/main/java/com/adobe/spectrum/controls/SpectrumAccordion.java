package com.adobe.spectrum.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows its items as rows of a ListView. Each row shows the item's header, and a selected row also
 * shows the item view beneath it. accordionItemList and headerList must stay index-aligned: index
 * i in both refers to the same item.
 */
public class SpectrumAccordion extends LinearLayout {

    /***
     * Global variables
     */
    public SpectrumAccordionSelectionMode selectionMode = SpectrumAccordionSelectionMode.SINGLE;
    /**
     * ArrayList to store all the items which are inflated inside this view using xml indicated by simply nesting the SpectrumAccordionItem inside the accordion
     */
    public List<SpectrumAccordionItem> accordionItemList;
    /**
     * This List is to show the headers of all the accordionItems we are adding
     */
    public List<String> headerList;
    /**
     * This listview will be responsible for showing the list of accordion items in a listview
     */
    public ListView listView;
    /**
     * This is a custom Adapter created to show the selected item of our listview
     */
    public final AccordionAdapter accordionAdapter;

    /**
     * A constructor for the SpectrumAccordion to create an instance of the class in a Java file
     * @param context the context in which the view is running, usually passed from the calling Activity
     */
    public SpectrumAccordion(Context context) {
        this(context, null);
    }

    public SpectrumAccordion(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * @see #SpectrumAccordion(Context)
     * @param attrs SpectrumAccordion attributes if any in xml
     * @param defStyleAttr reference to a resource that contains default attribute values for this view in xml
     */
    public SpectrumAccordion(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SpectrumAccordion, 0,0);
        // A selectionMode of 1 means MULTIPLE. Any other value, including a missing attribute,
        // keeps SINGLE.
        int selectionModeValue = typedArray.getInt(R.styleable.SpectrumAccordion_selectionMode,0);
        typedArray.recycle();
        if(selectionModeValue == 1){
            setSelectionMode(SpectrumAccordionSelectionMode.MULTIPLE);
        }
        accordionItemList = new ArrayList<>();
        headerList = new ArrayList<>();
        // The adapter wraps headerList itself, so adding to or removing from headerList and then
        // calling notifyDataSetChanged updates the rows.
        accordionAdapter = new AccordionAdapter(context,R.layout.adobe_spectrum_accordion_layout,headerList);
        // The list is inflated with no parent. It joins this layout only in onFinishInflate.
        View view = LinearLayout.inflate(context, R.layout.adobe_spectrum_accordion_listview, null);

        listView = (ListView) view.findViewById(R.id.accordion);
        listView.setAdapter(accordionAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // A click toggles the item. Deselecting resets the adapter's position to -1, even
                // in MULTIPLE mode.
                if(accordionItemList.get(position).isSelected()) {
                    accordionItemList.get(position).setSelected(false);
                    accordionAdapter.setSelectedPosition(-1);
                } else  {
                    accordionItemList.get(position).setSelected(true);
                    if(selectionMode == SpectrumAccordionSelectionMode.SINGLE) {
                        // then make all the rest of selections false except current one
                        int selectedPosition = accordionAdapter.getSelectedPosition();
                        if (selectedPosition >= 0) {
                            accordionItemList.get(selectedPosition).setSelected(false);
                        }
                    }
                    accordionAdapter.setSelectedPosition(position);
                }
                // Rebuilds the rows so chevrons and expanded content match the selection flags.
                accordionAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * This method added in case the item is added programmatically
     * @param accordionItem - Item which we are going to add to our accordion
     * Could be from a XML or from a Java code
     */
    public void addItem(SpectrumAccordionItem accordionItem) {
        // The header goes to the same index as the item, keeping both lists aligned.
        accordionItemList.add(accordionItem);
        headerList.add(accordionItem.getHeader());
        accordionAdapter.notifyDataSetChanged();
    }

    public SpectrumAccordionSelectionMode getSelectionMode() {
        return selectionMode;
    }

    /**
     * This method is required in case we want to add accordionxitems using xml file
     * then we can very easily attach our custom listview with this view which
     * will show those items in the listview
     */
    @Override
    public void onFinishInflate() {
        // Moves XML children into the lists. Every direct child must be a SpectrumAccordionItem,
        // or the cast throws ClassCastException. Indexing by i assumes the lists were empty before
        // inflation finished.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            accordionItemList.add((SpectrumAccordionItem) getChildAt(i));
            headerList.add(accordionItemList.get(i).getHeader());
        }
        // After this the ListView is the only child. Item views get new parents inside rows when
        // they are expanded.
        removeAllViews();
        addView(listView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        super.onFinishInflate();

    }

    /**
     * Remove the last item
     */
    public void removeItem() {
        int accordionItemSize = accordionItemList.size();
        // An empty accordion is left unchanged.
        if(accordionItemSize - 1 >= 0) {
            accordionItemList.remove(accordionItemSize - 1);
            headerList.remove(accordionItemSize - 1);
            if (accordionAdapter.getSelectedPosition() >= accordionItemSize - 1) {
                accordionAdapter.setSelectedPosition(-1);
            }
            accordionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * This method allows to set the state of selection mode of Accordion. SINGLE or MULTIPLE
     * @param selectionMode - as indicated above
     */
    public void setSelectionMode(SpectrumAccordionSelectionMode selectionMode) {
        this.selectionMode = selectionMode;
    }

    public int size() {
        return accordionItemList != null ? accordionItemList.size() : 0;
    }

    /****
     * Custom adapter which will be used to fetch the views selected by the user to be shown either programmatically or by xml
     *
     */
    public class AccordionAdapter extends ArrayAdapter {
        /**
         * This constructor takes the selected view and data set and adds its custom layout and then creates its own object
         * @param context - context of the app so that the individual items can be accessed by the application
         * @param resource - the layout ID used for each item
         * @param objects - the list of headers
         */
        public AccordionAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull List objects) {
            super(context,resource,objects);
        }

        /**
         * -1 means no position is recorded.
         */
        public int selectedPosition = -1;

        public int getSelectedPosition() {
            return selectedPosition;
        }
        public void setSelectedPosition(int selectedPosition){
            this.selectedPosition = selectedPosition;
        }

        @NonNull
        @Override
        public View getView(int index, @Nullable View convertView, @NonNull ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View view = inflater.inflate(R.layout.adobe_spectrum_accordion_layout, null);
            ((TextView) view.findViewById(R.id.text)).setText(headerList.get(index));
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.view);
            ImageView chevron = (ImageView)  view.findViewById(R.id.chevron);

            if(accordionItemList.get(index).isSelected()) {
                chevron.setImageResource(R.drawable.s_accordionchevron_down);
                linearLayout.setVisibility(View.VISIBLE);
                SpectrumAccordionItem spectrumAccordionItem = accordionItemList.get(index);
                // A view can have only one parent, so the item is detached from its previous row
                // first. Without this, addView throws IllegalStateException.
                ViewGroup parentView = (ViewGroup) spectrumAccordionItem.getParent();
                if (parentView != null) {
                    parentView.removeView(spectrumAccordionItem);
                }
                linearLayout.addView(spectrumAccordionItem);
            } else {
                linearLayout.setVisibility(View.GONE);
            }
            // Only the last row shows the end line.
            if(index == listView.getCount()-1) {
                view.findViewById(R.id.endLine).setVisibility(VISIBLE);
            }
            return view;
        }
    }

}
