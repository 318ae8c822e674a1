package app.dcx.manifest;

import app.ui.widget.ResultException;
import org.json.JSONObject;

/**
 * A typed closure that receives a JSON result or an error.
 */
@FunctionalInterface
public interface JsonHandler
{
    /**
     * A function to be called when a result has been retrieved or an error was encountered.
     *
     * @param result The {@link JSONObject} that was read.
     *
     * @param error The error object, if any.
     */
    public void handle(JSONObject result, ResultException error);
}
