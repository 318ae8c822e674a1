/*
 * Keeps one process-wide ItemRef selection, created lazily; after clearInstance, the next
 * getInstance builds a fresh one with no items.
 */
package app.library.dialog;

import java.util.ArrayList;
import java.util.List;

public class ItemSelection {
    private static ItemSelection instance;
    private List<ItemRef> items;

    private ItemSelection() {
    }

    public static void clearInstance() {
        instance = null;
    }

    public static ItemSelection getInstance() {
        if (instance == null) {
            instance = new ItemSelection();
        }
        return instance;
    }

    /**
     * Returns null until addItem or setItems runs; callers get the stored list itself.
     */
    public List<ItemRef> getItems() {
        return items;
    }

    // Replaces the current selection with a new list holding only this item.
    public void addItem(ItemRef item) {
        items = new ArrayList<>();
        items.add(item);
    }

    /**
     * Keeps the caller's list object rather than a copy.
     */
    public void setItems(List<ItemRef> itemList) {
        this.items = itemList;
    }
}
