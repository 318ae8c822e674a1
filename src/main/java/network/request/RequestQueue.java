package network.request;

import android.os.Handler;

import errors.NetworkError;
import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Queue that records HttpRequests and answers them with preset pending responses, generating
 * NetworkErrors where a response or a file operation fails.
 */
public class RequestQueue extends NetworkClient {
    /**
     * Logged with every file read or write failure in this class.
     */
    public static final String IO_ERROR_MESSAGE = "Error during io operation";
    /**
     * Upper bound that setConcurrency clamps to; also the initial core size of every queue.
     */
    private static int maxCorePoolSize = 5;
    private long delay;
    private int corePoolSize = maxCorePoolSize;
    private PausableThreadPoolExecutor executor = null;
    private ArrayList<HttpRequest> requests = new ArrayList<>();
    private List<HttpResponse> pendingResponses = new ArrayList<>();
    /**
     * Creates a new Queue object
     */
    public RequestQueue(String name, String endPoint, Map<String, String> defaultHeaderData) {
        super(name, endPoint, defaultHeaderData);
        // Every callback fires at least this many milliseconds after the call that scheduled it.
        setDelay(40);
        // Core and maximum pool size both start at maxCorePoolSize, so setConcurrency only ever
        // lowers or restores the core size within that maximum.
        executor = new PausableThreadPoolExecutor(corePoolSize, corePoolSize, 100, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    }

    /**
     * Creates the file if it is missing and overwrites its contents as UTF-8. On IOException it
     * logs and returns false.
     */
    private static Boolean writeFile(String filePath, String fileContent) {
        try {
            File newTextFile = new File(filePath);

            if (!newTextFile.exists()) {
                newTextFile.createNewFile();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(newTextFile);
            try {
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
                BufferedWriter fileWriter = new BufferedWriter(outputStreamWriter);
                fileWriter.write(fileContent);
                fileWriter.close();
            } finally {
                fileOutputStream.close();
            }
            return true;
        } catch (IOException e) {
            Logger.log(LogLevel.ERROR, RequestHandle.class.getName(), IO_ERROR_MESSAGE, e);
            return false;
        }
    }

    /**
     * Records the request, then removes the first pending response and returns it. If there
     * are no pending responses, null is returned.
     *
     * @return HttpResponse
     */
    private synchronized HttpResponse dequeue(HttpRequest request) {
        // A request is recorded only when a pending response is available for it. With a null or
        // empty list, nothing is recorded and null is returned.
        HttpResponse response = null;

        if (pendingResponses != null && !pendingResponses.isEmpty()) {
            // Responses are handed out in list order, one per request.
            synchronized (pendingResponses) {
                requests.add(request);
                // Simulating dequeue with a simple removal.
                response = pendingResponses.get(0);
                // Workaround to set the errorType to Forbidden
                // Independently if an error was added to the response object.
                if (response.getStatusCode() == 403) {
                    // Status 403 always gets a Forbidden error, replacing any error already set on
                    // the response.
                    NetworkError error = new NetworkError(NetworkError.NetworkErrorType.AdobeNetworkErrorRequestForbidden);
                    response.setError(error);
                }
                // The list stored by setPendingResponses is consumed in place, so each response is
                // used once.
                pendingResponses.remove(0);
            }
            return response;
        }

        return null;
    }

    /**
     * Delivers the response or error based on the {@link HttpResponse}'s status.
     *
     * @param response {@link HttpResponse} to be delivered
     * @param callback {@link RequestCallback} to be notified of the response
     * @param handler  {@link Handler} used to dispatch the response or error
     */
    private RequestHandle scheduleDelivery(final HttpResponse response, final RequestCallback callback, Handler handler, final NetworkError error) {
        // A new handle is made for each delivery. Cancelling it before the delay expires turns the
        // result into a Cancelled error.
        final RequestHandle handle = new CancelableResponse();

        // The delay is read when the delivery is scheduled, so a later setDelay does not affect
        // deliveries already scheduled. The callback runs on the scheduler's thread.
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cancellation wins over everything, including an explicit error. The response is
                // still attached.
                if (handle.isCanceled()) {
                    NetworkError callError = new NetworkError(NetworkError.NetworkErrorType.AdobeNetworkErrorCancelled);
                    callError.setResponse(response);
                    callback.onError(callError);
                    return;
                } else if (error == null) {
                    // Success needs a response with no error set. A missing response yields an
                    // error with no type and no user info.
                    if (response != null && response.getError() == null) {
                        callback.onSuccess(response);
                    } else if (response != null) {
                        NetworkError networkError = response.getError();
                        HashMap<String, Object> userInfo = new HashMap<>();
                        userInfo.put("Response", response);
                        // The error is rewrapped with the same type, and the response is put in
                        // the user info under "Response".
                        NetworkError callError = new NetworkError(networkError.getErrorCode(), userInfo);
                        callError.setResponse(response);
                        callback.onError(callError);
                    } else
                        callback.onError(new NetworkError(null,null));
                } else {
                    callback.onError(error);
                }
            }
        }, getDelay(), TimeUnit.MILLISECONDS);
        scheduler.shutdown();
        return handle;
    }

    /**
     * Sets the concurrency of this queue, clamped between 1 and the maximum pool size.
     *
     * @param value concurrency value
     * @see NetworkClient#setConcurrency(int)
     */
    @Override
    public void setConcurrency(int value) {
        // The value is clamped to the range 1 to maxCorePoolSize, so 0 becomes 1 and 8 becomes 5.
        corePoolSize = value;
        if (corePoolSize < 1)
            corePoolSize = 1;
        if (corePoolSize > maxCorePoolSize)
            corePoolSize = maxCorePoolSize;
        // The clamp keeps the core size no larger than the executor's maximum, which
        // ThreadPoolExecutor requires.
        executor.setCorePoolSize(corePoolSize);
    }

    /**
     * Returns the delay used by this queue, in milliseconds.
     *
     * @return delay value, in milliseconds
     */
    public long getDelay() {
        return delay;
    }

    /**
     * Method to retrieve a list of the queued requests
     *
     * @return a {@link List} of {@link HttpRequest}s
     */
    public List<HttpRequest> getRequests() {
        // Returns the live list. setPendingResponses replaces it, so a list fetched earlier stops
        // receiving new requests.
        return requests;
    }

    /**
     * Sets the delay for the queue in milliseconds.
     * <p>
     * Failed {@link HttpRequest}s will trigger the {@link RequestCallback#onError(NetworkError)} method
     * after the delay expires, if the {@link HttpRequest} has not been canceled
     * <p>
     * Successful {@link HttpRequest}s will trigger the {@link RequestCallback#onSuccess(HttpResponse)}
     * method after the delay expires if the {@link HttpRequest} has not been canceled
     *
     * @param value delay value, in milliseconds
     */
    public void setDelay(long value) {
        // This applies only to deliveries scheduled after the call.
        delay = value;
    }

    public void setPendingResponses(List<HttpResponse> value) {
        synchronized (this) {
            // The list is kept by reference and emptied by dequeue. A null list makes every
            // request get no response.
            pendingResponses = value;
            // Recorded requests start over with each new set of responses.
            requests = new ArrayList<>();
        }
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Returns the next pending {@link HttpResponse} for the request, or null if there is none.
     *
     * @param request HttpRequest to be processed
     * @return the pending response, or null
     */
    @Override
    public HttpResponse poll(HttpRequest request, Priority priority) {
        // Returns immediately and schedules no callback.
        return dequeue(request);
    }

    @Override
    public RequestHandle process(HttpRequest request, Priority priority, final RequestCallback callback, Handler handler) {
        // Get response from pending responses
        HttpResponse response = dequeue(request);
        // With no explicit error, the outcome depends only on the dequeued response.
        return scheduleDelivery(response, callback, handler, null);
    }

    @Override
    public RequestHandle fetchToFile(HttpRequest request, String filePath, Priority priority, final RequestCallback callback, Handler handler) {
        HttpResponse response = poll(request, priority);

        NetworkError fileError = null;
        if (response != null) {
            // A response without a data string writes nothing and produces no file error.
            if (response.getDataString() != null) {
                // On a write failure the response is attached under the response key and marked
                // canceled.
                if (!writeFile(filePath, response.getDataString())) {
                    NetworkError.NetworkErrorType errorType = NetworkError.NetworkErrorType.AdobeNetworkErrorFileDoesNotExist;
                    HashMap<String, Object> userInfo = new HashMap<>();
                    userInfo.put(NetworkError.getResponseKey(), response);
                    fileError = new NetworkError(errorType, userInfo);
                    fileError.setResponse(response);
                    response.setCanceled(true);
                } else {
                    fileError = null;
                }
            }
            // The body is cleared whenever a response exists, so the callback never receives the
            // data that went to the file.
            response.setData(null);
        }
        return scheduleDelivery(response, callback, handler, fileError);
    }

    @Override
    public RequestHandle readFromFile(HttpRequest request, String filePath, Priority priority, final RequestCallback callback, Handler handler) {
        NetworkError fileError = null;
        FileInputStream fileInputStream = null;
        // With no pending response, the file is not touched and the callback gets an error with no
        // type.
        HttpResponse response = dequeue(request);

        if (response != null) {

            File sdCard = new File(filePath);

            // Check if the file exists
            if (sdCard.exists()) {
                try {
                    fileInputStream = new FileInputStream(new File(filePath));
                    int ch;
                    StringBuilder content = new StringBuilder("");
                    // Each byte is appended as one char, so multi-byte UTF-8 characters appear
                    // split. The text is only logged, and the dequeued response is delivered as it
                    // is.
                    while ((ch = fileInputStream.read()) != -1)
                        content.append((char) ch);
                    Logger.log(LogLevel.DEBUG, getClass().getSimpleName(), content.toString());
                    if (fileInputStream != null) {
                        fileInputStream.close();
                    }
                } catch (FileNotFoundException e) {
                    Logger.log(LogLevel.ERROR, RequestHandle.class.getName(), IO_ERROR_MESSAGE, e);
                    // This covers the file disappearing between the exists check and the open.
                    fileError = new NetworkError(NetworkError.NetworkErrorType.AdobeNetworkErrorBadRequest);
                } catch (IOException e) {
                    Logger.log(LogLevel.ERROR, RequestHandle.class.getName(), IO_ERROR_MESSAGE, e);
                    fileError = new NetworkError(NetworkError.NetworkErrorType.AdobeNetworkErrorBadRequest);
                } finally {
                    if (fileInputStream != null) {
                        try {
                            fileInputStream.close();
                        } catch (IOException e) {
                            Logger.log(LogLevel.ERROR, RequestHandle.class.getName(), IO_ERROR_MESSAGE, e);
                        }
                    }
                }
            } else {
                fileError = new NetworkError(NetworkError.NetworkErrorType.AdobeNetworkErrorBadRequest);
            }
        }

        return scheduleDelivery(response, callback, handler, fileError);
    }

}
