/*
 * Exposes scene node editing to Java: placeholders and audio, grouping, renaming, mesh
 * replacement, undo and redo, and scene visibility. Every method except nameForNodeWithUuid
 * forwards straight to a static native method. Apart from uniquifyName, isNameValid,
 * canUngroupNodeWithId and namesForNodesWithUuids, which return values directly, results can reach
 * Java only by native code writing into arrays the caller allocates and reads after the call.
 * Boolean[] slots are boxed, so a slot that native code leaves unset stays null, and unboxing it
 * throws NullPointerException.
 */
package com.adobe.aero.managers;

public class NodeManagerWrapper {

    static
    {
        System.loadLibrary("native-lib");
    }

    private static native void addAudioNodeNative(String filePath, String markerName, String[] errors);
    private static native void addPlaceholderForFileWithNameAtOriginNative(String fileName, String[] newNodeId, String[] newNodeName);
    private static native void addPlaceholderForFileWithNameNative(String fileName, float[] fbxIntersection, float scale, String[] newNodeId, String[] newNodeName);
    private static native void canGroupSelectionNative(Boolean[] canGroup);
    private static native void canUndoRedoNative(Boolean[] canUndo, Boolean[] canRedo);
    /**
     * Unlike the other natives this one is public, so it can be called statically without an
     * instance.
     */
    public static native boolean canUngroupNodeWithIdNative(String nodeId);
    private static native void deleteSelectedObjectNative();
    private static native void duplicateSelectedObjectNative();
    private static native void exitSceneNative();
    private static native void groupSelectionWithNameNative(String groupName, String[] newNodeId);
    private static native boolean isNameValidNative(String newName);
    private static native String[] namesForNodesWithUuidsNative(String[] uuids);
    private static native void nodeSupportsSpacingNative(String firstNodeId, String[] allNodeIds, Boolean[] doesSupport);
    private static native void nodesWithUuidsContainsPlaceholderNative(String[] nodeIds, Boolean[] hasPlaceholder);
    private static native void popUndoNative();
    private static native void pushUndoNative();
    private static native void redoNative();
    private static native void removeNodeNative(String nodeId);
    private static native void renameNodeWithIdNative(String nodeId, String newName);
    private static native void replaceMeshWithErrorNative(String nodeId, String errorMessage, String[] newNodeId);
    private static native void replaceMeshWithUuidWithFileNative(String nodeId, String scenePath, String fileName, boolean isRequested, String[] newNodeId, String[] newNodeIdName);
    private static native void replaceMeshWithUuidWithImageNative(String nodeId, String scenePath, String fileName, boolean isRequested, String[] newNodeId, String[] newNodeName);
    private static native void resetBehaviorsNative();
    private static native void sceneChildrenUpdatedNative();
    private static native void setSceneVisibilityNative(boolean isVisible);
    private static native void undoNative();
    private static native void ungroupNodeWithIdNative(String nodeId, Boolean[] didUngroup);
    private static native String uniquifyNameNative(String name, boolean isParent);
    private static native void waitAudioLoadedOrFailedNative(String nodeId, Boolean[] success);

    /**
     * filePath and markerName go through unchanged; errors is the array native code can write any
     * error text into.
     */
    public void addAudioNode(String filePath, String markerName, String[] errors) {
        addAudioNodeNative(filePath, markerName, errors);
    }

    /**
     * fbxIntersection is handed through as a raw float array together with the scale. The AtOrigin
     * variant below takes neither, only the file name and the two output arrays.
     */
    public void addPlaceholderForFileWithName(String fileName, float[] fbxIntersection, float scale, String[] newNodeUuid, String[] newNodeName) {
        addPlaceholderForFileWithNameNative(fileName, fbxIntersection, scale, newNodeUuid, newNodeName);
    }

    public void addPlaceholderForFileWithNameAtOrigin(String fileName, String[] newNodeUuid, String[] newNodeName) {
        addPlaceholderForFileWithNameAtOriginNative(fileName, newNodeUuid, newNodeName);
    }

    public void canGroupSelection(Boolean[] canGroup) {
        canGroupSelectionNative(canGroup);
    }

