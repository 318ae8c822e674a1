/*
 * Builds a library element around a manifest node, with getRoot returning the superclass result
 * unchanged.
 */
package app.community.asset;

import app.dcx.manifest.ManifestNode;
import adobe.photo.error.LibraryElement;

public class RootElement extends LibraryElement {
    public RootElement(ManifestNode root) {
        super(root);
    }

    @Override
    public ManifestNode getRoot() {
        return super.getRoot();
    }
}
