package app.dcx.manifest;

/**
 * Keys of the manifest that locate its files.
 */
public class ManifestPaths {

    /** The key under which a manifest records the root path of its files. */
    public static String rootPathKey() {
        return "root-path";
    }
}
