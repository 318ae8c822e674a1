package app.dcx.manifest;

/**
 * Path helpers of the manifest classes.
 */
public class FileUtils {

    /** Joins two path parts with exactly one "/" between them; a null part is left out. */
    public static String join(String first, String second) {
        if (first == null || first.isEmpty()) {
            return second;
        }
        if (second == null || second.isEmpty()) {
            return first;
        }
        boolean slashEnd = first.endsWith("/");
        boolean slashStart = second.startsWith("/");
        if (slashEnd && slashStart) {
            return first + second.substring(1);
        }
        return slashEnd || slashStart ? first + second : first + "/" + second;
    }

    public static String joinPath(String first, String second) {
        return join(first, second);
    }
}
