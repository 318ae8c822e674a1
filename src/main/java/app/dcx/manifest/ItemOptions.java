package app.dcx.manifest;

/**
 * Options of an item created through an ItemStore.
 */
public class ItemOptions {
}
