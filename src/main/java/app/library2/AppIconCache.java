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

/**
 * Lazily created singleton that caches action icons as files under the app cache directory.
 */
public class AppIconCache {
    private static final String CACHE_DIR_NAME = "AppLibraryIconCache";
    private static final String TAG = "g";
    private static AppIconCache instance;
    /**
     * Ids with a started download. A cached file skips the download only while its id is in this
     * set.
     */
    private HashSet<String> pending = new HashSet();

    public class IconDownloadTask extends AsyncTask<URL, Integer, File> {
        private File file;
        private final String packageId;
        private IconCallback callback;

        public IconDownloadTask(File file, String str, IconCallback iconCallback) {
            this.file = file;
            this.packageId = str;
            this.callback = iconCallback;
        }

        public File doInBackground(URL... urlArr) {
            // download into a "_"-prefixed temp file next to the cached one
            return JsonFileDownloader.downloadJson(urlArr[0], new File(this.file.getParent(), "_" + this.file.getName()), this);
        }

        public void onProgressUpdate(Integer... numArr) {
            Logger.log(LogLevel.DEBUG, AppIconCache.TAG, this.packageId + "image download " + numArr[0]);
        }

        public void onPostExecute(File file) {
            // If the download failed, fall back to an existing cached file.
            if (file == null && this.file.exists()) {
                file = this.file;
            } else if (file != null) {
                // The old file is deleted before the temp file takes its name; a failed delete is
                // only logged.
                if (!this.file.delete()) {
                    Logger.log(LogLevel.DEBUG, AppIconCache.TAG, "deleting old file failed.");
                }
                // substring(1) drops the leading "_"; for example, "_a.png" becomes "a.png".
                File file2 = new File(file.getParent(), file.getName().substring(1));
                // If the rename fails, the callback receives the "_" temp file instead.
                if (!file.renameTo(file2)) {
                    Logger.log(LogLevel.ERROR, AppIconCache.TAG, "rename to file (rm _) failed");
                } else {
                    Logger.log(LogLevel.DEBUG, AppIconCache.TAG, "renamed to " + file2.getPath());
                    file = file2;
                }
            }
            if (file == null) {
                this.callback.onFailed(this.packageId);
            } else {
                this.callback.onFileLoaded(this.packageId, file);
            }
        }
    }

    public static abstract class IconCallback {
        public abstract void onDrawableLoaded(String str, Drawable drawable);

        public abstract void onFailed(String str);

        public abstract void onFileLoaded(String str, File file);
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

    /**
     * After clearing, a cached icon is downloaded again on its next load.
     */
    public void clearPending() {
        this.pending.clear();
    }

    /**
     * z allows the installed app's icon when its package has a launch intent. Returns false only
     * for an empty id or a cache directory that cannot be created.
     */
    public boolean loadIcon(URL url, Context context, String str, String str2, boolean z, IconCallback iconCallback) {
        Logger.log(LogLevel.DEBUG, TAG, "get img : " + str + " : " + url.toString());
        if (z && str2 != null && !str2.isEmpty() && context.getPackageManager().getLaunchIntentForPackage(str2) != null) {
            Logger.log(LogLevel.DEBUG, TAG, str2 + " installed");
            try {
                iconCallback.onDrawableLoaded(str, context.getPackageManager().getApplicationIcon(str2));
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        File file = new File(context.getCacheDir(), CACHE_DIR_NAME);
        if (file.exists() || file.mkdirs()) {
            File file2;
            if (str == null || str.isEmpty()) {
                Logger.log(LogLevel.ERROR, TAG, "invalid app ID" + str);
                iconCallback.onFailed(str);
                return false;
            }
            file2 = new File(file, AppLibrary.getIconFileName(str));
            if (file2.exists()) {
                Logger.log(LogLevel.DEBUG, TAG, "cached img available for " + str);
                // The cached file is shown at once. Unless the id is pending, a download still
                // starts, and the callback can fire a second time.
                iconCallback.onFileLoaded(str, file2);
                if (this.pending.contains(str)) {
                    Logger.log(LogLevel.DEBUG, TAG, "already cached.");
                    return true;
                }
            }
            this.pending.add(str);
            new IconDownloadTask(file2, str, iconCallback).execute(new URL[]{url});
            return true;
        }
        Logger.log(LogLevel.ERROR, TAG, "unable to create img cache dir " + file.getPath());
        iconCallback.onFailed(str);
        return false;
    }
}
