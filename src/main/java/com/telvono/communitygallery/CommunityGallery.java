package com.telvono.communitygallery;

import android.content.Context;

import com.telvono.behancefoundation.auth.BehanceSDKUserCredentialsImpl;
import com.telvono.behancefoundation.networking.WebServiceGenerator;
import com.telvono.beprojects.BeProjects;
import com.telvono.sdk.BehanceSDK;
import com.telvono.sdk.network.BehanceNameValuePair;
import com.telvono.sdk.webservices.apis.BehanceUniversalInterceptor;

import app.auth.signin.AdobeAuthManager;
import app.auth.signin.c;

import k.Metadata;
import k.y2.u.DefaultConstructorMarker;
import k.y2.u.Intrinsics;

import q.c.a.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0004\u0018\0 \u00042\u00020\u0001:\u0001\u0004B\u0007\u00a2\u0006\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0005", d2 = {"Lcom/telvono/communitygallery/CommunityGallery;", "", "<init>", "()V", "Companion", "communitygallery_productionRelease"}, k = 1, mv = {1, 1, 15})
public final class CommunityGallery {
    private static String HEADER_COMMUNITY_GALLERY_KEY = "X-Community-Gallery";
    private static String HEADER_COMMUNITY_GALLERY_VALUE = "true";
    @NotNull
    public static final Companion Companion = new Companion(null);

    @Metadata(bv = {1, 0, 3}, d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0006\b\u0086\u0003\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\r\u0010\u000eJ\u001d\u0010\u0007\u001a\u00020\u00062\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0005\u001a\u00020\u0004\u00a2\u0006\u0004\b\u0007\u0010\bR\u0016\u0010\n\u001a\u00020\t8\u0002@\u0002X\u0082D\u00a2\u0006\u0006\n\u0004\b\n\u0010\u000bR\u0016\u0010\f\u001a\u00020\t8\u0002@\u0002X\u0082D\u00a2\u0006\u0006\n\u0004\b\f\u0010\u000b\u00a8\u0006\u000f", d2 = {"Lcom/telvono/communitygallery/CommunityGallery$Companion;", "", "Landroid/content/Context;", "context", "Le/a/d/b/i/f/c;", "environment", "Lk/g2;", "initialize", "(Landroid/content/Context;Le/a/d/b/i/f/c;)V", "", "HEADER_COMMUNITY_GALLERY_KEY", "Ljava/lang/String;", "HEADER_COMMUNITY_GALLERY_VALUE", "<init>", "()V", "communitygallery_productionRelease"}, k = 1, mv = {1, 1, 15})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void initialize(@NotNull Context context, @NotNull c environment) {
            Intrinsics.q(context, "context");
            Intrinsics.q(environment, "environment");
            WebServiceGenerator webServiceGenerator = WebServiceGenerator.INSTANCE;
            webServiceGenerator.addInterceptor(new BehanceUniversalInterceptor());
            webServiceGenerator.setIncludeCommunityGalleryHeader(true);
            e.a.d.b.i.k.c contextHolder = e.a.d.b.i.k.c.b();
            Intrinsics.h(contextHolder, "AdobeCommonApplicationCo\u2026pplicationContextHolder()");
            contextHolder.c(context.getApplicationContext());
            BehanceNameValuePair behanceNameValuePair = new BehanceNameValuePair(CommunityGallery.HEADER_COMMUNITY_GALLERY_KEY, CommunityGallery.HEADER_COMMUNITY_GALLERY_VALUE);
            BehanceSDK.getInstance().initialize(new BehanceSDKUserCredentialsImpl(), context, environment, behanceNameValuePair);
            BeProjects.Companion companion = BeProjects.Companion;
            AdobeAuthManager authManager = AdobeAuthManager.sharedAuthManager();
            Intrinsics.h(authManager, "AdobeAuthManager.sharedAuthManager()");
            String clientId = authManager.getClientID();
            Intrinsics.h(clientId, "AdobeAuthManager.sharedAuthManager().clientID");
            companion.initialize(context, clientId);
        }
    }
}
