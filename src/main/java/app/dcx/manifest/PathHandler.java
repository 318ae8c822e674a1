package app.dcx.manifest;

import app.ui.widget.ResultException;

/**
 * A callback that receives a path or an error.
 */
@FunctionalInterface
public interface PathHandler
{
    /**
     * A function to be called when a path has been obtained or an error was encountered.
     *
     * @param path The path.
     *
     * @param error The error object, if any.
     */
    public void handle(String path, ResultException error);
}
