package e.a.d.b.i.cache;

/**
 * Where a cache entry is kept: in memory, on disk, or both.
 */
public enum CacheOption {
    AdobeCommonCacheKeepInMemoryCache,
    AdobeCommonCacheKeepOnDiskCache
}
