package app.library.element.color;

import app.library.document.DocumentContext;
import app.library.element.core.ElementHandler;
import adobe.photo.error.CompositeDocument;
import adobe.photo.error.LibraryElement;

/**
 * Handler returned for kColor; handle leaves the source and target documents unchanged.
 */
public class ColorElementHandler implements ElementHandler {
    @Override
    public void handle(CompositeDocument sourceDocument, LibraryElement element, CompositeDocument targetDocument, DocumentContext context) {
        // Nothing to do for this element type.
    }
}
