/*
 * Holds a registry of caches, each registered once through configureCache, which fixes its memory
 * count, disk byte limit and folder; every other public call on an unregistered name returns
 * false, null or nothing. Each NamedCache object is the lock for its own memory map, while disk
 * writes go through a temporary file and are followed by a trim of the cache's folder.
 * Asynchronous reads all run one at a time on a single daemon thread and answer through a
 * ResultCallback.
 */
package e.a.d.b.i.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import app.context.AppContextProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Named caches of values, each found by cache name, folder (usually the user id) and key. An entry
 * is kept in memory (at most the configured count, least recently used dropped first), on disk
 * under the app's cache folder (at most the configured bytes, least recently used files dropped
 * first), or both, as its options say. Reads look in memory first, then on disk. The modified date
 * of an entry is when it was last stored.
 */
public class CacheManager {

    /**
     * Created eagerly at class load, so every caller shares one registry and one reader thread.
     */
    private static final CacheManager instance = new CacheManager();

    /**
     * A value with the millisecond time it was stored, or, for a value promoted from disk, the
     * file's modified time.
     */
    private static final class Entry {
        final Object value;
        final long modified;

        Entry(Object value, long modified) {
            this.value = value;
            this.modified = modified;
        }
    }

    /**
     * Per-cache state; the object itself is the lock for its memory map, since a LinkedHashMap is
     * not thread-safe.
     */
    private static final class NamedCache {
        final File dir;
        final long maxBytes;
        final Map<String, Entry> memory;

        NamedCache(File dir, final int maxCount, long maxBytes) {
            this.dir = dir;
            this.maxBytes = maxBytes;
            // Access order (true) makes get move an entry to the end, so the eldest is the least
            // recently used; removeEldestEntry runs after each put and drops it once size exceeds
            // maxCount. With maxCount 2: put a, put b, get a, put c leaves a and c.
            this.memory = new LinkedHashMap<String, Entry>(16, 0.75f, true) {
                @Override
                protected boolean removeEldestEntry(Map.Entry<String, Entry> eldest) {
                    return size() > maxCount;
                }
            };
        }
    }

