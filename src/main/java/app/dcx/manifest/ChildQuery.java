package app.dcx.manifest;

/**
 * Selects the children of an asset that a sync-group request asks for.
 */
public class ChildQuery {
}
