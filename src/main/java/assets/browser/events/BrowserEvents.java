/*
 * Groups the browser's event payload types as static nested classes under one holder that cannot
 * be instantiated. Each payload is a mutable bean with no constructor logic: a sender fills it
 * through setters, and a receiver reads the same values back through getters. Nothing validates or
 * copies the values, so every field stays null, or false for the refresh flag, until it is set.
 * All payloads share one abstract base that extends BaseEvent, so they can be passed around as a
 * single type.
 */
package assets.browser.events;

import com.adobe.creativesdk.foundation.internal.storage.model.resources.AdobeStorageResourceCollection;

import adobe.photo.error.Asset;
import adobe.photo.error.AssetDataSource;
import adobe.photo.error.CompositeDocument;

public class BrowserEvents {
    /**
     * Empty base that only marks a class as a nested payload, so that handlers can accept any of
     * them.
     */
    public abstract static class EventPayload extends BaseEvent { }

    /**
     * Describes a collection that was loaded or updated, together with the data source it came
     * from. refreshed defaults to false until it is set.
     */
    public static class CollectionEvent extends EventPayload {
        private AdobeStorageResourceCollection collection;
        private AssetDataSource model;
        private boolean refreshed;

        public AdobeStorageResourceCollection getCollection() {
            return this.collection;
        }

        public AssetDataSource getModel() {
            return this.model;
        }

        public boolean isRefreshed() {
            return this.refreshed;
        }

        public void setCollection(final AdobeStorageResourceCollection collection) {
            this.collection = collection;
        }

        public void setModel(final AssetDataSource model) {
            this.model = model;
        }

        public void setRefreshed(boolean refreshed) {
            this.refreshed = refreshed;
        }
    }

    /**
     * Identifies a folder by id and display name. It also carries the folder's document data,
     * which may be null if the sender does not set it.
     */
    public static class FolderEvent extends EventPayload {
        private String folderId;
        private String folderName;
        private CompositeDocument folderData;

        public String getFolderId() {
            return folderId;
        }

        public String getFolderName() {
            return folderName;
        }

        public CompositeDocument getFolderData() {
            return folderData;
        }

        public void setFolderId(String _folderId) {
            this.folderId = _folderId;
        }

        public void setFolderName(String _folderName) {
            this.folderName = _folderName;
        }

        public void setFolderData(CompositeDocument _folderData) {
            this.folderData = _folderData;
        }
    }

    /**
     * Describes a single item by id, type, name, path and URL. It also carries the asset and the
     * data source model, so a receiver can work on the item without looking it up again.
     */
    public static class ItemEvent extends EventPayload {
        private String id;
        private String type;
        private String name; // filename
        private String path;
        private String url;
        private Asset resource;
        private AssetDataSource model;

        public Asset getResource() {
            return this.resource;
        }

        public String getName() {
            return this.name;
        }

        public String getType() {
            return this.type;
        }

        public String getPath() {
            return this.path;
        }

        public AssetDataSource getModel() {
            return this.model;
        }

        public String getId() {
            return this.id;
        }

        /**
         * Returns the URL exactly as it was set, or null if it was never set.
         */
        public String getUrl(){return this.url;}

        public void setResource(final Asset resource) {
            this.resource = resource;
        }

        public void setName(final String name) {
            this.name = name;
        }

        public void setType(final String type) {
            this.type = type;
        }

        public void setPath(final String path) {
            this.path = path;
        }

        public void setModel(final AssetDataSource model) {
            this.model = model;
        }

        public void setId(final String id) {
            this.id = id;
        }

        public void setUrl(final String url){
            this.url = url;
        }
    }

    /**
     * Holds two independent pairs of strings: the source and target paths, and the source and
     * target values. The code does not tie the paths to the values, so a sender fills whichever
     * pair its receiver reads.
     */
    public static class MoveEvent extends EventPayload {
        private String sourcePath;
        private String targetPath;
        private String source;
        private String target;

        public String getSourcePath() {
            return this.sourcePath;
        }

        public String getTargetPath() {
            return this.targetPath;
        }

        public String getSource() {
            return this.source;
        }

        public String getTarget() {
            return this.target;
        }

        public void setSourcePath(String path) {
            this.sourcePath = path;
        }

        public void setTargetPath(String path) {
            this.targetPath = path;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setTarget(String target) {
            this.target = target;
        }
    }

    /**
     * The private constructor stops the outer holder from being created. The static nested classes
     * can still be instantiated on their own.
     */
    private BrowserEvents() {

    }
}
