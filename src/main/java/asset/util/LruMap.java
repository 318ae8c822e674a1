package asset.util;

import android.util.LruCache;

// Map with an upper limit on the number of elements. When the upper limit is reached, the element
// least-recently accessed is removed from the map. When a key-value element is fetched, the key
// is re-inserted into the MRU position of the LruMap.
public class LruMap<Key_t, Value_t> {
  /**
   * Changing this field after construction does not resize the cache.
   */
  public int maxSize;
  private LruCache<Key_t, Value_t> cache;

  /**
   * Size counts entries, because LruCache's default sizeOf is 1. LruCache rejects a maxSize of
   * zero or less.
   */
  public LruMap(int maxSize) {
    this.maxSize = maxSize;
    this.cache = new LruCache<Key_t, Value_t>(this.maxSize);
  }

  public void put(Key_t key, Value_t value) {
    this.cache.put(key, value);
  }

  public void clear() {
    this.cache.evictAll();
  }

  public Value_t get(Key_t key) {
    return this.cache.get(key);
  }

  public void remove(Key_t key) {
    this.cache.remove(key);
  }

}
