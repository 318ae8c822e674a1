/*
 * Wraps a ListThumbnailHolder so a grid cell's view tag can reach it.
 */
package app.multipage.view;

public class CellTag {
    public ListThumbnailHolder cell;
}