    /**
     * One native call answers both questions, each in its own array.
     */
    public void canUndoRedo(Boolean[] canUndo, Boolean[] canRedo) {
        canUndoRedoNative(canUndo, canRedo);
    }

    public boolean canUngroupNodeWithId(String nodeId) {
        return canUngroupNodeWithIdNative(nodeId);
    }

    public void deleteSelectedObject() {
        deleteSelectedObjectNative();
    }

    public void duplicateSelectedObject() {
        duplicateSelectedObjectNative();
    }

    public void exitScene() {
        exitSceneNative();
    }

    public void groupSelectionWithName(String groupName, String[] newNodeId) {
        groupSelectionWithNameNative(groupName, newNodeId);
    }

    public boolean isNameValid(String newName) {
        return isNameValidNative(newName);
    }

    /**
     * Wraps the single ID in a one-element array and reads slot 0 of the result, so a null or
     * empty result from native code throws here instead of returning null.
     */
    public String nameForNodeWithUuid(String uuid) {
        return namesForNodesWithUuids(new String[] {uuid})[0];
    }

    public String[] namesForNodesWithUuids(String[] allNodeIds) {
        return namesForNodesWithUuidsNative(allNodeIds);
    }

    /**
     * The array named areSameType here is the native doesSupport slot; the names differ but it is
     * the same array.
     */
    public void nodeSupportsSpacing(String firstNodeId, String[] selectedNodeIds, Boolean[] areSameType) {
        nodeSupportsSpacingNative(firstNodeId, selectedNodeIds, areSameType);
    }

    public void nodesWithUuidsContainsPlaceholder(String[] selectedNodeIds, Boolean[] hasPlaceholder) {
        nodesWithUuidsContainsPlaceholderNative(selectedNodeIds, hasPlaceholder);
    }

    public void popUndo() {
        popUndoNative();
    }

    public void pushUndo() {
        pushUndoNative();
    }

    public void redo() {
        redoNative();
    }

    public void removeNode(String nodeId) {
        removeNodeNative(nodeId);
    }

    public void renameNodeWithId(String nodeId, String newName) {
        renameNodeWithIdNative(nodeId, newName);
    }

    public void replaceMeshWithError(String nodeId, String errorMessage, String[] newNodeId) {
        replaceMeshWithErrorNative(nodeId, errorMessage, newNodeId);
    }


    /**
     * The file and image replace methods take identical arguments and differ only in which native
     * method they reach.
     */
    public void replaceMeshWithUuidWithFile(String nodeId, String scenePath, String fileName, boolean isRequested, String[] newNodeUuid, String[] newNodeName) {
        replaceMeshWithUuidWithFileNative(nodeId, scenePath, fileName, isRequested, newNodeUuid, newNodeName);
    }

    public void replaceMeshWithUuidWithImage(String nodeId, String scenePath, String fileName, boolean isRequested, String[] newNodeUuid, String[] newNodeName) {
        replaceMeshWithUuidWithImageNative(nodeId, scenePath, fileName, isRequested, newNodeUuid, newNodeName);
    }

    public void resetBehaviors() {
        resetBehaviorsNative();
    }

    public void sceneChildrenUpdated() {
        sceneChildrenUpdatedNative();
    }

    public void setSceneVisibility(boolean isVisible) {
        setSceneVisibilityNative(isVisible);
    }

    public void undo() {
        undoNative();
    }

    /**
     * The array named isGroup here is the one native code sees as didUngroup.
     */
    public void ungroupNodeWithId(String nodeId, Boolean[] isGroup) {
        ungroupNodeWithIdNative(nodeId, isGroup);
    }

    /**
     * The native result is returned as is, with isParent passed through unchanged.
     */
    public String uniquifyName(String name, boolean isParent) {
        return uniquifyNameNative(name, isParent);
    }

    /**
     * loadingFinished is the native success slot; whether this call blocks is decided on the
     * native side.
     */
    public void waitAudioLoadedOrFailed(String nodeId, Boolean[] loadingFinished) {
        waitAudioLoadedOrFailedNative(nodeId, loadingFinished);
    }
}
