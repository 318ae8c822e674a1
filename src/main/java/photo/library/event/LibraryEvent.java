package photo.library.event;

/**
 * What a library sync reports while it runs.
 */
public class LibraryEvent {

    public enum EventType {
        kLibraryAdded,
        kSyncFinished,
        kSyncUnavailableDueToNoInternat
    }

    private final EventType type;

    public LibraryEvent(EventType type) {
        this.type = type;
    }

    public EventType getType() {
        return type;
    }
}
