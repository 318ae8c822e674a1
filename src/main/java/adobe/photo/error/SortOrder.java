/*
 * Holds one photo catalog of an account. The constructors set its id, name and type, and
 * parseFromJson overwrites them from the catalog service's JSON. The base URL is set separately
 * through setBaseUrl.
 */
package adobe.photo.error;

import app.dcx.cloud.Account;

import org.json.JSONObject;

/**
 * A photo catalog of the user: its id, name and type, read from the catalog service's JSON.
 */
public class SortOrder {

    public enum CatalogType {
        AdobePhotoCatalogTypeLightroom,
        AdobePhotoCatalogTypeUnknown
    }

    private String id;
    private String name;
    private final Account account;
    private CatalogType catalogType;
    private String baseUrl;
    /**
     * False until parseFromJson sets it.
     */
    private boolean synced;

    /**
     * The catalog type defaults to AdobePhotoCatalogTypeUnknown.
     */
    public SortOrder(String id, String name, Account account) {
        this(id, name, account, CatalogType.AdobePhotoCatalogTypeUnknown);
    }

    public SortOrder(String id, String name, Account account, CatalogType catalogType) {
        this.id = id;
        this.name = name;
        this.account = account;
        this.catalogType = catalogType;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Account getAccount() {
        return account;
    }

    public CatalogType getCatalogType() {
        return catalogType;
    }

    public boolean isSynced() {
        return synced;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** Reads id, name, type and sync state; false when the JSON has no id. */
    public boolean parseFromJson(JSONObject json) throws PhotoError {
        if (json == null) {
            throw new PhotoError(PhotoErrorType.ADOBE_PHOTO_ERROR_MISSING_JSON_DATA);
        }
        // Overwritten even when the key is missing, so a failed parse leaves id null.
        id = json.optString("id", null);
        JSONObject payload = json.optJSONObject("payload");
        // A name under payload wins over a top-level name; when neither is present, the name set
        // earlier is kept.
        name = payload != null ? payload.optString("name", name) : json.optString("name", name);
        // Only the subtype "lightroom" maps to Lightroom; any other or missing subtype resets the
        // type to Unknown.
        catalogType = "lightroom".equals(json.optString("subtype")) ? CatalogType.AdobePhotoCatalogTypeLightroom : CatalogType.AdobePhotoCatalogTypeUnknown;
        // A missing synced flag counts as synced.
        synced = json.optBoolean("synced", true);
        return id != null;
    }
}
