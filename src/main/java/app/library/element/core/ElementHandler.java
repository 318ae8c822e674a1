package app.library.element.core;

import adobe.photo.error.CompositeDocument;
import adobe.photo.error.LibraryElement;
import app.library.document.DocumentContext;

/**
 * What is done with an element of one kind when it goes from a source library document to a
 * target document.
 */
public interface ElementHandler {
    void handle(CompositeDocument sourceDocument, LibraryElement element, CompositeDocument targetDocument, DocumentContext context);
}
