package network.request;

/**
 * Interface to know when to start and stop processing requests
 */
public interface QueueListener {
    boolean shouldProceed(NetworkClient queue);

    void onStart(NetworkClient queue);

    void onStop(NetworkClient queue);
}
