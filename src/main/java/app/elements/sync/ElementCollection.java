/*
 * Builds an element collection either from two AdobeStorageResourceCollection values or from an
 * ArchiveContainer, which is kept as the manifest and supplies the name, id, href and type.
 * Callers then look up single elements through findElement, which picks one of thirteen inherited
 * per-type maps by content type string and then looks up the id. refresh reruns the superclass
 * loadElements and drops its boolean result. loadElements and setCloud only delegate to the
 * superclass.
 */
package app.elements.sync;

import com.adobe.creativesdk.foundation.internal.storage.model.resources.AdobeStorageResourceCollection;

import adobe.photo.error.AssetOptions;
import adobe.photo.error.BaseAsset;
import app.dcx.cloud.Account;
import app.dcx.manifest.ArchiveContainer;

public class ElementCollection extends AssetOptions {
    public ElementCollection(AdobeStorageResourceCollection collection, AdobeStorageResourceCollection otherCollection) {
        super(collection, otherCollection);
    }

    /**
     * The archive must be non-null, since its getters are called directly. setManifest runs first,
     * then the four identity fields are copied from the archive.
     */
    public ElementCollection(ArchiveContainer archive) {
        setManifest(archive);
        setName(archive.getName());
        setId(archive.getId());
        setHref(archive.getHref());
        setType(archive.getType());
    }

    // Looks the element up in the map that holds elements of the given content type.
    public BaseAsset findElement(String elementId, String encoding) {
        // A null encoding throws NullPointerException at this switch. A string matching no case
        // reaches default and yields null. Each case returns null when its map is absent or lacks
        // the id, so a null result means not found for any of these reasons. Example: with
        // encoding "application/vnd.adobe.element.image+dcx" and an id present in getImages(), the
        // mapped element is returned.
        switch (encoding) {
            case "application/vnd.adobe.element.3d+dcx":
                // The null test comes first so that a missing map is never dereferenced. The same
                // guard is repeated in every case below.
                if (get3dElements() == null || !get3dElements().containsKey(elementId)) {
                    return null;
                }
                return get3dElements().get(elementId);
            case "application/vnd.adobe.element.animation+dcx":
                if (getAnimations() == null || !getAnimations().containsKey(elementId)) {
                    return null;
                }
                return getAnimations().get(elementId);
            case "application/vnd.adobe.element.brush+dcx":
                if (getBrushes() == null || !getBrushes().containsKey(elementId)) {
                    return null;
                }
                return getBrushes().get(elementId);
            case "application/vnd.adobe.element.characterstyle+dcx":
                if (getCharacterStyles() == null || !getCharacterStyles().containsKey(elementId)) {
                    return null;
                }
                return getCharacterStyles().get(elementId);
            case "application/vnd.adobe.element.color+dcx":
                if (getColors() == null || !getColors().containsKey(elementId)) {
                    return null;
                }
                return getColors().get(elementId);
            case "application/vnd.adobe.element.colortheme+dcx":
                if (getColorThemes() == null || !getColorThemes().containsKey(elementId)) {
                    return null;
                }
                return getColorThemes().get(elementId);
            case "application/vnd.adobe.element.image+dcx":
                if (getImages() == null || !getImages().containsKey(elementId)) {
                    return null;
                }
                return getImages().get(elementId);
            case "application/vnd.adobe.element.layerstyle+dcx":
                if (getLayerStyles() == null || !getLayerStyles().containsKey(elementId)) {
                    return null;
                }
                return getLayerStyles().get(elementId);
            case "application/vnd.adobe.element.light+dcx":
                if (getLights() == null || !getLights().containsKey(elementId)) {
                    return null;
                }
                return getLights().get(elementId);
            case "application/vnd.adobe.element.look+dcx":
                if (getLooks() == null || !getLooks().containsKey(elementId)) {
                    return null;
                }
                return getLooks().get(elementId);
            case "application/vnd.adobe.element.material+dcx":
                if (getMaterials() == null || !getMaterials().containsKey(elementId)) {
                    return null;
                }
                return getMaterials().get(elementId);
            case "application/vnd.adobe.element.pattern+dcx":
                if (getPatterns() == null || !getPatterns().containsKey(elementId)) {
                    return null;
                }
                return getPatterns().get(elementId);
            case "application/vnd.adobe.element.template+dcx":
                if (getTemplates() == null || !getTemplates().containsKey(elementId)) {
                    return null;
                }
                return getTemplates().get(elementId);
            // An unsupported content type is treated as a miss, not an error.
            default:
                return null;
        }
    }

    /**
     * Reloads through the superclass and discards whether loading succeeded; call loadElements
     * instead when that result matters.
     */
    public void refresh() {
        super.loadElements();
    }

    @Override
    public boolean loadElements() {
        return super.loadElements();
    }

    @Override
    public void setCloud(Account account) {
        super.setCloud(account);
    }
}
