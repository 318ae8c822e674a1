/*
 * Holds one page of library elements for a grid: the library document, its element list and a
 * start index. Instances come only from two factories. fromBundle rebuilds a page from saved state
 * by parsing the library id and loading the elements again, while create wraps a list the caller
 * supplies without copying it. saveState writes the start index and library id under the same
 * private keys that fromBundle reads, so the two must stay in step.
 */
package app.library.grid;

import android.os.Bundle;

import adobe.photo.error.CompositeDocument;
import adobe.photo.error.LibraryElement;
import app.assets.ui.grid.GridHelper;
import app.library.element.color.ColorElementType;
import app.library.element.colortheme.ColorThemeElementType;
import app.library.element.image.ImageElementType;

import java.util.ArrayList;
import java.util.List;

public class LibraryPage {
    private static final String LIBRARY_ID_KEY = "library_id";
    private static final String START_INDEX_KEY = "startindex";
    private CompositeDocument library;
    private List<LibraryElement> items = new ArrayList<>();
    private int startIndex;

    private LibraryPage() {
    }

    /**
     * Appends elements in a fixed order (colors, then color themes, then images), so the positions
     * passed to getItem follow this order.
     */
    private void loadItems() {
        items.addAll(new ColorElementType().load(library));
        items.addAll(new ColorThemeElementType().load(library));
        items.addAll(new ImageElementType().load(library));
    }

    public static LibraryPage fromBundle(Bundle bundle) {
        LibraryPage page = new LibraryPage();
        CompositeDocument library = GridHelper.parseLibraryId(bundle.getString(LIBRARY_ID_KEY));
        // Bundle.getInt yields 0 when no start index was saved.
        page.setStartIndex(bundle.getInt(START_INDEX_KEY));
        page.setLibraryAndLoad(library);
        return page;
    }

    public static LibraryPage create(CompositeDocument library, List<LibraryElement> items, int startIndex) {
        LibraryPage page = new LibraryPage();
        page.init(library, items);
        page.setStartIndex(startIndex);
        return page;
    }

    private void setLibraryAndLoad(CompositeDocument library) {
        this.library = library;
        loadItems();
    }

    private void init(CompositeDocument library, List<LibraryElement> items) {
        this.library = library;
        this.items = items;
    }

    private void setStartIndex(int index) {
        this.startIndex = index;
    }

    public int getItemCount() {
        return (items != null) ? items.size() : 0;
    }

    /**
     * Returns null instead of throwing for a null list or a position out of range; with 3 items,
     * positions -1 and 3 both give null.
     */
    public LibraryElement getItem(int position) {
        LibraryElement item = null;
        if (items != null && position >= 0 && position < items.size()) {
            item = items.get(position);
        }
        return item;
    }

    public CompositeDocument getLibrary() {
        return library;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void saveState(Bundle bundle) {
        bundle.putInt(START_INDEX_KEY, startIndex);
        bundle.putString(LIBRARY_ID_KEY, this.library.getId());
    }
}
