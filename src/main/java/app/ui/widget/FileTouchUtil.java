package app.ui.widget;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Date;

import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;

public class FileTouchUtil {

    /**
     * Touches the file, changing it's last modified time. Creates the file if it is not already present.
     *
     * @param path Path to touch
     * @return <code>true</code> if the operation is successful.
     */
    public static boolean touchFile(String path) {

        File file = new File(path);
        if (!file.exists()) {
            // A bare file name has no parent, so mkdirs is skipped; its result is ignored because
            // createNewFile reports a real failure by throwing.
            if (file.getParentFile() != null) {
                //noinspection ResultOfMethodCallIgnored
                file.getParentFile().mkdirs();
            }
            try {
                //noinspection ResultOfMethodCallIgnored
                file.createNewFile();
            } catch (IOException e) {
                Logger.log(LogLevel.DEBUG, FileTouchUtil.class.getSimpleName(), "Failure while creating file", e);
                return false;
            }
        }

        // setLastModified can return false without throwing; the fallback below then tries another
        // way to move the time.
        if ( file.setLastModified(new Date().getTime()) == true) {
            return true;
        }
        else {
            // Fall back to changing the file length back and forth to update the modification time
            try (RandomAccessFile rw = new RandomAccessFile(file, "rw")) {
                long size = rw.length();
                // Growing by one byte and truncating back leaves the content unchanged but writes
                // to the file.
                rw.setLength(size + 1);
                rw.setLength(size);
                rw.close();
                return true;
            } catch (IOException e) {
                Logger.log(LogLevel.DEBUG, FileTouchUtil.class.getSimpleName(), "Failure while closing the stream ", e);
                return false;
            }
        }

    }
}
