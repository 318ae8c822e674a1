package app.network.callback;

/**
 * Reports the start of a load, the object it loaded, and its failure.
 */
public interface LoadCallback {
    void onStart();

    void onSuccess(Object object);

    void onFailure(Object object);
}
