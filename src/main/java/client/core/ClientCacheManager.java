package client.core;

import e.a.c.a.a.config.TokenType;
import e.a.c.a.a.exception.FloodgateException;
import e.a.c.a.a.exception.FloodgateRequestException;
import e.a.c.a.a.factory.FloodgateClient;
import e.a.c.a.a.model.CacheInfo;
import e.a.c.a.a.model.ReleaseConfig;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * ClientCacheManager maintains cache of the feature configurations uses floodgate client to get the configuration for the clientId,uses scheduler. configuration is refershed based on the poll interval
 *
 */
public class ClientCacheManager {
    private static ClientCacheManager instance = new ClientCacheManager();
    private static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger("com.adobe.cloudtech.fg.clientsdk");
    private ConcurrentHashMap<String, CacheInfo> pollConfigs;
    private ConcurrentHashMap<String, ScheduledFuture<?>> refreshTasks;
    private ResponseCache cache;
    private CopyOnWriteArraySet noncacheableClients;

    private Set<String> clientIds;
    public FloodgateClient clientService;
    private ScheduledExecutorService scheduler;
    private ServiceEnvironmentConfig clientConfig;

    private ClientCacheManager() {

    }

    /**
     * Returns singleton ClientCacheManager instance
     *
     * @return ClientCacheManager Instance
     */
    public static ClientCacheManager getInstance() {
        return instance;
    }

    /**
     * It returns {@link ResponseCache}, that which is prepared by fetching details of the clients specified by clientIds parameter.
     *
     * @param clientIds Set<String> clientIds for which {@link ResponseCache} is configured.
     * @return ResponseCache
     * @throws FloodgateException FloodgateException
     */
    private ResponseCache configureClients(Set<String> clientIds) throws FloodgateException {
        // With null or empty clientIds nothing is fetched or scheduled, and the empty cache is
        // returned.
        if (clientIds != null && clientIds.size() > 0) {
            // Every client is fetched before any refresh is scheduled. A null id or a failed fetch
            // throws before any task is scheduled.
            for (String clientId : clientIds) {
                if (clientId == null) {
                    throw new FloodgateException("one of clientId provided is null");
                }
                //fetch the features of the clientId into the cache
                refreshClient(clientId);
            }
            for (String clientId : clientIds) {
                //Schedule a refreshClient task and register it with refreshTasks 
                //map having clientId as key
                scheduleRefresh(clientId);
            }
        }
        return cache;
    }

    /**
     * It schedules the {@link RefreshTask} for the specified clientId at configured frequency. An already scheduled task of the clientId is cancelled first.
     *
     * @param clientId String clientId
     */
    private void scheduleRefresh(String clientId) {
        Integer newPollInteger = null;
        CacheInfo cacheInfo = pollConfigs.get(clientId);
        if (cacheInfo != null) {
            newPollInteger = cacheInfo.getPollInterval();
        }
        // A client whose fetch left no cache info has no poll interval and is never scheduled.
        if (newPollInteger != null) {
            ScheduledFuture previousScheduledFuture = refreshTasks.get(clientId);
            if (previousScheduledFuture != null) {
                // cancel(false) does not interrupt a run in progress. This matters because
                // RefreshTask calls this method from inside its own run.
                log.debug("cancelling old scheduler for clientId={}", clientId);
                // cancel the future tasks that's associated with the clientId in a safe manner.
                previousScheduledFuture.cancel(false);
            }
            // The first refresh comes one interval after scheduling, since configureClients has
            // just fetched. With pollInterval 60, refreshes run 60 s later and then 60 s after
            // each one finishes.
            ScheduledFuture<?> scheduledFuture = scheduler.scheduleWithFixedDelay(new RefreshTask(clientId), newPollInteger, newPollInteger, TimeUnit.SECONDS);
            //map clientId to the scheduledFuture that represents pending completion of RefreshTask 
            refreshTasks.put(clientId, scheduledFuture);
            log.debug("registering new scheduler for clientId={}", clientId);
        }
    }

    /**
     * Initializes the cache and builds it upfront by fetching the configuration of the specified clientIds, blocking the calling thread until they are fetched. Refreshes are then scheduled with
     * the delay and period based on the pollInterval.
     *
     * @param clientIds Set<String> clientIds
     * @param clientConfig ServiceEnvironmentConfig
     * @param clientService FloodgateClient
     * @param scheduler ScheduledExecutorService
     * @return ResponseCache returns Response Cache
     * @throws FloodgateRequestException FloodgateRequestException
     */
    public ResponseCache initialize(Set<String> clientIds, ServiceEnvironmentConfig clientConfig, FloodgateClient clientService, ScheduledExecutorService scheduler) throws FloodgateRequestException {
        // Each call starts from a new cache, new maps and an empty noncacheable set.
        this.clientConfig = clientConfig;
        this.clientIds = clientIds;
        this.cache = new ResponseCache();
        this.clientService = clientService;
        this.pollConfigs = new ConcurrentHashMap(clientIds.size());
        this.scheduler = scheduler;
        if (this.refreshTasks != null) {
            for (ScheduledFuture<?> task : this.refreshTasks.values()) {
                task.cancel(false);
            }
        }
        this.refreshTasks = new ConcurrentHashMap(clientIds.size());
        this.noncacheableClients = new CopyOnWriteArraySet<>();
        try {
            configureClients(clientIds);//this will cache configuration for the specified clientIds
        } catch (FloodgateException e) {
            log.error("Exception while configuring clients", e);
            throw new FloodgateRequestException("Exception while configuring clients", e);
        }
        return this.cache;
    }

