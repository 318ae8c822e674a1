package asset.browser.model.photo;

import adobe.photo.error.Job;
import adobe.photo.error.LibraryAsset;
import adobe.photo.error.MediaAsset;

/**
 * A photo as an item of an album: the photo's id and name, in the album (its library).
 */
public class PhotoLibraryAsset extends LibraryAsset {

    private final MediaAsset mediaAsset;

    public PhotoLibraryAsset(MediaAsset album, Job photo) {
        this.mediaAsset = album;
        assetId = photo.getId();
        assetName = photo.getName();
        libraryId = album.getId();
        content = photo.getOwner();
    }

    /** The album. */
    public MediaAsset getMediaAsset() {
        return mediaAsset;
    }
}
