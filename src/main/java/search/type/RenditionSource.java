/*
 * Tags for the form a rendition value takes, used with ValueHolder.
 */
package search.type;

public enum RenditionSource {
    IMAGE_BITMAP, IMAGE_FILE_PATH, COLOR, COLOR_THEME
}
