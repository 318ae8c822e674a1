/*
 * Joins completion, error, value and observable callbacks into one interface for an observable
 * element collection.
 */
package adobe.photo.error;

import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;

/**
 * An observable collection of elements
 */
public interface ElementCollection<T, ET> extends CompletionCallback<T>, ErrorCallback<ET>, ValueListener, Observable {

    /**
     * Both cancellation callbacks forward to the same onCancelled handler.
     */
    default void onCancellation() {
        onCancelled();
    }

    default void onCancel() {
        onCancelled();
    }
}
