package image.loader.cache;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;

import androidx.collection.LruCache;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.lang.ref.SoftReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * 缓存实例
 */
public class ImageCache {
    /**
     * Looked up by tag in findOrCreateRetainFragment, so every getInstance call on the same
     * FragmentManager reaches the same fragment and therefore the same ImageCache.
     */
    private static final String FRAGMENT_TAG = "ImageCache";

    // Default memory cache size in kilobytes
    private static final int DEFAULT_MEM_CACHE_SIZE = 1024 * 5; // 5MB

    // Default disk cache size in bytes
    private static final int DEFAULT_DISK_CACHE_SIZE = 1024 * 1024 * 10; // 10MB

    // Default disk cache compression format
    private static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT =
            Bitmap.CompressFormat.JPEG;

    // Default disk cache compression quality
    private static final int DEFAULT_COMPRESS_QUALITY = 70;
    private static final int DISK_CACHE_INDEX = 0;

    // Constants to easily toggle various caches
    private static final boolean DEFAULT_MEM_CACHE_ENABLED = true;
    private static final boolean DEFAULT_DISK_CACHE_ENABLED = true;
    private static final boolean DEFAULT_CLEAR_DISK_ON_START = false;

    private LruCache<String, BitmapDrawable> memoryCache;
    private ImageCacheParams cacheParams;
    private final Object diskCacheLock = new Object();
    private boolean diskCacheStarting = true;
    private Set<SoftReference<Bitmap>> reusableBitmaps;

    private ImageCache(ImageCacheParams cacheParams) {
        init(cacheParams);
    }

