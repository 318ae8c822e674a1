package app.archive.ops;

/**
 * Basic interface for callback mechanism receiving a file edit operation.
 */
public interface MessageHandler {

    /**
     * Same shape as MessageCallback, but MessageSender takes only a MessageCallback as its
     * listener.
     */
    void onMessage( FileEditOperation message );

}
