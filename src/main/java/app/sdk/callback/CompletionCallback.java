/*
 * Single-method callback that receives an operation's result of type T.
 */
package app.sdk.callback;

public interface CompletionCallback<T> {
    void onCompletion(T result);
}
