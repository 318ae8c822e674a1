package app.photo.request.cache;

public class PathUtils {
    /**
     * Trailing slashes are stripped recursively before the name is taken, and the root "/" returns
     * itself.
     */
    public static String getFileName(String str) {
        if (str.equals("/")) {
            return str;
        }
        if (str.endsWith("/")) {
            return getFileName(str.substring(0, str.length() - 1));
        }
        return org.apache.commons.io.FilenameUtils.getName(str);
    }

    public static String joinUrl(String str, String str2) {
        // An http URL that already starts with the base is returned unchanged.
        if (str.startsWith("http") && str.startsWith(str2)) {
            return str;
        }
        if (str.startsWith("/")) {
            str = str.substring(1);
        }
        if (str2.endsWith("/")) {
            str2 = str2.substring(0, str2.lastIndexOf("/"));
        }
        return str2 + "/" + str;
    }

    public static String getParentPath(String str) {
        if (str.equals("/")) {
            return str;
        }
        if (str.endsWith("/")) {
            return getParentPath(str.substring(0, str.length() - 1));
        }
        // Only the trailing file name is removed; matches in earlier segments are kept.
        return str.substring(0, str.length() - getFileName(str).length());
    }
}
