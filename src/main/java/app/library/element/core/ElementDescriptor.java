package app.library.element.core;

/**
 * The media types an element kind is stored under: its element types and its SVG types.
 */
public interface ElementDescriptor {
    String[] getMimeTypes();

    String[] getSvgMimeTypes();
}
