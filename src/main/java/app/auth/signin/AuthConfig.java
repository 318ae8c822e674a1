/*
 * Holds one shared sign-in configuration and session, and talks to the sign-in server over HTTP.
 * setEnvironment derives four endpoints from a base address, and updateClient can then replace the
 * authorize, token and logout ones, so whichever runs later wins. The exchange methods build a
 * form grant and pass it to requestTokens. That method posts the grant through call on a new
 * thread, stores the returned tokens under the instance lock and answers the listener on the main
 * thread. fetchProfile and logout use call directly, on the caller's thread, with the stored
 * access token.
 */
package app.auth.signin;

import android.os.Handler;
import android.os.Looper;

import com.adobe.creativesdk.foundation.auth.AdobeAuthErrorCode;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import app.auth.AuthProvider;
import app.auth2.AuthException;
import app.common.ErrorMessages;

/**
 * The process's sign-in configuration: the IMS environment, the client and its endpoints, and
 * the tokens and account of the signed-in user. One instance, filled at start by
 * AuthInitializer. The sign-in server's address comes from the setting ims.server.url, else
 * from the environment.
 */
public class AuthConfig {

    /**
     * volatile so that the double-checked creation in getInstance hands other threads a fully
     * built object.
     */
    private static volatile AuthConfig instance;

    /**
     * Starts as Undefined; the endpoints stay null until setEnvironment or updateClient sets them.
     */
    private ImsEnvironment environment = ImsEnvironment.AdobeAuthIdentityManagementServiceUndefined;
    private String clientId;
    private String clientSecret;
    private String redirectUri;
    private String authEndpoint;
    private String tokenEndpoint;
    private String logoutEndpoint;
    private String profileEndpoint;
    /**
     * Never null, because setScopes turns null into an empty array.
     */
    private String[] scopes = new String[0];

    /**
     * Session fields: requestTokens writes them and clearSession empties them, while the client
     * fields above survive a sign-out.
     */
    private String accessToken;
    private String refreshToken;
    private String deviceToken;
    private String id;
    private String email;
    private AuthProvider identityProvider;
    private String authContext;

    /**
     * The second null check inside the lock keeps two racing threads from building two instances.
     */
    public static AuthConfig getInstance() {
        if (instance == null) {
            synchronized (AuthConfig.class) {
                if (instance == null) {
                    instance = new AuthConfig();
                }
            }
        }
        return instance;
    }

    public synchronized void setEnvironment(ImsEnvironment environment) {
        this.environment = environment;
        // The system property ims.server.url takes precedence over the environment's host; with it
        // set to B, for example, the token endpoint becomes B + /ims/token in every environment.
        String base = System.getProperty("ims.server.url", hostOf(environment));
        authEndpoint = base + "/ims/authorize";
        tokenEndpoint = base + "/ims/token";
        logoutEndpoint = base + "/ims/logout";
        // Only this method sets the profile endpoint; updateClient leaves it alone.
        profileEndpoint = base + "/ims/profile";
    }

    /**
     * CloudLabs shares the staging host; Undefined and any other value fall to the default branch.
     */
    private static String hostOf(ImsEnvironment environment) {
        switch (environment) {
            case AdobeAuthIMSEnvironmentProductionUS:
                return "https://ims-na1.adobelogin.com";
            case AdobeAuthIMSEnvironmentStageUS:
            case AdobeAuthIMSEnvironmentCloudLabsUS:
                return "https://ims-na1-stg1.adobelogin.com";
            default:
                return "https://ims-na1-qa1.adobelogin.com";
        }
    }

    public ImsEnvironment getEnvironment() {
        return environment;
    }

