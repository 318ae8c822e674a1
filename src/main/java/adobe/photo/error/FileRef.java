package adobe.photo.error;

import app.storage.model.IdValidator;
import app.upload.UploadEndPoint;

import java.net.URI;

/**
 * A folder in cloud storage, named by its href; files can be uploaded into it.
 */
public class FileRef extends CloudAsset implements UploadEndPoint<FileRef> {

    public static FileRef fromUri(URI href) {
        if (href == null) {
            return null;
        }
        FileRef folder = new FileRef();
        IdValidator item = IdValidator.fromUri(href);
        folder.href = item.href;
        folder.assetPath = item.assetPath;
        folder.id = item.id;
        folder.name = item.name;
        return folder;
    }

    /** A shared folder is highlighted in the list. */
    public boolean isHighlighted() {
        return isShared();
    }

    /** A folder shared with the user to view only is locked. */
    public boolean isLocked() {
        return isViewer();
    }

    /** The folder's href. */
    public URI getPath() {
        return href;
    }

    public URI getUri() {
        return href;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public boolean matches(FileRef other) {
        return other != null && href != null && href.equals(other.href);
    }
}
