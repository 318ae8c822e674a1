/*
 * Callback contract with a no-value success path and a failure path carrying a ResultException.
 */
package app.dcx.manifest;

import app.ui.widget.ResultException;

public interface CompletionCallback {

    void onSuccess();

    void onError(ResultException reason);

}
