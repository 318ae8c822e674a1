package adobe.photo.error;

import com.adobe.creativesdk.foundation.internal.storage.model.resources.AdobeStorageResourceCollection;

import app.dcx.manifest.ArchiveContainer;
import app.elements.sync.ElementNode;
import app.sdk.callback.ErrorCallback;
import app.ui.widget.ResultException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A package of pages (a mobile creation): its manifest lists the pages, each an item of the
 * package; loadItems reads the manifest and then the pages.
 */
public class Asset extends AssetPackage {

    /** The kinds of project a package can be shared as. */
    public enum SharedProjectType {
        AdobeAssetPackageSharedProjectTypeSinglePage,
        AdobeAssetPackageSharedProjectTypeMultiPage,
        AdobeAssetPackageSharedProjectTypeMaxDemo
    }

    private static final List<String> PAGE_TYPES = Arrays.asList("image/png", "image/jpeg");

    /** The pages, once loaded. */
    protected ArrayList<ElementNode> items = new ArrayList<>();

    public Asset() {
    }

    public Asset(AdobeStorageResourceCollection collection, AdobeStorageResourceCollection parentCollection) {
        super(collection, parentCollection);
        this.href = baseUri;
        String path = baseUri == null ? null : baseUri.getPath();
        if (path != null) {
            String trimmed = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
            this.name = trimmed.substring(trimmed.lastIndexOf('/') + 1);
        }
    }

    /** Reads the manifest (once) and then tells the refreshable. */
    public void loadItems(Refreshable refreshable, ErrorCallback<ResultException> error) {
        loadMetadata(refreshable, error);
    }

    public ArrayList<ElementNode> getItems() {
        return items;
    }

    /** The pages, once loaded, as files. */
    public ArrayList<AssetFile> getFiles() {
        return new ArrayList<AssetFile>(items);
    }

    public ArchiveContainer getArchive() {
        return getManifest();
    }

    /** The media types a page's primary item may have. */
    public List<String> getAllowedTypes() {
        return PAGE_TYPES;
    }

    public boolean supportsProjectType(SharedProjectType projectType) {
        return true;
    }
}
