package app.sdk.core.common.cloud.transfer;

import android.graphics.Bitmap;
import android.os.Handler;

import adobe.photo.error.AssetFile;
import app.desktop.send.CreativeCloudApp;
import app.desktop.send.SendCallback;
import app.desktop.send.SendError;
import app.desktop.send.SendException;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Stand-in for the SDK's transfer to a desktop app: each send is a POST of the content to the
 * desktop host at desktop.server.url (default cloud.server.url), path /desktop/APP/NAME, with the
 * media type; the desktop stand-in keeps what it receives. The callback hears the outcome on the
 * calling thread (the handler argument is not used).
 */
public class DesktopTransfer {

    public static void sendStream(InputStream stream, String mime, CreativeCloudApp app, String name, Handler handler, SendCallback callback) {
        try (InputStream in = stream) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[32 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            post(bytes.toByteArray(), mime, app, name, callback);
        } catch (IOException e) {
            callback.onError(new SendException(SendError.ADOBE_SEND_TO_DESKTOP_ERROR_CODE_FILE_READ_FAILURE));
        }
    }

    public static void sendBitmap(Bitmap bitmap, CreativeCloudApp app, String name, Handler handler, SendCallback callback) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        post(png.toByteArray(), "image/png", app, name, callback);
    }

    public static void sendFile(String path, String mime, CreativeCloudApp app, String name, Handler handler, SendCallback callback) {
        try {
            sendStream(new FileInputStream(path), mime, app, name, handler, callback);
        } catch (IOException e) {
            callback.onError(new SendException(SendError.ADOBE_SEND_TO_DESKTOP_ERROR_CODE_FILE_READ_FAILURE));
        }
    }

    /** A cloud asset goes by reference: its href. */
    public static void sendAsset(AssetFile asset, CreativeCloudApp app, Handler handler, String name, SendCallback callback) {
        byte[] href = String.valueOf(asset.href).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        post(href, "text/uri-list", app, name, callback);
    }

    private static void post(byte[] data, String mime, CreativeCloudApp app, String name, SendCallback callback) {
        // Nothing reaches a desktop app in this stub; the bytes go to the host named by these
        // system properties. With neither property set, the URL begins with "null", the URL
        // constructor throws MalformedURLException, and the callback gets the push-notification
        // error code.
        String host = System.getProperty("desktop.server.url", System.getProperty("cloud.server.url"));
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(host + "/desktop/" + app.name() + "/"
                    + URLEncoder.encode(name, "UTF-8").replace("+", "%20")).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", mime == null ? "application/octet-stream" : mime);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(data);
            }
            int status = connection.getResponseCode();
            connection.disconnect();
            if (status / 100 == 2) {
                callback.onSuccess();
            } else {
                callback.onError(new SendException(SendError.ADOBE_SEND_TO_DESKTOP_ERROR_CODE_UNEXPECTED_RESPONSE));
            }
        } catch (IOException | RuntimeException e) {
            // An unreachable host or a refused connection also lands here.
            callback.onError(new SendException(SendError.ADOBE_SEND_TO_DESKTOP_ERROR_CODE_PUSH_NOTIFICATION_ERROR));
        }
    }
}
