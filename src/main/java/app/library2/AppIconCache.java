/*
 * Keeps app icons as files under the app cache directory, behind a lazily created single instance.
 * loadIcon answers from the installed app's icon when asked and possible; otherwise it uses the
 * cached file and starts an AsyncTask download. The download writes a "_"-prefixed temp file and
 * swaps it in for the cached one. Results arrive through IconCallback, and onFileLoaded can fire
 * twice for one call. Ids enter the pending set when their download starts, and only clearPending
 * empties it.
 */
package app.library2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;

import java.io.File;
import java.net.URL;
import java.util.HashSet;

public class AppIconCache {
    private static final String CACHE_DIR_NAME = "AppLibraryIconCache";
    private static final String TAG = "g";
    private static AppIconCache instance;
    /**
     * An id found here that also has a cached file gets no further download; an id without a
     * cached file is downloaded again anyway.
     */
    private HashSet<String> pending = new HashSet();

    public class IconDownloadTask extends AsyncTask<URL, Integer, File> {
        private File file;
        private final String appId;
        private IconCallback callback;

        public IconDownloadTask(File file, String appId, IconCallback iconCallback) {
            this.file = file;
            this.appId = appId;
            this.callback = iconCallback;
        }

        public File doInBackground(URL... urls) {
            // download into a "_"-prefixed temp file next to the cached one
            return JsonFileDownloader.downloadJson(urls[0], new File(this.file.getParent(), "_" + this.file.getName()), this);
        }

        public void onProgressUpdate(Integer... values) {
            Logger.log(LogLevel.DEBUG, AppIconCache.TAG, this.appId + "image download " + values[0]);
        }

        /**
         * Runs on the main thread as AsyncTask's post step. A failed download falls back to the
         * old file if one exists. A finished download replaces the old file. With neither,
         * onFailed is called.
         */
        public void onPostExecute(File file) {
            if (file == null && this.file.exists()) {
                file = this.file;
            } else if (file != null) {
                if (!this.file.delete()) {
                    Logger.log(LogLevel.DEBUG, AppIconCache.TAG, "deleting old file failed.");
                }
                // Dropping the first character removes the "_" prefix, so "_N" becomes "N" in the
                // same directory. If the rename fails, the temp file itself goes to onFileLoaded.
                File renamedFile = new File(file.getParent(), file.getName().substring(1));
                if (!file.renameTo(renamedFile)) {
                    Logger.log(LogLevel.ERROR, AppIconCache.TAG, "rename to file (rm _) failed");
                } else {
                    Logger.log(LogLevel.DEBUG, AppIconCache.TAG, "renamed to " + renamedFile.getPath());
                    file = renamedFile;
                }
            }
            if (file == null) {
                this.callback.onFailed(this.appId);
            } else {
                this.callback.onFileLoaded(this.appId, file);
            }
        }
    }

    public static abstract class IconCallback {
        public abstract void onDrawableLoaded(String appId, Drawable drawable);

        public abstract void onFailed(String appId);

        public abstract void onFileLoaded(String appId, File file);
    }

    public static String getTag() {
        return TAG;
    }

    public static AppIconCache getInstance() {
        if (instance == null) {
            instance = new AppIconCache();
        }
        return instance;
    }

    public void clearPending() {
        this.pending.clear();
    }

    /**
     * useInstalledIcon allows the installed app's icon when its package has a launch intent.
     * Returns false only for an empty id or a cache directory that cannot be created.
     */
    public boolean loadIcon(URL url, Context context, String appId, String packageName, boolean useInstalledIcon, IconCallback iconCallback) {
        Logger.log(LogLevel.DEBUG, TAG, "get img : " + appId + " : " + url.toString());
        // If getApplicationIcon throws NameNotFoundException, the trace is printed and loading
        // falls through to the file cache.
        if (useInstalledIcon && packageName != null && !packageName.isEmpty() && context.getPackageManager().getLaunchIntentForPackage(packageName) != null) {
            Logger.log(LogLevel.DEBUG, TAG, packageName + " installed");
            try {
                iconCallback.onDrawableLoaded(appId, context.getPackageManager().getApplicationIcon(packageName));
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        File cacheDir = new File(context.getCacheDir(), CACHE_DIR_NAME);
        if (cacheDir.exists() || cacheDir.mkdirs()) {
            File iconFile;
            // A null or empty id fails here even with a usable directory, since the id names the
            // cache file.
            if (appId == null || appId.isEmpty()) {
                Logger.log(LogLevel.ERROR, TAG, "invalid app ID" + appId);
                iconCallback.onFailed(appId);
                return false;
            }
            iconFile = new File(cacheDir, AppLibrary.getIconFileName(appId));
            // A cached file is delivered at once. The download below still runs unless the id is
            // already pending, so a first request also refreshes the cache and calls back again.
            if (iconFile.exists()) {
                Logger.log(LogLevel.DEBUG, TAG, "cached img available for " + appId);
                iconCallback.onFileLoaded(appId, iconFile);
                if (this.pending.contains(appId)) {
                    Logger.log(LogLevel.DEBUG, TAG, "already cached.");
                    return true;
                }
            }
            this.pending.add(appId);
            new IconDownloadTask(iconFile, appId, iconCallback).execute(new URL[]{url});
            return true;
        }
        Logger.log(LogLevel.ERROR, TAG, "unable to create img cache dir " + cacheDir.getPath());
        iconCallback.onFailed(appId);
        return false;
    }
}
