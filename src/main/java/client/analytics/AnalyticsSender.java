package client.analytics;

import client.core.ServiceEnvironmentConfig;
import e.a.c.a.a.factory.FloodgateClient;
import e.a.c.a.a.model.Event;
import e.a.c.a.a.model.EventBatch;
import e.a.c.a.a.model.FeaturesResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * AnalyticsSender sends analytics tracking the access of {@link FeaturesResponse} using {@link FloodgateClient}
 *
 */
public class AnalyticsSender implements AnalyticsSink {

    private ServiceEnvironmentConfig config;
    private FloodgateClient service;
    private final String userAgent;
    private ExecutorService executor;
    private static final String USER_ID_KEY = "u_id";
    private static final String VISITOR_ID_KEY = "v_id";
    private static final String USER_AGENT_KEY = "user_agent";
    private static final Logger LOG = LoggerFactory.getLogger("com.adobe.cloudtech.fg.clientsdk");

    public AnalyticsSender(ServiceEnvironmentConfig config, FloodgateClient service, ExecutorService executor) {
        this.config = config;
        this.service = service;
        Package pkg = this.getClass().getPackage();
        // Title and version come from the package manifest. When they are absent, the text "null"
        // appears in the agent string.
        this.userAgent = pkg.getImplementationTitle() + " (JAVA) " + pkg.getImplementationVersion();
        this.executor = executor;
    }

    /**
     * Builds event data for {@link Event}
     * @param eventData Map<String, Object> data of the event
     * @param userGuid optional uuid of the user.
     * @param visitorGuid optional uuid of the visitor.
     * @return Event
     */
    private Event buildEvent(Map<String, Object> eventData, String userGuid, String visitorGuid) {
        Event event = Event.EventBuilder.create().withData(eventData).build();
        //use the user id if provided, else the visitor id
        if (!StringUtils.isEmpty(userGuid)) {
            event.setUserGuid(userGuid);
            event.getData().put(USER_ID_KEY, userGuid);
        } else if (!StringUtils.isEmpty(visitorGuid)) {
            event.getData().put(VISITOR_ID_KEY, visitorGuid);
        }
        // The fixed keys are put after the analytics params, so they overwrite any params entry
        // with the same key.
        event.getData().put(USER_AGENT_KEY, this.userAgent);
        return event;
    }

    /**
     * Sends analytics of features access
     *
     * @param features fetched by the client
     * @param uuid Optional UUID of the user for which the features were generated
     * @param did Optional UUID of the visitor. This is used if the uuid is not present.
     */

    @Override
    public void send(FeaturesResponse[] features, String uuid, String did) {
        // Returns at once, and the batch is built later on the executor thread. Changes the caller
        // makes to the features array before then are therefore seen.
        this.executor.execute(new AnalyticsSender.SendTask(features, uuid, did));
    }

    public class SendTask implements Runnable {

        private FeaturesResponse[] features;
        private String uuid;
        private String did;

        public SendTask(FeaturesResponse[] features, String uuid, String did) {
            this.features = features;
            this.uuid = uuid;
            this.did = did;

        }

        @Override
        public void run() {

            // The batch is built even when analytics is disabled, so the event count can still be
            // logged.
            EventBatch eventBatch = buildBatch(features, uuid, did);
            Integer eventCount = !CollectionUtils.isEmpty(eventBatch.getEvents()) ? eventBatch.getEvents().size() : 0;
            try {
                if (AnalyticsSender.getConfig(AnalyticsSender.this).isEnabled()) {
                    LOG.debug("Sending {} events to analytics sink. ", eventCount);
                    if (!CollectionUtils.isEmpty(eventBatch.getEvents())) {
                        LOG.trace("Sending analytics event to HBX {}", eventBatch);
                        AnalyticsSender.getService(AnalyticsSender.this).sendAnalytics(AnalyticsSender.getConfig(AnalyticsSender.this).getEndpoint(), eventBatch);
                    }
                } else {
                    LOG.debug("Analytics is not enabled, so not sending analytics event. size={} ", eventCount);
                }
            } catch (Throwable ex) {
                // Failures are only logged. They never reach the executor or the caller of send.
                LOG.error("Error while sending analytics events {} to HBX ", eventCount, ex);
            }
        }
    }

    /**
     * Builds {@link EventBatch} from the feature responses
     *
     * @param features array of {@link FeaturesResponse}
     * @param uuid Optional UUID of the user for which the features were generated
     * @param did Optional UUID of the visitor. This is used if the uuid is not present.
     * @return EventBatch
     */
    public EventBatch buildBatch(FeaturesResponse[] features, String uuid, String did) {
        EventBatch eventBatch = new EventBatch();
        // One event is made per JSON object in each feature's release analytics params. Two
        // features with 3 and 1 objects give 4 events.
        if (!ArrayUtils.isEmpty(features)) {
            for (FeaturesResponse feature : features) {
                if (feature.getReleaseAnalyticsParams() != null && feature.getReleaseAnalyticsParams().length() > 0) {
                    for (int i = 0; i < feature.getReleaseAnalyticsParams().length(); i++) {
                        Event event;
                        JSONObject analyticsParams = feature.getReleaseAnalyticsParams().optJSONObject(i);
                        if (analyticsParams == null) {
                            continue;
                        }
                        Map<String, Object> eventData = new HashMap<String, Object>();
                        // Keys are copied into a new HashMap, so the fixed keys added later do not
                        // change the JSONObject.
                        for (String key : analyticsParams.keySet()) {
                            eventData.put(key, analyticsParams.opt(key));
                        }
                        event = this.buildEvent(eventData, uuid, did);
                        if (CollectionUtils.isEmpty(eventBatch.getEvents())) {
                            eventBatch.setEvents(new ArrayList<Event>());
                        }
                        eventBatch.getEvents().add(event);
                    }
                }
            }
        }
        return eventBatch;
    }

    public static Logger getLog() {
        return LOG;
    }

    public static FloodgateClient getService(AnalyticsSender analyticsSender) {
        return analyticsSender.service;
    }
    
    public static ServiceEnvironmentConfig getConfig(AnalyticsSender analyticsSender) {
        return analyticsSender.config;
    }

}
