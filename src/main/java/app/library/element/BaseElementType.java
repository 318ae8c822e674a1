package app.library.element;

import adobe.photo.error.CompositeDocument;
import adobe.photo.error.LibraryElement;
import app.library.element.core.ElementDescriptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A descriptor whose media types its subclass sets when it is made; none are set by default.
 */
public abstract class BaseElementType implements ElementDescriptor {
    private String[] mimeTypes = new String[0];
    private String[] svgMimeTypes = new String[0];

    @Override
    public String[] getMimeTypes() {
        return mimeTypes;
    }

    @Override
    public String[] getSvgMimeTypes() {
        return svgMimeTypes;
    }

    /** The elements of the document that are of this type. */
    public List<LibraryElement> load(CompositeDocument document) {
        List<LibraryElement> elements = new ArrayList<>();
        for (LibraryElement element : document.getElements()) {
            if (Arrays.asList(mimeTypes).contains(element.getType())) {
                elements.add(element);
            }
        }
        return elements;
    }

    public void setMimeTypes(String[] mimeTypes) {
        this.mimeTypes = mimeTypes;
    }

    public void setSvgMimeTypes(String[] svgMimeTypes) {
        this.svgMimeTypes = svgMimeTypes;
    }
}