    public static  Bitmap.CompressFormat getCompressFormat() {
        return DEFAULT_COMPRESS_FORMAT;
    }
    /**
     * Turns a digest into lowercase hex, two characters per byte. Masking with 0xFF makes a byte
     * of -1 give "ff" instead of a sign-extended int. toHexString drops leading zeros, so 0x0A
     * gives "a" and the '0' below pads it to "0a".
     */
    private static String bytesToHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(0xFF & bytes[i]);
            if ((hex.length() == 1)) {
                builder.append('0');
            }
            builder.append(hex);
        }
        return builder.toString();
    }

    //判断是否能用于inBitmap
    @TargetApi(VERSION_CODES.KITKAT)
    private static boolean canUseForInBitmap(Bitmap candidate, BitmapFactory.Options options) {
        // Before KitKat a bitmap can be reused only for an exact size match with no subsampling.
        // From KitKat on, it only needs at least as many allocated bytes as the decoded image.
        if (!VersionCompat.isKitKat()) {
            return candidate.getWidth() == options.outWidth && candidate.getHeight() == options.outHeight
                    && options.inSampleSize == 1;
        } else {
            // For example, a 4000x3000 source with inSampleSize 4 decodes to 1000x750. At
            // ARGB_8888 that is 1000*750*4 = 3,000,000 bytes. inSampleSize must not be 0 here, or
            // the division throws ArithmeticException.
            int width = options.outWidth / options.inSampleSize;
            int height = options.outHeight / options.inSampleSize;
            // Bytes per pixel come from the candidate's config, so the decode is assumed to use
            // that same config.
            int byteCount = width * height * getBytesPerPixel(candidate.getConfig());
            return byteCount <= candidate.getAllocationByteCount();
        }
    }

    private static RetainFragment findOrCreateRetainFragment(FragmentManager fm) {
        RetainFragment fragment = (RetainFragment) fm.findFragmentByTag(FRAGMENT_TAG);

        if (fragment == null) {
            fragment = new RetainFragment();
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        }

        return fragment;
    }

    /**
     * Get the size in bytes of a bitmap.
     */
    @TargetApi(VERSION_CODES.KITKAT)
    public static int getBitmapSize(BitmapDrawable value) {
        Bitmap bitmap = value.getBitmap();

        // Checked newest first. After a bitmap is reused for a smaller image, its allocation can
        // exceed its byte count, and the cache is charged for the allocation.
        if (VersionCompat.isKitKat()) {
            return bitmap.getAllocationByteCount();
        }

        if (VersionCompat.hasHoneycombMr1()) {
            return bitmap.getByteCount();
        }
        // Oldest fallback: a bitmap 100 px high with 400-byte rows counts as 40,000 bytes.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    /**
     * Return the byte usage per pixel of a bitmap based on its configuration.
     */
    private static int getBytesPerPixel(Bitmap.Config config) {
        // Any other config, including a null one, is counted as 1 byte per pixel.
        if (config == Bitmap.Config.ARGB_8888) {
            return 4;
        } else if (config == Bitmap.Config.RGB_565) {
            return 2;
        } else if (config == Bitmap.Config.ARGB_4444) {
            return 2;
        } else if (config == Bitmap.Config.ALPHA_8) {
            return 1;
        }
        return 1;
    }

    public static File getDiskCacheDir(Context context, String uniqueName) {
        File cacheDir;
        // Uses the external cache dir when external storage is mounted or built in, and it has one
        // (built-in storage that is not mounted has none). Otherwise it uses the internal cache
        // dir. uniqueName is appended as a subdirectory.
        final File externalCacheDir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !isExternalStorageRemovable() ? getExternalCacheDir(context) : null;
        final String cachePath = externalCacheDir != null ? externalCacheDir.getPath() : context.getCacheDir().getPath();
        cacheDir = new File(cachePath + File.separator + uniqueName);
        return cacheDir;
    }

    @TargetApi(VERSION_CODES.FROYO)
    public static File getExternalCacheDir(Context context) {
        if (VersionCompat.hasFroyo()) {
            return context.getExternalCacheDir();
        }

        // Before Froyo we need to construct the external cache dir ourselves
        final String cacheDir = "/Android/data/" + context.getPackageName() + "/cache/";
        return new File(Environment.getExternalStorageDirectory().getPath() + cacheDir);
    }

    /**
     * cacheParams only take effect when no instance is held yet. Later calls return the existing
     * cache and ignore the params they pass.
     */
    public static ImageCache getInstance(FragmentManager fragmentManager, ImageCacheParams cacheParams) {
        // Search for, or create an instance of the non-UI RetainFragment
        final RetainFragment mRetainFragment = findOrCreateRetainFragment(fragmentManager);

        // Check to see if we have retained the worker fragment.
        ImageCache imageCache = (ImageCache) mRetainFragment.getObject();

        // If we haven't retained the worker fragment, then create it
        if (imageCache == null) {
            imageCache = new ImageCache(cacheParams);
            mRetainFragment.setObject(imageCache);
        }

        return imageCache;
    }

    /**
     * Get the usable space available in bytes.
     */
    @TargetApi(VERSION_CODES.GINGERBREAD)
    public static long getUsableSpace(File path) {
        if (VersionCompat.hasGingerbread()) {
            return path.getUsableSpace();
        }
        final StatFs stats = new StatFs(path.getPath());
        // Multiplied as longs so large volumes don't overflow int. For example, 4096-byte blocks
        // times 1,000,000 blocks is 4,096,000,000, above Integer.MAX_VALUE.
        return (long) stats.getBlockSize() * (long) stats.getAvailableBlocks();
    }

    /**
     * An MD5 hex digest always gives a 32-character name, whatever characters the key holds. The
     * hashCode fallback can be negative, such as "-12345", and different keys may share it.
     */
    public static String hashKeyForDisk(String key) {
        String cacheKey;
        try {
            final MessageDigest mDigest = MessageDigest.getInstance("MD5");
            mDigest.update(key.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            cacheKey = bytesToHexString(mDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            cacheKey = String.valueOf(key.hashCode());
        }
        return cacheKey;
    }

    /**
     * Check if external storage is built-in or removable.
     * @return True if external storage is removable (like an SD card), false otherwise.
     */
    @TargetApi(VERSION_CODES.GINGERBREAD)
    public static boolean isExternalStorageRemovable() {
        if (VersionCompat.hasGingerbread()) {
            return Environment.isExternalStorageRemovable();
        }
        // Before Gingerbread, external storage is treated as removable.
        return true;
    }

    /**
     * Initialize the cache, providing all parameters.
     *
     * @param cacheParams The cache parameters to initialize the cache
     */
    private void init(ImageCacheParams cacheParams) {
        this.cacheParams = cacheParams;

        // Set up memory cache
        if (this.cacheParams.memoryCacheEnabled) {

            // 如果支持Honeycomb，设置复用池，用于bitmaps采样
            if (VersionCompat.hasHoneycomb()) {
                // Created only on Honeycomb and later. Otherwise it stays null and
                // getBitmapFromReusableSet always returns null. Soft references let the collector
                // reclaim pooled bitmaps.
                reusableBitmaps = Collections.synchronizedSet(new HashSet<SoftReference<Bitmap>>());
            }

            // The maximum size is memCacheSize in kilobytes, the same unit sizeOf returns.
            memoryCache = new LruCache<String, BitmapDrawable>(this.cacheParams.memCacheSize) {

                /**
                 * Called when an entry leaves the cache; removed entries are not added to the reuse pool.
                 */
                @Override
                public void entryRemoved(boolean evicted, String key,
                                            BitmapDrawable oldValue, BitmapDrawable newValue) {
                    VersionCompat.hasHoneycomb();
                }

                /**
                 * Measure item size in kilobytes rather than units which is more practical
                 * for a bitmap cache
                 */
                @Override
                public int sizeOf(String key, BitmapDrawable value) {
                    final int bitmapSize = ImageCache.getBitmapSize(value) / 1024;
                    // Rounded down, e.g. 3,000,000 bytes gives 2929. An entry under 1 KB still
                    // counts as 1, so every entry uses part of the limit.
                    return bitmapSize == 0 ? 1 : bitmapSize;
                }
            };
        }
    }

    public void addBitmapToMemoryCache(String data, BitmapDrawable value) {
        // A null key or value is silently skipped. memoryCache is null when the memory cache is
        // disabled.
        if (data != null && value != null) {
            if (memoryCache != null) {
                memoryCache.put(data, value);
            }
        }
    }

    /**
     * Clears the memory cache associated with this ImageCache object; the disk cache is not handled.
     */
    public void clearCache() {
        if (memoryCache != null) {
            memoryCache.evictAll();
        }
    }

    public BitmapDrawable getBitmapFromMemoryCache(String data) {
        BitmapDrawable memValue = null;
        if (memoryCache != null) {
            memValue = memoryCache.get(data);
        }
        return memValue;
    }

    /**
     * @param options - BitmapFactory.Options with out* options populated
     * @return 含有被复用Bitmap  or null
     */
    public Bitmap getBitmapFromReusableSet(BitmapFactory.Options options) {
        Bitmap bitmap = null;
        // The isEmpty check is only a quick exit. Iterating a synchronizedSet still requires
        // holding the set's own monitor, which the next line takes.
        if (reusableBitmaps != null && !reusableBitmaps.isEmpty()) {
            synchronized (reusableBitmaps) {
                final Iterator<SoftReference<Bitmap>> iterator
                        = reusableBitmaps.iterator();
                Bitmap item;
                while (iterator.hasNext()) {
                    item = iterator.next().get();
                    // Cleared references and immutable bitmaps are dropped during the scan. A
                    // match is removed before returning, so no other decode can receive the same
                    // bitmap.
                    if (item != null && item.isMutable()) {
                        if (canUseForInBitmap(item, options)) {
                            bitmap = item;
                            iterator.remove();
                            break;
                        }
                    } else {
                        iterator.remove();
                    }
                }
            }
        }
        return bitmap;
    }

    public static class ImageCacheParams {
        public int memCacheSize = DEFAULT_MEM_CACHE_SIZE;
        public int diskCacheSize = DEFAULT_DISK_CACHE_SIZE;
        public Bitmap.CompressFormat compressFormat = ImageCache.getCompressFormat();
        public int compressQuality = DEFAULT_COMPRESS_QUALITY;
        public boolean memoryCacheEnabled = DEFAULT_MEM_CACHE_ENABLED;

        /**
         * Sets the memory cache size based on a percentage of the max available VM memory.
         * Eg. setting percent to 0.2 would set the memory cache to one fifth of the available
         * memory. Throws {@link IllegalArgumentException} if percent is < 0.01 or > .8.
         * memCacheSize is stored in kilobytes instead of bytes as this will eventually be passed
         * to construct a LruCache which takes an int in its constructor.
         */
        public void setMemCacheSizePercent(float percent) {
            if (percent < 0.01f || percent > 0.8f) {
                throw new IllegalArgumentException("setMemCacheSizePercent - percent must be "
                        + "between 0.01 and 0.8 (inclusive)");
            }
            // The range is inclusive. For example, 0.2 with a maxMemory of 268,435,456 bytes gives
            // Math.round(53,687,091 / 1024) = 52,429 KB.
            memCacheSize = Math.round(percent * Runtime.getRuntime().maxMemory() / 1024);
        }

    }

    public static class RetainFragment extends Fragment {
        private Object retainedObject;

        public RetainFragment() {
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        /**
         * Get the stored object.
         */
        public Object getObject() {
            return retainedObject;
        }

        /**
         * Store a single object in this Fragment.
         */
        public void setObject(Object object) {
            retainedObject = object;
        }
    }
}
