package app.design.kit.core.cloud.storage.photo;

import adobe.photo.error.PhotoError;
import adobe.photo.error.PhotoErrorType;
import app.design.kit.core.cloud.search.item.ImportOptions;

import org.json.JSONObject;

/**
 * A photo of the photo service that a search found, at its path under the builder's base path;
 * attach gives it the photo's data (its id, dates, links and the name it was imported under).
 */
public class SyncRequest {

    private final SyncRequestBuilder builder;
    private String path;
    private JSONObject data;
    private ImportOptions options;

    public SyncRequest(SyncRequestBuilder builder) {
        this.builder = builder;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void attach(JSONObject data, ImportOptions options) throws PhotoError {
        if (data == null || !data.has("id")) {
            throw new PhotoError(PhotoErrorType.ADOBE_PHOTO_ERROR_MISSING_JSON_DATA);
        }
        this.data = data;
        this.options = options;
    }

    /** The file name the photo was imported under, or null before attach. */
    public String getName() {
        JSONObject payload = data == null ? null : data.optJSONObject("payload");
        JSONObject source = payload == null ? null : payload.optJSONObject("importSource");
        return source == null ? null : source.optString("fileName", null);
    }
}
