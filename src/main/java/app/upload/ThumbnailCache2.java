/*
 * Produces downscaled thumbnail bitmaps from files or URLs and keeps them in a process-wide,
 * id-keyed LRU cache. Decoding is two-pass: a bounds-only pass feeds calculateSampleSize, and a
 * second pass decodes at that power-of-two sample size. loadThumbnail serves cache hits at once
 * and otherwise decodes the item's URL on an AsyncTask, storing the result before calling back.
 * The singleton comes from getInstance; reset evicts and drops it, and the cache itself is rebuilt
 * lazily after evictAll.
 */
package app.upload;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.LruCache;

import adobe.photo.error.FloatPoint;
import app.photo.request.cache.SizeUtils;
import app.sdk.callback.CompletionCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ThumbnailCache2  {

    /**
     * Static accessor the CacheLoadTask in loadCached uses to reach the cache field.
     */
    private static LruCache getCache(ThumbnailCache2 thumbnailCache2) {
        return thumbnailCache2.cache;
    }

    // Doubles the sample size until half the larger side fits within the larger threshold dimension.
    public static int calculateSampleSize(BitmapFactory.Options options, FloatPoint threshold) {
        // Which decoded side goes into which local does not matter, because only the larger of the
        // two is used.
        int width = options.outHeight;
        int height = options.outWidth;
        float tragetSize = threshold.x > threshold.y ? threshold.x : threshold.y;
        int size = width > height ? width : height;
        int scale = 1;
        // Example: sides 4000 and 3000 with threshold 512x384 give a target of 512; size halves to
        // 2000, and scale grows 1→2→4 until 2000/4 = 500 ≤ 512, so 4 is returned. Sides at or
        // below the target, or non-positive ones, return 1.
        if (size > tragetSize) {
            size = size / 2;
            while (((float) size / scale) > tragetSize) {
                scale *= 2;
            }
        }
        return scale;
    }

    /**
     * The width and height act only as the threshold; the result can still exceed them by less
     * than a factor of two.
     */
    public static Bitmap decodeSampledFile(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode fills only outWidth and outHeight, with no pixel memory, so the sample
        // size can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        FloatPoint maxSize = new FloatPoint(width, height);
        options.inSampleSize = calculateSampleSize(options, maxSize);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The URL is opened twice, because the bounds pass consumes the first stream. The method
     * returns null if either open fails or decoding fails, and it does network I/O on the calling
     * thread, so callers here run it in doInBackground.
     */
    public static Bitmap decodeSampledUrl(URL url, FloatPoint maxSize) {
        InputStream in = openStream(url);
        if (in == null)
            return null;

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        try {
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        options.inSampleSize = calculateSampleSize(options, maxSize);
        options.inJustDecodeBounds = false;
        final InputStream finalIn = openStream(url);
        if (finalIn == null)
            return null;
        bitmap = BitmapFactory.decodeStream(finalIn, null, options);
        try {
            finalIn.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private static final int MAX_CACHED = 0xf;

    /**
     * Evicts the current cache and clears the singleton, so the next getInstance builds a fresh
     * instance.
     */
    public static synchronized void reset() {
        if (instance != null)
            instance.evictAll();
        instance = null;
    }

    private static ThumbnailCache2 instance = null;

    private LruCache<String, Bitmap> cache;

    /**
     * Turns an IOException from opening the URL into a null return, which decodeSampledUrl checks.
     */
    private static InputStream openStream(URL url) {
        InputStream in;
        try {
            in = url.openStream();
        } catch (IOException e) {
            return null;
        }
        return in;
    }

    /**
     * Double-checked creation: the unsynchronized check skips the lock once an instance exists,
     * and the inner check stops two threads from each creating one.
     */
    public static ThumbnailCache2 getInstance() {
        if (instance == null) {
            synchronized (ThumbnailCache2.class) {
                if (instance == null) {
                    instance = new ThumbnailCache2();
                }
            }
        }
        return instance;
    }

    private ThumbnailCache2() {
        initCache();
    }

    private void clearState() {
    }

    /**
     * Decodes the item's URL off the main thread and passes the resulting bitmap, possibly null,
     * to the callback on the main thread without caching it.
     */
    private void loadRemote(UploadItem item, CompletionCallback<Bitmap> callback) {
        @SuppressLint("StaticFieldLeak")
        class RemoteDecodeTask extends AsyncTask<URL, Integer, Bitmap> {
            public Bitmap bitmap = null;
            @Override
            protected Bitmap doInBackground(URL... data) {
                bitmap = decodeSampledUrl(data[0], SizeUtils.THRESHOLD);
                if (bitmap != null) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] thumbnail = stream.toByteArray();
                }
                return bitmap;
            }

            @Override
            protected void onProgressUpdate(Integer... progress) {

            }

            @Override
            protected void onPostExecute(Bitmap captured) {
                callback.onCompletion(bitmap);
            }

        }
        (new RemoteDecodeTask()).execute(item.url);
    }


    /**
     * LruCache's default sizeOf counts entries, so the cache holds up to 40 bitmaps regardless of
     * their byte size.
     */
    private void initCache() {
        if (cache != null)
            return;
        cache = new LruCache<String, Bitmap>(40);
    }

    /**
     * The cache is nulled after eviction, so every reader calls initCache first to recreate it.
     */
    public void evictAll() {
        if (cache == null)
            return;
        cache.evictAll();
        cache = null;
    }

    public void loadThumbnail(UploadItem item, final CompletionCallback<Bitmap> callback) {
        loadCached(item, callback);
    }

    /**
     * An item with a null id returns without ever invoking the callback. A cache hit calls back
     * synchronously on the caller's thread. A miss calls back later on the main thread, and only
     * if decoding produced a bitmap.
     */
    public void loadCached(final UploadItem item, final CompletionCallback<Bitmap> callback) {
        if (item.id == null)
            return;
        // evictAll may have nulled the cache since the last call, so it is recreated before the
        // lookup.
        initCache();
        Bitmap bitmap = cache.get(item.id);
        if (bitmap != null) {
            callback.onCompletion(bitmap);
            return;
        }

        @SuppressLint("StaticFieldLeak")
        class CacheLoadTask extends AsyncTask<URL, Integer, Bitmap> {
            @Override
            protected Bitmap doInBackground(URL... data) {
                return decodeSampledUrl(data[0], SizeUtils.THRESHOLD);
            }

            @Override
            protected void onProgressUpdate(Integer... progress) {

            }

            @Override
            protected void onPostExecute(Bitmap captured) {
                // The id is checked again because it may have been cleared while decoding; a null
                // bitmap is neither cached nor reported.
                if (item.id == null || captured == null)
                    return;
                // The cache is recreated again because evictAll can run between starting the task
                // and this main-thread callback.
                initCache();
                getCache(ThumbnailCache2.this).put(item.id, captured);
                callback.onCompletion(captured);
            }
        }
        (new CacheLoadTask()).execute(item.url);
    }
}
