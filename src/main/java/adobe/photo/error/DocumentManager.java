package adobe.photo.error;

import app.context.AppContextProvider;

/**
 * Keeps the user's library documents; it can serve requests once the application has given its
 * context.
 */
public class DocumentManager {

    private static final DocumentManager instance = new DocumentManager();

    public static DocumentManager getInstance() {
        return instance;
    }

    public boolean isAvailable() {
        return AppContextProvider.getInstance().getContext() != null;
    }
}
