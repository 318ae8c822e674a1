package app.dcx.manifest;

/**
 * The listener a ManifestManager reports to.
 */
public interface ManifestListener {
}
