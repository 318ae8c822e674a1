/*
 * Stores one element as an AssetFile, built from a DriveItem and its root Asset plus a path and a
 * revision. The no-argument constructor leaves every field at its default.
 */
package app.elements.sync;

import adobe.photo.error.Asset;
import adobe.photo.error.AssetFile;
import app.dcx.manifest.DriveItem;

import java.net.URI;

public class ElementEntry extends AssetFile {
    public int revision;
    public Asset file;

    public ElementEntry() {
    }

    /**
     * item and root must be non-null. href is the root href's path followed by the item id, so
     * "/p/" and "e1" give "/p/e1". It is null when either part is null.
     */
    public ElementEntry(final String path, final int revision, final DriveItem item, final Asset root) {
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
        if (obj instanceof ElementEntry) {
            return super.equals(obj);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 42;
    }
}
