/*
 * Records one element as an AssetFile, copying id, type, etag and md5 from a DriveItem and name,
 * id and href from the root Asset. The no-argument constructor leaves fields unset.
 */
package app.elements.sync;

import adobe.photo.error.Asset;
import adobe.photo.error.AssetFile;
import app.dcx.manifest.DriveItem;

import java.net.URI;

public class ElementRecord extends AssetFile {
    public int revision;
    public Asset file;

    public ElementRecord() {
    }

    /**
     * item and root must be non-null. href is the root href path concatenated with the item id,
     * such as "/p/" and "e1" becoming "/p/e1", otherwise null.
     */
    public ElementRecord(final String path, final int revision, final DriveItem item, final Asset root) {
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
        if (obj instanceof ElementRecord) {
            return super.equals(obj);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
