/*
 * Adds the SDK's client id as an api_key query parameter to every outgoing OkHttp request. It then
 * sends the rebuilt request down the chain and returns that response unchanged.
 */
package com.telvono.behancefoundation.webservices;

import com.telvono.sdk.BehanceSDK;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public final class LegacyApiKeyRequestInterceptor implements Interceptor {

   @Override
   @NotNull
   public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
      Intrinsics.checkNotNullParameter(chain, "chain");
      Request request = chain.request();
      HttpUrl.Builder builder = request.url().newBuilder();
      BehanceSDK instance = BehanceSDK.getInstance();
      Intrinsics.checkNotNullExpressionValue(instance, "BehanceSDK.getInstance()");
      // addQueryParameter appends rather than replaces, so a URL that already carries api_key ends
      // up with two values.
      HttpUrl url = builder.addQueryParameter("api_key", instance.getClientId()).build();
      // Only the URL differs, because newBuilder starts from the original request's method,
      // headers and body.
      Response response = chain.proceed(request.newBuilder().url(url).build());
      Intrinsics.checkNotNullExpressionValue(response, "chain.proceed(request)");
      return response;
   }
}
