/*
 * Sends bitmaps, streams, local or content URIs and asset files to a desktop app. The current
 * entry points check arguments, default a missing name to "Untitled" and wrap the input in a
 * SendTask, whose doInBackground picks the matching DesktopTransfer call by SendSource. Each task
 * wraps the caller's callback so results are posted back through a Handler of the thread that
 * built the task when that thread has a Looper. The deprecated legacy methods call DesktopTransfer
 * directly on the calling thread with the caller's callback and no such wrapping.
 */
package app.desktop.send;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;

import androidx.annotation.NonNull;

import adobe.photo.error.AssetFile;
import app.cloud.asset.util.MimeTypes;
import app.sdk.core.common.cloud.transfer.DesktopTransfer;
import app.context.AppContextProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class SendToDesktop {

    /**
     * Title used when the caller gives no file name, or the asset has none.
     */
    public static final String DEFAULT_NAME = "Untitled";

    /**
     * Tells SendTask which input field is filled and so which DesktopTransfer method
     * doInBackground calls.
     */
    public enum SendSource {
        data,
        bitmap,
        localFile,
        assetFile
    }
    //------------------------------------------------------------------------------------------------------------------
    // Legacy Interface 发送端 Deprecated
    //------------------------------------------------------------------------------------------------------------------

    @Deprecated
    public static void sendAssetLegacy (
            final AssetFile    asset,
            final CreativeCloudApp app,
            final String       assetId,
            final SendCallback callback) {

        // Passes null in the third position and assetId in the fourth, unlike the other legacy
        // methods, which pass assetId then null.
        DesktopTransfer.sendAsset (asset, app, null, assetId, callback);

    }

    @Deprecated
    public static void sendStreamLegacy (
            final InputStream  stream,
            final String       mime,
            final CreativeCloudApp app,
            final String       assetId,
            final SendCallback callback) {

        // Runs on the caller's thread; the callback is invoked however DesktopTransfer invokes it,
        // with no Handler posting.
        DesktopTransfer.sendStream (stream, mime, app, assetId, null, callback);

    }

    @Deprecated
    public static void sendBitmapLegacy (
            final Bitmap       bitmap,
            final CreativeCloudApp app,
            final String       assetId,
            final SendCallback callback) {

        DesktopTransfer.sendBitmap (bitmap, app, assetId, null, callback);

    }

    @Deprecated
    public static void sendFileLegacy (
            final String       path,
            final String       mime,
            final CreativeCloudApp app,
            final String       assetId,
            final SendCallback callback) {

        DesktopTransfer.sendFile (path, mime, app, assetId, null, callback);

    }
    //------------------------------------------------------------------------------------------------------------------
    // Interface 发送端
    //------------------------------------------------------------------------------------------------------------------


    /*************************************************************************************************
     * This method sends Bitmap to the desktop.
     *
     * @param bitmap        source bitmap
     * @param filename      filename in destination desktop
     * @param app       app in destination desktop
     * @param callback      not nullable.
     *
     */
    public static void sendBitmap (
            @NonNull final Bitmap bitmap,
            final String          filename,
            @NonNull final CreativeCloudApp    app,
            @NonNull final SendCallback callback) {

        String title;
        if (filename == null) {
            title = DEFAULT_NAME;
        } else {
            title = filename;
        }

        // A null bitmap or app is reported through the callback as ILLEGAL_ARGUMENT and no task
        // starts; the @NonNull annotations alone do not stop such calls at runtime.
        if (bitmap == null || app == null || callback == null) {
            callback.onError(new SendException(SendError.ADOBE_SEND_TO_DESKTOP_ERROR_CODE_ILLEGAL_ARGUMENT));
            return;
        }

        // The task is built here so its Handler binds to this thread's Looper; execute then runs
        // the transfer on a background thread.
        SendTask task = new SendTask(bitmap, title, app, callback);
        task.execute();
    }


    /*************************************************************************************************
     * This method sends any file to desktop.
     *
     * @param uri content:// or file:// uri
     * @param extension file type
     * @param app app in destination desktop
     * @param callback
     *
     */
    public static void sendUri (
            @NonNull final Uri uri,
            String extension,
            @NonNull final CreativeCloudApp app,
            @NonNull final SendCallback callback) {

        if (uri == null || app == null || callback == null) {
            callback.onError(new SendException(SendError.ADOBE_SEND_TO_DESKTOP_ERROR_CODE_ILLEGAL_ARGUMENT));
            return;
        }

        // Only content: and file: URIs go further; any other scheme fails with
        // FILE_SCHEMA_NOT_SUPPORTED below.
        if (uri.toString().startsWith("content:") || uri.toString().startsWith("file:")) {

            String path     = uri.getPath();
            File fileUtil   = new File (path);
            String filename = fileUtil.getName();


            if (uri.toString().startsWith("content:")) {

                try {

                    // The content URI is opened through the application context's ContentResolver;
                    // a FileNotFoundException from it is reported as ILLEGAL_ARGUMENT.
                    ContentResolver resolver = AppContextProvider.getInstance().getContext().getContentResolver();
                    InputStream inputStream = resolver.openInputStream(uri);

                    // For content URIs the caller's extension is mandatory, since the title's
                    // suffix comes only from it; null or empty fails as ILLEGAL_ARGUMENT.
                    if (extension == null || "".equals(extension)) {
                        callback.onError(new SendException(SendError.ADOBE_SEND_TO_DESKTOP_ERROR_CODE_ILLEGAL_ARGUMENT));
                        return;
                    }

                    // The suffix MimeTypes.getExtension gives for the extension is joined to the
                    // name with a dot, so the name "42" becomes "42." plus that suffix; the
                    // extension itself goes to the task unchanged.
                    String suffix = MimeTypes.getExtension(extension);

                    SendTask task = new SendTask(inputStream, filename + "." + suffix, extension, app, callback);
                    task.execute();

                } catch (FileNotFoundException ex) {
                    // 文件处理失败
                    callback.onError(new SendException(SendError.ADOBE_SEND_TO_DESKTOP_ERROR_CODE_ILLEGAL_ARGUMENT));
                    return;
                }

            } else {

                // For file URIs a missing extension is derived from the file name's last
                // dot-separated part, e.g. "photo.jpg" splits into "photo" and "jpg" and
                // MimeTypes.getType is asked about "jpg"; a name with no dot is looked up whole.
                if (extension == null || "".equals(extension)) {

                    String[] split = filename.split("\\.");

                    String mime = extension;

                    if (split.length > 0) {
                        mime = MimeTypes.getType(filename != null ? split[split.length - 1] : "");
                    }

                    // No MIME type for that part fails as ILLEGAL_ARGUMENT instead of starting a
                    // task.
                    if (mime == null) {
                        callback.onError(new SendException(SendError.ADOBE_SEND_TO_DESKTOP_ERROR_CODE_ILLEGAL_ARGUMENT));
                        return;
                    }

                    extension = mime;
                }

                // Here the file name is used unchanged as the title, and the task later sends
                // uri.getPath() as a local file path.
                SendTask task = new SendTask(uri, filename, extension, app, callback);
                task.execute();

            }

        } else {
            callback.onError(new SendException(SendError.ADOBE_SEND_TO_DESKTOP_ERROR_CODE_FILE_SCHEMA_NOT_SUPPORTED));
            return;
        }

    }

    /*************************************************************************************************
     * This method sends AssetFile to the desktop
     *
     * @param asset
     * @param app
     * @param callback
     *
     */
    public static void sendAsset (
            @NonNull final AssetFile asset,
            @NonNull final CreativeCloudApp app,
            @NonNull final SendCallback callback) {

        // Unlike sendBitmap and sendStream, arguments are checked before the title is chosen; the
        // title comes from the asset's name or falls back to "Untitled".
        if (asset == null || app == null || callback == null) {
            callback.onError(new SendException(SendError.ADOBE_SEND_TO_DESKTOP_ERROR_CODE_ILLEGAL_ARGUMENT));
            return;
        }

        String title;
        String assetName = asset.getName();
        if (assetName == null) {
            title = DEFAULT_NAME;
        } else {
            title = assetName;
        }

        SendTask task = new SendTask(asset, title, app, callback);
        task.execute();

    }


    /*************************************************************************************************
     * 该接口接受一个Stream, FileName以及Extension, 将其发送至Desktop
     * @param stream
     * @param filename
     * @param extension
     * @param app
     * @param callback
     */
    public static void sendStream (
            @NonNull final InputStream stream,
            final String filename,
            @NonNull final String extension,
            @NonNull final CreativeCloudApp app,
            @NonNull final SendCallback callback) {

        String title;
        if (filename == null) {
            title = DEFAULT_NAME;
        } else {
            title = filename;
        }

        // Only null is rejected here: an empty extension passes, unlike in sendUri.
        if (extension == null || stream == null || app == null || callback == null) {
            callback.onError(new SendException(SendError.ADOBE_SEND_TO_DESKTOP_ERROR_CODE_ILLEGAL_ARGUMENT));
            return;
        }

        SendTask task = new SendTask(stream, title, extension, app, callback);
        task.execute();

    }

    /**
     * Carries one send: each constructor fills the fields for its source and sets source, leaving
     * the others null, then calls initCallback so the Handler belongs to the constructing thread.
     */
    public static class SendTask extends AsyncTask<Void, Void, Void> {

        public InputStream stream;
        public Bitmap bitmap;
        public String title;
        public AssetFile asset;
        public String extension;
        public CreativeCloudApp app;
        /**
         * The caller's callback; it is only invoked through the wrapper held in callback.
         */
        public SendCallback listener;
        /**
         * Handler of the thread that built the task, or null when that thread has no Looper.
         */
        private Handler handler = null;
        /**
         * Wrapper built by initCallback that is handed to DesktopTransfer in place of listener.
         */
        public SendCallback callback;
        public Uri uri;
        public SendSource source;

        /*
            通过Stream上传
         */
        public SendTask (final InputStream aStream,
                         final String aTitle,
                         final String extension,
                         final CreativeCloudApp aApp,
                         final SendCallback aCallback) {

            this.stream = aStream;
            this.title  = aTitle;
            this.extension = extension;
            this.app        = aApp;
            this.listener   = aCallback;
            this.source     = SendSource.data;

            initCallback();
        }

        /*
            通过Bitmap上传
         */
        public SendTask (final Bitmap aBitmap,
                         final String aTitle,
                         final CreativeCloudApp aApp,
                         final SendCallback aCallback) {

            this.bitmap = aBitmap;
            this.title  = aTitle;
            this.app        = aApp;
            this.listener   = aCallback;
            this.source     = SendSource.bitmap;

            initCallback();
        }

        /*
            通过Asset上传
         */
        public SendTask (final AssetFile aAsset,
                         final String aTitle,
                         final CreativeCloudApp aApp,
                         final SendCallback aCallback) {

            this.asset = aAsset;
            this.title  = aTitle;
            this.app        = aApp;
            this.listener   = aCallback;
            this.source     = SendSource.assetFile;

            initCallback();
        }

        /*
            通过Uri上传
         */
        public SendTask (final Uri aUri,
                         final String aTitle,
                         final String aExtension,
                         final CreativeCloudApp aApp,
                         final SendCallback aCallback) {

            this.uri = aUri;
            this.title  = aTitle;
            this.extension = aExtension;
            this.app        = aApp;
            this.listener   = aCallback;
            this.source     = SendSource.localFile;

            initCallback();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Runs on AsyncTask's background thread; returns null in every case, so results reach
            // the caller only through the wrapped callback.
            switch (source) {
                case data:
                    DesktopTransfer.sendStream (this.stream, this.extension, this.app, this.title, null, this.callback);
                    break;
                case bitmap:
                    DesktopTransfer.sendBitmap (this.bitmap, this.app, this.title, null, this.callback);
                    break;
                case localFile:
                    // The URI's path is passed as the file path, with the extension already
                    // resolved to a MIME type by sendUri when the caller gave none.
                    DesktopTransfer.sendFile (this.uri.getPath(), this.extension, this.app, this.title, null, this.callback);
                    break;
                case assetFile:
                    // The title goes in the fourth position, where sendAssetLegacy passes assetId.
                    DesktopTransfer.sendAsset (this.asset, this.app, null, this.title, this.callback);
                    break;
                default:break;
            }
            return null;
        }

        public void initCallback() {
            try {

                // new Handler() binds to the current thread's Looper and throws a RuntimeException
                // when there is none.
                handler = new Handler ();

            } catch (Exception ex) {
                // no Looper on this thread: results are delivered directly
            }

            // Each result is re-posted to the handler's thread when one exists, so listener runs
            // on the thread that created the task rather than on whatever thread DesktopTransfer
            // reports from.
            this.callback = new SendCallback() {
                @Override
                public void onError(SendException error) {
                    if (handler != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(error);
                            }
                        });
                    } else {

                        listener.onError(error);

                    }
                }

                @Override
                public void onSuccess() {

                    if (handler != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess();
                            }
                        });
                    } else {
                        listener.onSuccess();
                    }

                }
            };

        }
    }

}
