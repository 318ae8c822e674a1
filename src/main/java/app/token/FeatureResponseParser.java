package app.token;

import e.a.c.a.a.exception.FloodgateException;
import e.a.c.a.a.model.ClientExtra;
import e.a.c.a.a.model.FeaturesResponse;
import e.a.c.a.a.model.ReleaseConfig;
import e.l.a.b.m_2;
import e.l.a.c.u;

import h.a.a.b.g_2;
import h.a.a.b.u0.j_2;
import h.a.a.b.u0.w.q_2;
import h.a.a.b.y;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import q.f.c_2;
import q.f.d_2;

public class FeatureResponseParser {
    
    private static final c_2 LOG = d_2.g("com.adobe.cloudtech.fg.clientsdk");
    private static final u MAPPER = new u();
    
    /**
     * Enum Type which indicates what {@link #matchRelease} compares against.
     *
     */
    public static enum ReleaseMatchType {
        ONLY_RELEASE_NAME,
        ONLY_RELEASE_BIT_INDEX,
        RELEASE_AND_FEATURE,
        ONLY_FEATURE
    }
    
    /**
     * Returns a changed config on 200 with a body and an unchanged config on 304. Any other
     * outcome throws FloodgateException.
     */
    public static final ReleaseConfig fetchFeatures(final j_2 httpClient,
                                                    final q_2 httpPost,
                                                    final boolean isExtraDataPresent) throws FloodgateException {
        
        final List<FeaturesResponse> features = new ArrayList<>();
        
        final g_2[] headers = httpPost.getAllHeaders();
        final StringBuilder builder = new StringBuilder("Request Headers:");
        if (headers != null) {
            for (final g_2 header : headers) {
                // Only a header named exactly "Authorization" (case-sensitive) has its value
                // replaced with "MOCKED" in the log. Every other header is logged in full.
                builder.append(" ")
                    .append("Authorization".equals(header.getName()) ? header.getName() + ":" : header.toString());
                builder.append("Authorization".equals(header.getName()) ? "MOCKED" : "");
            }
        }
        
        LOG.b0(">> request={}, headers = {}", httpPost, builder);
        y response = null;
        
        try {
            response = httpClient.d(httpPost);
            
            LOG.b0("<< Response status_code={} headers ={} ", response.getStatusLine(),
                q.a.a.d.b_2.m3(response.getAllHeaders()));
            
            final int status_code = response.getStatusLine().a();
            
            String response_json = null;
            
            if (response.getEntity() != null) {
                LOG.A("HTTP response has an entity");
                response_json = h.a.a.b.h1.g_2.h(response.getEntity(), "UTF-8");
            }
            
            else {
                LOG.A("HTTP response has no entity");
            }
            LOG.E("<< response json={}", response_json);
            
            // Parsed before the status check, so a non-numeric poll interval header fails even a
            // 304.
            final String pollIntervalString = getPollInterval(response);
            
            int pollInterval;
            try {
                pollInterval = Integer.parseInt(pollIntervalString);
            } catch (final NumberFormatException e) {
                LOG.c("Exception occurred while coverting pollInterval to Integer, PollInterval:-" + pollIntervalString);
                throw new FloodgateException("Exception occurred while coverting pollInterval to Integer, PollInterval:-"
                    + pollIntervalString, e);
            }
            // Indicates that the ETag has not changed
            if (status_code == 304) {
                // No release data is returned. Callers keep what they already had.
                return new ReleaseConfig(false, null, null, pollInterval);
            }
            
            // Indicated that config has changed, contains the etag tag
            if (status_code == 200 && !q.a.a.d.u.f0(response_json)) {
                
                final JSONObject mainobj = new JSONObject(response_json);
                // Defaults to true when the key is absent or not a boolean.
                final Boolean cachingEnabled = mainobj.optBoolean("caching_enabled", true);
                // getJSONArray throws JSONException when "releases" is missing, which becomes a
                // FloodgateException.
                final JSONArray releases_array = mainobj.getJSONArray("releases");
                JSONArray features_array;
                if (null != releases_array) {
                    
                    for (int idx = 0; idx < releases_array.length(); idx++) {
                        LOG.E("Releases Array loop at position {}", idx);
                        final JSONObject record = releases_array.getJSONObject(idx);
                        
                        final FeaturesResponse currentfeature = new FeaturesResponse();
                        // bit_index, release_name and features are required. A missing one aborts
                        // the whole response.
                        currentfeature.setReleaseId(record.getInt("bit_index"));
                        currentfeature.setReleaseName(record.getString("release_name"));
                        features_array = record.getJSONArray("features");
                        if (null != features_array) {
                            final List<String> features_list = new ArrayList<>();
                            for (int jdx = 0; jdx < features_array.length(); jdx++) {
                                features_list.add(features_array.getString(jdx));
                            }
                            
                            currentfeature.setFeatures(features_list.toArray(new String[] {}));
                        } else {
                            currentfeature.setFeatures(new String[] {});
                        }
                        // Optional. It stays null when absent.
                        currentfeature.setReleaseAnalyticsParams(record.optJSONArray("release_analytics_params"));
                        
                        // Meta is read only when requested. It is then required on every release,
                        // and featureMeta is left unset otherwise.
                        if (isExtraDataPresent) {
                            final JSONArray metaArray = record.getJSONArray("meta");
                            if (metaArray != null && metaArray.length() > 0) {
                                LOG.E("json meta array size is {}", metaArray.length());
                                final List<ClientExtra> metaList = new ArrayList<>(metaArray.length());
                                for (int metaIdx = 0; metaIdx < metaArray.length(); metaIdx++) {
                                    final JSONObject objMeta = metaArray.getJSONObject(metaIdx);
                                    final String k = objMeta.getString("k");
                                    LOG.E("Decoding v for k = {}", k);
                                    final String vValue = objMeta.getString("v");
                                    String decodeV;
                                    try {
                                        decodeV = TokenUtils.decodeBase64(vValue);
                                    } catch (final IllegalArgumentException e) {
                                        LOG.B("Exception occurred while decoding meta value {} ,Exception :-{}",
                                            vValue, e);
                                        // Thrown directly, because the catches below handle only
                                        // IOException and JSONException.
                                        throw new FloodgateException(
                                            "Exception occurred while decoding meta value " + vValue, e);
                                    }
                                    metaList.add(new ClientExtra(k, decodeV));
                                }
                                LOG.E("Feature meta list size: {}", metaList.size());
                                currentfeature.setFeatureMeta(metaList);
                            } else {
                                currentfeature.setFeatureMeta(Collections.emptyList());
                            }
                        }
                        features.add(currentfeature);
                    }
                    
                    // Null when the response has no ETag header.
                    final String str = getETag(response);
                    return new ReleaseConfig(true, str, features.toArray(new FeaturesResponse[features.size()]),
                        pollInterval, cachingEnabled);
                    
                }
            }
            
        } catch (final IOException e) {
            final String errString = "Exception in fetching features {}";
            LOG.G(errString, e.getMessage());
            throw new FloodgateException("Exception occurred while fetching features from fg server.", e);
        } catch (final JSONException e) {
            final String errString = "Exception in parsing features, ";
            LOG.c(errString + e.getMessage());
            throw new FloodgateException("Exception occurred while parsing features from fg server.", e);
        }
        
        final String errString = "There was some error in fetching features from fg Server. Code {}";
        // Only a response that was received reaches this point, because failures before that throw
        // from the catches above.
        LOG.c(errString + response.getStatusLine().a());
        throw new FloodgateException(errString + " " + response.getStatusLine().a());
    }
    
