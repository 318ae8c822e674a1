/*
 * Downloads the body of a URL into the given file. It returns that file only when the server
 * answered 200, no exception occurred and the AsyncTask was not cancelled; in every other case,
 * including a null URL or file, it returns null. The copy loop checks the task before each read,
 * so a cancel stops the transfer at the next 8 KB chunk.
 */
package app.library2;

import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import common.io.IoUtils;

public class JsonFileDownloader {

    private static final String TAG = "m";

    /**
     * task is only queried after a 200 response, and on that path it must be non-null.
     */
    public static File downloadJson(URL url, File file, android.os.AsyncTask task) {
        File result = null;

        if ( url == null || file == null ) {
            Logger.log(LogLevel.ERROR, TAG, "invalid args.");
            return result;
        }

        Logger.log( LogLevel.DEBUG, TAG, "json url " + url.toString());

        HttpURLConnection urlConnection = null;
        InputStream in = null;
        OutputStream out = null;
        boolean errorFound = false;

        try {
            Logger.log( LogLevel.DEBUG, TAG, "open connection");
            urlConnection = (HttpURLConnection) url.openConnection();
            Logger.log( LogLevel.DEBUG, TAG, "connect...");
            urlConnection.connect();

            // Any status other than 200, including other 2xx codes, counts as a failure, and no
            // output file is opened.
            if ( urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK ) {
                Logger.log( LogLevel.ERROR, TAG, "Server returned HTTP " + urlConnection.getResponseCode() + " " + urlConnection.getResponseMessage() );
                errorFound = true;
            }
            else {

                in = urlConnection.getInputStream();
                out = new BufferedOutputStream(new FileOutputStream(file), 8192);

                byte[] buffer = new byte[8192];
                int len;
                // Cancellation is checked before each read, so once a cancel is seen no further
                // bytes are read or written.
                while (!task.isCancelled() && (len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            errorFound = true;
        } finally {
            // Streams are closed and the connection is released on every path, exceptions
            // included, before the outcome is decided.
            IoUtils.closeOutputStream(out);
            IoUtils.closeInputStream(in);
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        // A cancel seen even after the whole body was copied still deletes the file and returns
        // null.
        if( !errorFound && task.isCancelled()  ) {
            Logger.log(LogLevel.ERROR, TAG, "task was cancelled.");
            if (!file.delete()) {
                Logger.log(LogLevel.ERROR, TAG, "o/p file deletion FAILed.");
            }
        } else if( errorFound == false ) {
            result = file;
            Logger.log(LogLevel.DEBUG, TAG, "json file " + file.getPath());
        }

        return result;
    }
}
