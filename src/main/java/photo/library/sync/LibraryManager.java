/*
 * Lists the libraries folder through the storage service's NetworkClient on a new background
 * thread. It keeps each child that has the library media type, fetches that child's manifest, and
 * turns it into a CompositeDocument for the DocumentManager store. Every listener call is posted
 * to the main thread, so the calls arrive in order: onSyncStarted, then the events, then
 * onSyncEnded.
 */
package photo.library.sync;

import android.os.Handler;
import android.os.Looper;

import com.adobe.creativesdk.foundation.internal.storage.model.resources.AdobeStorageResourceCollection;

import adobe.photo.error.CompositeDocument;
import adobe.photo.error.DocumentManager;
import app.dcx.manifest.ArchiveContainer;
import app.dcx.manifest.ArchiveException;
import app.photo.request.cache.StorageException;
import app.storage.model.StorageItem;
import app.web.callback.CloudStorage;
import errors.NetworkError;
import network.request.HttpMethod;
import network.request.HttpRequest;
import network.request.HttpResponse;
import network.request.NetworkClient;
import network.request.Priority;
import photo.library.event.LibraryEvent;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Syncs the user's libraries from cloud storage into the document store: the folder /libraries/
 * holds one folder per library, whose manifest lists the library's elements.
 */
public class LibraryManager {

    public static final String LIBRARIES_PATH = "/libraries/";
    /**
     * Only children whose type equals this string are read as libraries; other entries in the
     * folder are skipped.
     */
    private static final String LIBRARY_TYPE = "application/vnd.adobe.library+dcx";
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final LibraryManager instance = new LibraryManager();

    private final CloudStorage storage = new CloudStorage();

    public static LibraryManager getInstance() {
        return instance;
    }

    /** True once the application has given its context to the store. */
    public static boolean isInitialized() {
        return instance.getStore().isAvailable();
    }

    public DocumentManager getStore() {
        return DocumentManager.getInstance();
    }

    /** Reads the libraries on a background thread; the listener hears of it on the main thread. */
    public void sync(final LibrarySyncListener listener) {
        // Posting through one main-looper Handler keeps the listener calls in the order they are
        // posted.
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onSyncStarted);
        new Thread(() -> {
            NetworkClient client = storage.getNetworkClient();
            // poll blocks this background thread, and the request cannot be cancelled.
            HttpResponse listing = client.poll(get(client, LIBRARIES_PATH), Priority.NORMAL);
            if (listing.getError() != null) {
                // Only an offline error sends the no-connection event; any other failure of the
                // listing, such as a 401 or 404, ends the sync without kSyncFinished.
                if (listing.getError().getErrorCode() == NetworkError.NetworkErrorType.AdobeNetworkErrorOffline) {
                    main.post(() -> listener.onSyncEvent(new LibraryEvent(LibraryEvent.EventType.kSyncUnavailableDueToNoInternat)));
                }
                main.post(listener::onSyncEnded);
                return;
            }
            List<CompositeDocument> documents = new ArrayList<>();
            try {
                AdobeStorageResourceCollection folder = AdobeStorageResourceCollection.collectionFromPath(LIBRARIES_PATH);
                folder.updateFromData(listing.getDataString(), false);
                for (StorageItem child : folder.getChildren()) {
                    if (!LIBRARY_TYPE.equals(child.type)) {
                        continue;
                    }
                    // The manifest sits inside the library's folder: a child path of
                    // /libraries/abc/ gives /libraries/abc/manifest.
                    HttpResponse manifest = client.poll(get(client, child.uri.getPath() + "manifest"), Priority.NORMAL);
                    // A library whose manifest fails is skipped, and the loop goes on to the next
                    // child.
                    if (manifest.getError() == null) {
                        documents.add(new CompositeDocument(new ArchiveContainer(manifest.getDataString()), child.uri));
                        // The store receives the list read so far after each library, so it fills
                        // one library at a time rather than once at the end.
                        getStore().setDocuments(documents);
                        main.post(() -> listener.onSyncEvent(new LibraryEvent(LibraryEvent.EventType.kLibraryAdded)));
                    }
                }
            } catch (StorageException | ArchiveException e) {
                // a listing or manifest that cannot be read ends the sync with what was read
            }
            // Also reached after a listing or manifest fails to parse, so kSyncFinished is posted
            // whenever the listing itself was fetched.
            main.post(() -> listener.onSyncEvent(new LibraryEvent(LibraryEvent.EventType.kSyncFinished)));
            main.post(listener::onSyncEnded);
        }).start();
    }

    /**
     * The path is resolved against the client's base URL; an absolute path such as /libraries/
     * replaces the base URL's own path.
     */
    private static HttpRequest get(NetworkClient client, String path) {
        try {
            return new HttpRequest(new URL(client.getBaseUrl(), path), HttpMethod.AdobeNetworkHttpRequestMethodGET, null);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
