/*
 * Adds one mutable label string, with a plain getter and setter, to the inherited Asset type.
 */
package app.search.detail;

import adobe.photo.error.Asset;

public class ItemDetail extends Asset {
    private String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
