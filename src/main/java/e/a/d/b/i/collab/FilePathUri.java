/*
 * Wraps a path string and either turns it into a FileRef or asks RequestDispatcher for its
 * collaborators. getUri removes a leading "/files" prefix, parses the rest as a java.net.URI and
 * passes it to FileRef.fromUri. fetchAsync sends the unstripped path along with the callback.
 */
package e.a.d.b.i.collab;

import adobe.photo.error.FileRef;
import collaboration.callbacks.CollaboratorsCallback;

import java.net.URI;
import java.net.URISyntaxException;

public class FilePathUri {

    private String path;

    public FilePathUri(final String path) {
        this.path = path;
    }

    private static final String FILES_PREFIX = "/files";

    /**
     * Null or empty path gives null. A URI syntax error is printed and also gives null.
     */
    private FileRef toUri() {
        if (path == null || path.length() <= 0) {
            return null;
        }

        String uriString = stripFilesPrefix();

        URI uriName = null;
        try {
            uriName = new URI(uriString);
        } catch (final URISyntaxException e) {
            e.printStackTrace();
            return null;
        }
        return FileRef.fromUri(uriName);
    }

    private String stripFilesPrefix() {
        String uriString = path;
        // Only the prefix text is matched: "/files/a/b" becomes "/a/b", and "/filesx" becomes "x".
        if (uriString.startsWith(FILES_PREFIX)) {
            uriString = uriString.substring(FILES_PREFIX.length());
        }
        return uriString;
    }

    public FileRef getUri() {
        return toUri();
    }

    public void fetchAsync(CollaboratorsCallback collaboratorsCallback) {
        // A null path skips the request, so the callback never runs. An empty path is still sent.
        if (path == null) {
            return;
        }
        RequestDispatcher.getInstance().getCollaborators(this.path, collaboratorsCallback);
    }
}
