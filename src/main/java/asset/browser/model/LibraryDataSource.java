/*
 * Exposes the documents of the shared library store as an asset collection and relays library sync
 * progress to one BrowserListener. Document lists are fetched from LibraryManager on each call,
 * not cached. refresh and hasSelection start a sync whose callbacks read the listener field when
 * they fire, so a listener set or cleared after the sync begins still takes effect. clearSelection
 * detaches the listener, after which the callbacks do nothing.
 */
package asset.browser.model;

import app.dcx.cloud.Account;
import adobe.photo.error.AssetDataSource;
import adobe.photo.error.AssetError;
import adobe.photo.error.AssetErrorCode;
import adobe.photo.error.CompositeDocument;
import photo.library.event.LibraryEvent;
import photo.library.sync.LibraryManager;
import photo.library.sync.LibrarySyncListener;

import java.util.ArrayList;

public class LibraryDataSource implements AssetCollection {

    public AssetDataSource type = AssetDataSource.AdobeAssetDataSourceLibrary;
    private Account dataSource;
    private BrowserListener listener;


    public LibraryDataSource(Account source) {
        dataSource = source;
    }


    /**
     * Does the same as the instance getter, but takes the data source as an argument.
     */
    public static BrowserListener getListener(LibraryDataSource libraryDataSource) {
        return libraryDataSource.listener;
    }

    /**
     * Falls back to an empty list when no LibraryManager instance exists.
     */
    public ArrayList<CompositeDocument> getAssets() {
        if (LibraryManager.getInstance() != null) {
            return LibraryManager.getInstance().getStore().getDocuments();
        } else {
            return new ArrayList<CompositeDocument>();
        }
    }

    /**
     * Clears only the listener; the library documents are untouched.
     */
    @Override
    public void clearSelection() {
        setListener(null);
    }

    public BrowserListener getListener() {
        return listener;
    }

    /**
     * A null query gives null and an empty query gives the full list. Otherwise the match is a
     * case-insensitive substring test on the name, so "sky" matches "Blue Sky Mix". Documents
     * without a name are skipped.
     */
    public ArrayList<CompositeDocument> search(String text) {
        if (text == null) {
            return null;
        }
        if (text.isEmpty()) {
            return getAssets();
        }

        ArrayList<CompositeDocument> docs = getAssets();

        //collect results
        ArrayList<CompositeDocument> searchResults = new ArrayList<>();
        if (docs != null) {
            for (CompositeDocument doc : docs) {

                if (doc.getName() != null) {
                    if (doc.getName().toLowerCase().contains(text.toLowerCase())) {
                        searchResults.add(doc);
                    }
                }
            }
        }

        return searchResults;
    }

    /**
     * Delegates to hasSelection to start a sync and ignores its result.
     */
    @Override
    public void refresh() {
        hasSelection();
    }


    // Starts a library sync and forwards its progress to the listener.
    @Override
    public boolean hasSelection() {
        // If the manager is not initialized, no sync starts.
        if (!LibraryManager.isInitialized()) {
            return false;
        }
        LibraryManager.getInstance().sync(new LibrarySyncListener() {

            @Override
            public void onSyncStarted() {
                if (listener == null) {
                    return;
                }
                listener.onStart();
            }


            @Override
            public void onSyncEvent(LibraryEvent libraryEvent) {
                if (listener == null) {
                    return;
                }
                switch (libraryEvent.getType()) {
                    case kLibraryAdded:
                        // Reports the store's current document count as the new position after
                        // each added library.
                        listener.onPositionChanged(LibraryManager.getInstance().getStore().getDocuments().size());
                        break;
                    case kSyncFinished:
                        listener.onRefresh();
                        break;
                    // Reports an offline AssetError to the listener; event types not listed here
                    // are ignored.
                    case kSyncUnavailableDueToNoInternat:
                        listener.onAssetChanged(new AssetError(AssetErrorCode.AdobeAssetErrorOffline));
                        break;
                }

            }

            @Override
            public void onSyncEnded() {
                if (listener == null) {
                    return;
                }

                listener.onRefresh();
            }
        });
        // Returns false whether or not a sync was started.
        return false;
    }

    @Override
    public int getCount() {
        // Reports 0 when the manager is not initialized or the store has no document list.
        if (LibraryManager.isInitialized() && LibraryManager.getInstance().getStore().getDocuments() != null) {
            return LibraryManager.getInstance().getStore().getDocuments().size();
        }
        return 0;
    }

    public void setListener(BrowserListener browserListener) {
        listener = browserListener;
    }
}
