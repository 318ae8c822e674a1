package app.library.element;

import app.library.element.core.ElementDescriptor;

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

    public void setMimeTypes(String[] mimeTypes) {
        this.mimeTypes = mimeTypes;
    }

    public void setSvgMimeTypes(String[] svgMimeTypes) {
        this.svgMimeTypes = svgMimeTypes;
    }
}
