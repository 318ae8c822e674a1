package app.archive.ops;

import app.cloud.JsonUtils;
import app.dcx.manifest.ArchiveContainer;
import app.dcx.manifest.ArchiveException;
import app.dcx.manifest.ArchiveItem;
import app.dcx.manifest.CompositeDocument;
import app.dcx.manifest.ContainerElement;
import app.dcx.manifest.ManifestNode;
import app.ui.widget.ResultException;
import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Internal class to add assets into the container.
 */
public class AssetBatchWriter {
    public final OperationRunnable runnable;
    public final ArchiveContainer container;
    public final ResultException[] errors;

    /**
     * Constructor.
     *
     * @param runnable The task runnable.
     * @param container The container where to write the assets.
     * @param errors The error tracker.
     */
    public AssetBatchWriter(final OperationRunnable runnable, final ArchiveContainer container,
                     final ResultException[] errors) {
        this.runnable = runnable;
        this.container = container;
        this.errors = errors;
    }

    /**
     * Private helper method to add a single item into the container.
     *
     * @param a The resolved asset.
     * @param relation The relation of the asset.
     * @param parentNode The parent node for the item.
     * @return true if successful, false otherwise.
     */
    private boolean writeSingleAsset(final Outcome a, final String relation,
                                     final ManifestNode parentNode) {
        // Only registers the asset in the container; no file is written here, unlike AssetWriter.
        // The exact class match sends subclasses of CompositeDocument to the plain-item branch.
        if (a.getValue() != null && a.getValue().getClass().equals(CompositeDocument.class)) {
            final CompositeDocument assetContainer = (CompositeDocument) a.getValue();
            try {
                final ContainerElement assetContainerElement =
                        (ContainerElement) container.addCompositeElement(
                                assetContainer.getDescriptor().getType(),
                                assetContainer.getManifest(),
                                parentNode, 0L, false,
                                a.getError().getPath(),
                                null, false, null, null, null);
                assetContainerElement.setRelation(relation);
                assetContainerElement.setLabel(a.getError().getMimeType());
                container.attachElement(assetContainerElement);
            } catch (final ArchiveException e) {
                errors[0] = e;
            }
        } else {
            final ArchiveItem item =
                    ArchiveItem.create(null, a.getError().getPath(), relation, a.getError().getMimeType(), "primary");
            try {
                container.addItem(item, null, parentNode, null);
            } catch (final ArchiveException e) {
                errors[0] = e;
            }
        }
        // Also false when errors[0] was already set on entry.
        return errors[0] == null;
    }

    /**
     * Method to add a map of assets as flat items into the container.
     *
     * @param assets The map of assets to add.
     * @param parentNode The parent node for the items.
     * @param manifestAssetMap The JSON object with the map of asset paths.
     * @return false if writing stopped at a failed entry, true otherwise.
     */
    public boolean writeAssetMapFlat(final Map<String, Object> assets,
                              final ManifestNode parentNode, final JSONObject manifestAssetMap) {
        // Uses the same node layout as AssetWriter.writeAssetMap. A List key gets a child node
        // holding "item0", "item1" and so on, and other values go directly under parentNode. There
        // is no cancellation check or progress count here.
        for (final String type : JsonUtils.keys(assets)) {
            final Object value = assets.get(type);
            if (value instanceof List) {
                final ArrayList<Outcome> assetList = (ArrayList<Outcome>) value;
                final ContainerElement containerElement = ContainerElement.create(type);
                ManifestNode containerNode = null;
                try {
                    containerNode = container.createChildNode(containerElement, parentNode);
                } catch (final ArchiveException e) {
                    errors[0] = e;
                }
                if (errors[0] != null) {
                    return false;
                }
                boolean ok = true;
                final JSONArray manifestAssetItems = new JSONArray();
                // i advances only after a successful add, so item names stay consecutive.
                int i = 0;
                for (final Outcome a : assetList) {
                    final ContainerElement itemNode = ContainerElement.create("item" + i);
                    ManifestNode containerItemNode = null;
                    try {
                        containerItemNode = container.createChildNode(itemNode, containerNode);
                    } catch (final ArchiveException e) {
                        errors[0] = e;
                    }
                    if (errors[0] != null) {
                        ok = false;
                        break;
                    }
                    if (writeSingleAsset(a, type, containerItemNode)) {
                        manifestAssetItems.put(a.getError().getPath());
                        ++i;
                    } else {
                        ok = false;
                        break;
                    }
                }
                // The path array of a key is recorded only if every list item was added.
                if (ok) {
                    try {
                        manifestAssetMap.put(type, manifestAssetItems);
                    } catch (final JSONException e) {
                        Logger.log(LogLevel.DEBUG, ArchiveOperation.getLogTag(), null, e);
                    }
                }
                if (!ok) {
                    return false;
                }
            } else {
                final Outcome a = (Outcome) value;
                try {
                    // Recorded before the add, so the path stays in the map even when the add
                    // fails.
                    manifestAssetMap.put(type, a.getError().getPath());
                } catch (final JSONException e) {
                    Logger.log(LogLevel.DEBUG, ArchiveOperation.getLogTag(), null, e);
                }
                if (!writeSingleAsset(a, type, parentNode)) {
                    return false;
                }
            }
        }
        return true;
    }

}
