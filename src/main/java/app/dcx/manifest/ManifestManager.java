/*
 * Declares operations on manifest nodes addressed by AssetHandle. Most fetch and mutation calls
 * take a Handler and a callback and return a RequestHandle. moveNode, resolveChild, getChildNode
 * and the status queries instead return directly and signal failure by throwing. A
 * ManifestListener is attached with setCallback and read back with getCallback.
 */
package app.dcx.manifest;

import android.os.Handler;

import app.storage.model.IdValidator;
import app.ui.widget.ResultException;
import network.request.RequestHandle;

public interface ManifestManager {

    RequestHandle fetchNode(DriveItem currentNode, AssetHandle node, OperationCallback callback, Handler handler);

    /**
     * Parameter order differs from the other callback-taking methods here: the Handler comes
     * before the callback.
     */
    RequestHandle createNode(String path, DriveItem newNode, AssetHandle copyNode, boolean isDir, Handler handler, OperationCallback callback);

    RequestHandle deleteNode(AssetHandle node, DeleteCallback callback, Handler handler);

    RequestHandle updateNode(DriveItem newNode, AssetHandle currentNode, String fullPath, boolean forceSync, OperationCallback callback, Handler handler);

    RequestHandle copyNode(ArchiveContainer currentNode, AssetHandle copyNode, boolean isDir, ItemCallback callback, Handler handler);

    /**
     * Same first three parameters as copyNode, but it returns the ArchiveContainer directly
     * instead of through an ItemCallback.
     */
    ArchiveContainer moveNode(ArchiveContainer currentNode, AssetHandle newNode, boolean isDir) throws ResultException;

    RequestHandle renameNode(DriveItem newNode, AssetHandle currentNode, String fullPath, OperationCallback callback, Handler handler);

    RequestHandle uploadNode(String path, DriveItem newNode, AssetHandle currentNode, String fullPath, OperationCallback callback, Handler handler);

    Handler getHandler();

    String getDisplayName(AssetHandle currentNode);

    /**
     * Takes a relativePath in addition to the root and component that getChildNode takes.
     */
    ArchiveContainer resolveChild(ArchiveContainer root, String relativePath, AssetHandle component) throws ArchiveException, ResultException;

    ArchiveContainer getChildNode(ArchiveContainer root, AssetHandle component) throws ArchiveException, ResultException;

    boolean isAvailable(AssetHandle node) throws ResultException;

    IdValidator getMetadata(AssetHandle node) throws ResultException;

    void startSync(Handler handler);

    boolean isSynced(AssetHandle currentNode) throws ResultException;

    boolean isDirty(AssetHandle currentNode) throws ResultException;

    boolean markSynced(AssetHandle currentNode, boolean hasErrors) throws ResultException;

    IdValidator getChildMetadata(ArchiveContainer currentNode, AssetHandle component);



    ManifestListener getCallback();

    void setCallback(ManifestListener callback);

    RequestHandle loadRemoteManifest(AssetHandle asset, LoadCallback callback, Handler handler);

}
