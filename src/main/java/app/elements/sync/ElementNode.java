/*
 * Represents one element as an AssetFile, taking identity fields from a DriveItem and package
 * fields from the root Asset, which is also kept in file. The no-argument constructor sets
 * nothing.
 */
package app.elements.sync;

import adobe.photo.error.Asset;
import adobe.photo.error.AssetFile;
import app.dcx.manifest.DriveItem;

import java.net.URI;

public class ElementNode extends AssetFile {
    public int revision;
    public Asset file;

    public ElementNode() {
    }

    /**
     * Requires non-null item and root. href is the root path with the item id appended ("/p/" and
     * "e1" give "/p/e1"), or null if either is missing.
     */
    public ElementNode(final String path, final int revision, final DriveItem item, final Asset root) {
        super();
        this.path = path;
        this.revision = revision;
        this.id = item.getId();
        this.href = root.getHref() != null && item.getId() != null ? URI.create(root.getHref().getPath() + item.getId()) : null;
        this.parentHref = root.getHref();
        this.type = item.getType();
        this.etag = item.getEtag();
        this.md5 = item.getMd5();
        this.packageName = root.getName();
        this.packageId = root.getId();
        this.file = root;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ElementNode) {
            return super.equals(obj);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 42;
    }
}
