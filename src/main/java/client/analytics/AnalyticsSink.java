package client.analytics;

import e.a.c.a.a.model.FeaturesResponse;

/**
 * AnalyticsSink Interface to send {@link FeaturesResponse} . Sends tracking feature access information
 *
 */
public interface AnalyticsSink {
    /**
    * Sends tracking feature access information
    *
    * @param features fetched by the client
    * @param uuid Optional UUID of the user for which the features were generated
    * @param vuuid Optional UUID of the visitor. This is used if the uuid is not present.
    */
    void send(FeaturesResponse[] features, String uuid, String vuuid);
}
