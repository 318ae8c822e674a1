package com.adobe.spectrum.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * Holds the content of one accordion row. header is the row title and isSelected says whether the
 * row is expanded.
 */
public class SpectrumAccordionItem extends LinearLayout {

    /**
     * Setting default header value to empty string
     */
    public String header = "";

    /**
     * isSelected will help us in knowing whether the current element is selected or un selected
     */
    public boolean isSelected;

    /**
     * A constructor for the SpectrumAccordionItem to create an instance of the class in a Java file
     * @param context the context in which the view is running, usually passed from the calling Activity
     */
    public SpectrumAccordionItem(final Context context) {
        this(context, null);
    }
    /**
     * A constructor for the SpectrumAccordionItem to create an instance of the class in a XML file
     * @param context the context in which the view is running, usually passed from the calling Activity
     * @param attrs SpectrumAccordionItem attributes if any in xml
     */
    public SpectrumAccordionItem(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

    /**
     * @see #SpectrumAccordionItem(Context)
     * @param attrs SpectrumAccordionItem attributes if any in xml
     * @param defStyleAttr reference to a resource that contains default attribute values for this view in xml
     */
    public SpectrumAccordionItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.SpectrumAccordionItem, 0, 0);

        // Without the attribute, the header stays the empty string.
        if (typedArray.hasValue(R.styleable.SpectrumAccordionItem_header)) {
            this.setHeader(typedArray.getString(R.styleable.SpectrumAccordionItem_header));
        }
        typedArray.recycle();
    }
    /**
     * Set the new header title
     *
     * @param header New title of header
     */
    public void setHeader(String header) {
        // The accordion copies the header when the item is added, so changing it later does not
        // update an existing row.
        this.header = header;
    }

    /**
     * Get the header title
     *
     * @return Header Title - String
     */
    public String getHeader() {
        return this.header;
    }

    /**
     * This method is used to check whether the item in the list is selcted by the user or not
     * @return - returns true of false
     */
    public boolean isSelected() {
        return this.isSelected;
    }
    /**
     * This method allows us to set the status of the item being selected/unselected
     * This status is checked and set accordingly in the onclick of the item
     */
    public void setSelected(boolean isSelected) {
        // This overrides View.setSelected without calling super, so the view's own selected and
        // drawable state stay unchanged.
        this.isSelected = isSelected;
    }
}
