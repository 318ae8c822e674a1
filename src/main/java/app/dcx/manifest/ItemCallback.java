package app.dcx.manifest;

import app.ui.widget.ResultException;

/**
 * A callback that receives an archive container or an exception.
 */
public interface ItemCallback {
    /**
     * @param container The container.
     * @param exception The exception, if any.
     */
    void onItem(ArchiveContainer container, ResultException exception);
}
