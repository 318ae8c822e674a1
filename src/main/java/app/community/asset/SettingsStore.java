/*
 * Extends DocumentManager, giving read access to state held by the superclass and re-declaring
 * many of its operations. Fields such as ready, enabled, name, lastUpdate, backend and pageIndex
 * are not declared here and so come from DocumentManager. Each override only passes its arguments
 * to the superclass and returns its result, so every call behaves as the inherited version.
 */
package app.community.asset;

import adobe.photo.error.CompositeDocument;
import app.document.DocumentBackend;
import app.document.DocumentItem;
import adobe.photo.error.DocumentManager;
import app.network.NetworkSettings.ReachabilityState;
import app.ui.widget.ResultException;

import java.util.ArrayList;
import java.util.HashMap;

public class SettingsStore extends DocumentManager {

    public boolean isReady() {
        return ready;
    }

    /**
     * Writes the inherited active flag directly, without calling any superclass method.
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getName() {
        return name;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public DocumentBackend getBackend() {
        return backend;
    }

    /**
     * Returns the stored map itself rather than a copy, so callers that modify it change the
     * store's page index.
     */
    public HashMap<String, ArrayList<Integer>> getPageIndex() {
        return pageIndex;
    }

    /**
     * The parameter named backend is a session listener and hides the backend field inside this
     * method; getBackend is unaffected.
     */
    @Override
    public void openSession(String hostAddress, SessionListener backend) {
        super.openSession(hostAddress, backend);
    }

    @Override
    public void onDocumentClosed(CompositeDocument doc) {
        super.onDocumentClosed(doc);
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public void setLoading(boolean loading) {
        super.setLoading(loading);
    }

    @Override
    public boolean isDirty() {
        return super.isDirty();
    }

    @Override
    public boolean hasDocument(String id) {
        return super.hasDocument(id);
    }

    @Override
    public void setReachabilityState(ReachabilityState state) {
        super.setReachabilityState(state);
    }

    @Override
    public void onDocumentError(CompositeDocument doc, ResultException error) {
        super.onDocumentError(doc, error);
    }

    @Override
    public void onDocumentOpened(String docId, CompositeDocument doc) {
        super.onDocumentOpened(docId, doc);
    }

    @Override
    public void onDocumentFailed(String docId, CompositeDocument doc, ResultException error) {
        super.onDocumentFailed(docId, doc, error);
    }

    /**
     * Passes both names through unchanged, keeping the oldName, newName order of the signature.
     */
    @Override
    public void onDocumentSaved(String docId, CompositeDocument doc, String oldName, String newName) {
        super.onDocumentSaved(docId, doc, oldName, newName);
    }

    @Override
    public void updateName(String id, String name) {
        super.updateName(id, name);
    }

    @Override
    public boolean addItems(ArrayList<DocumentItem> items) {
        return super.addItems(items);
    }

    @Override
    public boolean isSaved() {
        return super.isSaved();
    }

    @Override
    public boolean isOpen() {
        return super.isOpen();
    }

    @Override
    public String resolvePath(String path) {
        return super.resolvePath(path);
    }

    /**
     * Listener registration and removal are handled entirely by DocumentManager; this class keeps
     * no listener list of its own.
     */
    @Override
    public void addSessionListener(SessionListener listener) {
        super.addSessionListener(listener);
    }

    @Override
    public void removeSessionListener(SessionListener listener) {
        super.removeSessionListener(listener);
    }
}
