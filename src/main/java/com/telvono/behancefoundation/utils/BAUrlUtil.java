/*
 * Holds REST endpoint templates, the placeholder keys and query-parameter names used with them,
 * and two static helpers that turn a template into a request URL. Templates mark each
 * substitutable part as {name}. getUrlFromTemplate swaps in the API base URL, the literal api_key
 * parameter name, a fixed client id and any caller-supplied map values, then appends a locale
 * parameter. appendQueryStringParam then adds further URL-encoded parameters, choosing ? or & by
 * whether a query string is already present. The only state is the logger.
 */
package com.telvono.behancefoundation.utils;

import com.telvono.behancefoundation.webservices.WebServiceUtility;
import com.telvono.sdk.logger.ILogger;
import com.telvono.sdk.logger.LoggerFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.Map;

public class BAUrlUtil {

    /**
     * Used only to record an encoding failure in appendQueryStringParam.
     */
    private static final ILogger logger = LoggerFactory.getLogger(BAUrlUtil.class);

    /**
     * Each KEY_* value equals a placeholder name inside the templates, minus the braces, and is
     * meant to be used as a key in the params map given to getUrlFromTemplate.
     */
    public static final String KEY_SERVER_ROOT_URL = "server_root_url";
    public static final String KEY_CLIENT_ID = "clientId";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_USER_TOKEN = "usertoken";
    public static final String KEY_PROJECT_ID = "project_id";
    public static final String KEY_COMMENT_ID = "comment_id";
    public static final String KEY_TEAM_ID = "team_id";
    public static final String KEY_SITE_ID = "site_id";
    public static final String KEY_INVITATION_ID = "invitation_id";
    public static final String KEY_MESSAGE_THREAD_ID = "message_thread_id";
    /**
     * Its token is always replaced with the literal "api_key" by getUrlFromTemplate, whatever the
     * map holds.
     */
    public static final String KEY_CLIENT_ID_PARAM = "key_client_id_param";
    public static final String KEY_COLLECTION_ID = "collection_id";
    public static final String KEY_COUNTRY_ID = "countryId";
    public static final String KEY_JOB_ID = "job_id";

    /**
     * Unlike the templates, these two are complete absolute URLs with no placeholders and no query
     * string.
     */
    public static final String ANS_REGISTER_DEVICE_API_URL = "https://notify.adobe.io/ans/v1/device";

    public static final String ANS_UPDATE_NOTIFICATION_API_URL = "https://notify.adobe.io/ans/v1/notifications";
    /**
     * After filling, the {key_client_id_param}={clientId} pair becomes api_key= followed by the
     * fixed client id, and &locale= is appended after it.
     */
    public static final String GET_USER_NOTIFICATIONS_API_URL = "{server_root_url}/v2/notifications?{key_client_id_param}={clientId}";

    /**
     * Differs from the message-thread count template below only in its fixed action_set value.
     */
    public static final String GET_USER_NOTIFICATIONS_UNREAD_COUNT_API_URL = "{server_root_url}/v2/notifications/count?" +
            "action_set=ios-network-bell-note-v1&" + "{key_client_id_param}={clientId}";

    public static final String GET_USER_MESSAGE_THREADS_NOTIFICATIONS_COUNT_API_URL = "{server_root_url}/v2/notifications/count?" +
            "action_set=inbox-v1&" + "{key_client_id_param}={clientId}";

    /**
     * Same string as GET_USER_NOTIFICATIONS_API_URL.
     */
    public static final String CLEAR_USER_NOTIFICATIONS_API_URL = "{server_root_url}/v2/notifications?{key_client_id_param}={clientId}";
    public static final String GET_USER_INVITATIONS_API_URL = "{server_root_url}/v2/notifications/invitations?{key_client_id_param}={clientId}";

    /**
     * Needs invitation_id in the params map; a placeholder with no matching key stays in the URL
     * as literal {invitation_id} text.
     */
    public static final String RESPOND_TO_USER_INVITATIONS_API_URL = "{server_root_url}/v2/notifications/invitations/{invitation_id}?{key_client_id_param}={clientId}";

