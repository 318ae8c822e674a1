/*
 * Turns an item snapshot back into a photo: a private Job subclass copies the snapshot's name,
 * title, dates, size, owner, metadata, parent and attributes into its own fields.
 */
package asset.browser.model.photo;

import adobe.photo.error.Attribute;
import adobe.photo.error.Job;
import app.photo.request.cache.ItemSnapshot;

/**
 * Builds photos back from the snapshots that the asset browser hands back.
 */
public class PhotoAssets {

    public static Job toPhotoAsset(ItemSnapshot snapshot) {
        return new SnapshotPhoto(snapshot);
    }

    private static final class SnapshotPhoto extends Job {
        SnapshotPhoto(ItemSnapshot snapshot) {
            name = snapshot.name;
            title = snapshot.title;
            createdDate = snapshot.createdDate;
            modifiedDate = snapshot.modifiedDate;
            size = snapshot.size;
            owner = snapshot.owner;
            metadata = snapshot.getMetadataJson();
            parent = snapshot.parentId;
            // A missing base URI leaves baseUrl null rather than the text "null".
            baseUrl = snapshot.baseUri == null ? null : snapshot.baseUri.toString();
            if (snapshot.attributes != null) {
                attributes.putAll(snapshot.attributes);
            }
            // Added after the copied attributes, so the snapshot's URI replaces any "self"
            // attribute they held.
            if (snapshot.uri != null) {
                attributes.put("self", new Attribute("self", snapshot.uri.toString()));
            }
        }
    }
}
