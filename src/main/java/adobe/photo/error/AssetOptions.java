/*
 * Models a library package whose manifest's folder nodes are its elements. loadElements needs
 * getManifest() to return an already loaded manifest; it rebuilds a map from element type to a map
 * from element id to BaseAsset. The typed getters each look up one type's map, and setHref keeps
 * href and baseUri equal.
 */
package adobe.photo.error;

import com.adobe.creativesdk.foundation.internal.storage.model.resources.AdobeStorageResourceCollection;

import app.dcx.manifest.ArchiveContainer;
import app.dcx.manifest.ManifestNode;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * A library package: its manifest's child nodes are the elements, kept by id in one map per
 * element type once loadElements has read them.
 */
public class AssetOptions extends AssetPackage {

    /**
     * The outer key is the element's media type and the inner key is its id; the inner maps are
     * returned directly to callers, not copied.
     */
    private final Map<String, Map<String, BaseAsset>> elementsByType = new HashMap<>();

    public AssetOptions() {
    }

    public AssetOptions(AdobeStorageResourceCollection collection, AdobeStorageResourceCollection parentCollection) {
        super(collection, parentCollection);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setHref(URI href) {
        // baseUri is kept equal to href, so code that reads either one sees the same location.
        this.href = href;
        this.baseUri = href;
    }

    public String getLibraryId() {
        return id;
    }

    /** Reads the elements of the manifest; false when no manifest is loaded. */
    public boolean loadElements() {
        ArchiveContainer manifest = getManifest();
        if (manifest == null) {
            return false;
        }
        // Clearing first makes each call a full rebuild, so elements that left the manifest
        // disappear.
        elementsByType.clear();
        for (ManifestNode node : manifest.getFolders()) {
            Map<String, BaseAsset> elements = elementsByType.get(node.getType());
            // A type's inner map is created the first time a node of that type is seen.
            if (elements == null) {
                elements = new HashMap<>();
                elementsByType.put(node.getType(), elements);
            }
            // A second node with the same id and type replaces the first, so the last node wins.
            elements.put(node.getId(), new BaseAsset(node, node.getName(), this));
        }
        return true;
    }

    private Map<String, BaseAsset> elementsOf(String type) {
        // Returns null, not an empty map, when no element has this type or loadElements has not
        // run or found no manifest.
        return elementsByType.get(type);
    }

    public Map<String, BaseAsset> get3dElements() {
        return elementsOf("application/vnd.adobe.element.3d+dcx");
    }

    public Map<String, BaseAsset> getAnimations() {
        return elementsOf("application/vnd.adobe.element.animation+dcx");
    }

    public Map<String, BaseAsset> getBrushes() {
        return elementsOf("application/vnd.adobe.element.brush+dcx");
    }

    public Map<String, BaseAsset> getCharacterStyles() {
        return elementsOf("application/vnd.adobe.element.characterstyle+dcx");
    }

    public Map<String, BaseAsset> getColors() {
        return elementsOf("application/vnd.adobe.element.color+dcx");
    }

    public Map<String, BaseAsset> getColorThemes() {
        return elementsOf("application/vnd.adobe.element.colortheme+dcx");
    }

    public Map<String, BaseAsset> getImages() {
        return elementsOf("application/vnd.adobe.element.image+dcx");
    }

    public Map<String, BaseAsset> getLayerStyles() {
        return elementsOf("application/vnd.adobe.element.layerstyle+dcx");
    }

    public Map<String, BaseAsset> getLights() {
        return elementsOf("application/vnd.adobe.element.light+dcx");
    }

    public Map<String, BaseAsset> getLooks() {
        return elementsOf("application/vnd.adobe.element.look+dcx");
    }

    public Map<String, BaseAsset> getMaterials() {
        return elementsOf("application/vnd.adobe.element.material+dcx");
    }

    public Map<String, BaseAsset> getPatterns() {
        return elementsOf("application/vnd.adobe.element.pattern+dcx");
    }

    public Map<String, BaseAsset> getTemplates() {
        return elementsOf("application/vnd.adobe.element.template+dcx");
    }
}
