package photo.asset;

import adobe.photo.error.SketchAsset;
import adobe.photo.error.ItemBase;

/**
 * A page chosen in a package of this kind: the package and the page's place in it.
 */
public class SketchItem extends ItemBase {

    private final SketchAsset source;
    private final int index;

    public SketchItem(SketchAsset source, int index) {
        this.source = source;
        this.index = index;
    }

    public SketchAsset getSource() {
        return source;
    }

    public int getIndex() {
        return index;
    }
}
