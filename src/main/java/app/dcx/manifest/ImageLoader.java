package app.dcx.manifest;

/**
 * Finds where the files of a manifest's items are kept.
 */
public interface ImageLoader {
    String getBasePath();

    /** The location of the item's file, or null when it has none. */
    String getLocation(DriveItem item);
}