    /**
     * Concurrent so lookups need no lock, while additions go through the synchronized
     * configureCache.
     */
    private final Map<String, NamedCache> caches = new ConcurrentHashMap<>();
    /**
     * One daemon thread serves every asynchronous read in submission order and does not keep the
     * process alive.
     */
    private final ExecutorService reader = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "CacheManager");
        thread.setDaemon(true);
        return thread;
    });

    public static CacheManager getInstance() {
        return instance;
    }

    /** Sets up the named cache; a cache already set up keeps its settings. */
    public synchronized void configureCache(String name, int maxCount, long maxBytes, EnumSet<CacheEviction> eviction) throws CacheException {
        // Checked before validation, so a repeat call with any arguments, even invalid ones,
        // returns quietly.
        if (caches.containsKey(name)) {
            return;
        }
        if (name == null || name.isEmpty() || maxCount <= 0 || maxBytes <= 0 || eviction == null) {
            throw new CacheException(CacheError.AdobeCommonCacheErrorInvalidConfiguration, "bad settings for cache " + name);
        }
        if (AppContextProvider.getInstance().getContext() == null) {
            throw new CacheException(CacheError.AdobeCommonCacheErrorInvalidConfiguration, "no context for cache " + name);
        }
        File dir = new File(new File(AppContextProvider.getInstance().getContext().getCacheDir(), "common-cache"), name);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new CacheException(CacheError.AdobeCommonCacheErrorInvalidConfiguration, "cannot create " + dir);
        }
        caches.put(name, new NamedCache(dir, maxCount, maxBytes));
    }

    public boolean cacheExists(String name) {
        // The null check matters because ConcurrentHashMap.containsKey throws on a null key.
        return name != null && caches.containsKey(name);
    }

    private static String entryKey(String folder, String key) {
        // A null folder counts as the empty folder, so folder null and key k both give the memory
        // key "/k".
        return (folder == null ? "" : folder) + "/" + key;
    }

    private static File fileOf(NamedCache cache, String folder, String key) {
        try {
            // URL-encoding escapes characters such as slashes, so each folder and key stays one
            // path segment: key "a/b" becomes the file "a%2Fb".
            return new File(new File(cache.dir, URLEncoder.encode(folder == null ? "" : folder, "UTF-8")),
                    URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores the value; false when the cache is not set up or the value cannot be written. */
    public boolean putObject(Object value, String folder, String key, EnumSet<CacheOption> options, String name) {
        NamedCache cache = name == null ? null : caches.get(name);
        if (cache == null || key == null || value == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        synchronized (cache) {
            // options must be non-null here. With neither option set, the memory copy is removed,
            // nothing is written, and the call still returns true.
            if (options.contains(CacheOption.AdobeCommonCacheKeepInMemoryCache)) {
                cache.memory.put(entryKey(folder, key), new Entry(value, now));
            } else {
                // Dropping an older memory copy keeps a later read from returning a value staler
                // than the one just written to disk.
                cache.memory.remove(entryKey(folder, key));
            }
        }
        if (options.contains(CacheOption.AdobeCommonCacheKeepOnDiskCache)) {
            File file = fileOf(cache, folder, key);
            file.getParentFile().mkdirs();
            // Writing to a temporary file and then renaming it keeps readers from seeing a
            // half-written entry; the thread id gives each writing thread its own temp file.
            File tmp = new File(file.getParentFile(), "~" + Thread.currentThread().getId() + "~" + file.getName());
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
                // Bitmap is not Serializable, so it is stored as PNG bytes followed by a true flag
                // that tells getObject to decode it; any other value that is not Serializable
                // fails the cast below with ClassCastException.
                if (value instanceof Bitmap) {
                    ByteArrayOutputStream png = new ByteArrayOutputStream();
                    ((Bitmap) value).compress(Bitmap.CompressFormat.PNG, 100, png);
                    out.writeObject(png.toByteArray());
                    out.writeBoolean(true);
                } else {
                    out.writeObject((Serializable) value);
                    out.writeBoolean(false);
                }
            } catch (IOException | ClassCastException e) {
                // The target is deleted as well, so no older value for the key survives on disk
                // after a failed write.
                tmp.delete();
                file.delete();
                return false;
            }
            if (!tmp.renameTo(file)) {
                tmp.delete();
                file.delete();
                return false;
            }
            // Stamping the file with the same time as the memory entry keeps getModifiedDate
            // consistent across both and gives trim its order.
            file.setLastModified(now);
            // Runs after each disk write, and can delete the file just written once every older
            // file is gone and the total is still over maxBytes.
            trim(cache);
        }
        return true;
    }

    /** Drops the least recently used files until the cache's folder fits its size. */
    private static void trim(NamedCache cache) {
        ArrayList<File> files = new ArrayList<>();
        File[] folders = cache.dir.listFiles();
        for (File folder : folders == null ? new File[0] : folders) {
            File[] entries = folder.listFiles();
            if (entries != null) {
                files.addAll(Arrays.asList(entries));
            }
        }
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        // Oldest modified time first; reads never touch the file time, so this is the order of
        // last store. With maxBytes 100 and files of 60, 50 and 30 bytes stored in that order, the
        // total of 140 drops the 60-byte file and stops at 80.
        files.sort(Comparator.comparingLong(File::lastModified));
        for (int i = 0; total > cache.maxBytes && i < files.size(); i++) {
            total -= files.get(i).length();
            files.get(i).delete();
        }
    }

    /** The value stored under the key, or null; a value read from disk is kept in memory when the options say so. */
    public Object getObject(String folder, String key, EnumSet<CacheOption> options, String name) {
        NamedCache cache = name == null ? null : caches.get(name);
        if (cache == null || key == null) {
            return null;
        }
        synchronized (cache) {
            // A memory hit returns without looking at disk, even when the file has since been
            // removed.
            Entry entry = cache.memory.get(entryKey(folder, key));
            if (entry != null) {
                return entry.value;
            }
        }
        File file = fileOf(cache, folder, key);
        if (!file.isFile()) {
            return null;
        }
        Object value;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            value = in.readObject();
            // The flag written after the object says whether it is PNG bytes to decode into a
            // Bitmap.
            if (in.readBoolean()) {
                byte[] png = (byte[]) value;
                value = BitmapFactory.decodeByteArray(png, 0, png.length);
            }
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
        // Unlike putObject, null options are allowed here and mean no promotion into memory.
        if (options != null && options.contains(CacheOption.AdobeCommonCacheKeepInMemoryCache)) {
            synchronized (cache) {
                // The file's time, not the current time, becomes the entry's date, so promotion
                // does not change getModifiedDate.
                cache.memory.put(entryKey(folder, key), new Entry(value, file.lastModified()));
            }
        }
        return value;
    }

    /** When the entry was last stored, or null without one. */
    public Date getModifiedDate(String folder, String key, String name) {
        NamedCache cache = name == null ? null : caches.get(name);
        if (cache == null || key == null) {
            return null;
        }
        synchronized (cache) {
            Entry entry = cache.memory.get(entryKey(folder, key));
            if (entry != null) {
                return new Date(entry.modified);
            }
        }
        File file = fileOf(cache, folder, key);
        return file.isFile() ? new Date(file.lastModified()) : null;
    }

    public boolean containsItem(String folder, String key, String name) {
        return getModifiedDate(folder, key, name) != null;
    }

    public boolean removeObject(String folder, String key, String name) {
        NamedCache cache = name == null ? null : caches.get(name);
        if (cache == null || key == null) {
            return false;
        }
        boolean removed;
        synchronized (cache) {
            removed = cache.memory.remove(entryKey(folder, key)) != null;
        }
        // delete() is evaluated first, so the file goes even when the memory entry existed; true
        // if either copy was there.
        return fileOf(cache, folder, key).delete() || removed;
    }

    /** Empties the cache; it stays set up. */
    public void purgeCache(String name) {
        NamedCache cache = name == null ? null : caches.get(name);
        if (cache == null) {
            return;
        }
        synchronized (cache) {
            cache.memory.clear();
        }
        // false keeps the cache's own folder, so later writes can reuse it.
        deleteTree(cache.dir, false);
    }

    /** Removes the cache and its folder; false when there was no such cache. */
    public boolean deleteCache(String name) {
        // Unregistered before deleting files, so later calls see no cache; its memory map goes
        // with the removed object.
        NamedCache cache = name == null ? null : caches.remove(name);
        if (cache == null) {
            return false;
        }
        deleteTree(cache.dir, true);
        return true;
    }

    public void clearCache(String name) {
        purgeCache(name);
        deleteCache(name);
    }

    private static void deleteTree(File dir, boolean self) {
        File[] children = dir.listFiles();
        for (File child : children == null ? new File[0] : children) {
            // Children first, because File.delete fails on a non-empty directory.
            deleteTree(child, true);
        }
        if (self) {
            dir.delete();
        }
    }

    /**
     * These store and get variants all share putObject and getObject; the typed names only narrow
     * what callers pass.
     */
    public boolean storeData(Object data, String folder, String key, EnumSet<CacheOption> options, String name) {
        return putObject(data, folder, key, options, name);
    }

    public Object getData(String folder, String key, EnumSet<CacheOption> options, String name) {
        return getObject(folder, key, options, name);
    }

    public boolean storeArray(ArrayList list, String folder, String key, EnumSet<CacheOption> options, String name) {
        return putObject(list, folder, key, options, name);
    }

    public boolean storeMap(Map map, String folder, String key, EnumSet<CacheOption> options, String name) {
        return putObject(map, folder, key, options, name);
    }

    public boolean storeBitmap(Bitmap bitmap, String folder, String key, EnumSet<CacheOption> options, String name) {
        return putObject(bitmap, folder, key, options, name);
    }

    public boolean getArrayAsync(String folder, String key, EnumSet<CacheOption> options, String name, ResultCallback<ArrayList> callback, Handler handler) {
        return readAsync(folder, key, options, name, callback, handler);
    }

    public boolean getMapAsync(String folder, String key, EnumSet<CacheOption> options, String name, ResultCallback<Map<String, Object>> callback, Handler handler) {
        return readAsync(folder, key, options, name, callback, handler);
    }

    public boolean getBitmapAsync(String folder, String key, EnumSet<CacheOption> options, String name, ResultCallback<Bitmap> callback, Handler handler) {
        return readAsync(folder, key, options, name, callback, handler);
    }

    /**
     * Reads on the cache's own thread and answers on the handler, or on that thread without one.
     * False when the cache is not set up, and then the callback is not called.
     */
    private <T> boolean readAsync(final String folder, final String key, final EnumSet<CacheOption> options, final String name,
                                  final ResultCallback<T> callback, final Handler handler) {
        if (!cacheExists(name)) {
            return false;
        }
        // If the cache is deleted after the check above, getObject returns null and the callback
        // gets onNotFound.
        reader.execute(() -> {
            final Object value = getObject(folder, key, options, name);
            Runnable answer = () -> {
                if (value == null) {
                    callback.onNotFound();
                } else {
                    // The cast is unchecked, so the value reaches the callback as whatever type
                    // was stored.
                    callback.onResult((T) value, null);
                }
            };
            if (handler != null) {
                handler.post(answer);
            } else {
                // Without a handler the callback runs on the CacheManager thread.
                answer.run();
            }
        });
        return true;
    }
}
