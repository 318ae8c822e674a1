/*
 * OkHttp interceptor that rewrites each request before passing it down the chain: it appends the
 * SDK client id as the api_key query parameter and sets the SDK's extra header, skipping either
 * one when BehanceSDK returns null for it.
 */
package com.telvono.sdk.webservices.apis;

import com.telvono.sdk.BehanceSDK;
import com.telvono.sdk.network.BehanceNameValuePair;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Adds the SDK's client id as api_key, and its extra header, to every request. */
public class BehanceUniversalInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // Read on every request, so a client id or header set later applies to the next call.
        String clientId = BehanceSDK.getInstance().getClientId();
        if (clientId != null) {
            builder.url(request.url().newBuilder().addQueryParameter("api_key", clientId).build());
        }
        BehanceNameValuePair header = BehanceSDK.getInstance().getHeader();
        if (header != null) {
            // header() replaces any existing header of that name rather than adding a second one.
            builder.header(header.getName(), header.getValue());
        }
        return chain.proceed(builder.build());
    }
}
