/*
 * Extends the composite library document with a loaded flag and a handler check; every overridden
 * method passes its arguments unchanged to the superclass and returns its result, so sync, element
 * editing, child management and validation behave as in CompositeDocument. The three static parse
 * methods likewise call the CompositeDocument statics of the same name, letting callers reach them
 * through this class. The loaded flag is independent of the document's own state: only markLoaded
 * or a direct write to the public field changes it, and no method here clears it.
 */
package app.community.asset;

import android.os.Handler;

import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import app.dcx.manifest.AssetHandle;
import app.sdk.foundation.core.dcx.library.manifest.ManifestEntry;
import app.sdk.foundation.core.dcx.library.manifest.ManifestFile;
import app.sdk.foundation.core.dcx.library.manifest.ManifestLink;
import app.dcx.manifest.ManifestNode;
import adobe.photo.error.CompositeDocument;
import app.sdk.foundation.core.model.ElementChange;
import app.sdk.foundation.core.model.ElementResult;
import adobe.photo.error.LibraryElement;
import app.sdk.foundation.core.model.LibraryException;
import network.request.RequestHandle;

import java.util.ArrayList;

public class LoadableLibrary extends CompositeDocument {

    /**
     * Starts false under each of the three constructors, since none of them sets it.
     */
    public boolean loaded = false;

    /**
     * Any LibraryException from the superclass constructor propagates, and no instance is created.
     */
    public LoadableLibrary(AssetHandle source, CollaborationSession session, String rel) throws LibraryException {
        super(source, session, rel);
    }

    /**
     * The nodeType constructors take no AssetHandle; the three-argument form also passes a name.
     */
    public LoadableLibrary(String nodeType, CollaborationSession session) throws LibraryException {
        super(nodeType, session);
    }

    public LoadableLibrary(String nodeType, CollaborationSession session, String name) throws LibraryException {
        super(nodeType, session, name);
    }

    /**
     * Static methods are hidden rather than overridden in Java, so these three are separate
     * methods that call CompositeDocument's versions explicitly by class name; their exceptions
     * pass straight through.
     */
    public static ManifestEntry parseLibrary(ManifestFile manifest) throws LibraryException {
        return CompositeDocument.parseLibrary(manifest);
    }

    public static ManifestNode parseElement(ManifestFile manifest) throws LibraryException {
        return CompositeDocument.parseElement(manifest);
    }

    public static ManifestEntry parseLink(ManifestLink link) throws LibraryException {
        return CompositeDocument.parseLink(link);
    }

    /**
     * performSync and createSyncTask hand the element, request, in-flight count, handler and
     * callbacks to the superclass as given, so the in-flight count is not adjusted here.
     */
    @Override
    public boolean performSync(LibraryElement element, ElementResult request, int inFlight, Handler handler, CompletionCallback<String> onCompletion, ErrorCallback<LibraryException> onError) {
        return super.performSync(element, request, inFlight, handler, onCompletion, onError);
    }

    @Override
    public RequestHandle createSyncTask(LibraryElement root, ElementResult rootRequest, int inFlight, Handler handler, CompletionCallback<String> completion, ErrorCallback<LibraryException> errback) {
        return super.createSyncTask(root, rootRequest, inFlight, handler, completion, errback);
    }

    @Override
    public LibraryElement insertElement(LibraryElement currentElement, int position, ElementChange change) throws LibraryException {
        return super.insertElement(currentElement, position, change);
    }

    @Override
    public boolean validate() throws LibraryException {
        return super.validate();
    }

    /**
     * processElements and processElement pass the caller's ArrayList reference on, not a copy.
     */
    @Override
    public boolean processElements(ElementResult root, CompletionCallback<String> completion, ErrorCallback<LibraryException> errback, Handler handler, ArrayList<RequestHandle> requests) {
        return super.processElements(root, completion, errback, handler, requests);
    }

    @Override
    public boolean processElement(String inSource, int inSourceType, boolean isSync, CompletionCallback<String> completion, ErrorCallback<LibraryException> errback, Handler handler, ArrayList<RequestHandle> requests) {
        return super.processElement(inSource, inSourceType, isSync, completion, errback, handler, requests);
    }

    @Override
    public ArrayList<ChildElement> getChildren() {
        return super.getChildren();
    }

    @Override
    public boolean hasChanges() {
        return super.hasChanges();
    }

