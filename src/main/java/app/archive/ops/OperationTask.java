/*
 * Runs one operation's packaging on whatever thread executes it, in a fixed order of stages:
 * container setup, input assets, output assets, operation result, operation document, manifest,
 * then mimetype. Each stage is gated on a one-slot errors array shared with the AssetWriter, so
 * the first failure skips all later stages. Cancellation through the tracker is checked at the
 * start, inside the asset writes and before each of the last three files. The final error, or
 * null, is wrapped in a ResultNotifier and handed to ArchiveOperation.postResult with the task's
 * handler.
 */
package app.archive.ops;

import android.os.Handler;

import app.cloud.ResultBuilder;
import app.dcx.manifest.ArchiveContainer;
import app.dcx.manifest.ArchiveException;
import app.dcx.manifest.ArchiveItem;
import app.dcx.manifest.ContainerElement;
import app.dcx.manifest.FileUtils;
import app.dcx.manifest.ManifestNode;
import app.library.progress.ProgressTracker;
import app.photo.request.cache.AssetErrors;
import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import app.ucf.UcfErrorCode;
import app.ui.widget.ResultException;
import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;

import java.io.File;
import java.io.IOException;

import org.json.JSONObject;

/**
 * Internal task that writes the package content of an operation (assets, operation document,
 * manifest and mimetype) into the output directory and reports the result to the error or
 * completion callback.
 */
public class OperationTask implements Runnable {
    public final ArchiveOperation operation;
    public final ProgressTracker tracker;
    public final String outputDir;
    public final ErrorCallback errorCallback;
    public final CompletionCallback completionCallback;
    public final Handler handler;

    public OperationTask(final ArchiveOperation operation, final ProgressTracker tracker,
                  final String outputDir, final ErrorCallback failureHandler,
                  final CompletionCallback successHandler, final Handler handler) {
        this.operation = operation;
        this.tracker = tracker;
        this.outputDir = outputDir;
        this.errorCallback = failureHandler;
        this.completionCallback = successHandler;
        this.handler = handler;
    }

