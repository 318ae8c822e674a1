package com.telvono.behancefoundation.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.telvono.behancefoundation.BehanceUserManager;
import com.telvono.behancefoundation.asynctasks.AsyncTaskResultWrapper;
import com.telvono.behancefoundation.asynctasks.GetFloodgateFeaturesAsyncTask;
import com.telvono.behancefoundation.asynctasks.GetFloodgateFeaturesAsyncTaskParams;
import com.telvono.sdk.BehanceSDK;

import app.auth.signin.ImsEnvironment;
import app.feature.builder.ConfigBuilder;
import app.retry.CallType;
import client.core.Environment2;
import client.core.FloodClient;
import client.core.ServiceEnvironmentConfig;
import e.a.c.a.a.exception.FloodgateRequestException;
import e.a.c.a.a.model.FeaturesResponse;
import e.a.c.a.a.model.FloodgateConfiguration;
import e.a.c.a.a.model.HttpResult;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Utility class to help fetch/persist Floodgate features for use within app
 */
public class FloodgateUtil {

    private static FloodgateUtil instance;

    private static final String FLOODGATE_SHARED_PREFS_NAME = "com.telvono.network.FLOODGATE_SHARED_PREFS";
    private static final String FLOODGATE_SHARED_PREFS_KEY_FEATURES = "com.telvono.network.SHARED_PREFS_KEY.FLOODGATE_FEATURES";

    public HttpResult featureRequest;
    private FloodClient floodgateClient = null;
    private FeaturesResponse[] featuresResponses = null;

    /**
     * Set to true only after the client is created and the feature request is configured. Stays
     * false if creation throws.
     */
    public boolean isInitialized = false;

    // Singleton pattern.
    public static FloodgateUtil getInstance() {
        if (instance == null) {
            instance = new FloodgateUtil();
        }
        return instance;
    }

    /**
     * The access token is read once here. A later token change reaches featureRequest only when
     * this is called again.
     */
    public void configureFeatureRequest() {
        featureRequest = ConfigBuilder.of(BehanceSDK.getInstance().getClientId())
                .withUserId(BehanceUserManager.getInstance().getAccessToken())
                .build();
    }

    /**
     * Fetches the Floodgate features in the background.
     * @param context Context, if given, used to store the feature names in shared prefs
     */
    public void fetchFeatures(final Context context) {
        // On failure, the previous in-memory responses and the stored feature names are kept
        // unchanged.
        GetFloodgateFeaturesAsyncTask getFloodgateFeaturesAsyncTask = new GetFloodgateFeaturesAsyncTask() {

            @Override
            public void onPostExecute(AsyncTaskResultWrapper<FeaturesResponse[]> result) {

                if (!result.isExceptionOccurred()) {
                    featuresResponses =  result.getResult();

                    // Retrieving new list of FeaturesResponses, wipe out old feature list in SharedPreferences and overwrite...
                    if (context != null) {
                        // Merges names from every response in first-seen order. A name that
                        // appears in several responses is stored once.
                        Set<String> features = new LinkedHashSet<>();
                        // Gather all feature names for storage in shared prefs
                        for (FeaturesResponse oneResponse : featuresResponses) {
                            List<String> featureLists = Arrays.asList(oneResponse.getFeatures());
                            features.addAll(featureLists);
                        }
                        saveFeatureFlagsToSharedPrefs(context, features);
                    }
                }
            }
        };

        GetFloodgateFeaturesAsyncTaskParams getFloodgateFeaturesAsyncTaskParams = new GetFloodgateFeaturesAsyncTaskParams();
        // floodgateClient stays null until initializeFloodgateClient succeeds, so an earlier fetch
        // passes a null client.
        getFloodgateFeaturesAsyncTaskParams.setFloodgateClient(this.floodgateClient);
        getFloodgateFeaturesAsyncTaskParams.setFeatureRequest(featureRequest);

        getFloodgateFeaturesAsyncTask.execute(getFloodgateFeaturesAsyncTaskParams);
    }