    private static String getETag(final y response) {
        String str = null;
        if (response.containsHeader("ETag")) {
            str = response.getFirstHeader("ETag").getValue();
        }
        return str;
    }
    
    private static String getPollInterval(final y response) {
        String str = null;
        if (response.containsHeader("x-adobe-fg-poll-interval")) {
            str = response.getFirstHeader("x-adobe-fg-poll-interval").getValue();
        } else {
            // Used when the server sends no poll interval header.
            str = "300";
        }
        return str;
    }
    
    public static String toJson(final Object obj) {
        String json = null;
        try {
            // Returns null instead of throwing when MAPPER raises m_2.
            json = MAPPER.H3(obj);
        } catch (final m_2 e) {
            LOG.B("Unable to convert json from Object={} ", obj, e);
        }
        return json;
    }
    
    /**
     * Sends the given request to the analytics sink and logs the response.
     *
     * @param httpClient
     * @param httppost
     */
    public static final void sendAnalytics(final j_2 httpClient, final q_2 httppost) {
        
        try {
            
            final y response = httpClient.d(httppost);
            
            LOG.b0("<< Analytics response status_code={} headers={} ", response.getStatusLine(),
                q.a.a.d.b_2.m3(response.getAllHeaders()));
            
            final int status_code = response.getStatusLine().a();
            String response_json = null;
            
            if (response.getEntity() != null) {
                response_json = h.a.a.b.h1.g_2.h(response.getEntity(), "UTF-8");
            }
            
            LOG.E("<< Analytics response json: {} ", response_json);
            
            // 200 and 204 count as accepted. Anything else is logged at warning level.
            if (status_code == 200 || status_code == 204) {
                // do nothing
            } else {
                LOG.G("Error while ingesting analytics event into the analytics sink. status_code={}", status_code);
            }
        } catch (final IOException e) {
            LOG.q("Error while ingesting analytics event into the analytics sink. ", e);
        }
    }
    
