package photo.library.sync;

import photo.library.event.LibraryEvent;

/**
 * Told on the main thread when a library sync starts, what it reports, and when it ends.
 */
public interface LibrarySyncListener {
    void onSyncStarted();

    void onSyncEvent(LibraryEvent libraryEvent);

    void onSyncEnded();
}
