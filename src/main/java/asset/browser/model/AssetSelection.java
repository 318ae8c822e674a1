package asset.browser.model;

import java.net.URI;
import java.util.Date;

/**
 * One cell of an asset grid or list: the asset it shows and what the cell displays of it, taken
 * when the cell's item is built.
 */
public class AssetSelection {
    public Object asset;
    public String id;
    public String assetId;
    public String name;
    public Date createdDate;
    public Date modifiedDate;
    public URI thumbnailUrl;
    public String contentId;
    public boolean editable;
    public long fileSize;
    public String libraryId;
    /** A photo's metadata (its payload on the photo service). */
    public org.json.JSONObject jobData;
}
