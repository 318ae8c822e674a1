package app.ucf;

/**
 * One file of a UCF archive: the local file it is read from, its name in the archive, and
 * whether it is compressed there.
 */
public class ManifestEntry {

    public final String sourcePath;
    public final String entryName;
    public final boolean compress;

    public ManifestEntry(String sourcePath, String entryName, boolean compress) {
        this.sourcePath = sourcePath;
        this.entryName = entryName;
        this.compress = compress;
    }
}
