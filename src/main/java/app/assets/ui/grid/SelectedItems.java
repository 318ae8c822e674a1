/*
 * Keeps selected file ids as strings in one lazily created shared instance and compares them
 * case-insensitively; add skips ids already present.
 */
package app.assets.ui.grid;

import adobe.photo.error.FileRef;

import java.util.ArrayList;

public class SelectedItems {
    public ArrayList<String> items = new ArrayList<String>();
    private static SelectedItems instance;

    public static SelectedItems getInstance() {
        if (instance == null) {
            instance = new SelectedItems();
        }
        return instance;
    }

    /**
     * Only the first match is removed; the break stops the loop before removal shifts the indices.
     */
    public void remove(FileRef item) {
        String value = item.getId().toString();
        int n;
        n = items.size();
        for (int i = 0; i < n; i++) {
            if (items.get(i).equalsIgnoreCase(value)) {
                items.remove(i);
                break;
            }
        }
    }
    /**
     * With remove true, this both tests for the id and deletes its first match. An empty list
     * returns false without reading the item.
     */
    public boolean contains(FileRef item, boolean remove) {
        if (items.size() == 0) {
            return false;
        }

        boolean rc = false;
        String value = item.getId().toString();
        int n;
        n = items.size();
        for (int i = 0; i < n; i++) {
            if (items.get(i).equalsIgnoreCase(value)) {
                if (remove) {
                    items.remove(i);
                }
                rc = true;
                break;
            }
        }
        return rc;
    }

    public void add(FileRef item) {
        if (!contains(item, false)) {
            String value = item.getId().toString();
            items.add(value);
        }
    }
}