    /**
     * Returns true on the first response that matches. Returns false for null responses or missing
     * params. params[0] is the release name, bit index or feature name depending on type.
     * RELEASE_AND_FEATURE also needs the feature name in params[1]. An empty params array throws
     * ArrayIndexOutOfBoundsException, and a value of the wrong type throws ClassCastException.
     */
    public static boolean matchRelease(final FeaturesResponse[] responses,
                                       final ReleaseMatchType type,
                                       final Object... params) {
        boolean isFeatureFound = false;
        if (responses != null) {
            // Outer for is looping on FeaturesResponse
            for (int j = 0; j < responses.length && !isFeatureFound; j++) {
                switch (type) {
                    case ONLY_RELEASE_NAME:
                        if (params == null || params[0] == null) {
                            // Moves to the next response. The same params are checked again, so
                            // the result stays false.
                            continue;
                        }
                        final String releaseName = (String) params[0];
                        if (responses[j].getReleaseName().equals(releaseName)) {
                            
                            isFeatureFound = true;
                            break;
                        }
                        break;
                    case ONLY_RELEASE_BIT_INDEX:
                        if (params == null || params[0] == null) {
                            continue;
                        }
                        final Integer releasebitIndex = (Integer) params[0];
                        if (responses[j].getReleaseId() == releasebitIndex) {
                            isFeatureFound = true;
                            break;
                        }
                        break;
                    case RELEASE_AND_FEATURE:
                        if (params == null || params[0] == null || params[1] == null) {
                            continue;
                        }
                        if (responses[j].getReleaseName().equals((String) params[0])) {
                            final String[] features = responses[j].getFeatures();
                            // Inner loop is required to loop on features
                            for (int i = 0; i < features.length; i++) {
                                if (features[i].equals((String) params[1])) {
                                    isFeatureFound = true;
                                    // This break leaves only the inner loop. The outer loop
                                    // condition then ends the search.
                                    break;
                                }
                            }
                        }
                        break;
                    case ONLY_FEATURE:
                        if (params == null || params[0] == null) {
                            continue;
                        }
                        final String[] features = responses[j].getFeatures();
                        // Inner loop is required to loop on features
                        for (int i = 0; i < features.length; i++) {
                            if (features[i].equals((String) params[0])) {
                                isFeatureFound = true;
                                break;
                            }
                        }
                        break;
                    default:
                        
                }
            }
        }
        return isFeatureFound;
    }
    
}
