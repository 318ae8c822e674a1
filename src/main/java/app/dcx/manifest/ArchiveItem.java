package app.dcx.manifest;

import org.json.JSONObject;

/**
 * An editable item of an archive container.
 */
public class ArchiveItem extends DriveItem {

    public ArchiveItem(JSONObject json, ArchiveContainer parent, String parentId, String accountId) {
        super(json, parent, parentId, accountId);
    }
}
