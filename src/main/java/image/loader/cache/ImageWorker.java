/*
 * Decodes images from file paths or byte arrays on AsyncTask background threads, wraps each result
 * in a BitmapDrawable, stores it in the ImageCache memory cache and hands it to the caller's
 * listener. Each load first cancels any earlier task for the same key, then registers its own task
 * in pendingTasks, so at most one task per key is tracked. A finished or cancelled task removes
 * itself only if it is still the one registered for its key. initCache must run before clearCache
 * or addBitmapToCache, which call the cache directly; the get and load paths check for a missing
 * cache.
 */
package image.loader.cache;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

import androidx.fragment.app.FragmentManager;

import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import adobe.photo.error.AssetError;
import adobe.photo.error.AssetErrorCode;
import adobe.photo.error.FloatPoint;

import java.util.HashMap;

public class ImageWorker {
    private final Resources resources;
    private ImageCache imageCache;
    /**
     * Holds the latest task per cache key; entries leave through cancelPendingTask or the task's
     * own removeTask.
     */
    private HashMap<String, BitmapWorkerTask> pendingTasks;
    private ImageCache.ImageCacheParams cacheParams;
    /**
     * Filled only through putByteArray and read only through getByteArray; it is separate from the
     * bitmap memory cache.
     */
    private HashMap<String, byte[]> byteArrayCache;

    public ImageWorker(Context context) {
        resources = context.getResources();
        pendingTasks = new HashMap<String, BitmapWorkerTask>();
        byteArrayCache = new HashMap<String, byte[]>();
    }

    /**
     * Makes the decoded bitmap mutable and lets it reuse a bitmap from the cache's reuse pool.
     */
    private static void addInBitmapOptions(BitmapFactory.Options options, ImageCache cache) {
        options.inMutable = true;
        if (cache != null) {
            // options must already hold outWidth, outHeight and inSampleSize from a bounds pass,
            // because the pool compares them; on KitKat and later a 400x300 image with
            // inSampleSize 2 in ARGB_8888 needs a candidate allocation of at least 200*150*4 =
            // 120000 bytes.
            Bitmap inBitmap = cache.getBitmapFromReusableSet(options);
            if (inBitmap != null) {
                options.inBitmap = inBitmap;
            }
        }
    }

    public void initCache(FragmentManager fragmentManager, ImageCache.ImageCacheParams cacheParams) {
        this.cacheParams = cacheParams;
        // getInstance returns the cache kept in a retained fragment, so if one already exists it
        // is reused and these cacheParams are not applied to it.
        imageCache = ImageCache.getInstance(fragmentManager, this.cacheParams);
    }

    public void cancelPendingTask(String cacheKey) {
        if (pendingTasks.size() == 0) {
            return;
        }
        BitmapWorkerTask task = pendingTasks.get(cacheKey);
        if (task != null) {
            pendingTasks.remove(cacheKey);
            // The entry is removed before cancel(false), so the cancelled task's removeTask finds
            // a different or no task and leaves the map alone; cancel(false) lets a running decode
            // finish, after which onCancelled delivers its result.
            task.cancel(false);
        }
    }

    public void clearCache() {
        imageCache.clearCache();
    }

    /**
     * Creates a {@link BitmapWorkerTask} for the given cache key.
     */
    private BitmapWorkerTask createBitmapWorkerTask(String cacheKey, CompletionCallback<Bitmap> completionListener) {
        return new BitmapWorkerTask(cacheKey, completionListener);
    }
    /**
     * Creates a {@link BitmapWorkerTask} that decodes a downsampled bitmap for the requested size.
     */
    private BitmapWorkerTask createResizedBitmapWorkerTask (
            String cacheKey, FloatPoint reqSize, CompletionCallback<Bitmap> completionListener) {
        return new BitmapWorkerTask(cacheKey, reqSize, completionListener);
    }
    public byte[] getByteArray(String cacheKey) {
        return byteArrayCache.get(cacheKey);
    }

    public BitmapDrawable getCachedBitmap(String cacheKey) {
        BitmapDrawable bitmap = null;
        if (cacheKey != null) {
            if (imageCache != null) {
                bitmap = imageCache.getBitmapFromMemoryCache(cacheKey);
            }
        }
        return bitmap;
    }

    /**
     * reqSize plays no part in the lookup, so this returns the same entry as getCachedBitmap for
     * the key; full and resized loads share one key space.
     */
    public BitmapDrawable getCachedResizedBitmap(String cacheKey, FloatPoint reqSize) {
        BitmapDrawable bitmap = null;
        if (cacheKey != null) {
            if (imageCache != null) {
                BitmapDrawable bitmapDrawable = imageCache.getBitmapFromMemoryCache(cacheKey);
                if (bitmapDrawable != null) {
                    bitmap = bitmapDrawable;
                }
            }
        }
        return bitmap;
    }

