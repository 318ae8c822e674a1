package app.dcx.manifest;

import app.ui.widget.ResultException;

/**
 * Callbacks for the start of an operation and for each item that failed.
 */
public interface ItemListener {
    /**
     * Called when the operation starts, with the exception if there is one.
     */
    void onStart(ResultException exception);

    /**
     * Called for an individual item that failed.
     */
    void onFail(AssetHandle handle, String name);
}
