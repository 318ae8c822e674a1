/*
 * Runs HTTP requests on a pool of daemon worker threads fed by a pausable priority queue, or on
 * the calling thread through poll. Every send path ends in enqueue or fail, and enqueue's task
 * calls perform. perform builds the connection from the request, the default headers and the
 * access token, then reads the status, lower-cased headers and body, and turns a status of 400 or
 * more, or an I/O failure, into a NetworkError. deliver routes the result to onSuccess or onError,
 * and a QueueListener, if set, hears when the in-flight count leaves and returns to zero.
 */
package network.request;

import android.os.Handler;

import errors.NetworkError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sends HttpRequests over HTTP to one service: requests wait in a pausable priority queue (higher
 * priority first, ties oldest first), each answer comes back as an HttpResponse whose header names
 * are lower case, and the callback runs on the given Handler, or on the worker thread without one.
 * A response with a status of 400 or more goes to onError with a NetworkError holding it.
 */
public class NetworkClient {

    /**
     * Used as both core and maximum pool size, so at most five requests run at once until
     * setConcurrency changes it.
     */
    private static final int DEFAULT_CONCURRENCY = 5;

    /**
     * Null when the constructor's string was null or malformed; new URL(null, path) then resolves
     * only an absolute URL string, and a relative path fails as a bad request.
     */
    private final URL baseUrl;
    private final String clientId;
    /**
     * Copied at construction, so later changes to the caller's map do not reach requests;
     * per-request headers override these entries.
     */
    private final Map<String, String> defaultHeaders;
    private final PausableThreadPoolExecutor executor;
    /**
     * Counts perform calls under way on all threads; onStart fires on the move from 0 to 1 and
     * onStop on the return to 0.
     */
    private final AtomicInteger inFlight = new AtomicInteger();
    /**
     * Volatile because worker threads read it in perform; when set, it goes out as a Bearer
     * Authorization header unless the request sets its own Authorization.
     */
    private volatile String accessToken;
    private volatile boolean suspended;
    /**
     * Read once at the start of each perform, so the onStart and onStop of one call reach the same
     * listener even if it is replaced meanwhile.
     */
    private volatile QueueListener queueListener;

    /**
     * enqueue sets future after submit, and perform sets connection once it is opened, so cancel
     * can cut off a transfer that is already under way.
     */
    private static final class ClientHandle extends RequestHandle {
        volatile Future<?> future;
        volatile HttpURLConnection connection;

        @Override
        public void cancel() {
            // Set before disconnecting, so that the IOException the disconnect causes in perform
            // is classed as cancelled rather than as offline or timeout.
            canceled = true;
            if (connection != null) {
                connection.disconnect();
            }
        }

        @Override
        public boolean isFinished() {
            // A handle from fail or poll has no future, so it counts as finished only once it is
            // cancelled.
            return canceled || (future != null && future.isDone());
        }
    }

    public NetworkClient(String baseUrl, String clientId, Map<String, String> defaultHeaders) {
        // A null or malformed string leaves the base URL null instead of throwing from the
        // constructor.
        URL url = null;
        try {
            url = baseUrl == null ? null : new URL(baseUrl);
        } catch (MalformedURLException e) {
            url = null;
        }
        this.baseUrl = url;
        this.clientId = clientId;
        this.defaultHeaders = defaultHeaders == null ? new HashMap<String, String>() : new HashMap<>(defaultHeaders);
        // The PriorityBlockingQueue is unbounded, so when all threads are busy, submissions wait
        // in the queue instead of being rejected.
        executor = new PausableThreadPoolExecutor(DEFAULT_CONCURRENCY, DEFAULT_CONCURRENCY, 30, TimeUnit.SECONDS,
                new PriorityBlockingQueue<Runnable>());
        executor.setThreadFactory(runnable -> {
            Thread thread = new Thread(runnable, "NetworkClient");
            // Daemon threads do not keep the process alive while idle or while requests are still
            // waiting.
            thread.setDaemon(true);
            return thread;
        });
    }

