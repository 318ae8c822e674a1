package adobe.photo.error;

import app.dcx.manifest.ArchiveContainer;
import app.dcx.manifest.ManifestNode;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * A library document (a composite of elements) in cloud storage: its manifest, whose child nodes
 * are the elements, and the href of its folder.
 */
public class CompositeDocument {

    private final ArchiveContainer manifest;
    private final URI href;
    private final List<LibraryElement> elements = new ArrayList<>();

    public CompositeDocument(ArchiveContainer manifest, URI href) {
        this.manifest = manifest;
        this.href = href;
        for (ManifestNode node : manifest.getFolders()) {
            elements.add(new LibraryElement(node, this));
        }
    }

    public String getId() {
        return manifest.getId();
    }

    public String getName() {
        return manifest.getName();
    }

    public URI getHref() {
        return href;
    }

    public ArchiveContainer getManifest() {
        return manifest;
    }

    public List<LibraryElement> getElements() {
        return elements;
    }

    /** The elements whose type is the criteria's category (all of them without one). */
    public ArrayList<LibraryElement> findElements(ItemMetadata criteria) {
        ArrayList<LibraryElement> found = new ArrayList<>();
        for (LibraryElement element : elements) {
            if (criteria.getCategory() == null || criteria.getCategory().equals(element.getType())) {
                found.add(element);
            }
        }
        return found;
    }

    /** The element of this id, or null. */
    public LibraryElement getElement(String id) {
        for (LibraryElement element : elements) {
            if (element.getId() != null && element.getId().equals(id)) {
                return element;
            }
        }
        return null;
    }
}
