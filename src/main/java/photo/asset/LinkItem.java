package photo.asset;

import adobe.photo.error.LinkAsset;
import adobe.photo.error.ItemBase;

/**
 * A page chosen in a package of this kind: the package and the page's place in it.
 */
public class LinkItem extends ItemBase {

    private final LinkAsset source;
    private final int index;

    public LinkItem(LinkAsset source, int index) {
        this.source = source;
        this.index = index;
    }

    public LinkAsset getSource() {
        return source;
    }

    public int getIndex() {
        return index;
    }
}
