package com.telvono.behancefoundation.webservices;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import java.io.Reader;

import o.i0;
import o.j0;

public class WebServiceUtility {
    
    public static final String VERSION_2 = "/v2";
    
    private static final String PATH_DELIMITER = "/";

    public static String baseBehanceApiUrl() {
        return "https://www.web.example";
    }

    public static String baseApiUrl() {
        return "https://api.example/v2";
    }
    
    public static String pathConcat(String... pathParts) {
        StringBuilder pathBuilder = new StringBuilder();

        // Each part ends in a slash after one leading slash: ("users","42") gives "/users/42/",
        // and no parts give "/". Parts are not trimmed, so "/x" doubles a slash.
        pathBuilder.append(PATH_DELIMITER);

        for (String pathPart : pathParts) {
            pathBuilder.append(pathPart);
            pathBuilder.append(PATH_DELIMITER);
        }

        return pathBuilder.toString();
    }

    @CheckResult
    @Nullable
    public static Reader charStreamReader(i0 response) {
        // Returns null when the response has no body.
        j0 body = response.a();

        if (body == null)
            return null;

        Reader reader = body.e();

        if (reader == null)
            return null;

        return reader;
    }
}
