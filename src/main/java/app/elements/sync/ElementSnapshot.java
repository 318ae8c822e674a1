/*
 * Captures one element as an AssetFile from a DriveItem, its root Asset, a path and a revision,
 * keeping the root in file. The no-argument constructor leaves every field at its default value.
 */
package app.elements.sync;

import adobe.photo.error.Asset;
import adobe.photo.error.AssetFile;
import app.dcx.manifest.DriveItem;

import java.net.URI;

public class ElementSnapshot extends AssetFile {
    public int revision;
    public Asset file;

    public ElementSnapshot() {
    }

    /**
     * item and root are required to be non-null. href is built by appending the item id to the
     * root href path, e.g. "/p/" and "e1" yield "/p/e1", else null.
     */
    public ElementSnapshot(final String path, final int revision, final DriveItem item, final Asset root) {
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
        if (obj instanceof ElementSnapshot) {
            return super.equals(obj);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 42;
    }
}
