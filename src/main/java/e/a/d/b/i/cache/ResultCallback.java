package e.a.d.b.i.cache;

/**
 * Receives the value of an asynchronous cache read, or the notice that the key has no entry.
 */
public interface ResultCallback<T> {
    void onResult(T value, CacheError error);

    void onNotFound();
}
