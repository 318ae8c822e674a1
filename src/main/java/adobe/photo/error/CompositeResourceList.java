/*
 * Builds the list of elements for a composite asset by wrapping the superclass item load in its
 * own refresh callback. When that callback runs, it reads the archive container and picks one item
 * at root level and one from each folder. Each pick becomes an ElementNode, with folders ordered
 * by their size. The new list replaces items only when it is non-empty, and then the caller's
 * refreshable is notified.
 */
package adobe.photo.error;

import com.adobe.creativesdk.foundation.internal.storage.model.resources.AdobeStorageResourceCollection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.sdk.callback.ErrorCallback;
import app.elements.sync.ElementNode;
import app.ui.widget.ResultException;
import app.dcx.manifest.ArchiveContainer;
import app.dcx.manifest.DriveItem;
import app.dcx.manifest.ManifestNode;

public class CompositeResourceList extends Asset {
    public CompositeResourceList() {
        super();
    }

    public CompositeResourceList(AdobeStorageResourceCollection collection, AdobeStorageResourceCollection parentCollection) {
        super(collection, parentCollection);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CompositeResourceList) {
            return super.equals(o);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A constant hash can never disagree with the superclass equals, whatever fields that
        // compares, but every instance falls into the same hash bucket.
        return 42;
    }

    @Deprecated
    @Override
    public void loadItems(final Refreshable refreshable, final ErrorCallback<ResultException> error)
    {
        // Kept because inside the anonymous Refreshable below, this refers to the Refreshable
        // rather than the composite.
        final CompositeResourceList composite = this;
        // The wrapper goes to the superclass load, and the list is rebuilt each time that load
        // calls refresh. Only after the rebuild is the caller's refreshable told.
        super.loadItems(new Refreshable() {
            @Override
            public void refresh() {
                ArchiveContainer archiveContainer = composite.getArchive();

                // A null archive yields two empty lists, so no folder loop runs, nothing is added,
                // and items keeps its earlier value.
                List<DriveItem> archiveItems = archiveContainer != null ? archiveContainer.getChildren(null) : new ArrayList<DriveItem>();
                List<ManifestNode> archiveFolders = archiveContainer != null ? archiveContainer.getFolders() : new ArrayList<ManifestNode>();

                ArrayList<ElementNode> resourceList = new ArrayList<>();
                // Add root archive directly into the tree
                DriveItem archiveInfo = null;
                // The scan stops at the first match, so the order of the children decides which
                // item stands for the root.
                for (DriveItem resourceInfo : archiveItems) {
                    boolean validFiles = resourceInfo.getRel() != null;
                    // validFiles guards getRel() against null before equals is called on it.
                    boolean primaryContent = validFiles && resourceInfo.getRel().equals("primary") && getAllowedTypes().contains(resourceInfo.getType());
                    // Check if element is preview
                    if (primaryContent || (validFiles && resourceInfo.getRel().equals("rendition") && resourceInfo.getName().equals("preview"))) {
                        archiveInfo = resourceInfo;
                        break;
                    }
                }
                if (archiveInfo != null) {
                    String archiveName = archiveContainer.getTitle() != null ? archiveContainer.getTitle() : "Creation";
                    // The root node gets 0, which is below every folder node, since those get size
                    // + 1 (at least 1 for non-negative sizes).
                    resourceList.add(new ElementNode(archiveName, 0, archiveInfo, composite));
                }

                // The sort is ascending by size and reorders the very list getFolders returned.
                // For example, sizes 3, 1, 2 are visited as 1, 2, 3 and give nodes with values 2,
                // 3, 4.
                Collections.sort(archiveFolders, new Comparator<ManifestNode>() {
                    @Override
                    public int compare(ManifestNode u1, ManifestNode u2) {
                        return Long.valueOf(u1.getSize()).compareTo(u2.getSize());
                    }
                });
                List<ManifestNode> sortedArchiveFolders = archiveFolders;
                for (ManifestNode archiveFolder : sortedArchiveFolders) {
                    DriveItem firstPage = null;
                    for (DriveItem resourceInfo : archiveContainer.getChildren(archiveFolder)) {
                        boolean validFiles = resourceInfo.getRel() != null;
                        boolean primaryContent = validFiles && resourceInfo.getRel().equals("primary") && getAllowedTypes().contains(resourceInfo.getType());
                        // Unlike the root scan, any rendition counts here, not only one named
                        // preview.
                        if (primaryContent || (validFiles && resourceInfo.getRel().equals("rendition"))) {
                            firstPage = resourceInfo; // only the first page is added
                            break;
                        }
                    }
                    if (firstPage != null) {
                        String archiveName = archiveFolder.getTitle() != null ? archiveFolder.getTitle() : "Creation";
                        // The long size is cast to int before adding one, so a size of 5 gives 6.
                        resourceList.add(new ElementNode(archiveName, (int) archiveFolder.getSize() + 1, firstPage, composite));
                    }
                }

                // An empty result leaves any items from an earlier load in place.
                if (!resourceList.isEmpty()) items = resourceList;
                if (refreshable != null) refreshable.refresh();
            }
        }, error);
    }
}