    public URL getBaseUrl() {
        return baseUrl;
    }

    public URL getBaseURL() {
        return baseUrl;
    }

    public String getClientId() {
        return clientId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setQueueListener(QueueListener queueListener) {
        this.queueListener = queueListener;
    }

    /** A suspended client keeps its queued requests until it is resumed. */
    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
        if (suspended) {
            executor.pause();
        } else {
            executor.resume();
        }
    }

    public boolean isSuspended() {
        return suspended;
    }

    public void setConcurrency(int value) {
        // Values below 1 are raised to 1.
        int size = Math.max(1, value);
        // The order keeps the core size no greater than the maximum at every step, which
        // ThreadPoolExecutor requires: growing from 5 to 8 raises the maximum first, and shrinking
        // from 5 to 2 lowers the core first.
        if (size > executor.getMaximumPoolSize()) {
            executor.setMaximumPoolSize(size);
            executor.setCorePoolSize(size);
        } else {
            executor.setCorePoolSize(size);
            executor.setMaximumPoolSize(size);
        }
    }

    /**
     * sendRequest, executeRequest and execute are the same call under three names; each queues the
     * request through process.
     */
    public RequestHandle sendRequest(HttpRequest request, Priority priority, RequestCallback callback, Handler handler) {
        return process(request, priority, callback, handler);
    }

    public RequestHandle executeRequest(HttpRequest request, Priority priority, RequestCallback callback, Handler handler) {
        return process(request, priority, callback, handler);
    }

    public RequestHandle execute(HttpRequest request, Priority priority, RequestCallback callback, Handler handler) {
        return process(request, priority, callback, handler);
    }

    public RequestHandle sendRequestToFile(HttpRequest request, String filePath, Priority priority, RequestCallback callback, Handler handler) {
        return fetchToFile(request, filePath, priority, callback, handler);
    }

    /** Sends the request to the path resolved against the base URL. */
    public RequestHandle sendRequestWithPath(HttpRequest request, String path, Priority priority, RequestCallback callback, Handler handler) {
        try {
            request.setUrl(new URL(baseUrl, path));
        } catch (MalformedURLException e) {
            // A path that does not form a URL is reported through the callback before anything is
            // queued.
            return fail(new NetworkError(NetworkError.NetworkErrorType.AdobeNetworkErrorBadRequest), callback, handler);
        }
        return process(request, priority, callback, handler);
    }

    public RequestHandle sendGetRequestWithPath(HttpRequest request, String path, Priority priority, RequestCallback callback, Handler handler) {
        request.setMethod(HttpMethod.AdobeNetworkHttpRequestMethodGET);
        return sendRequestWithPath(request, path, priority, callback, handler);
    }

    /** Sends the request on the calling thread and returns its response. */
    public HttpResponse poll(HttpRequest request, Priority priority) {
        // Runs on the calling thread with a handle the caller never sees, so this request cannot
        // be cancelled; the single 401 retry is still allowed.
        return perform(request, null, new ClientHandle(), true);
    }

    public RequestHandle process(HttpRequest request, Priority priority, RequestCallback callback, Handler handler) {
        // No file path is given, so the answer's body is kept in memory on the response.
        return enqueue(request, null, priority, callback, handler);
    }

    /** Like process, but the body of the answer is written to filePath instead of kept. */
    public RequestHandle fetchToFile(HttpRequest request, String filePath, Priority priority, RequestCallback callback, Handler handler) {
        return enqueue(request, filePath, priority, callback, handler);
    }

    /** Sends the file at filePath as the body of the request. */
    public RequestHandle readFromFile(HttpRequest request, String filePath, Priority priority, RequestCallback callback, Handler handler) {
        try {
            // A missing file fails at once as FileDoesNotExist, the same type a 404 response gets.
            request.setFile(filePath);
        } catch (FileNotFoundException e) {
            return fail(new NetworkError(NetworkError.NetworkErrorType.AdobeNetworkErrorFileDoesNotExist), callback, handler);
        }
        return process(request, priority, callback, handler);
    }

