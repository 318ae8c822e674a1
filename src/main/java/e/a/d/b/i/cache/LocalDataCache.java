/*
 * Static front end over the CacheManager singleton that stores and loads arrays, maps, strings and
 * bitmaps by cache name and key. Every public load or store first calls ensureCacheReady, which
 * configures each cache name once, remembers the outcome in configuredCaches, and sets the shared
 * cacheDir and cachePolicy statics that later calls pass to CacheManager. Array and map loads
 * block the caller on a lock and condition for up to five seconds while the asynchronous lookup
 * answers. Bitmap loads instead return at once and deliver through the caller's callback, while
 * string loads are synchronous. refresh clears every recorded cache and forgets them, so the next
 * call configures again.
 */
package e.a.d.b.i.cache;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;

import app.auth.signin.AuthManager;
import app.ui.widget.Refreshable;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stores and loads arrays, maps, strings and bitmaps in named local caches.
 */
public class LocalDataCache implements Refreshable {

    /**
     * Maps each cache name to whether configuring it succeeded. Only a true entry skips
     * configuration, so a false entry leads to a retry on the next call.
     */
    private static Map<String, Boolean> configuredCaches = new HashMap<>();
    private static String helpData;
    /**
     * Set to the signed-in user's id each time a configuration succeeds, and passed as the second
     * argument of every non-bitmap load and store.
     */
    private static String cacheDir;
    /**
     * Keeps items in memory and on disk. It stays null until the first successful configuration.
     */
    private static EnumSet<CacheOption> cachePolicy;
    /**
     * Used in place of cacheDir by loadBitmap and storeBitmap, so bitmaps are not stored under the
     * user id.
     */
    private static final String PHOTO_CACHE_NAME = "AdobePhoto";

    /**
     * Configures the named cache with LRU eviction and the arguments 100 and 128 * 1024 * 1024 =
     * 134,217,728. It returns true when the cache is already configured or configuring now
     * succeeds.
     */
    private static boolean configureCache(final String cacheName) {
        // Checking containsKey before get avoids unboxing a null Boolean for a name seen for the
        // first time.
        if(configuredCaches != null && configuredCaches.containsKey(cacheName) && configuredCaches.get(cacheName)){
            Log.i(LocalDataCache.class.getSimpleName(), "cache: " + cacheName + " is already configured");
            return true;
        }
        Boolean result = false;
        final EnumSet<CacheEviction> evictionPolicy = EnumSet.of(CacheEviction.AdobeCommonCacheEvictionLRU);
        try {
            CacheManager.getInstance().configureCache(cacheName, 100, 128 * 1024 * 1024, evictionPolicy);
            result = true;
        } catch (CacheException e) {
            Log.e("StoreDataInCache", "failed with error: " + e.getMessage());
        }
        // The shared statics change only on success, and they are re-read each time any new cache
        // name is configured.
        if (result) {
            cacheDir = AuthManager.getInstance().getUserId();
            cachePolicy = EnumSet.of(CacheOption.AdobeCommonCacheKeepInMemoryCache, CacheOption.AdobeCommonCacheKeepOnDiskCache);
        }
        if(configuredCaches != null){
            // A failure is recorded as false, which the check above does not accept, so the next
            // call tries again.
            configuredCaches.put(cacheName, result);
        }
        return result;
    }

    /**
     * Returns null if the cache is not ready. Otherwise it returns a new list that the callback
     * fills, which stays empty when the key is missing, the lookup doesn't start, or no answer
     * comes within five seconds.
     */
    public static ArrayList loadArray(final String cacheName, final String key) {
        if (!ensureCacheReady(cacheName)) {
            return null;
        }
        // The lookup answers on the cache's own thread (no handler), as this thread waits for it.
        final ReentrantLock lock = new ReentrantLock();
        final Condition condition = lock.newCondition();
        final ArrayList result = new ArrayList();
        // The caller waits only when the call reports that the lookup started; otherwise the empty
        // list is returned at once.
        if (CacheManager.getInstance().getArrayAsync(cacheDir, key, cachePolicy, cacheName,
                new ResultCallback<ArrayList>() {
                    @Override
                    public void onResult(final ArrayList collaboratorResponse, final CacheError cacheError) {
                        lock.lock();
                        result.addAll(collaboratorResponse);
                        condition.signal();
                        lock.unlock();
                    }

                    @Override
                    public void onNotFound() {
                        lock.lock();
                        Log.i("getArrayFromLocalCache", "key: " + key + " not found in array stored on disk");
                        condition.signal();
                        lock.unlock();
                    }
                }, null)) {
            // Block for up to five seconds until the asynchronous lookup answers.
            lock.lock();
            try {
                // The boolean that await returns on timeout is ignored, and whatever the callback
                // has added by then is returned.
                condition.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Log.e(LocalDataCache.class.getName(), "error: " + e.getMessage());
            }
            lock.unlock();
        }
        return result;
    }