    public static final String GET_USER_MESSAGE_THREADS_API_URL = "{server_root_url}/v2/inbox/threads?{key_client_id_param}={clientId}";
    /**
     * Same string as GET_USER_MESSAGE_THREADS_API_URL, and UPDATE and DELETE below share one
     * string too; all four depend on message_thread_id where present.
     */
    public static final String CREATE_MESSAGE_THREAD_API_URL = "{server_root_url}/v2/inbox/threads?{key_client_id_param}={clientId}";
    public static final String UPDATE_MESSAGE_THREAD_API_URL = "{server_root_url}/v2/inbox/threads/{message_thread_id}?{key_client_id_param}={clientId}";
    public static final String GET_THREAD_MESSAGES_API_URL = "{server_root_url}/v2/inbox/threads/{message_thread_id}/messages?{key_client_id_param}={clientId}";
    public static final String CREATE_THREAD_MESSAGE_REPLY_API_URL = "{server_root_url}/v2/inbox/threads/{message_thread_id}/messages?{key_client_id_param}={clientId}";
    public static final String DELETE_MESSAGE_THREAD_API_URL = "{server_root_url}/v2/inbox/threads/{message_thread_id}?{key_client_id_param}={clientId}";

    public static final String GET_MESSAGE_ACTIVE_RECIPIENTS_SUGGESTIONS_API_URL = "{server_root_url}/v2/inbox/senders/exact?{key_client_id_param}={clientId}";
    public static final String GET_MESSAGE_RECIPIENTS_SUGGESTIONS_FROM_CONTACTS_API_URL = "{server_root_url}/v2/inbox/senders/contacts?{key_client_id_param}={clientId}";
    /**
     * Not final, and evaluated once at class initialization, so it keeps whatever baseApiUrl()
     * returned at that moment, while the other templates get the base URL on each fill. It writes
     * api_key directly instead of {key_client_id_param}, so the parameter-name step has no effect
     * on it; clientId and usertoken are still filled.
     */
    public static String GET_BEHANCE_USER_PROFILE_WITH_IMS_TOKEN_API_URL = WebServiceUtility.baseApiUrl() + "/v2/users/{user_id}?api_key={clientId}&" + "user_token={usertoken}";

    public static final String GET_USER_STATS_API_URL = "{server_root_url}/v2/users/{user_id}/stats?{key_client_id_param}={clientId}";
    public static final String GET_USER_BASIC_DETAILS_API_URL = "{server_root_url}/v2/users/{user_id}?{key_client_id_param}={clientId}";
    public static final String GET_USER_PROJECTS_API_URL = "{server_root_url}/v2/users/{user_id}/projects?{key_client_id_param}={clientId}";
    public static final String GET_USER_APPRECIATED_PROJECTS_API_URL = "{server_root_url}/v2/users/{user_id}/appreciations?{key_client_id_param}={clientId}";
    public static final String GET_USER_WORK_EXPERIENCE_API_URL = "{server_root_url}/v2/users/{user_id}/work_experience?{key_client_id_param}={clientId}";

    public static final String GET_USER_FOLLOWING_API_URL = "{server_root_url}/v2/users/{user_id}/following?{key_client_id_param}={clientId}";
    public static final String GET_USER_FOLLOWERS_API_URL = "{server_root_url}/v2/users/{user_id}/followers?{key_client_id_param}={clientId}";
    public static final String FOLLOW_USER_API_URL = "{server_root_url}/v2/users/{user_id}/follow?{key_client_id_param}={clientId}";
    public static final String GET_CREATIVES_TO_FOLLOW_API_URL = "{server_root_url}/v2/creativestofollow?{key_client_id_param}={clientId}";

    /**
     * The three location templates differ only in their level value (1, 2, 3); the states one also
     * needs countryId.
     */
    public static final String GET_CITIES_API_URL = "{server_root_url}/utilities/location?level=3&{key_client_id_param}={clientId}";

