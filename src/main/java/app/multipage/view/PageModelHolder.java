/*
 * Holds a GridThumbnailHolder reference in its public page field.
 */
package app.multipage.view;

public class PageModelHolder {
    public GridThumbnailHolder page;
}
