package app.dcx.manifest;

import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;
import java.util.HashSet;
import java.util.Set;

/**
 * Traverses the renditions of the items in a manifest.
 */

public class RenditionMetadata extends MetadataNode
{
    /// The item ids (with optional root path) that have already been visited.
    private Set<String> visitedPaths;
    
    /**
     * Creates the metadata.
     *
     * @param loader The loader to get the base path.
     *
     * @param rootPath The rootPath to be manually set for this manifest.
     */
    public RenditionMetadata(ImageLoader loader, String rootPath) {
        super(loader.getBasePath(),"converted",null);
        // If the root path cannot be set, this is only logged, and the instance is still built
        // without it.
        try {
            setValue(ManifestPaths.rootPathKey(), rootPath);
        }
        catch (ManifestException e) {
            Logger.log(LogLevel.DEBUG,"AdobeDCXRenditionMetadata.Construtor",e.getMessage());
        }
        // This set lives as long as the instance, so it remembers ids from all earlier calls.
        this.visitedPaths = new HashSet<>();
    }
    
    /**
     * Creates a {@link RenditionMetadata}.
     *
     * @param loader The loader to get the base path.
     * @param rootPath The rootPath to be manually set for this manifest.
     *
     * @return The constructed instance.
     */
    public static RenditionMetadata create(ImageLoader loader, String rootPath)
    {
        return new RenditionMetadata(loader, rootPath);
    }
    
    /**
     * Visits the provided {@link DriveItem}.
     *
     * @param item The item to visit.
     * @param loader The loader to get the location of the item.
     * @param rootPath The root path under which to visit the item, or <code>null</code>.
     * @param filter The filter passed on to {@link RenditionMetadata#processEntry(String, String, String, String, String) processEntry()}.
     */
    public boolean visit(DriveItem item, ImageLoader loader, String rootPath, String filter) throws ArchiveException
    {
        // No key or name is passed on to processing here.
        return visitWithFilter(item, loader, null, null, rootPath, filter);
    }
    
    /**
     * Visits the provided {@link DriveItem} once per item and root path.
     *
     * @param item The item to visit.
     * @param loader The loader to get the location of the item.
     * @param key The key passed on to processing.
     * @param name The name passed on to processing.
     * @param rootPath The root path under which to visit the item, or <code>null</code>.
     * @param filter The filter passed on to {@link RenditionMetadata#processEntry(String, String, String, String, String) processEntry()}.
     *
     * @return <code>true</code> if the item was already visited, <code>false</code> if it has no location,
     * else the result of {@link RenditionMetadata#processEntry(String, String, String, String, String) processEntry()}.
     */
    public boolean visitWithFilter(DriveItem item, ImageLoader loader, String key, String name, String rootPath, String filter) throws ArchiveException
    {
        String id = item.getId();
        
        if (rootPath != null)
        {
            // Each root path gets its own visit record. For example, item "abc" under root path
            // "r" is recorded as "abc/r", while a null root path records just "abc".
            id = id.concat(String.format("/%s", rootPath));
        }
        
        if (this.visitedPaths.contains(id))
        {
            return true;
        }
        
        // The id is recorded before the location lookup and processing. An item with no location,
        // or whose processing throws, is therefore never retried by this instance.
        this.visitedPaths.add(id);
        
        String location = loader.getLocation(item);
        if (location == null)
        {
            return false;
        }
        return this.processEntry(location, key, name, rootPath, filter);
    }
    
    
    /**
     * Visits the provided {@link DriveItem} under the provided root path.
     *
     * @param item The item to visit.
     * @param loader The loader to get the location of the item.
     * @param key The key passed on to processing.
     * @param rootPath The root path under which to visit the item.
     */
    public boolean visitWithSubpath(DriveItem item, ImageLoader loader, String key, String rootPath) throws ArchiveException
    {
        return visitWithFilter(item, loader, key, null, rootPath, null);
    }
    
    /**
     * See {@link RenditionMetadata#processEntry(String, String, String, String, String)}
     */
    public boolean process(String manifestStr, String rootPath, String subpath) throws ArchiveException
    {
        // This goes straight to processEntry, skipping the visited set, so calling it again
        // processes the entry again.
        return this.processEntry(manifestStr, subpath, null, rootPath, null);
    }
    
    /**
     * Processes a visited entry.
     *
     * @param path The location of the item we are processing.
     * @param key The key of the rendition we are processing.
     * @param name The name of the rendition we are processing.
     * @param rootPath The root path of the item we are processing.
     * @param filter The filter to be applied.
     */
    public boolean processEntry(String path, String key, String name, String rootPath, String filter) throws ArchiveException
    {
        // This implementation always returns false without doing any work, so a first visit to an
        // item with a location yields false unless a subclass overrides this.
        return false;
    }
}
