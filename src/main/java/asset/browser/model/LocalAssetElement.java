package asset.browser.model;

import adobe.photo.error.FileRef;

/**
 * A folder on this device shown among the cloud folders; its uploads are counted with theirs.
 */
public class LocalAssetElement extends FileRef {
}
