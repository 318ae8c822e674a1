/*
 * String helpers for slash-separated paths and URLs; a trailing slash is stripped recursively
 * before the last segment or its parent is taken.
 */
package app.photo.request.cache;

public class PathUtils {
    public static String getFileName(String path) {
        if (path.equals("/")) {
            return path;
        }
        if (path.endsWith("/")) {
            // For example "a/b/" becomes "a/b", which gives "b".
            return getFileName(path.substring(0, path.length() - 1));
        }
        return org.apache.commons.io.FilenameUtils.getName(path);
    }

    public static String joinUrl(String path, String baseUrl) {
        if (path.startsWith("http") && path.startsWith(baseUrl)) {
            return path;
        }
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        if (baseUrl.endsWith("/")) {
            baseUrl = baseUrl.substring(0, baseUrl.lastIndexOf("/"));
        }
        return baseUrl + "/" + path;
    }

    /**
     * The result keeps its trailing slash: "/a/b" and "/a/b/" both give "/a/".
     */
    public static String getParentPath(String path) {
        if (path.equals("/")) {
            return path;
        }
        if (path.endsWith("/")) {
            return getParentPath(path.substring(0, path.length() - 1));
        }
        // Only the trailing file name is removed; matches in earlier segments are kept.
        return path.substring(0, path.length() - getFileName(path).length());
    }
}
