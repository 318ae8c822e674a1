package com.telvono.sdk.asynctask.params;

import com.telvono.behancefoundation.asynctasks.params.AbstractAsyncTaskParams;

/** What a message-recipients lookup searches for: the typed query, sent with the client id and the user's token. */
public class BehanceSDKGetMessageRecipientsTaskParams extends AbstractAsyncTaskParams {

    private String clientId;
    private String query;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }
}
