/*
 * Holds everything needed to describe one outgoing HTTP call: target URL, verb, query parameters,
 * headers, an optional body stream and flags for caching, redirects and timeout. Parameters are
 * turned into an encoded query string by buildQuery, while the body is set by one of setBody,
 * setStream or setFile. Each of these closes whatever stream was held before, so the request owns
 * at most one open body at a time. resetStream drops the reference without closing it.
 */
package network.request;

import android.net.Uri;

import org.apache.commons.io.IOUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpRequest {

    private URL url = null;
    private HttpMethod method = null;
    private Map<String, String> params = null;
    private InputStream stream = null;
    private Map<String, String> headers = null;
    private boolean cacheEnabled = true;
    private boolean timeoutSet = false;
    /**
     * Meaningful only when timeoutSet is true; before setTimeout it reads 0, which callers cannot
     * tell apart from an explicit zero without isTimeoutSet.
     */
    private int timeout;
    private boolean followRedirects = true;
    private static final int BUFFER_SIZE = 32 * 1024;


    public HttpRequest() {
        headers = new HashMap<>();
        params = new LinkedHashMap<>();
    }

    /**
     * The default constructor runs first to create the header map; the params map it creates is
     * then replaced by the caller's map, which may be null.
     */
    public HttpRequest(URL url, HttpMethod method, Map<String, String> params) {
        this();
        this.url = url;
        this.method = method;
        setMethod(method);
        this.params = params;
    }

    /**
     * Adds a parameter unless one with the same key is already set.
     */
    public void addParam(String key, String value) {
        if (params == null) {
            params = new LinkedHashMap<>();
        }

        if (params.get(key) == null) {
            params.put(key, value);
        }
    }

    public void resetStream() {
        stream = null;
    }

    public void closeStream() {
        IOUtils.closeQuietly(stream);
    }

    public InputStream getStream() {
        return stream;
    }

    public Map<String, String> getParams() {
        return params;
    }

    /**
     * Returns null when params is null. Otherwise each entry is percent-encoded by Uri.Builder;
     * for example {a=1, b="x y"} builds "?a=1&b=x%20y", which is returned as "a=1&b=x%20y". When
     * the built string is empty it is returned unchanged.
     */
    public String buildQuery() {
        if (params == null) {
            return null;
        }

        Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
        Uri.Builder builder = new Uri.Builder();

        while (it.hasNext()) {
            Map.Entry<String, String> pairs = it.next();
            builder.appendQueryParameter(pairs.getKey(), pairs.getValue());
        }

        // Strip the leading '?' of the built URI
        String query = builder.build().toString();
        return !query.isEmpty() ? query.substring(1) : query;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * Lookup goes through a HashMap, so the key must match the case used in setHeader exactly.
     */
    public String getHeader(String header) {
        return headers.get(header);
    }

    public int getTimeout() {
        return timeout;
    }

    public URL getUrl() {
        return url;
    }

    public boolean isFollowRedirects() {
        return followRedirects;
    }

    public boolean isTimeoutSet() {
        return timeoutSet;
    }

    public void onParams(Map<String, String> params) {

    }

    public void setBody(byte[] body) {
        // A null body is ignored and leaves any existing stream in place.
        if (body != null) {
            IOUtils.closeQuietly(stream);
            stream = new ByteArrayInputStream(body);
        }
    }

    public void setStream(InputStream stream)
    {
        IOUtils.closeQuietly(this.stream);
        this.stream = stream;
    }

    public void setFile(String filePath) throws FileNotFoundException {
        // The old stream is closed before the file is opened, so if the path does not exist,
        // FileNotFoundException is thrown after the previous body is already closed.
        IOUtils.closeQuietly(stream);

        File file = new File(filePath);
        // Wrapped in a 32 KB buffer so the file is not read in tiny pieces.
        stream = new BufferedInputStream(new FileInputStream(file), BUFFER_SIZE);
    }

    public void setFollowRedirects(boolean followRedirects) {
        this.followRedirects = followRedirects;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setMethod(HttpMethod method) {
        this.method = method;
    }


    public void setHeader(String key, String value) {
        // Replaces any earlier value for the same key; each header holds only one value.
        headers.put(key, value);
    }


    public void setTimeout(int timeout) {
        timeoutSet = true;
        this.timeout = timeout;
    }

    public void setCacheEnabled(boolean enabled)
    {
        this.cacheEnabled = enabled;
    }

    public void setUrl(URL url) {
        this.url = url;
    }

    public boolean isCacheEnabled()
    {
        return cacheEnabled;
    }
}
