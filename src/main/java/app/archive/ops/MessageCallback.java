package app.archive.ops;

/**
 * Interface for callback mechanism by the observer/consumer, notified with the operation being built.
 */
public interface MessageCallback {

    /**
     * Called by MessageSender.build before outputs and optional fields are applied, so values set
     * here can be replaced.
     */
    void onMessage( FileEditOperation fileEditOperation );
}