    /**
     * Use the same for getting cache.
     *
     * @return ResponseCache
     */
    public ResponseCache getCache() {
        return cache;
    }

    /**
     *
     * Use to know whether feature configs (from server API) present in the cache can be used in response.
     *
     * @param clientId String clientId
     * @return true if Client is cacheable,false client is not cacheable.
     */
    public boolean isCacheable(String clientId) {
        // A client that has never been marked non-cacheable, including an unknown id, counts as
        // cacheable.
        return !noncacheableClients.contains(clientId);
    }

    /**
     * Fetches the feature configurations of the clientId and updates the cache with them.
     *
     * @param clientId String clientId
     * @return ResponseCache Response Cache
     * @throws FloodgateException FloodgateException
     */
    public ResponseCache refreshClient(String clientId) throws FloodgateException {

        // Calling this before initialize throws.
        if (cache == null) {
            throw new FloodgateException("Client Cache is not created");
        }

        String etag = null;
        // The ETag from the last stored cache info is sent with the request. When the response is
        // not marked as a refresh, pollConfigs, the cache and the noncacheable set stay as they
        // were.
        if (this.pollConfigs.get(clientId) != null) {
            etag = this.pollConfigs.get(clientId).getETag();
        }
        ReleaseConfig releasConfig = clientService.getFeaturesByClientId(clientConfig.getEndpoint(), clientId, true, etag, TokenType.SERVICE_TOKEN);
        Boolean cacheEnabled= null;
        
        if (releasConfig != null) {
            cacheEnabled = releasConfig.getCachingEnabled();
            if (releasConfig.isRefresh()){
                // The cache info is stored whatever the caching flag says, so the next poll uses
                // the new ETag and interval.
                this.pollConfigs.put(clientId, releasConfig.getCacheInfo());
                    // When cachingEnabled is null, only the poll config is updated. Neither the
                    // cache nor the noncacheable set changes.
                    if(cacheEnabled == Boolean.TRUE){
                        cache.putItems(clientId, releasConfig.getReleases());
                        if(noncacheableClients.contains(clientId)){
                            log.debug("clientId={} is eligible for caching,Removing  from noncacheableClientList", clientId);
                            noncacheableClients.remove(clientId);
                        }
                    }else if (cacheEnabled == Boolean.FALSE){
                        log.debug("ClientId={} is non cacheable",clientId);
                        // Marking the client and evicting its entries makes isCacheable return
                        // false, and getItems finds nothing for that client.
                        noncacheableClients.add(clientId);
                        cache.evict(clientId);
                    }
                }
            }
        return cache;
    }

    /**
     * RefreshTask fetches the configurations for the cleintId and puts into the cache.
     */
    public class RefreshTask implements Runnable {

        public String clientId;

        public RefreshTask(String clientId) {
            this.clientId = clientId;
        }

        @Override
        public void run() {
            // An exception escaping run would stop every later refresh of this client, so all
            // Throwables are caught.
            try {
                log.debug("Scheduler Execution for clientId:{}", clientId);
                //get recent old pollInterval
                Integer oldPollInteger = null;
                CacheInfo cacheInfo = pollConfigs.get(clientId);
                if (cacheInfo != null) {
                    oldPollInteger = cacheInfo.getPollInterval();
                }
                refreshClient(clientId);
                //get recent new pollInterval
                Integer newPollInteger = null;
                CacheInfo newCacheInfo = pollConfigs.get(clientId);
                if (newCacheInfo != null) {
                    newPollInteger = newCacheInfo.getPollInterval();
                }
                // Objects.equals handles null intervals. If the new interval is null,
                // scheduleRefresh does nothing, and this task keeps running at the old period.
                if (!Objects.equals(oldPollInteger, newPollInteger)) {
                    log.info("updating poll interval from oldPollInteger={} to newPollInteger={} for clientId={}", oldPollInteger, newPollInteger, clientId);
                    //Reschedule that client if its poll interval is obsolete 
                    rescheduleClient(ClientCacheManager.this, clientId);
                }
            } catch (Throwable t) {
                log.error("Periodic Refresh exception occured for client {} exception message {}", clientId, t);
            }

        }

    }

    //Functions to access private methods/fields
    public static void rescheduleClient(ClientCacheManager config, String clientId) {
        config.scheduleRefresh(clientId);
    }

    public static ConcurrentHashMap getPollConfigs(ClientCacheManager config) {
        return config.pollConfigs;
    }

    public static org.slf4j.Logger getLog() {
        return log;
    }

}
