package adobe.photo.error;

import app.context.AppContextProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the user's library documents (as the last library sync read them); it can serve requests
 * once the application has given its context.
 */
public class DocumentManager {

    private static final DocumentManager instance = new DocumentManager();

    private final ArrayList<CompositeDocument> documents = new ArrayList<>();

    public static DocumentManager getInstance() {
        return instance;
    }

    public boolean isAvailable() {
        return AppContextProvider.getInstance().getContext() != null;
    }

    public synchronized ArrayList<CompositeDocument> getDocuments() {
        return new ArrayList<>(documents);
    }

    public synchronized void setDocuments(List<CompositeDocument> newDocuments) {
        documents.clear();
        documents.addAll(newDocuments);
    }

    /** The document of this id, or null. */
    public synchronized CompositeDocument getDocument(String id) {
        for (CompositeDocument document : documents) {
            if (document.getId() != null && document.getId().equals(id)) {
                return document;
            }
        }
        return null;
    }
}