    /**
     * Returns whether the lookup started, and the bitmap arrives later through callback.
     */
    public static boolean loadBitmap(final String cacheName, final String key,
            final ResultCallback<Bitmap> callback) {
        if (!ensureCacheReady(cacheName)) {
            return false;
        }
        Handler h = null;
        try {
            // Android's Handler() binds to the calling thread's Looper and throws on a thread
            // without one. That exception is swallowed, so null is passed as the handler, as the
            // array and map loads do.
            h = new Handler();
        } catch (Exception e) {
        }
        return CacheManager.getInstance().getBitmapAsync(PHOTO_CACHE_NAME, key, cachePolicy, cacheName, callback, h);
    }

    public static String loadString(final String cacheName, final String key) {
        if (!ensureCacheReady(cacheName)) {
            return null;
        }
        // The cast throws ClassCastException if something other than a String is stored under this
        // key.
        return (String) CacheManager.getInstance().getData(cacheDir, key, cachePolicy, cacheName);
    }

    /**
     * Waits the same way as loadArray, but the callback hands over its map through a MapResult
     * holder, whose getMap() is returned.
     */
    public static Map loadMap(final String cacheName, final String key) {
        if (!ensureCacheReady(cacheName)) {
            return null;
        }
        final ReentrantLock lock = new ReentrantLock();
        final Condition condition = lock.newCondition();
        final MapResult result = new MapResult();
        if (CacheManager.getInstance().getMapAsync(cacheDir, key, cachePolicy, cacheName,
                new ResultCallback<Map<String, Object>>() {
                    @Override
                    public void onResult(final Map<String, Object> collaboratorResponse, final CacheError cacheError) {
                        lock.lock();
                        result.setMap(collaboratorResponse);
                        condition.signal();
                        lock.unlock();
                    }

                    @Override
                    public void onNotFound() {
                        lock.lock();
                        Log.i("getMapFromLocalCache", "key: " + key + " not found in map stored on disk");
                        condition.signal();
                        lock.unlock();
                    }
                }, null)) {
            // Block for up to five seconds until the asynchronous lookup answers.
            lock.lock();
            try {
                condition.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Log.e(LocalDataCache.class.getName(), "error: " + e.getMessage());
            }
            lock.unlock();
        }
        return result.getMap();
    }

    /**
     * Every public load and store calls this first. It needs both a successful configuration and
     * CacheManager reporting that the cache exists.
     */
    private static boolean ensureCacheReady(final String cacheName) {
        if (!configureCache(cacheName)) {
            Log.e("getDataFromLocalCache", "Could not configure cache.");
            return false;
        }
        Log.i("getDataFromLocalCache", "cache configured successfully");
        if (!CacheManager.getInstance().cacheExists(cacheName)) {
            Log.e("getDataFromLocalCache", "cache: " + cacheName + " doesn't exist");
            return false;
        }
        return true;
    }

    /**
     * The outcome is only logged, so callers cannot tell whether the array was written.
     */
    public static void storeArray(final ArrayList list, final String cacheName, final String key) {
        if (!ensureCacheReady(cacheName)) {
            return;
        }

        if (CacheManager.getInstance().storeArray(list, cacheDir, key, cachePolicy, cacheName)) {
            Log.i("storeArrayLocally", "stored list on disc successfully");
        } else {
            Log.e("storeArrayLocally", "Couldn't store list on disc");
        }
    }

    public static void storeBitmap(final Bitmap bitmap, final String cacheName, final String key) {
        final String photoCache = PHOTO_CACHE_NAME;
        // This runs before ensureCacheReady, so a key already present is never overwritten, and
        // the check happens even before the cache is configured.
        if (CacheManager.getInstance().containsItem(photoCache, key, cacheName)) {
            return;
        }
        if (!ensureCacheReady(cacheName)) {
            return;
        }

        if (CacheManager.getInstance().storeBitmap(bitmap, photoCache, key, cachePolicy, cacheName)) {
            Log.i("storeBitmapLocally", "stored bitmap on disc successfully");
        } else {
            Log.e("storeBitmapLocally", "Couldn't store bitmap on disc");
        }
    }

    public static void storeString(final String data, final String cacheName, final String key) {
        if (!ensureCacheReady(cacheName)) {
            return;
        }
        CacheManager.getInstance().storeData(data, cacheDir, key, cachePolicy, cacheName);
        // helpData is updated only after the cache is ready and storeData has been called.
        if (CacheKeys.HELP_X_KEY.equals(key)) {
            helpData = data;
        }
        Log.i("StoreDataInCache", "stored data on disc successfully");
    }

    public static void storeMap(final Map map, final String cacheName, final String key) {
        if (!ensureCacheReady(cacheName)) {
            return;
        }
        // A ConcurrentModificationException, raised if the map changes while it is being written,
        // is caught and logged, so the store just doesn't happen.
        try {
            if (CacheManager.getInstance().storeMap(map, cacheDir, key, cachePolicy, cacheName)) {
                Log.i("storeMapLocally", "stored map on disc successfully");
            } else {
                Log.e("storeMapLocally", "Couldn't store map on disc");
            }
        } catch (ConcurrentModificationException e) {
            Log.e("storeMapLocally", "ConcurrentModificationException");
        }
    }

    @Override
    public void refresh() {
        if(configuredCaches == null){
            return;
        }
        for (String cacheName : configuredCaches.keySet()) {
            CacheManager.getInstance().clearCache(cacheName);
        }
        configuredCaches.clear();
    }
}
