/*
 * Sends GET, POST and DELETE requests synchronously through the shared OkHttp client from
 * WebServiceGenerator. Each public method builds the request for its verb and hands it to invoke,
 * which adds the bearer token, executes and copies status and body into a
 * BehanceConnectionResponse. Transport failures surface as IOException, while HTTP error statuses
 * are returned in the response code.
 */
package com.telvono.sdk.network;

import com.telvono.behancefoundation.networking.WebServiceGenerator;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Blocking HTTP calls with the user's token, through the shared HTTP client. */
public final class BehanceHttpsConnection {

    private static final BehanceHttpsConnection instance = new BehanceHttpsConnection();

    private BehanceHttpsConnection() {
    }

    public static BehanceHttpsConnection getInstance() {
        return instance;
    }

    public BehanceConnectionResponse<String> invokeHttpGetRequest(String url, String userAccessToken) throws IOException {
        return invoke(new Request.Builder().url(url).get(), userAccessToken);
    }

    public BehanceConnectionResponse<String> invokeHttpPostRequest(String url, String userAccessToken) throws IOException {
        // OkHttp requires a body for POST, so an empty body with no media type is sent.
        return invoke(new Request.Builder().url(url).post(RequestBody.create(new byte[0], null)), userAccessToken);
    }

    public BehanceConnectionResponse<String> invokeHttpDeleteRequest(String url, String userAccessToken) throws IOException {
        return invoke(new Request.Builder().url(url).delete(), userAccessToken);
    }

    private BehanceConnectionResponse<String> invoke(Request.Builder builder, String userAccessToken) throws IOException {
        // A null token sends the request with no Authorization header at all.
        if (userAccessToken != null) {
            builder.header("Authorization", "Bearer " + userAccessToken);
        }
        // execute() blocks the calling thread; try-with-resources closes the response once the
        // body has been read into the result.
        try (Response response = WebServiceGenerator.INSTANCE.getClient().newCall(builder.build()).execute()) {
            BehanceConnectionResponse<String> result = new BehanceConnectionResponse<>();
            result.setResponseCode(response.code());
            // The whole body is read into memory as a string, including the body of an error
            // status.
            result.setResponseObject(response.body() == null ? null : response.body().string());
            return result;
        }
    }
}
