package e.a.d.b.i.cache;

/**
 * Failure kinds of the cache manager.
 */
public enum CacheError {
    AdobeCommonCacheErrorInvalidConfiguration
}
