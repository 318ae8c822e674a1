/*
 * Copies an operation's assets into the output directory and records each one in an archive
 * container. writeAssetMap walks a map keyed by relation type and creates the output subdirectory
 * first. A List value becomes a child node named after the type, with one numbered child node per
 * asset. Any other value is taken as a single Outcome and written directly under the parent node.
 * Each asset goes through writeAsset, which gets the file from a source chosen by the operation's
 * message format and then adds it to the container. Failures go into a one-slot errors array owned
 * by the task, and the task's tracker is both polled for cancellation and advanced per map entry.
 */
package app.archive.ops;

import app.cloud.JsonUtils;
import app.dcx.manifest.ArchiveContainer;
import app.dcx.manifest.ArchiveException;
import app.dcx.manifest.ArchiveItem;
import app.dcx.manifest.CompositeDocument;
import app.dcx.manifest.ContainerElement;
import app.dcx.manifest.DriveItem;
import app.dcx.manifest.FileUtils;
import app.dcx.manifest.ManifestNode;
import app.photo.request.cache.AssetErrors;
import app.ucf.UcfErrorCode;
import app.ui.widget.ResultException;
import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AssetWriter {
    /**
     * Supplies the output root, the operation whose format picks the source of each asset, and the
     * progress tracker that signals cancellation.
     */
    public final OperationTask task;
    /**
     * One-slot holder shared with the calling task: a non-null element means the run has failed,
     * and each step here checks it as well as returning a boolean.
     */
    public final ResultException[] errors;
    public final ArchiveContainer container;

    public AssetWriter(final OperationTask task, final ResultException[] errors,
        final ArchiveContainer container) {
        this.task = task;
        this.errors = errors;
        this.container = container;
    }

    /**
     * Writes one asset under outputDir joined with pathSegment and registers it below parentNode
     * with the given relation; on failure it returns false with the cause in errors[0]. The
     * asset's path and mime type are read from a.getError(), while a.getValue() holds the content
     * or its source.
     */
    private boolean writeAsset(final Outcome a, final String relation, final String pathSegment,
        final ManifestNode parentNode) {
        final String assetDirPath = FileUtils.joinPath(task.outputDir, pathSegment);

        final String assetFilePath;
        final ArchiveItem containerAssetItem;

        // The class must match exactly, so a subclass of CompositeDocument takes the plain-item
        // branch; a composite is copied file by file and then added as a composite element instead
        // of a single item.
        if (a.getValue() != null && a.getValue().getClass().equals(CompositeDocument.class)) {
            final CompositeDocument assetContainer = (CompositeDocument) a.getValue();
            // For a composite the path is the directory itself; each file's destination is joined
            // from it, the asset path and the item's own path.
            assetFilePath = assetDirPath;

            // copy all items to the output dir
            boolean copiedAllItems = true;
            IOException writeException = null;
            // Copying stops at the first item whose source path cannot be resolved or whose copy
            // throws, and files already copied are left on disk.
            for (final DriveItem item : assetContainer.getManifest().getItems().values()) {
                String assetFileSrcPath;
                try {
                    assetFileSrcPath = assetContainer.resolvePath(item);
                } catch (final ArchiveException e) {
                    Logger.log(LogLevel.DEBUG, ArchiveOperation.getLogTag(), null, e);
                    assetFileSrcPath = null;
                }
                if (assetFileSrcPath == null) {
                    // an item without a local file leaves the element incomplete
                    copiedAllItems = false;
                    break;
                }
                final String assetFileDestPath = FileUtils.joinPath(
                    FileUtils.joinPath(assetFilePath,
                    a.getError().getPath()), item.getPath());
                try {
                    org.apache.commons.io.FileUtils.copyFile(new File(assetFileSrcPath), new File(assetFileDestPath));
                } catch (final IOException ex) {
                    writeException = ex;
                    copiedAllItems = false;
                    break;
                }
            }
            // Both kinds of failure map to the incomplete-element error; writeException stays null
            // when a path could not be resolved, so a cause is attached only for a failed copy.
            if (!copiedAllItems) {
                errors[0] = AssetErrors.createWithCause(
                    ErrorCode.Adobe360ErrorIncompleteElement, null,
                    writeException);
                return false;
            }

            ContainerElement assetContainerElement;
            try {
                // The element is created below parentNode from the composite's descriptor type and
                // manifest, with the asset path as its path; the remaining arguments are fixed.
                assetContainerElement = (ContainerElement) container.addCompositeElement(
                    assetContainer.getDescriptor().getType(), assetContainer.getManifest(),
                    parentNode, 0L, false,
                    a.getError().getPath(),
                    null, false, null, null, null);
            } catch (final ArchiveException e) {
                assetContainerElement = null;
                errors[0] = e;
            }
            // The cast result is null only when the call threw, and that catch sets errors[0], so
            // this guard keeps the null element from being used below.
            if (errors[0] != null) {
                return false;
            }

            // Relation and label, the latter being the asset's mime type, are set before the
            // element is attached to the container.
            assetContainerElement.setRelation(relation);
            assetContainerElement.setLabel(a.getError().getMimeType());

            try {
                container.attachElement(assetContainerElement);
            } catch (final ArchiveException e) {
                errors[0] = e;
            }
            if (errors[0] != null) {
                return false;
            }
        } else {
            // save image to the output dir
            final ArchiveOperation operation = task.operation;
            // The item built here carries the asset path, relation and mime type and is marked
            // primary; it is added to the container only after the file step below leaves no
            // error.
            assetFilePath = FileUtils.joinPath(assetDirPath, a.getError().getPath());
            containerAssetItem = ArchiveItem.create(null, a.getError().getPath(), relation,
                a.getError().getMimeType(),
                "primary");
            // The format decides where the bytes come from: a builder-made operation carries them
            // in the Outcome value, a snapshot keeps them under snapshotDir with the same segment
            // layout, and a composite reads them from the operation document's container. Any
            // other format writes no file but still adds the item.
            if (operation.format == ArchiveOperation.MessageFormat.ADOBE_360_MESSAGE_FORMAT_FROM_BUILDER) {
                // A String value is taken as a source file path. A byte array is written as is.
                // Any other type is reported as unsupported.
                if (a.getValue().getClass().equals(String.class)) {
                    // It is a file path
                    try {
                        org.apache.commons.io.FileUtils.copyFile(new File((String) a.getValue()), new File(assetFilePath));
                    } catch (final IOException e) {
                        Logger.log(LogLevel.ERROR, ArchiveOperation.getLogTag(), "", e);
                        errors[0] = AssetErrors.createUcf(
                            UcfErrorCode.AdobeUCFErrorArchiveWriteFailed, null);
                    }
                } else if (a.getValue().getClass().equals(byte[].class)) {
                    try {
                        org.apache.commons.io.FileUtils.writeByteArrayToFile(new File(assetFilePath), (byte[]) a.getValue());
                    } catch (final IOException e) {
                        Logger.log(LogLevel.ERROR, ArchiveOperation.getLogTag(), "", e);
                        errors[0] = AssetErrors.createUcf(
                            UcfErrorCode.AdobeUCFErrorArchiveWriteFailed, null);
                    }
                } else {
                    // Setting the error without writing a file also keeps the item out of the
                    // container, since the add below needs errors[0] to be null.
                    errors[0] = AssetErrors.create(
                        ErrorCode.Adobe360ErrorUnsupportedAssetDataType, "Asset with path "
                        + a.getError().getPath() + " refers to an unsupported data type.");
                }
            } else if (operation.format == ArchiveOperation.MessageFormat.ADOBE_360_MESSAGE_FORMAT_SNAPSHOT
                || operation.format == ArchiveOperation.MessageFormat.ADOBE_360_MESSAGE_FORMAT_TEMP_SNAPSHOT) {
                // copy the image from the snapshot
                final String snapshotAssetFilePath = FileUtils.joinPath(
                    FileUtils.joinPath(operation.snapshotDir, pathSegment),
                    a.getError().getPath());
                try {
                    org.apache.commons.io.FileUtils.copyFile(new File(snapshotAssetFilePath), new File(assetFilePath));
                } catch (final IOException e) {
                    Logger.log(LogLevel.ERROR, ArchiveOperation.getLogTag(), "", e);
                    errors[0] = AssetErrors.createUcf(
                        UcfErrorCode.AdobeUCFErrorArchiveWriteFailed, null);
                }
            } else if (operation.format == ArchiveOperation.MessageFormat.ADOBE_360_MESSAGE_FORMAT_COMPOSITE
                || operation.format == ArchiveOperation.MessageFormat.ADOBE_360_MESSAGE_FORMAT_TEMP_COMPOSITE) {
                // The lookup key inside the document's container starts from the root and mirrors
                // the output layout: pathSegment, then the asset path.
                final String outputImagePath = FileUtils.joinPath("/", pathSegment);
                final DriveItem srcImageItem = operation.document.getContainer().getItem(
                    FileUtils.joinPath(outputImagePath,
                    a.getError().getPath()));
                String srcFilePath = null;
                if (containerAssetItem != null) {
                    try {
                        srcFilePath = operation.document.getContainer().getItemPath(srcImageItem);
                    } catch (final ArchiveException e) {
                        errors[0] = e;
                    }
                }
                // A null path covers both an item the document's container could not resolve and a
                // lookup that threw; either way the missing-asset error replaces any error already
                // stored.
                if (srcFilePath == null) {
                    errors[0] = AssetErrors.create(
                        ErrorCode.Adobe360ErrorMissingAsset, "Component for asset with path "
                        + a.getError().getPath() + " is missing.");
                    return false;
                }
                // copy at the right location
                boolean copyResult;
                try {
                    org.apache.commons.io.FileUtils.copyFile(new File(srcFilePath), new File(assetFilePath));
                    copyResult = true;
                } catch (final IOException e) {
                    Logger.log(LogLevel.ERROR, ArchiveOperation.getLogTag(), "", e);
                    errors[0] = AssetErrors.createUcf(
                        UcfErrorCode.AdobeUCFErrorArchiveWriteFailed, null);
                    copyResult = false;
                }
                if (errors[0] != null || !copyResult) {
                    return false;
                }
            }
            // Reached with no error only when the file step succeeded or the format needed none; a
            // failed file step leaves the container unchanged for this asset.
            if (errors[0] == null) {
                try {
                    container.addItem(containerAssetItem, null, parentNode, null);
                } catch (final ArchiveException e) {
                    errors[0] = e;
                }
            }
        }
        // The result mirrors the shared slot, so an error left there by an earlier call also
        // yields false.
        return errors[0] == null;
    }

    /**
     * Writes every entry of assets under outputDir joined with pathSegment and below parentNode,
     * filling manifestAssetMap with type to asset path for single assets, or type to an array of
     * paths for lists. Returns false when a step left an error in errors[0].
     */
    public boolean writeAssetMap(final Map<String, Object> assets, final String pathSegment,
        final ManifestNode parentNode,
        final JSONObject manifestAssetMap) {
        final String assetDirPath = FileUtils.joinPath(task.outputDir, pathSegment);
        final File outputImageDirFile = new File(assetDirPath);
        // The directory is made once before the loop so each write can place files in it; mkdirs
        // also creates missing parents, and its result is not checked.
        if (!outputImageDirFile.exists()) {
            outputImageDirFile.mkdirs();
        }

        for (final String type : JsonUtils.keys(assets)) {
            final Object value = assets.get(type);
            // Cancellation is polled once per map entry, before it is written, so an entry already
            // underway runs to its end.
            if (task.tracker.isFinished()) {
                // fail the operation that has been cancelled
                errors[0] = AssetErrors.create(
                    ErrorCode.Adobe360ErrorOperationCancelled, null);
                break;
            }

            if (value instanceof List) {
                // Given this cast, a List value must be an ArrayList of Outcome.
                final ArrayList<Outcome> assetList = (ArrayList<Outcome>) value;
                final ContainerElement containerElement = ContainerElement.create(type);

                ManifestNode containerNode = null;
                try {
                    containerNode = container.createChildNode(containerElement, parentNode);
                } catch (final ArchiveException e) {
                    errors[0] = e;
                }
                if (errors[0] != null) {
                    break;
                }
                boolean ok = true;
                final JSONArray manifestAssetItems = new JSONArray();
                int i = 0;
                for (final Outcome a : assetList) {
                    // Child nodes are named item0, item1 and so on; i advances only after a
                    // successful write and the loop stops at the first failure, so the names have
                    // no gaps.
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

                    // The list's map key is passed as the relation of every asset in it.
                    if (writeAsset(a, type, pathSegment, containerItemNode)) {
                        manifestAssetItems.put(a.getError().getPath());
                        ++i;
                    } else {
                        ok = false;
                        break;
                    }
                }
                // A list that failed puts no array into manifestAssetMap.
                if (ok) {
                    try {
                        manifestAssetMap.put(type, manifestAssetItems);
                    } catch (final JSONException e) {
                        Logger.log(LogLevel.DEBUG, ArchiveOperation.getLogTag(), null, e);
                    }
                }
                // One progress unit counts a whole list entry, however many assets it held, even
                // if it failed; that failure is not returned here, so the loop goes on and the
                // final return reports it.
                task.tracker.addDownloaded(1L);
            } else {
                final Outcome a = (Outcome) value;
                try {
                    // The path is recorded before the write, so it stays in manifestAssetMap even
                    // if writeAsset fails.
                    manifestAssetMap.put(type, a.getError().getPath());
                } catch (final JSONException e) {
                    Logger.log(LogLevel.DEBUG, ArchiveOperation.getLogTag(), null, e);
                }
                if (writeAsset(a, type, pathSegment, parentNode)) {
                    task.tracker.addDownloaded(1L);
                } else {
                    // A failed single asset returns at once, unlike a failed list, and its entry
                    // adds no progress.
                    return false;
                }
            }
        }
        // False when cancellation or node creation broke the loop, or when a list entry failed
        // earlier.
        return errors[0] == null;
    }
}
