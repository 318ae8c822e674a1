/*
 * Wraps a library element as a search result whose data type is resolved from the element itself,
 * and keeps the composite document it came from as the extra value. Name, description and URI are
 * read from the element. resolveObject returns null, so loading metadata through the base class
 * gives a null result. A thumbnail loader asks ElementUtils for a rendition and reports back
 * through a FailureCallback.
 */
package search.item;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import adobe.photo.error.AssetError;
import adobe.photo.error.CompositeDocument;
import adobe.photo.error.ElementCollection;
import adobe.photo.error.LibraryElement;
import app.cloud.asset.util.ElementSearchTypeResolver;
import app.community.asset.ElementUtils;
import app.dcx.manifest.DriveItem;
import app.network.callback.FailureCallback;
import search.type.RenditionSource;
import search.type.SearchResultType;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

public class ElementItem extends SearchItem {
    private static final String TAG = "g";
    /**
     * The composite document passed at construction; getExtra returns it and every rendition fetch
     * is given it.
     */
    private CompositeDocument rendition;

    public ElementItem(LibraryElement libraryElement, CompositeDocument compositeDocument) {
        super(libraryElement, ElementSearchTypeResolver.resolveSearchDataType(libraryElement));
        this.rendition = compositeDocument;
    }

    /**
     * Animation elements try their PNG representation first, then JPEG; any other type, or an
     * animation with neither, falls back to the element-level fetch.
     */
    private void loadThumbnail(final FailureCallback errorCallback) {
        LibraryElement libraryElement = (LibraryElement) this.source;
        ElementCollection<String, AssetError> renditionListener = new ElementCollection<String, AssetError>() {
            @Override
            public void onCancelled() {
                errorCallback.onCancel();
            }

            @Override
            public void onProgress(double progress) {
            }

            @Override
            public void onCompletion(String renditionPath) {
                // Only a non-empty path to an existing file is reported, wrapped as
                // IMAGE_FILE_PATH and passed to onError; null, empty or missing paths, errors and
                // cancellations all end in onCancel.
                if (renditionPath == null || renditionPath.isEmpty()) {
                    errorCallback.onCancel();
                } else if (new File(renditionPath).exists()) {
                    errorCallback.onError(new ValueHolder<>(renditionPath, RenditionSource.IMAGE_FILE_PATH));
                } else {
                    errorCallback.onCancel();
                }
            }

            @Override
            public void onError(AssetError error) {
                errorCallback.onCancel();
            }
        };
        // One main-looper handler is passed along with the listener to whichever fetch runs.
        Handler handler = new Handler(Looper.getMainLooper());
        if (libraryElement.getType().equals("application/vnd.adobe.element.animation+dcx")) {
            DriveItem pngRepresentation = libraryElement.getRepresentation("image/png");
            if (pngRepresentation != null) {
                ElementUtils.fetchRendition(270, this.rendition, pngRepresentation, libraryElement, renditionListener, handler);
                return;
            }
            DriveItem jpegRepresentation = libraryElement.getRepresentation("image/jpeg");
            if (jpegRepresentation != null) {
                ElementUtils.fetchRendition(270, this.rendition, jpegRepresentation, libraryElement, renditionListener, handler);
                return;
            }
        }
        ElementUtils.fetchRendition(270, this.rendition, libraryElement, renditionListener, handler);
    }

    @Override
    public Object resolveObject(String jsonString, SearchResultType searchResultType) {
        return null;
    }

    @Override
    public URI getUri() {
        URI uri;
        // An href that is not a valid URI is logged and yields null instead of throwing.
        try {
            uri = new URI(((LibraryElement) this.source).getHref());
        } catch (URISyntaxException e) {
            uri = null;
            Log.d(TAG, "" + e.getMessage());
            return uri;
        }
        return uri;
    }

    @Override
    public String getDisplayName() {
        return ((LibraryElement) this.source).getName();
    }

    @Override
    public Object getExtra() {
        return this.rendition;
    }

    @Override
    public String getDescription() {
        return ((LibraryElement) this.source).getDescription();
    }
}
