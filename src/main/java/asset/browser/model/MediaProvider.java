package asset.browser.model;

import adobe.photo.error.Attribute;
import adobe.photo.error.ElementCollection;
import adobe.photo.error.Job;
import adobe.photo.error.LibraryAsset;
import adobe.photo.error.MediaAsset;
import adobe.photo.error.PhotoError;
import adobe.photo.error.PhotoErrorType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The assets that a photo grid shows (the photos and albums of a catalog), all of them or those
 * whose name holds a text, and the thumbnails of its albums.
 */
public class MediaProvider {

    private final ArrayList<LibraryAsset> assets = new ArrayList<>();

    public MediaProvider(List<? extends LibraryAsset> assets) {
        this.assets.addAll(assets);
    }

    public ArrayList<LibraryAsset> getAssets() {
        return assets;
    }

    /** The assets whose name holds the text, whatever its case. */
    public ArrayList<LibraryAsset> filterAssets(String text) {
        ArrayList<LibraryAsset> found = new ArrayList<>();
        for (LibraryAsset asset : assets) {
            String name = asset instanceof Job ? ((Job) asset).getName()
                    : asset instanceof MediaAsset ? ((MediaAsset) asset).getName() : asset.getAssetName();
            if (name != null && name.toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))) {
                found.add(asset);
            }
        }
        return found;
    }

    /** An album's thumbnail: the 2x thumbnail of its cover photo (the photo given by setLibraryAsset). */
    public static void fetchThumbnail(MediaAsset album, ElementCollection<byte[], PhotoError> callback) {
        LibraryAsset cover = album.getLibrary();
        Attribute thumbnail = cover instanceof Job ? ((Job) cover).getAttributes().get("thumbnail2x") : null;
        if (thumbnail == null) {
            callback.onError(new PhotoError(PhotoErrorType.ADOBE_PHOTO_ERROR_UNSUPPORTED_MEDIA));
            return;
        }
        ((Job) cover).fetchAttribute(thumbnail, callback);
    }
}