    public void loadBitmap(final String cacheKey, String localPhotoPath, final CompletionCallback<BitmapDrawable> listener, final ErrorCallback<AssetError> errorListener) {

        // A null key reports a null drawable to the listener and starts no task; errorListener is
        // not called.
        if (cacheKey == null)  {
            listener.onCompletion(null);
            return;
        }

        // A cancelled older task still reaches its own callback through onCancelled, so its
        // listener may get a drawable or an error as well.
        cancelPendingTask(cacheKey);

        // Otherwise, create an asynchronous task and schedule it for execution
        final BitmapWorkerTask task = createBitmapWorkerTask(cacheKey, new CompletionCallback<Bitmap>() {
            @Override
            public void onCompletion(Bitmap downloadedBitmap) {
                // The drawable is cached before the listener runs, so getCachedBitmap already
                // finds it inside the callback; a null decode result becomes an UnsupportedMedia
                // error.
                if(downloadedBitmap != null) {
                    final BitmapDrawable drawable = new BitmapDrawable(resources, downloadedBitmap);
                    if (imageCache !=null) {
                        imageCache.addBitmapToMemoryCache(cacheKey, drawable);
                    }
                    listener.onCompletion(drawable);
                }
                else {
                    errorListener.onError(new AssetError(AssetErrorCode.AdobeAssetErrorUnsupportedMedia));
                }
            }
        });
        pendingTasks.put(cacheKey, task);

        // Passing a String selects the decodeFile branch of doInBackground; this task has no
        // target size, so the file decodes at full size.
        task.execute(localPhotoPath);   //本地路径

    }

    public void loadResizedBitmap(final String cacheKey, String localPhotoPath, FloatPoint reqSize, final CompletionCallback<BitmapDrawable> listener, final ErrorCallback<AssetError> errorListener) {

        if (cacheKey == null)  {
            listener.onCompletion(null);
            return;
        }

        cancelPendingTask(cacheKey);

        // Otherwise, create an asynchronous task and schedule it for execution
        final BitmapWorkerTask task = createResizedBitmapWorkerTask(cacheKey, reqSize, new CompletionCallback<Bitmap>() {
            @Override
            public void onCompletion(Bitmap downloadedBitmap) {
                if(downloadedBitmap != null) {
                    final BitmapDrawable drawable = new BitmapDrawable(resources, downloadedBitmap);
                    if (imageCache !=null) {
                        imageCache.addBitmapToMemoryCache(cacheKey, drawable);
                    }
                    listener.onCompletion(drawable);
                }
                else {
                    errorListener.onError(new AssetError(AssetErrorCode.AdobeAssetErrorUnsupportedMedia));
                }
            }
        });
        pendingTasks.put(cacheKey, task);

        // The resized task carries reqSize, so doInBackground downsamples instead of decoding at
        // full size.
        task.execute(localPhotoPath);   //本地路径

    }

    public boolean addBitmapToCache(String cacheKey,Bitmap bitmap) {
        // Always returns true; the drawable replaces any earlier entry under the same key.
        this.imageCache.addBitmapToMemoryCache(cacheKey, new BitmapDrawable(resources, bitmap));
        return true;
    }

    public void loadBitmapFromBytes(final String cacheKey, byte[] data, final CompletionCallback<BitmapDrawable> listener, final ErrorCallback<AssetError> errorListener) {

        if (cacheKey == null)  {
            listener.onCompletion(null);
            return;
        }

        // 取消正在执行的请求
        cancelPendingTask(cacheKey);

        final BitmapWorkerTask task = createBitmapWorkerTask(cacheKey, new CompletionCallback<Bitmap>() {
            @Override
            public void onCompletion(Bitmap downloadedBitmap) {
                if(downloadedBitmap != null) {
                    final BitmapDrawable drawable = new BitmapDrawable(resources, downloadedBitmap);
                    if (imageCache !=null) {
                        imageCache.addBitmapToMemoryCache(cacheKey, drawable);
                    }
                    listener.onCompletion(drawable);
                }
                else {
                    errorListener.onError(new AssetError(AssetErrorCode.AdobeAssetErrorUnsupportedMedia));
                }
            }
        });

        pendingTasks.put(cacheKey, task);   //加入map
        // Passing a byte array selects the decodeByteArray branch; with no target size it decodes
        // at full size.
        task.execute(data);

    }
    public void putByteArray(String cacheKey, byte[] bytes) {
        byteArrayCache.put(cacheKey, bytes);
    }