    /**
     * Overwrites the endpoints setEnvironment derived, so it must run after setEnvironment to take
     * effect, and a later setEnvironment replaces them again.
     */
    public synchronized void updateClient(String clientId, String redirectUri, String authEndpoint,
                                          String tokenEndpoint, String logoutEndpoint) {
        this.clientId = clientId;
        this.redirectUri = redirectUri;
        this.authEndpoint = authEndpoint;
        this.tokenEndpoint = tokenEndpoint;
        this.logoutEndpoint = logoutEndpoint;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getClientId() {
        return clientId;
    }

    /** The API key that services expect is the client id. */
    public String getApiKey() {
        return clientId;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public String getAuthEndpoint() {
        return authEndpoint;
    }

    public String getTokenEndpoint() {
        return tokenEndpoint;
    }

    public String getLogoutEndpoint() {
        return logoutEndpoint;
    }

    public void setScopes(String[] scopes) {
        // Copies on the way in, and getScopes copies on the way out, so neither the caller's array
        // nor a returned one can change the stored scopes.
        this.scopes = scopes == null ? new String[0] : scopes.clone();
    }

    public String[] getScopes() {
        return scopes.clone();
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getProfileEndpoint() {
        return profileEndpoint;
    }

    public AuthProvider getIdentityProvider() {
        return identityProvider;
    }

    /** The provider's type in lower case, as the sign-in server names it ("google", "facebook"). */
    public String getIdentityProviderName() {
        return identityProvider == null ? null : identityProvider.getType().name().toLowerCase();
    }

    public void setIdentityProvider(AuthProvider identityProvider) {
        this.identityProvider = identityProvider;
    }

    public void setAuthContext(String authContext) {
        this.authContext = authContext;
    }

    public void exchangeAuthCode(String authCode, AuthListener listener) {
        requestTokens("authorization_code", "code=" + encode(authCode), listener);
    }

    public void exchangeDeviceToken(String deviceToken, AuthListener listener) {
        // Stored before the request, so the device token stays set even if the exchange fails.
        this.deviceToken = deviceToken;
        requestTokens("device", "device_token=" + encode(deviceToken), listener);
    }

    public void exchangeRefreshToken(AuthListener listener) {
        // Sends the stored refresh token; when none is stored, encode sends it as an empty value.
        requestTokens("refresh_token", "refresh_token=" + encode(refreshToken), listener);
    }

    /** Forgets the signed-in user's tokens and account. */
    public synchronized void clearSession() {
        // The client id, secret, endpoints, environment, scopes, identity provider and auth
        // context are kept.
        accessToken = null;
        refreshToken = null;
        deviceToken = null;
        id = null;
        email = null;
    }

    /**
     * Posts the grant to the token endpoint on a worker thread; the answer reaches the listener on
     * the main thread. The tokens are kept here before onCredentials is called.
     */
    private void requestTokens(String grantType, String grant, AuthListener listener) {
        // For example, exchangeAuthCode("a b") yields
        // grant_type=authorization_code&code=a+b&client_id=… with every value URL-encoded and any
        // null value sent empty.
        String body = "grant_type=" + grantType + "&" + grant + "&client_id=" + encode(clientId)
                + "&client_secret=" + encode(clientSecret) + "&redirect_uri=" + encode(redirectUri);
        new Thread(() -> {
            try {
                // Runs off the main thread because call blocks on network I/O.
                JSONObject tokens = call("POST", tokenEndpoint, null, body);
                synchronized (this) {
                    // A missing access_token throws JSONException and is reported as SERVER_ERROR;
                    // refresh_token and user_id fall back to the values already held, so an answer
                    // without a new refresh token keeps the old one.
                    accessToken = tokens.getString("access_token");
                    refreshToken = tokens.optString("refresh_token", refreshToken);
                    id = tokens.optString("user_id", id);
                }
                // Posted after the tokens are stored, so the listener's values match what this
                // object now holds.
                onMain(() -> listener.onCredentials(accessToken, refreshToken));
            } catch (AuthException e) {
                onMain(() -> listener.onError(e));
            } catch (JSONException e) {
                onMain(() -> listener.onError(new AuthException(AdobeAuthErrorCode.ADOBE_AUTH_ERROR_CODE_SERVER_ERROR)));
            }
        }).start();
    }

    /** The signed-in user's profile, read from the profile endpoint with the access token. */
    public JSONObject fetchProfile() throws AuthException {
        return call("GET", profileEndpoint, accessToken, null);
    }

    /** Tells the sign-in server to end the session of the access token. */
    public void logout() throws AuthException {
        call("POST", logoutEndpoint, accessToken, "client_id=" + encode(clientId));
    }

    /**
     * One request to the sign-in server. A failed connection is OFFLINE; 429 is SERVICE_DOWN with
     * the Retry-After interval; any other error status carries the server's description.
     */
    private static JSONObject call(String method, String endpoint, String token, String form) throws AuthException {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(endpoint).openConnection();
            connection.setRequestMethod(method);
            // Connect and read each time out after 15 seconds; a timeout is an IOException and so
            // ends as OFFLINE.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (token != null) {
                connection.setRequestProperty("Authorization", "Bearer " + token);
            }
            if (form != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            // A status of 400 or above is read from the error stream, which may be null, and then
            // the body is taken as empty.
            InputStream stream = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = "";
            if (stream != null) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                try {
                    for (int n; (n = stream.read(buffer)) > 0; ) {
                        bytes.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    connection.disconnect();
                    // Rethrown so that the outer handler reports a body read that broke off as
                    // OFFLINE.
                    throw e;
                } finally {
                    stream.close();
                }
                text = bytes.toString("UTF-8");
            }
            // Checked before any JSON parse, so a 429 with a non-JSON body still gives
            // SERVICE_DOWN; a missing Retry-After is stored as an empty string.
            if (status == 429) {
                HashMap<String, Object> info = new HashMap<>();
                String retryAfter = connection.getHeaderField("Retry-After");
                info.put(AuthException.RETRY_INTERVAL, retryAfter == null ? "" : retryAfter);
                throw new AuthException(AdobeAuthErrorCode.ADOBE_AUTH_ERROR_CODE_SERVICE_DOWN, info);
            }
            // An empty body parses as an empty object. A body that is not JSON throws here, before
            // the status check, so even an error status then ends as SERVER_ERROR.
            JSONObject json = text.isEmpty() ? new JSONObject() : new JSONObject(text);
            if (status >= 400) {
                // The message falls back from error_description to message to the app default; for
                // example, a 400 with {"message":"bad"} becomes AuthException(400, "bad").
                throw new AuthException(status, json.optString("error_description",
                        json.optString("message", ErrorMessages.getDefaultErrorMessage())));
            }
            return json;
        } catch (IOException e) {
            throw new AuthException(AdobeAuthErrorCode.ADOBE_AUTH_ERROR_CODE_OFFLINE);
        } catch (JSONException e) {
            throw new AuthException(AdobeAuthErrorCode.ADOBE_AUTH_ERROR_CODE_SERVER_ERROR);
        }
    }

    private static void onMain(Runnable runnable) {
        // Builds a new Handler on the main looper each time; the runnable runs later on the main
        // thread, never inline.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static String encode(String value) {
        try {
            // UTF-8 form encoding turns spaces into +; null becomes an empty string so that a
            // missing value cannot break the body.
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
