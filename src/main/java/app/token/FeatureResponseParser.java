/*
 * Sends feature requests through a caller-supplied HttpClient and turns the JSON reply into a
 * ReleaseConfig holding one FeaturesResponse per release. It also posts analytics requests,
 * serializes objects to JSON, and searches a parsed FeaturesResponse array by release name, bit
 * index or feature. fetchFeatures logs the request with the Authorization value masked, then
 * executes it. It then reads the poll interval and branches on the status code: 304 means
 * unchanged, 200 with a body is parsed, and anything else throws FloodgateException. Every method
 * is static; the logger and a single ObjectMapper are the only shared state.
 */
package app.token;

import e.a.c.a.a.exception.FloodgateException;
import e.a.c.a.a.model.ClientExtra;
import e.a.c.a.a.model.FeaturesResponse;
import e.a.c.a.a.model.ReleaseConfig;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.HttpResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.apache.commons.lang3.StringUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FeatureResponseParser {
    
    private static final Logger LOG = LoggerFactory.getLogger("com.adobe.cloudtech.fg.clientsdk");
    /**
     * Built once and reused by every toJson call; Jackson allows a configured mapper to serialize
     * from many threads at once.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();
    
    /**
     * Enum Type which indicates what {@link #matchRelease} compares against.
     *
     */
    public static enum ReleaseMatchType {
        /**
         * matchRelease reads params[0] as the release name and compares it with each release name.
         */
        ONLY_RELEASE_NAME,
        /**
         * params[0] must be an Integer and is compared with each release id, which is filled from
         * bit_index.
         */
        ONLY_RELEASE_BIT_INDEX,
        /**
         * params[0] is the release name and params[1] the feature name; both must match within the
         * same release.
         */
        RELEASE_AND_FEATURE,
        /**
         * params[0] is a feature name that is searched for in the features of every release.
         */
        ONLY_FEATURE
    }
    
    /**
     * Returns a ReleaseConfig marked unchanged for a 304 reply, or marked changed with parsed
     * releases for a 200 reply. When isExtraDataPresent is true, each release must also carry a
     * "meta" array.
     */
    public static final ReleaseConfig fetchFeatures(final HttpClient httpClient,
                                                    final HttpUriRequest httpPost,
                                                    final boolean isExtraDataPresent) throws FloodgateException {
        
        final List<FeaturesResponse> features = new ArrayList<>();
        
        final Header[] headers = httpPost.getAllHeaders();
        final StringBuilder builder = new StringBuilder("Request Headers:");
        if (headers != null) {
            // Each header is appended as its full text, except Authorization. For it, only the
            // name is kept and the fixed text MOCKED replaces the value, so the debug log reads
            // e.g. "Request Headers: Accept: application/json Authorization:MOCKED".
            for (final Header header : headers) {
                builder.append(" ")
                    .append("Authorization".equals(header.getName()) ? header.getName() + ":" : header.toString());
                builder.append("Authorization".equals(header.getName()) ? "MOCKED" : "");
            }
        }
        
        LOG.debug(">> request={}, headers = {}", httpPost, builder);
        HttpResponse response = null;
        
        try {
            // Network failures surface as IOException and are wrapped by the catch at the end of
            // the method.
            response = httpClient.execute(httpPost);
            
            LOG.debug("<< Response status_code={} headers ={} ", response.getStatusLine(),
                org.apache.commons.lang3.ArrayUtils.toString(response.getAllHeaders()));
            
            final int status_code = response.getStatusLine().getStatusCode();
            
            String response_json = null;
            
            // With no entity, response_json stays null, and the 200 branch below treats that the
            // same as an empty body.
            if (response.getEntity() != null) {
                LOG.trace("HTTP response has an entity");
                response_json = cz.msebera.android.httpclient.util.EntityUtils.toString(response.getEntity(), "UTF-8");
            }
            
            else {
                LOG.trace("HTTP response has no entity");
            }
            LOG.trace("<< response json={}", response_json);
            
            // The poll interval is parsed before the status is checked, so both the 304 and the
            // 200 results carry it. A bad header value fails the whole call, whatever the status.
            final String pollIntervalString = getPollInterval(response);
            
            int pollInterval;
            try {
                // A value such as "60" gives 60; a non-integer value such as "5m" is turned into a
                // FloodgateException.
                pollInterval = Integer.parseInt(pollIntervalString);
            } catch (final NumberFormatException e) {
                LOG.error("Exception occurred while coverting pollInterval to Integer, PollInterval:-" + pollIntervalString);
                throw new FloodgateException("Exception occurred while coverting pollInterval to Integer, PollInterval:-"
                    + pollIntervalString, e);
            }
            // Indicates that the ETag has not changed
            if (status_code == 304) {
                // The unchanged flag with no ETag and no features tells the caller to keep its
                // current releases and only adopt the new poll interval.
                return new ReleaseConfig(false, null, null, pollInterval);
            }
            
            // Indicated that config has changed, contains the etag tag
            if (status_code == 200 && !StringUtils.isEmpty(response_json)) {
                
                final JSONObject mainobj = new JSONObject(response_json);
                // When the reply omits caching_enabled, caching is treated as enabled.
                final Boolean cachingEnabled = mainobj.optBoolean("caching_enabled", true);
                // getJSONArray throws JSONException when "releases" is missing or is not an array,
                // which reports the reply as a parse failure.
                final JSONArray releases_array = mainobj.getJSONArray("releases");
                JSONArray features_array;
                if (null != releases_array) {
                    
                    for (int idx = 0; idx < releases_array.length(); idx++) {
                        LOG.trace("Releases Array loop at position {}", idx);
                        // Releases are mapped in reply order, so index idx in the JSON becomes
                        // position idx in the returned array.
                        final JSONObject record = releases_array.getJSONObject(idx);
                        
                        final FeaturesResponse currentfeature = new FeaturesResponse();
                        // bit_index, release_name and features are required; any missing key
                        // raises JSONException.
                        currentfeature.setReleaseId(record.getInt("bit_index"));
                        currentfeature.setReleaseName(record.getString("release_name"));
                        features_array = record.getJSONArray("features");
                        if (null != features_array) {
                            final List<String> features_list = new ArrayList<>();
                            for (int jdx = 0; jdx < features_array.length(); jdx++) {
                                features_list.add(features_array.getString(jdx));
                            }
                            
                            // An empty JSON features array yields a zero-length array rather than
                            // null, so matchRelease can loop over it directly.
                            currentfeature.setFeatures(features_list.toArray(new String[] {}));
                        } else {
                            currentfeature.setFeatures(new String[] {});
                        }
                        // optJSONArray gives null when release_analytics_params is absent, so this
                        // field may be null.
                        currentfeature.setReleaseAnalyticsParams(record.optJSONArray("release_analytics_params"));
                        
                        // The meta array is read only when requested, and then it is required.
                        // When the flag is false, featureMeta is never set on the release.
                        if (isExtraDataPresent) {
                            final JSONArray metaArray = record.getJSONArray("meta");
                            if (metaArray != null && metaArray.length() > 0) {
                                LOG.trace("json meta array size is {}", metaArray.length());
                                final List<ClientExtra> metaList = new ArrayList<>(metaArray.length());
                                for (int metaIdx = 0; metaIdx < metaArray.length(); metaIdx++) {
                                    final JSONObject objMeta = metaArray.getJSONObject(metaIdx);
                                    final String k = objMeta.getString("k");
                                    LOG.trace("Decoding v for k = {}", k);
                                    final String vValue = objMeta.getString("v");
                                    String decodeV;
                                    try {
                                        // Each v is Base64-decoded and trimmed. Malformed input is
                                        // rethrown as FloodgateException carrying the raw value.
                                        decodeV = TokenUtils.decodeBase64(vValue);
                                    } catch (final IllegalArgumentException e) {
                                        LOG.error("Exception occurred while decoding meta value {} ,Exception :-{}",
                                            vValue, e);
                                        throw new FloodgateException(
                                            "Exception occurred while decoding meta value " + vValue, e);
                                    }
                                    metaList.add(new ClientExtra(k, decodeV));
                                }
                                LOG.trace("Feature meta list size: {}", metaList.size());
                                currentfeature.setFeatureMeta(metaList);
                            } else {
                                // An empty meta array yields an empty list, so with extra data
                                // requested featureMeta is never null.
                                currentfeature.setFeatureMeta(Collections.emptyList());
                            }
                        }
                        features.add(currentfeature);
                    }
                    
                    // The ETag is null when the reply has no ETag header. The result carries the
                    // changed flag, the features in release order, the poll interval and the
                    // caching flag.
                    final String eTag = getETag(response);
                    return new ReleaseConfig(true, eTag, features.toArray(new FeaturesResponse[features.size()]),
                        pollInterval, cachingEnabled);
                    
                }
            }
            
        } catch (final IOException e) {
            // This covers both a failed request and a failure while reading the body.
            final String errString = "Exception in fetching features {}";
            LOG.warn(errString, e.getMessage());
            throw new FloodgateException("Exception occurred while fetching features from fg server.", e);
        } catch (final JSONException e) {
            final String errString = "Exception in parsing features, ";
            LOG.error(errString + e.getMessage());
            throw new FloodgateException("Exception occurred while parsing features from fg server.", e);
        }
        
        // Reached only after execute returned, so response is set. This happens for any status
        // other than 304 or 200, or for a 200 without a body.
        final String errString = "There was some error in fetching features from fg Server. Code {}";
        LOG.error(errString + response.getStatusLine().getStatusCode());
        throw new FloodgateException(errString + " " + response.getStatusLine().getStatusCode());
    }
    
    private static String getETag(final HttpResponse response) {
        String eTag = null;
        // Only the first ETag header is used; without one the result is null.
        if (response.containsHeader("ETag")) {
            eTag = response.getFirstHeader("ETag").getValue();
        }
        return eTag;
    }
    
    private static String getPollInterval(final HttpResponse response) {
        String pollInterval = null;
        // When the header is absent, "300" is used, so the interval parses to 300.
        if (response.containsHeader("x-adobe-fg-poll-interval")) {
            pollInterval = response.getFirstHeader("x-adobe-fg-poll-interval").getValue();
        } else {
            pollInterval = "300";
        }
        return pollInterval;
    }
    
    /**
     * Returns null instead of throwing when serialization fails, so callers must handle a null
     * result.
     */
    public static String toJson(final Object obj) {
        String json = null;
        try {
            json = MAPPER.writeValueAsString(obj);
        } catch (final JsonProcessingException e) {
            LOG.error("Unable to convert json from Object={} ", obj, e);
        }
        return json;
    }
    
    /**
     * Sends the given request to the analytics sink and logs the response.
     *
     * @param httpClient
     * @param httppost
     */
    public static final void sendAnalytics(final HttpClient httpClient, final HttpUriRequest httppost) {
        
        // Failures are only logged: an IOException is caught here and nothing is returned to the
        // caller.
        try {
            
            final HttpResponse response = httpClient.execute(httppost);
            
            LOG.debug("<< Analytics response status_code={} headers={} ", response.getStatusLine(),
                org.apache.commons.lang3.ArrayUtils.toString(response.getAllHeaders()));
            
            final int status_code = response.getStatusLine().getStatusCode();
            String response_json = null;
            
            // The body is read in full so it can be logged at trace level; its content does not
            // affect the outcome.
            if (response.getEntity() != null) {
                response_json = cz.msebera.android.httpclient.util.EntityUtils.toString(response.getEntity(), "UTF-8");
            }
            
            LOG.trace("<< Analytics response json: {} ", response_json);
            
            // Only 200 and 204 count as success; any other status produces a warning and nothing
            // more.
            if (status_code == 200 || status_code == 204) {
                // do nothing
            } else {
                LOG.warn("Error while ingesting analytics event into the analytics sink. status_code={}", status_code);
            }
        } catch (final IOException e) {
            LOG.error("Error while ingesting analytics event into the analytics sink. ", e);
        }
    }
    
    /**
     * Returns true as soon as any release matches. The loop condition stops scanning once
     * isFeatureFound is set.
     */
    public static boolean matchRelease(final FeaturesResponse[] responses,
                                       final ReleaseMatchType type,
                                       final Object... params) {
        boolean isFeatureFound = false;
        // A null array yields false for every match type.
        if (responses != null) {
            // Outer for is looping on FeaturesResponse
            for (int j = 0; j < responses.length && !isFeatureFound; j++) {
                switch (type) {
                    case ONLY_RELEASE_NAME:
                        // Inside the switch, continue moves the outer for loop to the next
                        // release. With a missing parameter every iteration skips, so the result
                        // is false.
                        if (params == null || params[0] == null) {
                            continue;
                        }
                        // A non-String params[0] raises ClassCastException here.
                        final String releaseName = (String) params[0];
                        if (responses[j].getReleaseName().equals(releaseName)) {
                            
                            isFeatureFound = true;
                            // This break leaves only the switch; the loop then ends through its
                            // !isFeatureFound condition.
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
                        // The release name must match before its features are searched. For
                        // example, with release r1 holding features a and b, ("r1","b") gives true
                        // and ("r2","b") gives false.
                        if (responses[j].getReleaseName().equals((String) params[0])) {
                            final String[] features = responses[j].getFeatures();
                            // Inner loop is required to loop on features
                            for (int i = 0; i < features.length; i++) {
                                // This break exits only the inner feature loop; the outer loop
                                // then stops because isFeatureFound is true.
                                if (features[i].equals((String) params[1])) {
                                    isFeatureFound = true;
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
                            // A feature is found here in whichever release lists it first, with no
                            // regard to the release name.
                            if (features[i].equals((String) params[0])) {
                                isFeatureFound = true;
                                break;
                            }
                        }
                        break;
                    // Every constant has its own case, so nothing is done here.
                    default:
                        
                }
            }
        }
        return isFeatureFound;
    }
    
}
