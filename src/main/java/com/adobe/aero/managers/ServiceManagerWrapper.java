/*
 * Sends authenticated JSON POST requests through the native act call. act takes its request as a
 * map of string settings and answers through a Response callback with a success flag and headers.
 */
package com.adobe.aero.managers;

import androidx.annotation.Nullable;

import com.adobe.creativesdk.foundation.adobeinternal.auth.AdobeUXAuthManagerRestricted;
import com.adobe.creativesdk.foundation.auth.AdobeAuthUserProfile;

import java.net.URL;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceManagerWrapper {

    public interface Response {
        void didReceiveResponse(boolean success, HashMap<String, String> headers) throws JSONException;
    }

    public interface JSONResponse {
        void didReceiveResponse(boolean success, @Nullable JSONObject responseObject);
    }

    public native void act(HashMap<String, String> serviceDict, Response callback);

    public void postJson(JSONObject jsonObject, URL url, JSONResponse responseCallback) {

        AdobeAuthUserProfile userProfile = AdobeUXAuthManagerRestricted.getSharedAuthManagerRestricted().getUserProfile();

        // Without a signed-in profile no request is built, and the callback fires at once on the
        // calling thread with false and null.
        if(userProfile == null) {
            responseCallback.didReceiveResponse(false, null);
            return;
        }

        var serviceDict = new HashMap<String, String>();
        serviceDict.put("role", "http");
        serviceDict.put("cmd", "post");
        serviceDict.put("url", url.toString());
        serviceDict.put("apiKey", Managers.settingsManager().valueForKey(SettingsManagerWrapper.AeroSettings.SETTING_API_KEY));
        // Tells native code which status counts as success, here 201.
        serviceDict.put("successStatusCode", "201");
        serviceDict.put("body", jsonObject.toString());
        serviceDict.put("userId", userProfile.getAdobeID());
        serviceDict.put("contentType", "application/json");
        serviceDict.put("token", AdobeUXAuthManagerRestricted.getSharedAuthManagerRestricted().getAccessToken());

        act(serviceDict, (success, headers) -> {

            String content = headers.get("content");

            // The body is parsed only on success with a content entry present; otherwise the
            // callback gets null. A malformed body throws JSONException, which Response is
            // declared to allow.
            responseCallback.didReceiveResponse(success, success && content != null ? new JSONObject(content) : null);
        });
    }
}
