package client.core;

import e.a.c.a.a.model.ClientExtra;
import e.a.c.a.a.model.FeaturesResponse;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * ResponseCache holds the features of each clientId, as filled by {@link client.core.ClientCacheManager}, and keeps the feature metadata apart from them.
 *
 */
public class ResponseCache {
    /**
     * Features with a release id of 0 or more are kept in items, and negative ids in unkeyedItems.
     * Metadata is kept in extras by release id and attached only to returned copies.
     */
    private ConcurrentHashMap<String, ConcurrentHashMap<Integer, FeaturesResponse>> items;
    private ConcurrentHashMap<String, ConcurrentHashMap<Integer, List<ClientExtra>>> extras;
    private ConcurrentHashMap<String, ConcurrentHashMap<Integer, FeaturesResponse>> unkeyedItems;
    private ConcurrentHashMap<String, Object> locks;

    public ResponseCache() {
        items = new ConcurrentHashMap<String, ConcurrentHashMap<Integer, FeaturesResponse>>();
        extras = new ConcurrentHashMap<String, ConcurrentHashMap<Integer, List<ClientExtra>>>();
        unkeyedItems = new ConcurrentHashMap<String, ConcurrentHashMap<Integer, FeaturesResponse>>();
        locks = new ConcurrentHashMap<String, Object>();
    }

    /**
     *
     * @param releaseId int releaseId
     * @param addMeta boolean has featureMetada
     * @param set List<FeaturesResponse> set of features
     * @param extras ConcurrentHashMap<Integer, List<ClientExtra>> extras
     * @param releases ConcurrentHashMap<Integer, FeaturesResponse> releases
     */
    private void collectItem(int releaseId, boolean addMeta, List<FeaturesResponse> set, ConcurrentHashMap<Integer, List<ClientExtra>> extras, ConcurrentHashMap<Integer, FeaturesResponse> releases) {
        FeaturesResponse item = releases.get(releaseId);
        // Requested release ids that are not cached are skipped without error.
        if (item != null) {
            // Metadata is set on a new FeaturesResponse built from the cached item, never on the
            // cached item itself.
            FeaturesResponse clone = new FeaturesResponse(item);
            if (addMeta && extras != null) {
                clone.setFeatureMeta(extras.get(releaseId));
            }
            set.add(clone);
        }
    }

    /**
     * It gets List<Integer> releaseIds for which FeaturesResponse[] is requested and boolean getMetadata to include extras metadata in responses for clientId. Features stored without a release id are always included.
     *
     * @param clientId String clientId
     * @param releaseIds List<Integer> releaseIds
     * @param getMetadata boolean has featureMetada
     * @return FeaturesResponse[] features
     */
    public FeaturesResponse[] getItems(String clientId, List<Integer> releaseIds, boolean getMetadata) {
        //if no clientId is given, return empty array
        if (clientId == null) {
            return new FeaturesResponse[0];
        }

        ConcurrentHashMap<Integer, FeaturesResponse> featuresMap = items.get(clientId);
        ConcurrentHashMap<Integer, List<ClientExtra>> extrasMap = extras.get(clientId);
        ConcurrentHashMap<Integer, FeaturesResponse> unkeyedFeaturesMap = unkeyedItems.get(clientId);
        List<FeaturesResponse> features = new ArrayList<FeaturesResponse>();
        //add clientFeatures if any.
        
        if(featuresMap !=null && releaseIds !=null && releaseIds.size() >0){
            for (Integer releaseId : releaseIds) {
                collectItem(releaseId, getMetadata, features, extrasMap, featuresMap);
            }
        }
        //add all features stored without a release id
        if(unkeyedFeaturesMap!=null){
            // Unkeyed features are returned whatever releaseIds holds, after the requested ones,
            // in the order the map enumerates them.
            for (Enumeration<Integer> ids = unkeyedFeaturesMap.keys(); ids.hasMoreElements();) {
                Integer id = ids.nextElement();
                collectItem(id, getMetadata, features, extrasMap, unkeyedFeaturesMap);
            }
        }
        return features.toArray(new FeaturesResponse[features.size()]);
    }

    /**
     * Save a batch of features into the cache. Replaces the features
     * cached for the clientId.
     *
     * @param clientId String clientId
     * @param features FeaturesResponse[] client features
     */
    public void putItems(String clientId, FeaturesResponse[] features) {
        // With a null clientId or null features nothing changes. An empty array replaces the
        // client's entries with empty maps.
        if (clientId != null && features != null) {
            ConcurrentHashMap<Integer, FeaturesResponse> updateFeaturesMap = new ConcurrentHashMap<Integer, FeaturesResponse>(features.length);
            ConcurrentHashMap<Integer, List<ClientExtra>> updateExtrasMap = new ConcurrentHashMap<Integer, List<ClientExtra>>(features.length);
            ConcurrentHashMap<Integer, FeaturesResponse> updateUnkeyedMap = new ConcurrentHashMap<Integer, FeaturesResponse>(features.length);
            for (FeaturesResponse item : features) {
                Integer id = item.getReleaseId() < 0 ? -(updateUnkeyedMap.size() + 1) : item.getReleaseId();
                //store metadata by release id (unkeyed features by their own negative key)
                if (item.getFeatureMeta() != null) {
                    updateExtrasMap.put(id, item.getFeatureMeta());
                }
                //store items (without metadata)
                item.setFeatureMeta(null);

                //add data to a separate map if no id is provided (negative id)
                if (id < 0) {
                    updateUnkeyedMap.put(id, item);
                } else {
                    updateFeaturesMap.put(id, item);
                }
            }
            Object lock = new Object();
            //reuse the lock of the clientId if present 
            Object existing = locks.putIfAbsent(clientId, lock);
            if (existing != null) {
                lock = existing;
            }
            // The client's three maps are replaced as a whole, not merged with the previous
            // contents.
            synchronized (lock) {
                extras.put(clientId, updateExtrasMap);
                unkeyedItems.put(clientId, updateUnkeyedMap);
                items.put(clientId, updateFeaturesMap);
            }
        }
    }

    /**
     * Evicts a cache.
     *
     * @param clientId String clientId to evict Response Cache
     */
    public void evict(String clientId) {
        if (clientId != null) {
            // A client that was never put has no lock, so evict does nothing for it.
            Object lock = locks.get(clientId);
            if (lock != null) {
                synchronized (lock) {
                    extras.remove(clientId);
                    unkeyedItems.remove(clientId);
                    items.remove(clientId);
                    // The lock is removed as well, and the next putItems creates a new one.
                    locks.remove(clientId);
                }
            }
        }
    }
}
