package app.library.element.colortheme;

import app.library.document.DocumentContext;
import app.library.element.core.ElementHandler;
import adobe.photo.error.CompositeDocument;
import adobe.photo.error.LibraryElement;

/**
 * Handler returned for kColorTheme; handle leaves the source and target documents unchanged.
 */
public class ColorThemeElementHandler implements ElementHandler {
    @Override
    public void handle(CompositeDocument sourceDocument, LibraryElement element, CompositeDocument targetDocument, DocumentContext context) {
        // Nothing to do for this element type.
    }
}
