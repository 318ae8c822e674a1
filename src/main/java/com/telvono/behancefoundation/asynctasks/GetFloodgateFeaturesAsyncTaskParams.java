package com.telvono.behancefoundation.asynctasks;

import com.telvono.behancefoundation.asynctasks.params.AbstractAsyncTaskParams;

import client.core.c_2;
import e.a.c.a.a.model.g_2;

/**
 * Both fields must be set before the task runs; a null client makes doInBackground throw
 * NullPointerException.
 */
public class GetFloodgateFeaturesAsyncTaskParams extends AbstractAsyncTaskParams {

    private c_2 floodgateClient;
    private g_2 featureRequest;

    public g_2 getFeatureRequest() {
        return featureRequest;
    }

    public c_2 getFloodgateClient() {
        return floodgateClient;
    }

    public void setFeatureRequest(g_2 featureRequest) {
        this.featureRequest = featureRequest;
    }

    public void setFloodgateClient(c_2 floodgateClient) {
        this.floodgateClient = floodgateClient;
    }
}
