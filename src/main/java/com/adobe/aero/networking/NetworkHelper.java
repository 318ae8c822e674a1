/*
 * Runs HTTP downloads, GETs and POSTs on new background threads and reports results to native
 * code, either through a NetworkCallback or through static native callbacks keyed by a native
 * pointer. Each request parses the URL, opens an HttpURLConnection and compares the response code
 * with the expected one. On a match, get() and post() read the whole body into memory with
 * downloadDataFromStream. Results are therefore delivered on the worker thread, not the caller's.
 * The class also writes byte arrays to files and opens a URL in another app through the activity
 * registered with JNIUtils.
 */
package com.adobe.aero.networking;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.adobe.aero.jni.JNIUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class NetworkHelper {
    static {
        // Runs when the class is first initialized, so the library with the native callbacks is
        // loaded before any request thread calls them.
        System.loadLibrary("native-lib");
    }

    /**
     * Hands a post() result back to native code: error flag, HTTP status (0 after an IOException),
     * status text and body, which is empty on error.
     */
    private static native void doPostCallback(long cPtr, boolean isError, int statusCode, String statusText, byte[] data);
    /**
     * Same contract as doPostCallback, used by get().
     */
    private static native void doGetCallback(long cPtr, boolean isError, int statusCode, String statusText, byte[] data);

    /**
     * Streams the response body straight to fileLocation on a new thread. A malformed URL, any
     * status other than 200, or an IOException while connecting, reading or writing ends in
     * onError instead of onSuccess.
     */
    public static void downloadFromURL(final String urlString, final String fileLocation, final NetworkCallback callback) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                URL url;
                try {
                    url = new URL(urlString);
                } catch (MalformedURLException e) {
                    Log.e("NetworkHelper", e.getMessage());
                    callback.onError(e.getMessage());
                    return;
                }
                try {
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.connect();
                    int status = connection.getResponseCode();
                    // Only 200 is accepted here; unlike get() and post(), no expected status can
                    // be passed in.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        String msg = "connection failed with error code " + status;
                        Log.e("NetworkHelper", msg);
                        callback.onError(msg);
                        return;
                    }

                    try (InputStream input = connection.getInputStream();
                         OutputStream output = new FileOutputStream(fileLocation)) {

                        // 1 MiB chunk buffer; each write uses only count bytes, so a short final
                        // read writes no stale bytes.
                        byte[] data = new byte[1024 * 1024];
                        int count;
                        while ( (count = input.read(data)) != -1) {
                            output.write(data, 0, count);
                        }
                    }
                    // Reached only after try-with-resources has closed both streams, so the file
                    // is complete when native code is told.
                    callback.onSuccess();
                } catch (IOException e) {
                    Log.e("NetworkHelper", e.getMessage());
                    callback.onError(e.getMessage());
                    return;
                }
            }
        };

        (new Thread(r)).start();
    }

    /**
     * Reads the stream to its end into memory in 1 KiB chunks, then closes both streams; an empty
     * body yields an empty array.
     */
    private static byte[] downloadDataFromStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        byte[] data = new byte[1024];
        int count = -1;
        while ( (count = inputStream.read(data)) > 0) {
            output.write(data, 0, count);
        }

        output.close();
        inputStream.close();
        return output.toByteArray();
    }

    /**
     * Runs a GET on a new thread and reports through doGetCallback with cPtr. An expectedStatus of
     * 0 means 200: with 0 and a 200 reply the body is returned, while with 201 and a 200 reply the
     * error path reports 200 and an empty array.
     */
    public static void get(final int expectedStatus, final String urlString, final long cPtr) {
        Runnable r = ()-> {
            URL url;
            try {
                url = new URL(urlString);
            } catch (MalformedURLException e) {
                Log.e("NetworkHelper", e.getMessage());
                // A malformed URL is only logged; no native callback is made for it.
                return;
            }
            try {
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.connect();
                int status = conn.getResponseCode();
                String statusText = conn.getResponseMessage();
                int goalStatus = (expectedStatus == 0) ? 200 : expectedStatus;
                if (status == goalStatus) {
                    byte[] data = downloadDataFromStream(conn.getInputStream());
                    doGetCallback(cPtr, false, status, statusText, data);
                } else {
                    doGetCallback(cPtr, true, status, statusText, new byte[0]);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Status 0 marks a transport failure, and the exception text takes the place of
                // the status message.
                doGetCallback(cPtr, true, 0, e.toString(), new byte[0]);
            }
        };
        (new Thread(r)).start();
    }

    /**
     * Sends a POST on a new thread and reports through doPostCallback with the same status rules
     * as get(). Each header is added only when its string is non-empty, so an empty string leaves
     * that header out.
     */
    public static void post(final boolean replace, final int expectedStatus,
                            final String urlString,
                            final String access_token,
                            final String client_id,
                            final String ims_user_id,
                            final String inputData,
                            final String inputDataSize,
                            final String inputFilepath,
                            final long cPtr
    ) {
        Runnable r = ()-> {
            URL url;
            try {
                url = new URL(urlString);
            } catch (MalformedURLException e) {
                Log.e("NetworkHelper", e.getMessage());
                return;
            }
            try {
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();

                // When replace is false the request still goes out as POST but asks the server,
                // through the override header, to treat it as PATCH.
                if (!replace)
                    conn.setRequestProperty("X-HTTP-Method-Override", "PATCH");
                conn.setRequestMethod("POST");

                if (!access_token.isEmpty()) {
                    conn.setRequestProperty("Authorization", "bearer " + access_token);
                }
                if (!client_id.isEmpty()) {
                    conn.setRequestProperty("x-api-key", client_id);
                }
                if (!ims_user_id.isEmpty()) {
                    conn.setRequestProperty("x-gw-ims-user-id", ims_user_id);
                }
                if (!inputData.isEmpty()) {
                    conn.setRequestProperty("Content-Type", "image/png");
                    // The data is written after connect, which needs output enabled before it.
                    conn.setDoOutput(true);
                }

                if (!inputDataSize.isEmpty()) {
                    // Runs after the image/png line, so a non-empty inputDataSize replaces that
                    // Content-Type value.
                    conn.setRequestProperty("Content-Type", inputDataSize);
                }

                // The last string is sent as a UTF-8 request body before connecting
                if (!inputFilepath.isEmpty()) {
                    conn.setDoOutput(true);
                    try (OutputStream os = conn.getOutputStream()) {
                        byte[] input = inputFilepath.getBytes(StandardCharsets.UTF_8);
                        os.write(input, 0, input.length);
                    }
                }
                conn.connect();

                if (!inputData.isEmpty()) {
                    OutputStream os = conn.getOutputStream();
                    // Encoded with the platform default charset, unlike the UTF-8 body above.
                    byte data[] = inputData.getBytes();
                    os.write(data);
                    os.close();
                }

                int status = conn.getResponseCode();
                String statusText = conn.getResponseMessage();
                // Same rule as get(): 0 stands for 200.
                int goalStatus = (expectedStatus == 0) ? 200 : expectedStatus;
                if (status == goalStatus) {
                    byte[] data = downloadDataFromStream(conn.getInputStream());
                    doPostCallback(cPtr, false, status, statusText, data);
                } else {
                    doPostCallback(cPtr, true, status, statusText, new byte[0]);
                }
            } catch (IOException e) {
                e.printStackTrace();
                doPostCallback(cPtr, true, 0, e.toString(), new byte[0]);
            }
        };
        (new Thread(r)).start();
    }

    /**
     * Writes data to filepath, creating parent directories first and replacing any existing file.
     * Every failure is logged and swallowed, so callers get no signal. Empty data leaves an empty
     * file.
     */
    public static void writeToFile(String filepath, byte[] data) {
        try {
            try {
                // Kept in its own try, so a failure here, such as a path with no parent, is only
                // logged and the write is still attempted.
                new File(filepath).getParentFile().mkdirs();
            } catch (Exception e) {
                Log.e("NetworkHelper", "couldn't create filepath");
            }

            try (InputStream in = new ByteArrayInputStream(data);
                 OutputStream out = new FileOutputStream(filepath)) {

                byte[] buf = new byte[1024 * 1024];
                int len;
                while ( (len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            }
        } catch (Exception e) {
            Log.e("NetworkHelper", "could not write to path " + filepath + ": " + e.getMessage());
        }
    }

    /**
     * Asks the system to open url in whatever app handles ACTION_VIEW, using the activity
     * registered in JNIUtils.
     */
    public static void openURL(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));

        final Activity activity = JNIUtils.getActivity();
        // startActivity is posted to the UI thread, so this method can be called from any thread,
        // native callers included.
        activity.runOnUiThread(() -> activity.startActivity(i));
    }
}