    public static final String DISCOVER_PEOPLE_API_URL = "{server_root_url}/v2/users?{key_client_id_param}={clientId}";

    public static final String GET_CURATED_GALLERIES_API_URL = "{server_root_url}/v2/galleries?{key_client_id_param}={clientId}";
    /**
     * Filled through KEY_GALLERY_ID and KEY_GALLERY_CONTENT, which are declared further down.
     */
    public static final String GET_CURATED_GALLERIES_CONTENT_API_URL = "{server_root_url}/v2/galleries/{key_gallery_id}/{key_gallery_content}?{key_client_id_param}={clientId}";
    public static final String GET_CURATED_GALLERIES_PROJECTS_API_URL = "{server_root_url}/v2/projects?{key_client_id_param}={clientId}";
    public static final String FOLLOW_UNFOLLOW_CURATED_GALLERY_API_URL = "{server_root_url}/v2/galleries/{key_gallery_id}/follow?{key_client_id_param}={clientId}";

    public static final String GET_PARTNER_CCN_AND_GALLERIES_API_URL = "{server_root_url}/v2/partners?{key_client_id_param}={clientId}";
    public static final String FOLLOW_UNFOLLOW_PARTNER_GALLERY_API_URL = "{server_root_url}/v2/partners/{site_id}/follow?{key_client_id_param}={clientId}";

    /**
     * category=clients is a fixed part of the template and is not substituted.
     */
    public static final String GET_COMPANIES_API_URL = "{server_root_url}/v2/tags?category=clients&{key_client_id_param}={clientId}";

    public static final String DISCOVER_COLLECTIONS_API_URL = "{server_root_url}/v2/collections?{key_client_id_param}={clientId}";
    public static final String FOLLOW_COLLECTION_API_URL = "{server_root_url}/v2/collections/{collection_id}/follow?{key_client_id_param}={clientId}";
    public static final String CREATE_NEW_COLLECTION_URL = "{server_root_url}/v2/collections?{key_client_id_param}={clientId}";
    public static final String DELETE_COLLECTION_API_URL = "{server_root_url}/v2/collections/{collection_id}?{key_client_id_param}={clientId}";


    public static final String GET_COUNTRIES_API_URL = "{server_root_url}/utilities/location?level=1&{key_client_id_param}={clientId}";
    public static final String GET_STATES_API_URL = "{server_root_url}/utilities/location?level=2&" +
            "country={countryId}&{key_client_id_param}={clientId}";

    public static final String GET_COLLECTION_PROJECTS_API_URL = "{server_root_url}/v2/collections/{collection_id}/projects?{key_client_id_param}={clientId}";
    public static final String DELETE_PROJECT_FROM_COLLECTION_API_URL = "{server_root_url}/v2/collections/{collection_id}/projects/{project_id}?{key_client_id_param}={clientId}";
    public static final String ADD_PROJECT_TO_COLLECTIONS_URL = "{server_root_url}/v2/collections/{collection_id}/projects?{key_client_id_param}={clientId}";
    public static final String GET_USER_DRAFT_PROJECTS_API_URL = "{server_root_url}/v2/projects/drafts?{key_client_id_param}={clientId}";

    /**
     * Same string as GET_TEAM_PROJECTS_API_URL.
     */
    public static final String UPDATE_TEAM_PROJECTS_API_URL = "{server_root_url}/v2/teams/{team_id}/projects?{key_client_id_param}={clientId}";
    public static final String GET_CREATIVE_FIELDS_API_URL = "{server_root_url}/v2/fields?{key_client_id_param}={clientId}";

    public static final String GET_USER_SETTINGS_ON_SERVER_API_URL = "{server_root_url}/v2/settings/browsing?{key_client_id_param}={clientId}";

