/*
 * Entry point for setting up the community gallery module, exposed as a companion singleton.
 * initialize registers an interceptor, turns on the community gallery header, and stores the
 * application context. It then starts BehanceSDK with the header pair X-Community-Gallery: true,
 * starts the Floodgate client, and finally initializes BeProjects with the client ID read from the
 * shared auth manager. The steps run in this fixed order in one call.
 */
package com.telvono.communitygallery;

import android.content.Context;

import com.telvono.behancefoundation.auth.BehanceSDKUserCredentialsImpl;
import com.telvono.behancefoundation.networking.WebServiceGenerator;
import com.telvono.behancefoundation.utils.FloodgateUtil;
import com.telvono.beprojects.BeProjects;
import com.telvono.sdk.BehanceSDK;
import com.telvono.sdk.network.BehanceNameValuePair;
import com.telvono.sdk.webservices.apis.BehanceUniversalInterceptor;

import app.auth.signin.AdobeAuthManager;
import app.auth.signin.ImsEnvironment;
import app.context.AppContextProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CommunityGallery {
    /**
     * Header name and value passed to BehanceSDK as an extra name-value pair.
     */
    private static String HEADER_COMMUNITY_GALLERY_KEY = "X-Community-Gallery";
    private static String HEADER_COMMUNITY_GALLERY_VALUE = "true";
    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker parameter only allows the private constructor to be reached when the
         * Companion field is created.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void initialize(@NotNull Context context, @NotNull ImsEnvironment environment) {
            // Each check throws at once if a non-null parameter arrives as null, before any global
            // state is changed.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(environment, "environment");
            WebServiceGenerator webServiceGenerator = WebServiceGenerator.INSTANCE;
            webServiceGenerator.addInterceptor(new BehanceUniversalInterceptor());
            webServiceGenerator.setIncludeCommunityGalleryHeader(true);
            AppContextProvider contextHolder = AppContextProvider.getInstance();
            Intrinsics.checkNotNullExpressionValue(contextHolder, "AdobeCommonApplicationCo\u2026pplicationContextHolder()");
            // The application context is stored rather than the given one, so a short-lived
            // context such as an Activity is not kept.
            contextHolder.setContext(context.getApplicationContext());
            BehanceNameValuePair behanceNameValuePair = new BehanceNameValuePair(CommunityGallery.HEADER_COMMUNITY_GALLERY_KEY, CommunityGallery.HEADER_COMMUNITY_GALLERY_VALUE);
            BehanceSDK.getInstance().initialize(new BehanceSDKUserCredentialsImpl(), context, environment, behanceNameValuePair);
            FloodgateUtil.getInstance().initializeFloodgateClient();
            BeProjects.Companion companion = BeProjects.Companion;
            AdobeAuthManager authManager = AdobeAuthManager.sharedAuthManager();
            // Intrinsics checks make a null auth manager or client ID fail here instead of later
            // inside BeProjects.
            Intrinsics.checkNotNullExpressionValue(authManager, "AdobeAuthManager.sharedAuthManager()");
            String clientId = authManager.getClientID();
            Intrinsics.checkNotNullExpressionValue(clientId, "AdobeAuthManager.sharedAuthManager().clientID");
            companion.initialize(context, clientId);
        }
    }
}
