package app.sdk.foundation.core.internal.storage.photo;

import adobe.photo.error.MediaAsset;

/**
 * An album as the photo service lists it in a catalog.
 */
public class CollectionItem extends MediaAsset {
}