    private RequestHandle fail(final NetworkError error, final RequestCallback callback, Handler handler) {
        // Delivers the error at once, on the Handler if one is given or else on the calling
        // thread, and returns a handle that was never queued.
        ClientHandle handle = new ClientHandle();
        HttpResponse response = new HttpResponse();
        response.setError(error);
        deliver(response, callback, handler, handle);
        return handle;
    }

    private RequestHandle enqueue(final HttpRequest request, final String filePath, Priority priority,
                                  final RequestCallback callback, final Handler handler) {
        final ClientHandle handle = new ClientHandle();
        handle.future = executor.submit(() -> {
            // A request cancelled while it waits is never sent; an empty response goes to deliver,
            // which reports it as cancelled.
            HttpResponse response = handle.isCanceled() ? new HttpResponse() : perform(request, filePath, handle, true);
            deliver(response, callback, handler, handle);
            return null;
        }, priority == null ? Priority.NORMAL : priority);
        return handle;
    }

    private void deliver(final HttpResponse response, final RequestCallback callback, Handler handler, final ClientHandle handle) {
        // With no callback, the response is dropped after perform has run.
        if (callback == null) {
            return;
        }
        Runnable delivery = () -> {
            // Cancellation wins over the outcome: even a completed 200 response reaches onError as
            // Cancelled, with the response attached.
            if (handle.isCanceled()) {
                NetworkError error = new NetworkError(NetworkError.NetworkErrorType.AdobeNetworkErrorCancelled);
                error.setResponse(response);
                callback.onError(error);
            } else if (response.getError() == null) {
                callback.onSuccess(response);
            } else {
                callback.onError(response.getError());
            }
        };
        // Without a Handler, the callback runs on the thread that called deliver: a worker thread
        // for queued requests, or the caller for fail.
        if (handler != null) {
            handler.post(delivery);
        } else {
            delivery.run();
        }
    }

    private static String methodName(HttpMethod method) {
        if (method == null) {
            return "GET";
        }
        // Strips the fixed prefix from the enum name, so AdobeNetworkHttpRequestMethodGET becomes
        // GET.
        return method.name().substring("AdobeNetworkHttpRequestMethod".length());
    }