    public static final String GET_PROJECT_COMMENTS_API_URL = "{server_root_url}/v2/projects/{project_id}/comments?{key_client_id_param}={clientId}";
    public static final String POST_PROJECT_COMMENTS_API_URL = "{server_root_url}/v2/projects/{project_id}/comments?{key_client_id_param}={clientId}";
    public static final String DELETE_PROJECT_COMMENT_API_URL = "{server_root_url}/v2/projects/{project_id}/comments/{comment_id}?{key_client_id_param}={clientId}";

    public static final String GET_TEAM_PROJECTS_API_URL = "{server_root_url}/v2/teams/{team_id}/projects?{key_client_id_param}={clientId}";
    public static final String GET_TEAM_DETAILS_API_URL = "{server_root_url}/v2/teams/{team_id}?{key_client_id_param}={clientId}";
    public static final String GET_TEAM_MEMBERS_API_URL = "{server_root_url}/v2/teams/{team_id}/members?{key_client_id_param}={clientId}";
    public static final String GET_USER_TEAMS_API_URL = "{server_root_url}/v2/users/{user_id}/teams?{key_client_id_param}={clientId}";
    public static final String FOLLOW_TEAM_API_URL = "{server_root_url}/v2/teams/{team_id}/followers?{key_client_id_param}={clientId}";

    public static final String PARAM_SERVED_FIELD = "served";

    public static final String PARAM_NETWORK_FIELD = "network";
    public static final String KEY_GALLERY_CONTENT = "key_gallery_content";

    public static final String KEY_GALLERY_ID = "key_gallery_id";

    public static final String DISCOVER_TEAMS_API_URL = "{server_root_url}/v2/teams?{key_client_id_param}={clientId}";

    // Url params for various filters.
    public static final String PARAM_KEY_TIME = "time";
    /**
     * Plain query-parameter names for appending to a filled URL; they carry no braces, so
     * getUrlFromTemplate never substitutes them.
     */
    public static final String PARAM_KEY_PAGE_NUMBER = "page";
    public static final String PARAM_KEY_OFFSET = "offset";
    public static final String PARAM_KEY_SORT = "sort";
    public static final String PARAM_KEY_PAGE_SIZE = "per_page";
    public static final String PARAM_KEY_FIELD = "field";
    public static final String PARAM_KEY_CITY = "city";
    public static final String PARAM_KEY_COUNTRY = "country";
    public static final String PARAM_KEY_APPRECIATED = "appreciated";
    public static final String PARAM_KEY_COMPANY = "company";
    public static final String PARAM_KEY_STATE = "state";
    public static final String PARAM_KEY_FOLDER = "folder";
    public static final String PARAM_KEY_STYLES = "styles";
    public static final String PARAM_FREE_TEXT_QUERY = "q";

    /**
     * These hold the same strings as PARAM_KEY_CITY and PARAM_KEY_COUNTRY; only the state name
     * differs.
     */
    public static final String PARAM_KEY_LOCATION_FILTER_CITY = "city";
    public static final String PARAM_KEY_LOCATION_FILTER_STATE = "stateprov";
    public static final String PARAM_KEY_LOCATION_FILTER_COUNTRY = "country";

    public static final String PARAM_KEY_OFFSET_KEY = "offset_key";
    public static final String PARAM_KEY_OFFSET_TS = "offset_ts";

    public static final String PARAM_KEY_ORDINAL = "ordinal";
    public static final String PARAM_KEY_SEARCH_FREE_TEXT_QUERY = "search";
    public static final String PARAM_KEY_GALLERY_QUEUES = "queues";

    public static final String PARAM_KEY_CARD = "card";
    public static final String PARAM_KEY_PROJECT = "project";
    public static final String PARAM_KEY_USER = "user";
    public static final String PARAM_KEY_MENTIONS = "mentions";
    public static final String PARAM_KEY_PROJECT_PREVIEWS = "project_previews";

