/*
 * Runs one archive operation as a background task. It builds an archive container that describes
 * the operation and records the operation's inputs and outputs both in container nodes and in a
 * JSON result document. It then writes the manifest and the result document into a fresh temporary
 * directory and packs them, with the asset entries, into the archive at the target path. A
 * one-slot error array is shared with AssetBatchWriter, and each later stage runs only while that
 * slot is null, so the first recorded failure skips the remaining work. Cancellation is checked
 * between stages and progress advances per stage. Temporary files are deleted whatever the
 * outcome, and the result is posted to the handler.
 */
package app.archive.ops;

import android.os.Handler;

import app.dcx.manifest.ArchiveContainer;
import app.dcx.manifest.ArchiveException;
import app.dcx.manifest.ArchiveItem;
import app.dcx.manifest.ContainerElement;
import app.dcx.manifest.FileUtils;
import app.dcx.manifest.ManifestNode;
import app.library.progress.ProgressTracker;
import app.cloud.ResultBuilder;
import app.photo.request.cache.AssetErrors;
import app.photo.request.cache.HashUtils;
import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import app.ui.widget.ResultException;
import app.ui.widget.logging.Logger;
import app.ui.widget.logging.LogLevel;
import app.ucf.ManifestEntry;
import app.ucf.ManifestWriter;
import app.ucf.UcfErrorCode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class OperationRunnable implements Runnable {
    /**
     * All fields are final and set once by the constructor; the runnable passes itself to
     * AssetBatchWriter and BatchResultNotifier, so these public fields are reachable from those
     * helpers.
     */
    public final Handler handler;
    public final ErrorCallback errorCallback;
    public final CompletionCallback completionCallback;
    public final String targetPath;
    public final ProgressTracker progress;
    public final ArchiveOperation operation;

    public OperationRunnable(
            ArchiveOperation operation,
            ProgressTracker progress,
            String targetPath,
            ErrorCallback errorCallback,
            CompletionCallback completionCallback,
            Handler handler) {
        this.operation = operation;
        this.progress = progress;
        this.targetPath = targetPath;
        this.errorCallback = errorCallback;
        this.completionCallback = completionCallback;
        this.handler = handler;
    }

    @Override
    public void run() {
        // A one-element array gives the helpers a mutable error slot; the same array reference is
        // handed to AssetBatchWriter below, so failures it records are seen by the checks in this
        // method.
        final ResultException[] error = {null};
        ArchiveContainer container;
        final ResultBuilder resultBuilder;
        final String manifestTempPath;
        final String operationDocPath;
        final String tempDir;
        final AssetBatchWriter batchWriter;

        // A unique id per run keeps temporary files of concurrent runs from overwriting each
        // other.
        tempDir = FileUtils.appendPathComponent(org.apache.commons.io.FileUtils.getTempDirectoryPath(), HashUtils.generateUniqueId());
        manifestTempPath = FileUtils.appendPathComponent(tempDir, "manifest");
        operationDocPath = FileUtils.appendPathComponent(tempDir, "operation.json");

        // create temp archive package
        try {
            // If construction fails, container stays null and the error is recorded; later uses of
            // container are reached only behind a null check or an error[0] == null check.
            container = new ArchiveContainer(
                    ArchiveOperation.getContainerName(),
                    ArchiveOperation.getArchiveType()
            );
        } catch (ArchiveException ae) {
            container = null;
            error[0] = ae;
        }

        // initialize result builder
        resultBuilder = new ResultBuilder();

        // store the operation JSON in the container
        JSONObject opDoc = ArchiveOperation.buildOperationJson(this.operation);
        if (container != null) {
            container.updateFromJson(opDoc, ArchiveOperation.getManifestKey());
        }

        if (this.operation.metadata != null) {
            resultBuilder.setMetadata(this.operation.metadata);
        }

        if (this.operation.parameters != null) {
            resultBuilder.setParameters(this.operation.parameters);
        }

        // Created even when the container is null or an error is already set; the error checks
        // that follow keep it from being used in that case.
        batchWriter = new AssetBatchWriter(this, container, error);

        // add inputs
        if (error[0] == null) {
            Map<String, Object> inputsMap = this.operation.inputs;
            if (inputsMap != null) {
                ManifestNode inputsGroup;
                ContainerElement inputsElement;

                // access inputs
                inputsElement = ContainerElement.create("inputs");
                // The node path "inputs" matches the prefix later passed to createManifestEntries
                // for the input files.
                inputsElement.setPath("inputs");
                try {
                    // The returned group is the node under which writeAssetMapFlat places each
                    // input asset.
                    inputsGroup = container.addNode(inputsElement);
                } catch (ArchiveException ae) {
                    inputsGroup = null;
                    error[0] = ae;
                }
                if (error[0] == null) {
                    JSONObject resultInputs = new JSONObject();
                    // Inputs are added to the result document only when writeAssetMapFlat returns
                    // true; otherwise the document is written without them.
                    if (batchWriter.writeAssetMapFlat(inputsMap, inputsGroup, resultInputs)) {
                        resultBuilder.setInputs(resultInputs);
                    }
                }
            }
        }

        // add outputs
        if (error[0] == null) {
            Map<String, Object> outputsMap = this.operation.outputs;
            if (outputsMap != null) {
                ManifestNode outputsGroup;
                ContainerElement outputsElement;

                // access outputs group
                outputsElement = ContainerElement.create("outputs");
                outputsElement.setPath("outputs");
                try {
                    // The node path "outputs" lines up with the "outputs" prefix used for the
                    // output manifest entries.
                    outputsGroup = container.addNode(outputsElement);
                } catch (ArchiveException ae) {
                    outputsGroup = null;
                    error[0] = ae;
                }
                if (error[0] == null) {
                    JSONObject resultOutputs = new JSONObject();
                    if (batchWriter.writeAssetMapFlat(outputsMap, outputsGroup, resultOutputs)) {
                        resultBuilder.setOutputs(resultOutputs);
                    }
                }
            }
        }

        // userData
        if (error[0] == null && this.operation.userData != null) {
            resultBuilder.setUserData(ArchiveOperation.getUserDataJson(this.operation));
        }

        // check for cancellation
        if (error[0] == null && this.progress.isCancelled()) {
            // Cancellation is turned into an error, so the same skip logic stops the remaining
            // stages.
            error[0] = AssetErrors.createOperationError(ErrorCode.Adobe360ErrorOperationCancelled, null);
        }

        // notify progressTracker, data items completed
        this.progress.addDownloaded(1L);

        // provide finalized result document
        if (error[0] == null) {
            // The result document written here is the file packed as "operation.json" further
            // down.
            resultBuilder.writeTo(operationDocPath);
            this.progress.addDownloaded(1L);
        }

        // check for cancellation
        if (error[0] == null && this.progress.isCancelled()) {
            error[0] = AssetErrors.createOperationError(ErrorCode.Adobe360ErrorOperationCancelled, null);
        }

        // write manifest document
        if (error[0] == null) {
            ArchiveItem manifestItem;

            // set up container item
            manifestItem = ArchiveItem.create(
                    null,
                    "operation.json",
                    "Operation Document",
                    "application/vnd.adobe.image-operation+json",
                    "primary"
            );
            // set container item in archive
            try {
                container.addItem(manifestItem, null, null);
            } catch (ArchiveException ae) {
                error[0] = ae;
            }
            if (error[0] == null) {
                try {
                    // The manifest text goes to the temporary path; an I/O failure is logged and
                    // reported as an archive-write error instead of being thrown.
                    FileUtils.writeStringToFile(manifestTempPath, container.toManifestString());
                } catch (IOException ioe) {
                    Logger.log(LogLevel.ERROR, ArchiveOperation.getLogTag(), "", ioe);
                    error[0] = AssetErrors.createUcfError(UcfErrorCode.AdobeUCFErrorArchiveWriteFailed, null);
                }
            }
            // Progress advances even when adding the item or writing the manifest failed.
            this.progress.addDownloaded(1L);
        }

        // check for cancellation
        if (error[0] == null && this.progress.isCancelled()) {
            error[0] = AssetErrors.createOperationError(ErrorCode.Adobe360ErrorOperationCancelled, null);
        }

        // write archive
        if (error[0] == null) {
            final List<ManifestEntry> manifest;
            ManifestEntry manifestEntry;
            ManifestEntry operationEntry;

            // manifest entries
            manifest = new ArrayList<ManifestEntry>();
            // Each entry pairs a local file path with its name inside the archive; the manifest
            // and the result document come first, then the asset entries.
            manifestEntry = new ManifestEntry(manifestTempPath, "manifest", false);
            manifest.add(manifestEntry);

            // resultDocument entry
            operationEntry = new ManifestEntry(operationDocPath, "operation.json", false);
            manifest.add(operationEntry);

            try {
                // add input entries using helper
                if (this.operation.inputs != null) {
                    // Entries are built from the same maps that filled the container nodes, under
                    // the matching "inputs" and "outputs" prefixes.
                    List<ManifestEntry> inputEntries = ArchiveOperation.createManifestEntries(this.operation, this.operation.inputs, "inputs");
                    manifest.addAll(inputEntries);
                }
                // add output entries using helper
                if (this.operation.outputs != null) {
                    List<ManifestEntry> outputEntries = ArchiveOperation.createManifestEntries(this.operation, this.operation.outputs, "outputs");
                    manifest.addAll(outputEntries);
                }
                // The tracker is passed through so archive writing can report its own progress; a
                // ResultException from entry creation or writing becomes the run's error.
                ManifestWriter.writeArchive(manifest, this.targetPath, ArchiveOperation.getArchiveType(), this.progress);
            } catch (ResultException e) {
                error[0] = e;
            }
            this.progress.addDownloaded(1L);
        }

        // remove temp files
        org.apache.commons.io.FileUtils.deleteQuietly(new File(manifestTempPath));
        org.apache.commons.io.FileUtils.deleteQuietly(new File(operationDocPath));
        org.apache.commons.io.FileUtils.deleteQuietly(new File(tempDir));

        // post the result to the handler
        ArchiveOperation.postToHandler(new BatchResultNotifier(this, error[0]), this.handler);
    }
}