    @Override
    public ChildElement findChild(String linkUrl) {
        return super.findChild(linkUrl);
    }

    /**
     * reset leaves loaded untouched, so a document that was marked loaded still reports isLoaded
     * true afterwards.
     */
    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public LibraryElement mergeElements(LibraryElement source, LibraryElement target) throws LibraryException {
        return super.mergeElements(source, target);
    }

    @Override
    public LibraryElement diffElements(LibraryElement toLive, LibraryElement currentElement) throws LibraryException {
        return super.diffElements(toLive, currentElement);
    }

    @Override
    public AssetHandle getSource() {
        return super.getSource();
    }

    @Override
    public ManifestEntry getElement(LibraryElement element) {
        return super.getElement(element);
    }

    @Override
    public void setSource(AssetHandle newSource, String modifiedTime) {
        super.setSource(newSource, modifiedTime);
    }

    @Override
    public ChildElement addChild(ChildElement newChild, boolean isPrivate, String rootPath) throws LibraryException {
        return super.addChild(newChild, isPrivate, rootPath);
    }

    @Override
    public LibraryElement updateElement(LibraryElement element) throws LibraryException {
        return super.updateElement(element);
    }

    @Override
    public boolean hasChild(String linkUrl) {
        return super.hasChild(linkUrl);
    }

    @Override
    public ElementResult resolveElement(ElementResult request) throws LibraryException {
        return super.resolveElement(request);
    }

    @Override
    public void rename(String name) throws LibraryException {
        super.rename(name);
    }

    @Override
    public ChildElement removeChild(ChildElement oldChild) throws LibraryException {
        return super.removeChild(oldChild);
    }

    @Override
    public ChildElement attachChild(ChildElement oldChild, boolean movePhysical) throws LibraryException {
        return super.attachChild(oldChild, movePhysical);
    }

    @Override
    public LibraryElement copyElement(LibraryElement element) throws LibraryException {
        return super.copyElement(element);
    }

    @Override
    public boolean startSync(ElementResult root, CompletionCallback<String> completion, ErrorCallback<LibraryException> errback, Handler handler) {
        return super.startSync(root, completion, errback, handler);
    }

    @Override
    public LibraryElement createElement(String name, String type) throws LibraryException {
        return super.createElement(name, type);
    }

    @Override
    public boolean isLinked(ManifestEntry link) {
        return super.isLinked(link);
    }

    @Override
    public void flush() {
        super.flush();
    }

    @Override
    public ChildElement moveChild(ChildElement oldChild) throws LibraryException {
        return super.moveChild(oldChild);
    }

    @Override
    public ElementResult buildResult(LoadResult request, LibraryElement element) throws LibraryException {
        return super.buildResult(request, element);
    }

    @Override
    public LibraryElement wrapElement(LibraryEntry link) throws LibraryException {
        return super.wrapElement(link);
    }

    /**
     * Closing does not clear loaded either.
     */
    @Override
    public void close() {
        super.close();
    }

    @Override
    public ElementResult loadResult(LoadResult root) throws LibraryException {
        return super.loadResult(root);
    }

    @Override
    public ElementResult toRequest(LibraryElement element) {
        return super.toRequest(element);
    }

    /**
     * Reads the handler field inherited from CompositeDocument; true only when it is non-null.
     */
    public boolean hasHandler() {
        return this.handler != null;
    }

    /**
     * The library parameter is typed as CompositeDocument, so any CompositeDocument, including
     * another LoadableLibrary, may be passed.
     */
    @Override
    public LibraryElement applyTo(LibraryElement modifiedElement, CompositeDocument library) throws LibraryException {
        return super.applyTo(modifiedElement, library);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * One-way: no method here sets loaded back to false; only direct assignment to the public
     * field can.
     */
    public void markLoaded() {
        this.loaded = true;
    }

    @Override
    public ArrayList<ElementResult> getResults(LibraryElement bookmarks) {
        return super.getResults(bookmarks);
    }

    /**
     * isValid, isComplete and isReady, like validate, return the superclass answer without
     * consulting loaded, so these checks and isLoaded can disagree.
     */
    @Override
    public boolean isValid() throws LibraryException {
        return super.isValid();
    }

    @Override
    public boolean isComplete() {
        return super.isComplete();
    }

    @Override
    public boolean isReady() {
        return super.isReady();
    }
}
