/*
 * Pair of hooks, onBegin and onEnd, each given the current node's AssetHandle.
 */
package app.dcx.manifest;

public interface NodeListener {
    void onBegin(final AssetHandle currentNode);
    void onEnd(final AssetHandle currentNode);

}
