package app.dcx.manifest;

/**
 * Told when a remote manifest has been loaded (ManifestManager.loadRemoteManifest).
 */
public interface LoadCallback {
}
