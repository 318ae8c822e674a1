package app.dcx.manifest;

/**
 * A composite kept on this device: its manifest, and the folder where the files of its items
 * lie at their full paths.
 */
public class CompositeDocument {

    private final ArchiveContainer container;

    public CompositeDocument(String folder, ArchiveContainer container) {
        this.container = container;
        container.setLocalFolder(folder);
    }

    public ArchiveContainer getContainer() {
        return container;
    }

    public ArchiveContainer getManifest() {
        return container;
    }

    /** The root node of the manifest, which carries the composite's type. */
    public ManifestNode getDescriptor() {
        return container.getRootNode();
    }

    /** The local file of one of its items. */
    public String resolvePath(DriveItem item) throws ArchiveException {
        return container.getItemPath(item);
    }
}
