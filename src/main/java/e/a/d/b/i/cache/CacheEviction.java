package e.a.d.b.i.cache;

/**
 * How a full cache makes room: least recently used entries go first.
 */
public enum CacheEviction {
    AdobeCommonCacheEvictionLRU
}
