package adobe.photo.error;

import app.dcx.manifest.DriveItem;
import app.dcx.manifest.ManifestNode;

import java.util.List;

import org.json.JSONObject;

/**
 * One element of a library document: a child node of the library's manifest, whose items are the
 * element's representations (its renditions).
 */
public class LibraryElement {

    private final ManifestNode node;
    private final CompositeDocument library;

    public LibraryElement(ManifestNode node, CompositeDocument library) {
        this.node = node;
        this.library = library;
    }

    /** An element read from its manifest node alone, outside a library document. */
    public LibraryElement(ManifestNode node) {
        this(node, null);
    }

    /** The manifest node the element stands for. */
    public ManifestNode getRoot() {
        return node;
    }

    public String getId() {
        return node.getId();
    }

    public String getName() {
        return node.getName();
    }

    /** The element's type, e.g. application/vnd.adobe.element.color+dcx. */
    public String getType() {
        return node.getType();
    }

    /** The element's description, when it records one. */
    public String getDescription() {
        return node.getJson().optString("description", null);
    }

    public CompositeDocument getLibrary() {
        return library;
    }

    /** The element's values as the manifest records them. */
    public JSONObject getJson() {
        return node.getJson();
    }

    /** The href of the element's folder in storage (the library's href and the element's path). */
    public String getHref() {
        String base = library == null || library.getHref() == null ? "" : library.getHref().toString();
        return base + (base.endsWith("/") ? "" : "/") + node.getJson().optString("path", getId());
    }

    /** The media type of the element's first representation, or null. */
    public String getMimeType() {
        List<DriveItem> items = library.getManifest().getChildren(node);
        return items.isEmpty() ? null : items.get(0).getType();
    }

    /** The element's representation of this media type, or null. */
    public DriveItem getRepresentation(String type) {
        List<DriveItem> items = library.getManifest().getChildren(node);
        for (DriveItem item : items) {
            if (type.equals(item.getType())) {
                return item;
            }
        }
        return null;
    }
}
