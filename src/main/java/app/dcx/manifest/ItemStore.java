/*
 * Declares storage operations for archive items: queries on a single AssetHandle, plus save, move,
 * remove and URL lookups that pair a DriveItem with its ArchiveContainer. Item creation, URL
 * lookups and several permission and state checks declare ArchiveException. The other methods
 * declare no checked exception.
 */
package app.dcx.manifest;

import app.web.callback.CloudStorage;
import java.net.URI;
import java.util.HashMap;
import java.util.List;

/**
 * Storage operations on archive items and their containers.
 */
public interface ItemStore {
    String getLocalPath(AssetHandle asset);
    boolean isOnline();
    void saveItem(DriveItem item, ArchiveContainer container);

    HashMap<String, String> getProperties(ImageLoader cache);

    /**
     * Creates a child under `parent` through the given CloudStorage connection and returns its
     * handle, or throws ArchiveException.
     */
    AssetHandle createItem(AssetHandle parent, CloudStorage connection, String name, String mimeType, String path, String etag, URI uri, ItemOptions options) throws ArchiveException;
    boolean isDeleted(AssetHandle asset) throws ArchiveException;
    String getDescription(AssetHandle asset);
    String getOwner(AssetHandle asset);
    String getCreator(AssetHandle asset);
    String getModifier(AssetHandle asset);
    boolean isFavorite(AssetHandle asset) throws ArchiveException;
    boolean isShared(AssetHandle asset) throws ArchiveException;
    /**
     * Takes both the item and its prospective parent along with the handle and id, so an
     * implementation can judge the move in context.
     */
    boolean isMovable(ArchiveItem item, ArchiveContainer parent, AssetHandle asset, String id) throws ArchiveException;
    String getThumbnail(AssetHandle asset);
    long getSize(AssetHandle asset);
    String getMimeType(AssetHandle asset);
    String getTitle(AssetHandle asset);
    boolean canAccess(ArchiveContainer container, AssetHandle asset) throws ArchiveException;
    boolean canRead(ArchiveContainer container, AssetHandle asset) throws ArchiveException;
    boolean isPinned(AssetHandle asset) throws ArchiveException;
    /**
     * Unlike `saveItem` and `removeItem`, this reports its outcome as a boolean.
     */
    boolean moveItem(DriveItem item, ArchiveContainer container, ArchiveContainer parent);
    void addChildren(ArchiveContainer container, List<ArchiveContainer> containers);
    void removeItem(DriveItem item, ArchiveContainer container);

    /**
     * The `conversion` flag is the only parameter this adds over `getUploadUrl`.
     */
    String getDownloadUrl(DriveItem item, ArchiveContainer container, AssetHandle asset, boolean conversion) throws ArchiveException;

    String getUploadUrl(DriveItem item, ArchiveContainer container, AssetHandle asset) throws ArchiveException;
}