    @Override
    public void run() {
        // A single-element array lets this method and the AssetWriter, which receives the same
        // array, share one error slot; once it is set, each later stage is skipped.
        final ResultException[] errors = new ResultException[]{ null };

        ArchiveContainer container = null;
        try {
            // If the container cannot be built it stays null, and each use of it below sits behind
            // errors[0] being null.
            container = new ArchiveContainer(ArchiveOperation.getContainerTemplate(),
                    ArchiveOperation.getMimeType());
        } catch (final ArchiveException e) {
            errors[0] = e;
        }
        final ResultBuilder response = new ResultBuilder();
        // A task cancelled before it starts fails with the cancelled error, which replaces any
        // container error already stored.
        if (tracker.isFinished()) {
            // the operation has been cancelled
            errors[0] = AssetErrors.create(
                    ErrorCode.Adobe360ErrorOperationCancelled, null);
        }

        // create the output directory
        File file = new File(outputDir);
        // The directory is made even when an error is already set; mkdirs also creates missing
        // parents, and its result is not checked.
        if (!file.exists()) {
            file.mkdirs();
        }

        // configure the container and the result header
        if (errors[0] == null) {
            // Settings, header and metadata are applied only on a clean start; header and metadata
            // are each optional.
            container.setSettings(ArchiveOperation.getContainerSettings(operation),
                    ArchiveOperation.getDefaultSettings());

            if (operation.headerJson != null) {
                response.setHeader(operation.headerJson);
            }
            if (operation.metadata != null) {
                response.setMetadata(operation.metadata);
            }
        }

        // Built even when container is null; it is used below only while errors[0] is still null.
        final AssetWriter assetWriter = new AssetWriter(this, errors, container);

        // add inputs and outputs to the container
        if (errors[0] == null && operation.inputs != null) {
            // Inputs go under a top-level node identified as inputs, with their files under
            // outputDir joined with inputs; the result receives the inputs map only when
            // writeAssetMap returns true, and a false return leaves its cause in errors[0].
            final ContainerElement inputsNode = ContainerElement.create("inputs");
            inputsNode.setIdentifier("inputs");
            ManifestNode inputsContainerNode = null;
            try {
                inputsContainerNode = container.createNode(inputsNode);
            } catch (final ArchiveException e) {
                errors[0] = e;
            }
            if (errors[0] == null) {
                final JSONObject inputsAssetMap = new JSONObject();
                if (assetWriter.writeAssetMap(operation.inputs,
                        "inputs", inputsContainerNode,
                        inputsAssetMap)) {
                    response.setInputs(inputsAssetMap);
                }
            }
        }
        if (errors[0] == null && operation.outputs != null) {
            // Outputs follow the same pattern and are skipped entirely if the inputs stage failed.
            final ContainerElement outputsNode = ContainerElement.create("outputs");
            outputsNode.setIdentifier("outputs");
            ManifestNode outputsContainerNode = null;
            try {
                outputsContainerNode = container.createNode(outputsNode);
            } catch (final ArchiveException e) {
                errors[0] = e;
            }
            if (errors[0] == null) {
                final JSONObject outputsAssetMap = new JSONObject();
                if (assetWriter.writeAssetMap(operation.outputs,
                        "outputs",
                        outputsContainerNode, outputsAssetMap)) {
                    response.setOutputs(outputsAssetMap);
                }
            }
        }
        // add the operation result
        if (errors[0] == null && operation.rootManifest != null) {
            // The operation result is added only when the operation has a root manifest.
            response.setOperationResult(ArchiveOperation.getOperationResult(operation));
        }
        // Cancellation is checked again before each of the three file stages below, so a cancel
        // stops the run before the next file is written.
        if (errors[0] == null && tracker.isFinished()) {
            // fail the operation that had been cancelled
            errors[0] = AssetErrors.create(
                    ErrorCode.Adobe360ErrorOperationCancelled, null);
        }
        // add the operation document to the container
        if (errors[0] == null) {
            final String path = FileUtils.joinPath(outputDir, "operation.json");
            // A false return stores the write-failed error, yet the operation.json root item is
            // still added in this block, and an ArchiveException from that add replaces the stored
            // error.
            if (!response.setOperationPath(path)) {
                errors[0] = AssetErrors.createUcf(
                        UcfErrorCode.AdobeUCFErrorArchiveWriteFailed, null);
            }
            final ArchiveItem item = ArchiveItem.create(
                    null, "operation.json", "Operation Document",
                    "application/vnd.adobe.image-operation+json", "primary");
            try {
                container.addRootItem(item, null, null);
            } catch (final ArchiveException e) {
                errors[0] = e;
            }
            // One progress unit is counted whenever this stage runs, whether or not it failed; the
            // manifest and mimetype stages do the same.
            tracker.addDownloaded(1L);
        }
        if (errors[0] == null && tracker.isFinished()) {
            // fail the operation that had been cancelled
            errors[0] = AssetErrors.create(
                    ErrorCode.Adobe360ErrorOperationCancelled, null);
        }
        // add manifest with the container tree
        if (errors[0] == null) {
            final String path = FileUtils.joinPath(outputDir, "manifest");
            try {
                // The manifest is written after all items and elements have been added, so its
                // text covers the whole container tree.
                FileUtils.writeText(path, container.getManifestText());
            } catch (final IOException e) { // failed to write the manifest file
                Logger.log(LogLevel.ERROR, ArchiveOperation.getLogTag(), "", e);
                errors[0] = AssetErrors.createUcf(
                        UcfErrorCode.AdobeUCFErrorArchiveWriteFailed, null);
            }
            tracker.addDownloaded(1L);
        }
        if (errors[0] == null && tracker.isFinished()) {
            // fail the operation that had been cancelled
            errors[0] = AssetErrors.create(
                    ErrorCode.Adobe360ErrorOperationCancelled, null);
        }
        // add mimetype file
        if (errors[0] == null) {
            final String path = FileUtils.joinPath(outputDir, "mimetype");
            try {
                // The mimetype file holds the same mime type the container was created with.
                FileUtils.writeText(path, ArchiveOperation.getMimeType());
            } catch (final IOException e) { // failed to write the mime file
                Logger.log(LogLevel.ERROR, ArchiveOperation.getLogTag(), "", e);
                errors[0] = AssetErrors.createUcf(
                        UcfErrorCode.AdobeUCFErrorArchiveWriteFailed, null);
            }
            tracker.addDownloaded(1L);
        }

        // post the result to the callbacks through the handler
        final ResultException error = errors[0];
        // Copying errors[0] into a final local fixes the outcome handed to the notifier, which
        // postResult runs with the task's handler.
        ArchiveOperation.postResult(new ResultNotifier(this, error), handler);
    }

}
