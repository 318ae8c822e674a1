package app.assets.ui.grid;

import adobe.photo.error.CompositeDocument;
import adobe.photo.error.DocumentManager;

/**
 * Finds again what a saved grid page named: the library of an id.
 */
public class GridHelper {

    public static CompositeDocument parseLibraryId(String libraryId) {
        return libraryId == null ? null : DocumentManager.getInstance().getDocument(libraryId);
    }
}
