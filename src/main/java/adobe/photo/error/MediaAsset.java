package adobe.photo.error;

import app.cloud.CloudServiceType;
import app.dcx.cloud.Account;
import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import app.ui.widget.ResultException;
import asset.browser.model.photo.PhotoService;
import app.upload.UploadEndPoint;

import org.json.JSONObject;

/**
 * A photo album (a collection of a catalog) that files can be uploaded into.
 */
public class MediaAsset extends LibraryAsset implements UploadEndPoint<MediaAsset> {

    protected String id;
    protected String name;
    protected SortOrder catalog;
    protected Account account;
    protected String baseUrl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public SortOrder getCatalog() {
        return catalog;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** Reads the album's id and name; false when the JSON has no id. */
    public boolean parseFromJson(JSONObject json, SortOrder catalog) throws PhotoError {
        if (json == null) {
            throw new PhotoError(PhotoErrorType.ADOBE_PHOTO_ERROR_MISSING_JSON_DATA);
        }
        this.catalog = catalog;
        id = json.optString("id", null);
        JSONObject payload = json.optJSONObject("payload");
        name = payload != null ? payload.optString("name", null) : json.optString("name", null);
        return id != null;
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public boolean matches(MediaAsset other) {
        return other != null && name != null && name.equals(other.name);
    }

    /** The photo that editCover makes the album's cover. */
    private LibraryAsset libraryAsset;

    public String getBaseUrl() {
        return baseUrl;
    }

    /** The photo given by setLibraryAsset (the album's cover once editCover is done). */
    public LibraryAsset getLibrary() {
        return libraryAsset;
    }

    /** The catalog of the album. */
    public SortOrder getParent() {
        return catalog;
    }

    public void setLibraryAsset(LibraryAsset libraryAsset) {
        this.libraryAsset = libraryAsset;
    }

    /** Makes the photo given by setLibraryAsset the album's cover on the photo service. */
    public void editCover(CompletionCallback<MediaAsset> completion, ErrorCallback<ResultException> error) {
        try {
            JSONObject cover = new JSONObject().put("cover", new JSONObject().put("id", libraryAsset.getAssetId()));
            ((PhotoService) account.getService(CloudServiceType.AdobeCloudServiceTypePhoto)).update(this, cover, completion, error);
        } catch (org.json.JSONException e) {
            error.onError(new PhotoError(PhotoErrorType.ADOBE_PHOTO_ERROR_UNEXPECTED_RESPONSE));
        }
    }
}
