/*
 * Stores one element as an AssetFile, filled from a DriveItem, its owning root Asset, a path and a
 * revision. The empty constructor leaves all fields at their defaults.
 */
package app.elements.sync;

import adobe.photo.error.Asset;
import adobe.photo.error.AssetFile;
import app.dcx.manifest.DriveItem;

import java.net.URI;

public class ElementItem extends AssetFile {
    public int revision;
    public Asset file;

    public ElementItem() {
    }

    /**
     * Both item and root are dereferenced, so neither may be null. href joins the root href path
     * and the item id, for example "/p/" + "e1" = "/p/e1", else null.
     */
    public ElementItem(final String path, final int revision, final DriveItem item, final Asset root) {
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
        if (obj instanceof ElementItem) {
            return super.equals(obj);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 42;
    }
}
