package app.auth;

/**
 * Interface for callback mechanism used in functions that run either on success or on error
 * @param <TS> result's type (or empty)
 * @param <TE> error's type
 */
public interface ResultCallback<TS,TE> {
    /**
     * Per the type docs, TS may be an empty placeholder when there is no result value.
     */
    void onSuccess(TS successResult);

    void onError(TE errorResult);
}
