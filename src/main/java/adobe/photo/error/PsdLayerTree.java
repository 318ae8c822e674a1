package adobe.photo.error;

import app.dcx.manifest.ContainerElement;

/**
 * The layer tree of a PSD or of one of its layer comps: an editable copy of the comp's manifest
 * node.
 */
public class PsdLayerTree {
    private final ContainerElement root;

    public PsdLayerTree(ContainerElement root) {
        this.root = root;
    }
}
