package adobe.photo.error;

import app.dcx.manifest.ManifestNode;

/**
 * One element of a library package: a node of the package's manifest.
 */
public class BaseAsset {

    private final ManifestNode node;
    protected final String name;
    private final AssetOptions library;
    /** The name shown for the element, where it differs from its name. */
    protected String displayName;

    public BaseAsset(ManifestNode node, String name, AssetOptions library) {
        this.node = node;
        this.name = name;
        this.library = library;
    }

    public String getId() {
        return node.getId();
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    public String getType() {
        return node.getType();
    }

    public AssetOptions getLibrary() {
        return library;
    }

    /** A description of the element's font: its name. */
    public String describeFont() {
        return name;
    }
}
