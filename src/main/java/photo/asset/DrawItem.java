package photo.asset;

import adobe.photo.error.DrawAsset;
import adobe.photo.error.ItemBase;

/**
 * A page chosen in a package of this kind: the package and the page's place in it.
 */
public class DrawItem extends ItemBase {

    private final DrawAsset source;
    private final int index;

    public DrawItem(DrawAsset source, int index) {
        this.source = source;
        this.index = index;
    }

    public DrawAsset getSource() {
        return source;
    }

    public int getIndex() {
        return index;
    }
}