    /**
     * The actual AsyncTask that will asynchronously decode the image.
     */
    public class BitmapWorkerTask extends AsyncTask<Object, Integer, Bitmap> {
        private final CompletionCallback<Bitmap> completionListener;
        private final String cacheKey;
        private final FloatPoint targetSize;

        public BitmapWorkerTask(String cacheKey, CompletionCallback<Bitmap> completionListener) {
            this.completionListener = completionListener;
            this.cacheKey = cacheKey;
            this.targetSize = null;
        }
        public BitmapWorkerTask(String cacheKey, FloatPoint reqSize, CompletionCallback<Bitmap> completionListener) {
            this.completionListener = completionListener;
            this.cacheKey = cacheKey;
            this.targetSize = reqSize;
        }

        private void removeTask() {
            // The identity check stops an older task from removing a newer task registered later
            // under the same key.
            if (pendingTasks.get(cacheKey) == this) {
                pendingTasks.remove(cacheKey);
            }
        }
        /**
         * Background processing.
         *
         * @param params
         */
        @Override
        public Bitmap doInBackground(final Object... params) {
            Bitmap bitmap = null;
            // The runtime type of params[0] picks the decoder; any other type leaves bitmap null,
            // which the load callbacks report as an error.
            if (params[0] instanceof byte[] ) {
                byte[] data = (byte[]) params[0];

                if(data == null) {
                    return null;
                }
                // Only the byte-array branch checks for cancellation before decoding.
                if (isCancelled()) {
                    return null;
                }

                if (targetSize != null) {
                    FloatPoint reqSize = targetSize;
                    float mImageSize;

                    int scale = 1;
                    float xySize = reqSize.y;           //目标size
                    // xySize becomes the larger of the two requested sides, e.g. reqSize (300,
                    // 500) gives 500.
                    if(!(xySize > reqSize.x)) {
                        xySize = reqSize.x;
                    }


                    // 首先解析bitmap大小(不分配内存)
                    BitmapFactory.Options o = new BitmapFactory.Options();
                    o.inJustDecodeBounds = true;

                    BitmapFactory.decodeByteArray(data, 0, data.length, o);
                    mImageSize = o.outWidth;
                    // The sample factor compares only the image width with xySize and truncates,
                    // e.g. width 2000 and xySize 500 give 4; width 400 gives 0, which
                    // BitmapFactory treats as 1, and the decoder may round other factors down to a
                    // power of two.
                    scale = (int)(mImageSize/xySize);

                    // The same Options object is reused, so bounds mode must be switched off or
                    // the second call would again return no pixels.
                    o.inJustDecodeBounds = false;
                    o.inSampleSize = scale;

                    bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, o);
                }

                else {
                    bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                }
            }
            //处理string类型
            else if (params[0] instanceof String ) {
                String data = (String) params[0];

                // The file branch computes the same factor as the byte branch but reads the bounds
                // from the file and skips the cancellation check.
                if (targetSize != null) {
                    FloatPoint reqSize = targetSize;
                    float mImageSize;

                    int scale = 1;
                    float xySize = reqSize.y;   //目标size
                    if(!(xySize > reqSize.x)) {
                        xySize = reqSize.x;
                    }


                    // 首先解析bitmap大小(不分配内存)
                    BitmapFactory.Options o = new BitmapFactory.Options();
                    o.inJustDecodeBounds = true;

                    BitmapFactory.decodeFile(data, o);
                    mImageSize = o.outWidth;
                    scale = (int)(mImageSize/xySize);

                    o.inJustDecodeBounds = false;
                    o.inSampleSize = scale;

                    bitmap = BitmapFactory.decodeFile(data, o);
                }

                else {
                    bitmap = BitmapFactory.decodeFile(data);
                }
            }
            return bitmap;
        }
        @Override
        public void onCancelled(Bitmap bitmap) {
            // On cancellation the listener still receives the decode result, which is null if the
            // task was cancelled before doInBackground produced one.
            removeTask();

            // Pass the result of cancellation to the listener
            completionListener.onCompletion(bitmap);
        }

        /**
         * After the image is decoded, removes this task and passes the result to the listener.
         *
         * @param value Return value from {@link #doInBackground(Object...)}
         */
        @Override
        public void onPostExecute(Bitmap value) {
            // Removing the task before calling the listener means a load started from inside the
            // callback is not cancelled by this task's cleanup.
            removeTask();

            // Pass the result of the decode task to the listener
            completionListener.onCompletion(value);
        }
    }
}
