package app.dcx.manifest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An editable item of an archive container.
 */
public class ArchiveItem extends DriveItem {

    public ArchiveItem(JSONObject json, ArchiveContainer parent, String parentId, String accountId) {
        super(json, parent, parentId, accountId);
    }

    /** A new item, not yet in any container (a null id is given when it is added). */
    public static ArchiveItem create(String id, String path, String name, String type, String rel) {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("id", id).putOpt("path", path).putOpt("name", name).putOpt("type", type).putOpt("rel", rel);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return new ArchiveItem(json, null, null, null);
    }
}
