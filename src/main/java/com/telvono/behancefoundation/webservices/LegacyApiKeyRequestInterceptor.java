package com.telvono.behancefoundation.webservices;

import com.telvono.sdk.BehanceSDK;

import java.io.IOException;

import k.e0;
import k.y2.u.k0;

import o.a0;
import o.g0;
import o.i0;
import o.z;

import q.c.a.d_2;

@e0(bv = {1, 0, 3}, d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b\u0007\u0010\bJ\u0017\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002H\u0016\u00a2\u0006\u0004\b\u0005\u0010\u0006\u00a8\u0006\t", d2 = {"Lcom/telvono/behancefoundation/webservices/LegacyApiKeyRequestInterceptor;", "Lo/a0;", "Lo/a0$a;", "chain", "Lo/i0;", "intercept", "(Lo/a0$a;)Lo/i0;", "<init>", "()V", "behancefoundation_productionRelease"}, k = 1, mv = {1, 1, 15})
public final class LegacyApiKeyRequestInterceptor implements a0 {

   @Override
   @d_2
   public i0 intercept(@d_2 a0.a_2 chain) throws IOException {
      k0.q(chain, "chain");
      g0 request = chain.g();
      z.a_2 builder = request.k().s();
      BehanceSDK instance = BehanceSDK.getInstance();
      k0.h(instance, "BehanceSDK.getInstance()");
      z url = builder.g("api_key", instance.getClientId()).h();
      i0 response = chain.f(request.h().s(url).b());
      k0.h(response, "chain.proceed(request)");
      return response;
   }
}
