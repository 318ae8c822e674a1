/*
 * Filters a composite document's elements by type. A searcher with a kind keeps elements whose
 * type is among that kind's descriptor mime types. The searcher from getInstance has no kind and
 * keeps every element. Instances never change; withKind returns a new searcher.
 */
package com.photo.sdk.app.data.library.elements.filter;

import adobe.photo.error.CompositeDocument;
import adobe.photo.error.LibraryElement;
import app.library.element.core.ElementKind;
import app.library.element.factory.ElementHandlerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Finds the elements of a library document that are of one kind (by the media types that the
 * kind's descriptor lists).
 */
public class ElementSearcher {

    private final ElementKind kind;

    private ElementSearcher(ElementKind kind) {
        this.kind = kind;
    }

    public static ElementSearcher getInstance() {
        return new ElementSearcher(null);
    }

    public ElementSearcher withKind(ElementKind kind) {
        return new ElementSearcher(kind);
    }

    public List<LibraryElement> findElements(CompositeDocument document) {
        List<LibraryElement> found = new ArrayList<>();
        // With no kind, types stays null, and the loop copies every element in document order.
        List<String> types = kind == null ? null : Arrays.asList(ElementHandlerFactory.createDescriptor(kind).getMimeTypes());
        for (LibraryElement element : document.getElements()) {
            if (types == null || types.contains(element.getType())) {
                found.add(element);
            }
        }
        return found;
    }
}
