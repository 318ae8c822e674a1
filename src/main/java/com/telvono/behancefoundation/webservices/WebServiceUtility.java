/*
 * Builds base URLs and slash-delimited paths for web service calls, and pulls a character stream
 * out of an OkHttp response body.
 */
package com.telvono.behancefoundation.webservices;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import java.io.Reader;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class WebServiceUtility {
    
    public static final String VERSION_2 = "/v2";
    
    private static final String PATH_DELIMITER = "/";

    public static String baseBehanceApiUrl() {
        return "https://www.web.example";
    }

    /** The community API: the server named by the system property community.server.url, else the public one. */
    public static String baseApiUrl() {
        // VERSION_2 is appended after the property lookup, so a configured server URL gets "/v2"
        // added as well.
        return System.getProperty("community.server.url", "https://api.example") + VERSION_2;
    }
    
    public static String pathConcat(String... pathParts) {
        StringBuilder pathBuilder = new StringBuilder();

        // Every part is wrapped in slashes: pathConcat("users", "42") gives "/users/42/", and with
        // no parts the result is "/".
        pathBuilder.append(PATH_DELIMITER);

        for (String pathPart : pathParts) {
            pathBuilder.append(pathPart);
            pathBuilder.append(PATH_DELIMITER);
        }

        return pathBuilder.toString();
    }

    @CheckResult
    @Nullable
    public static Reader charStreamReader(Response response) {
        ResponseBody body = response.body();

        // A missing body and a null stream both return null, so callers need only one null check.
        if (body == null)
            return null;

        Reader reader = body.charStream();

        if (reader == null)
            return null;

        return reader;
    }
}
