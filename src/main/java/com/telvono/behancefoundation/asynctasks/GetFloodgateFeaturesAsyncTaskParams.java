/*
 * Carries the client and the request that GetFloodgateFeaturesAsyncTask reads from its first
 * params entry. Both fields start null and must be set before the task runs.
 */
package com.telvono.behancefoundation.asynctasks;

import com.telvono.behancefoundation.asynctasks.params.AbstractAsyncTaskParams;

import client.core.FloodClient;
import e.a.c.a.a.model.HttpResult;

public class GetFloodgateFeaturesAsyncTaskParams extends AbstractAsyncTaskParams {

    private FloodClient floodgateClient;
    /**
     * Passed unchanged as the sole argument to getFeatures on the client.
     */
    private HttpResult featureRequest;

    public HttpResult getFeatureRequest() {
        return featureRequest;
    }

    public FloodClient getFloodgateClient() {
        return floodgateClient;
    }

    public void setFeatureRequest(HttpResult featureRequest) {
        this.featureRequest = featureRequest;
    }

    public void setFloodgateClient(FloodClient floodgateClient) {
        this.floodgateClient = floodgateClient;
    }
}
