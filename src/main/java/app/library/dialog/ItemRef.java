/*
 * Mutable pair of a library element and a composite document; the constructor routes both values
 * through the setters.
 */
package app.library.dialog;

import adobe.photo.error.CompositeDocument;
import adobe.photo.error.LibraryElement;

public class ItemRef {
    private LibraryElement element;
    private CompositeDocument collection;


    public ItemRef(LibraryElement element, CompositeDocument collection) {
        setElement(element);
        setCollection(collection);
    }


    public CompositeDocument getCollection() {
        return collection;
    }

    public LibraryElement getElement() {
        return element;
    }

    public void setCollection(CompositeDocument collection) {
        this.collection = collection;
    }

    public void setElement(LibraryElement element) {
        this.element = element;
    }
}