    /**
     * mayRetry is true on the first call and false on the 401 retry, which limits a request to one
     * retry.
     */
    private HttpResponse perform(HttpRequest request, String filePath, ClientHandle handle, boolean mayRetry) {
        HttpResponse response = new HttpResponse();
        response.setUrl(request.getUrl());
        QueueListener listener = queueListener;
        // getAndIncrement returns the old count, so only a request that starts while none are in
        // flight triggers onStart.
        if (inFlight.getAndIncrement() == 0 && listener != null) {
            listener.onStart(this);
        }
        HttpURLConnection connection = null;
        try {
            URL url = request.getUrl();
            String query = request.buildQuery();
            if (query != null && !query.isEmpty()) {
                url = new URL(url + (url.getQuery() == null ? "?" : "&") + query);
            }
            connection = (HttpURLConnection) url.openConnection();
            // Stored on the handle so that cancel on another thread can disconnect it; a retry
            // replaces it with the new connection.
            handle.connection = connection;
            connection.setRequestMethod(methodName(request.getMethod()));
            connection.setInstanceFollowRedirects(request.isFollowRedirects());
            connection.setUseCaches(request.isCacheEnabled());
            // One value serves as both the connect and the read timeout; without it, the
            // connection's own defaults apply.
            if (request.isTimeoutSet()) {
                connection.setConnectTimeout(request.getTimeout());
                connection.setReadTimeout(request.getTimeout());
            }
            // The merge order sets precedence: defaults, then the bearer token, then request
            // headers, with the last write winning for a name; entries whose value is null are not
            // sent.
            Map<String, String> headers = new HashMap<>(defaultHeaders);
            if (accessToken != null) {
                headers.put("Authorization", "Bearer " + accessToken);
            }
            headers.putAll(request.getHeaders());
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (header.getValue() != null) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            InputStream body = request.getStream();
            if (body != null) {
                // The body is written before getResponseCode, and the request's stream is closed
                // even if the copy throws.
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    copy(body, out);
                } finally {
                    request.closeStream();
                }
            }
            int status = connection.getResponseCode();
            response.setStatusCode(status);
            Map<String, List<String>> responseHeaders = new HashMap<>();
            // HttpURLConnection lists the status line under a null key, which is skipped here.
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null) {
                    responseHeaders.put(header.getKey().toLowerCase(java.util.Locale.ROOT), header.getValue());
                }
            }
            response.setHeaders(responseHeaders);
            // After redirects, this is the final URL, replacing the one set at the start.
            response.setUrl(connection.getURL());
            // Bodies of statuses of 400 or more come from the error stream, which may be null and
            // then leaves the data empty.
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] data = new byte[0];
            if (in != null) {
                try (InputStream stream = in) {
                    // Only answers below 400 go to the file; an error body is kept in memory so
                    // the NetworkError can carry it.
                    if (filePath != null && status < 400) {
                        // The file is created or overwritten, and the data stays empty, so
                        // contentLength is 0 for a download to a file.
                        try (OutputStream out = new FileOutputStream(new File(filePath))) {
                            copy(stream, out);
                        }
                    } else {
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        copy(stream, bytes);
                        data = bytes.toByteArray();
                    }
                }
            }
            response.setData(ByteBuffer.wrap(data));
            response.setContentLength(data.length);
            // Only 2xx counts as successful; a 3xx that is not followed is neither successful nor
            // an error.
            response.setSuccessful(status >= 200 && status < 300);
            // The nested call increments inFlight before this one decrements, so onStart and
            // onStop do not fire again, and its response replaces this one; this call's finally
            // still disconnects the first connection.
            if (status == 401 && mayRetry && listener != null && listener.shouldProceed(this)) {
                return perform(request, filePath, handle, false);
            }
            if (status >= 400) {
                // The response is placed both in the error's details under the response key and
                // directly on the error.
                HashMap<String, Object> details = new HashMap<>();
                details.put(NetworkError.getResponseKey(), response);
                NetworkError error = new NetworkError(typeOf(status), details, null);
                error.setResponse(response);
                response.setError(error);
            }
        } catch (IOException e) {
            // A cancel arrives as an IOException from the disconnect, so the handle is checked
            // first; after that, a timeout is told apart from every other I/O failure, each of
            // which counts as offline.
            NetworkError.NetworkErrorType type = handle.isCanceled() ? NetworkError.NetworkErrorType.AdobeNetworkErrorCancelled
                    : e instanceof SocketTimeoutException ? NetworkError.NetworkErrorType.AdobeNetworkErrorTimeout
                    : NetworkError.NetworkErrorType.AdobeNetworkErrorOffline;
            response.setError(new NetworkError(type, null, e));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            // Runs on every exit, including after a retry returns, so each increment is matched by
            // one decrement.
            if (inFlight.decrementAndGet() == 0 && listener != null) {
                listener.onStop(this);
            }
        }
        return response;
    }

    /**
     * 400, 403 and 404 get their own types; any other status of 400 or more, such as 401 or 500,
     * becomes UnexpectedResponse.
     */
    private static NetworkError.NetworkErrorType typeOf(int status) {
        switch (status) {
            case 400:
                return NetworkError.NetworkErrorType.AdobeNetworkErrorBadRequest;
            case 403:
                return NetworkError.NetworkErrorType.AdobeNetworkErrorRequestForbidden;
            case 404:
                return NetworkError.NetworkErrorType.AdobeNetworkErrorFileDoesNotExist;
            default:
                return NetworkError.NetworkErrorType.AdobeNetworkErrorUnexpectedResponse;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Copies in 32 KiB chunks until the end of the stream; neither stream is closed here.
        byte[] buffer = new byte[32 * 1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
