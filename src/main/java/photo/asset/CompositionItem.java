package photo.asset;

import adobe.photo.error.CompositionAsset;
import adobe.photo.error.ItemBase;

/**
 * A page chosen in a package of this kind: the package and the page's place in it.
 */
public class CompositionItem extends ItemBase {

    private final CompositionAsset source;
    private final int index;

    public CompositionItem(CompositionAsset source, int index) {
        this.source = source;
        this.index = index;
    }

    public CompositionAsset getSource() {
        return source;
    }

    public int getIndex() {
        return index;
    }
}