    /**
     * If FloodClient.fromConfig throws, the exception is only printed. featureRequest is then not
     * configured and isInitialized stays false.
     */
    public void initializeFloodgateClient() {

        BehanceSDK behanceSDK = BehanceSDK.getInstance();

        // The set holds just the SDK client id.
        HashSet<String> sets = new HashSet<>();
        sets.add(behanceSDK.getClientId());

        FloodgateConfiguration configuration = FloodgateConfiguration.FloodgateConfigurationBuilder.create(getFloodgateEnvironment(), "BehanceAndroid2",
                        sets, getFGConfigBaseCallBack(), CallType.ASYNC).build();

        try {
            floodgateClient = FloodClient.fromConfig(configuration);
            configureFeatureRequest();
            isInitialized = true;

        } catch (FloodgateRequestException ex) {
            ex.printStackTrace ();
        }
    }

    /**
     * Convenience method to save Set to shared prefs.
     */
    private static void saveFeatureFlagsToSharedPrefs(Context context, Set<String> value) {
        // clear removes every key in this file, not just the features key. The two apply calls are
        // queued in order, so the file ends up holding only the new set.
        SharedPreferences prefs = context.getSharedPreferences(FLOODGATE_SHARED_PREFS_NAME, Context.MODE_PRIVATE);

        // Clear out old Set first
        prefs.edit().clear().apply();

        // Add new Set of features
        prefs.edit().putStringSet(FLOODGATE_SHARED_PREFS_KEY_FEATURES, value).apply();
    }

    /**
     * Loads the stored feature names from SharedPreferences, or null if none were saved.
     */
    private static Set<String> loadFeatureFlagsFromSharedPrefs(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(FLOODGATE_SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        // Returns null when nothing has been saved yet.
        return prefs.getStringSet(FLOODGATE_SHARED_PREFS_KEY_FEATURES, null);
    }

    public boolean isFeatureEnabled(String releaseName, String featureName) {
        return FloodClient.hasReleaseAndFeature(featuresResponses, releaseName, featureName);
    }

    /**
     * A stored name matching key, ignoring case, returns true at once without a fetch. Otherwise
     * every call with a non-null context starts a background fetch. The answer then comes from the
     * responses of the last successful fetch, which are null before any fetch completes.
     */
    public boolean isFeatureEnabled(final Context context, final String key) {

        Set<String> features = null;

        // Check SharedPrefs for stored features first.
        if (context != null) {
            features = loadFeatureFlagsFromSharedPrefs(context);
            if (features != null && !features.isEmpty()) {
                for (String oneFeatureString : features) {
                    // Features found in shared prefs, return result.
                    if (key.equalsIgnoreCase(oneFeatureString)) {
                        return true;
                    }
                }
            }

            // Refresh the features from the server and persist them in SharedPrefs.
            fetchFeatures(context);
        }

        return FloodClient.hasFeature(featuresResponses, key);
    }

    public boolean isReleaseEnabled(String releaseName) {
        return FloodClient.hasReleaseName(featuresResponses, releaseName);
    }

    /**
     * Only the US stage IMS environment maps to STG. Every other environment uses PRD.
     */
    private static Environment2 getFloodgateEnvironment() {
        if(BehanceSDK.getInstance().getEnvironment().equals(ImsEnvironment.AdobeAuthIMSEnvironmentStageUS)) {
            return Environment2.STG;
        }
        else {
            return Environment2.PRD;
        }
    }

    /**
     * The token is read each time getEndpoint() is invoked, so a refreshed token is supplied.
     */
    private static ServiceEnvironmentConfig getFGConfigBaseCallBack() {
        return new ServiceEnvironmentConfig() {
            @Override
            public String getEndpoint() {
                // Get access token
                return BehanceUserManager.getInstance().getAccessToken();
            }
        };
    }
}
