package com.telvono.behancefoundation.webservices;

import com.telvono.behancefoundation.networking.WebServiceGenerator;

import okhttp3.Callback;
import okhttp3.Request;

/** Sends a request through the shared HTTP client; its interceptors add the caller's credentials. */
public final class OkHttpHelper {

    private OkHttpHelper() {
    }

    public static void callWithAuth(Request request, Callback callback) {
        WebServiceGenerator.INSTANCE.getClient().newCall(request).enqueue(callback);
    }
}
