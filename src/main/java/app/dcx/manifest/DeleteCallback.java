package app.dcx.manifest;

/**
 * Told when a manifest node has been deleted (ManifestManager.deleteNode).
 */
public interface DeleteCallback {
}
