package app.network.callback;

/**
 * Reports the start of a load and its failure; it has no success method.
 */
public interface LoadCallback {
    void onStart();

    void onFailure(Object object);
}
