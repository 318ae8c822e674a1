package app.dcx.manifest;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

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

    public static String appendPathComponent(String first, String second) {
        return join(first, second);
    }

    /** True when both are null or both hold the same text. */
    public static boolean equal(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }

    /** Writes the text as UTF-8 to the file at path, making its folder when missing. */
    public static void writeText(String path, String text) throws IOException {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    public static void writeStringToFile(String path, String text) throws IOException {
        writeText(path, text);
    }
}