    public static final String HEADER_ACCESS_TOKEN_NAME = "Authorization";
    /**
     * The trailing space separates scheme from token: prefix plus "abc" gives the header value
     * "Bearer abc".
     */
    public static final String HEADER_ACCESS_TOKEN_VALUE_PREFIX = "Bearer ";

    /**
     * Literal + literal is a compile-time constant, so this equals the one-line form exactly.
     */
    public static final String VIEW_PROJECT_API_URL = "{server_root_url}/v2/projects/" +
            "{project_id}/view?{key_client_id_param}={clientId}";

    public static final String APPRECIATE_PROJECT_API_URL = "{server_root_url}" +
            "/v2/projects/{project_id}/appreciate?{key_client_id_param}={clientId}";

    public static final String UNPUBLISH_PROJECT_API_URL = "{server_root_url}" +
            "/v2/project/editor/{project_id}?{key_client_id_param}={clientId}";

    public static final String SEARCH_PROJECTS_API_URL = "{server_root_url}/v2/search/projects?{key_client_id_param}={clientId}";
    public static final String GET_PROJECT_API_URL = "{server_root_url}/v2/projects/{project_id}?{key_client_id_param}={clientId}";
    public static final String GET_PROJECTS_API_URL = "{server_root_url}/v2/projects?{key_client_id_param}={clientId}";

    /**
     * Substitutes the fixed tokens first, then each map entry, then appends the locale. Example:
     * GET_USER_STATS_API_URL with {user_id=42} gives base +
     * "/v2/users/42/stats?api_key={clientId}", so {clientId} survives because no clientId key was
     * passed; adding that key yields "api_key=" plus the fixed id, followed by "&locale=en_US" on
     * an English-US default locale.
     */
    public static String getUrlFromTemplate(String rawUrl, Map<String, String> params) {
        // baseApiUrl() is read on every call, so a changed base URL applies to each new fill.
        String url = rawUrl.replace("{" + KEY_SERVER_ROOT_URL + "}", WebServiceUtility.baseApiUrl());
        url = url.replace("{" + KEY_CLIENT_ID_PARAM + "}", "api_key");

        // With a null map only the base URL and parameter name are filled; any other placeholders
        // stay as literal text.
        if (params != null) {
            for (String key : params.keySet()) {
                // Values must be non-null, since String.replace throws NullPointerException for a
                // null replacement; they are inserted without URL encoding, unlike
                // appendQueryStringParam.
                String value = params.get(key);

                // The client id placeholder is always filled with the app's own API key.
                if (key.equals(KEY_CLIENT_ID)) {
                    value = "YOUR_BEHANCE_CLIENT_ID";
                }

                // replace substitutes every occurrence, so a token used twice is filled twice, and
                // the order of map keys does not change the result.
                url = url.replace("{" + key + "}", value);
            }
        }

        // Built from the JVM default locale at call time, for example language "en" and country
        // "US" give "&locale=en_US".
        String languageAndRegion =
                "&locale="+
                Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();
        // Joined with & because every {server_root_url} template already holds a "?"; calling this
        // on an already filled URL would add a second locale parameter.
        url+=languageAndRegion;

        return url;
    }

    /**
     * Adds one parameter after any filled template, choosing "?" only when none is present. The
     * value goes through String.valueOf, so null becomes the text "null", and is then encoded as
     * UTF-8 form data: "red car" becomes "red+car". paramName is not encoded. Example:
     * ".../projects?api_key=k" with q and "red car" becomes ".../projects?api_key=k&q=red+car".
     */
    public static String appendQueryStringParam(String url, String paramName, Object paramValue) {
        try {
            // Checks for "?" anywhere in the URL, which a filled template always contains.
            if (url.contains("?")) {
                return url + "&" + paramName + "=" + URLEncoder.encode(String.valueOf(paramValue), "UTF-8");
            }

            return url + "?" + paramName + "=" + URLEncoder.encode(String.valueOf(paramValue), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support; if encoding did fail, the URL
            // is returned unchanged after logging.
            logger.error(e);
        }

        return url;
    }
}
