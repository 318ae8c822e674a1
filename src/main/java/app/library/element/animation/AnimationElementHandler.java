package app.library.element.animation;

import app.library.document.DocumentContext;
import app.library.element.core.ElementHandler;
import adobe.photo.error.CompositeDocument;
import adobe.photo.error.LibraryElement;

/**
 * Handler returned for kAnimation; handle leaves the source and target documents unchanged.
 */
public class AnimationElementHandler implements ElementHandler {
    @Override
    public void handle(CompositeDocument sourceDocument, LibraryElement element, CompositeDocument targetDocument, DocumentContext context) {
        // Nothing to do for this element type.
    }
}
