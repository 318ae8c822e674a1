package adobe.photo.error;

import app.upload.UploadEndPoint;

/**
 * A photo collection that files can be uploaded into.
 */
public class MediaAsset implements UploadEndPoint<MediaAsset> {

    private String name;

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public boolean matches(MediaAsset other) {
        return other != null && name != null && name.equals(other.name);
    }
}
