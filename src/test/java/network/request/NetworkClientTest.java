/*
 * Tests NetworkClient against the local cloud server. A successful request must answer on the
 * given handler's thread and expose its headers under lower-case names. A missing file must answer
 * with an error that carries the status and the response. A request cancelled while the client is
 * suspended must still hear its cancellation. The recorder callback stores each answer and the
 * thread it arrived on, and MainLoop.until runs the loop until an answer exists. The last test
 * drives PausableThreadPoolExecutor directly to check its priority order.
 */
package network.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.os.Handler;
import android.os.Looper;

import errors.NetworkError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubs.cloud.LocalCloudServer;
import stubs.cloud.MainLoop;

@RunWith(RobolectricTestRunner.class)
public class NetworkClientTest {

    /**
     * JUnit makes a new instance for each test, so each test starts its own server through this
     * field.
     */
    private final LocalCloudServer server = LocalCloudServer.start();
    private final List<Object> answers = new ArrayList<>();
    /**
     * Records the thread of the latest callback, so the first test can check that the answer came
     * on the main looper.
     */
    private Thread callbackThread;

    private RequestCallback recorder() {
        return new RequestCallback() {
            @Override public void onSuccess(HttpResponse response) { callbackThread = Thread.currentThread(); answers.add(response); }
            @Override public void onError(NetworkError error) { callbackThread = Thread.currentThread(); answers.add(error); }
        };
    }

    private HttpRequest get(String path) throws Exception {
        return new HttpRequest(new URL(server.getBaseUrl() + path), HttpMethod.AdobeNetworkHttpRequestMethodGET, null);
    }

    @Test
    public void answersComeOnTheHandlerWithLowerCaseHeaderNames() throws Exception {
        server.store("/notes/a.txt", "hello".getBytes(StandardCharsets.UTF_8));
        NetworkClient client = new NetworkClient(server.getBaseUrl(), "key", null);

        // The handler is bound to the main looper, and the assertion below requires the callback
        // to run on that looper's thread.
        client.sendRequest(get("/notes/a.txt"), Priority.HIGH, recorder(), new Handler(Looper.getMainLooper()));
        MainLoop.until(() -> !answers.isEmpty());

        HttpResponse response = (HttpResponse) answers.get(0);
        assertSame(Looper.getMainLooper().getThread(), callbackThread);
        assertEquals("hello", response.getDataString());
        // The header is asked for in lower case, so the response has to hold its header names
        // lower-cased.
        assertEquals("application/octet-stream", response.getHeader("content-type"));
    }

    @Test
    public void aMissingFileIsAnErrorCarryingTheResponse() throws Exception {
        NetworkClient client = new NetworkClient(server.getBaseUrl(), "key", null);

        // Passes no handler; the test checks only what the answer contains.
        client.sendRequest(get("/notes/none.txt"), Priority.NORMAL, recorder(), null);
        MainLoop.until(() -> !answers.isEmpty());

        NetworkError error = (NetworkError) answers.get(0);
        assertEquals(NetworkError.NetworkErrorType.AdobeNetworkErrorFileDoesNotExist, error.getErrorCode());
        assertEquals(404, error.getHttpStatusCode());
        // The error's details hold the server's response under the key from getResponseKey.
        assertNotNull(error.getDetails().get(NetworkError.getResponseKey()));
    }

    @Test
    public void aRequestCancelledWhileQueuedStillHearsItsCancellation() throws Exception {
        server.store("/notes/b.txt", "queued".getBytes(StandardCharsets.UTF_8));
        NetworkClient client = new NetworkClient(server.getBaseUrl(), "key", null);
        // Suspending the client keeps the request queued, so cancel acts on a request that has not
        // run yet.
        client.setSuspended(true);

        client.sendRequest(get("/notes/b.txt"), Priority.NORMAL, recorder(), null).cancel();
        // Resuming lets the queue drain, and the cancelled request must still answer with a
        // cancellation error.
        client.setSuspended(false);
        MainLoop.until(() -> !answers.isEmpty());

        assertEquals(NetworkError.NetworkErrorType.AdobeNetworkErrorCancelled, ((NetworkError) answers.get(0)).getErrorCode());
    }

    @Test
    public void thePausedExecutorRunsHigherPriorityFirstAndTiesOldestFirst() throws Exception {
        // Uses one core thread and a priority queue, so queued tasks run one at a time in the
        // queue's order.
        PausableThreadPoolExecutor executor = new PausableThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new PriorityBlockingQueue<Runnable>());
        List<String> order = Collections.synchronizedList(new ArrayList<>());
        // With fewer threads than the core size, ThreadPoolExecutor hands the first submission
        // straight to a new worker instead of the queue. That is why "first" runs first despite
        // its LOW priority, while the rest wait in priority order.
        executor.pause();
        String[][] tasks = {{"first", "LOW"}, {"low", "LOW"}, {"high1", "HIGH"}, {"normal", "NORMAL"}, {"high2", "HIGH"}};
        for (String[] task : tasks) {
            executor.submit(() -> order.add(task[0]), Priority.valueOf(task[1]));
            // Spaces the submissions so the two HIGH tasks are queued at different moments, which
            // lets the assertion see the older one run first.
            Thread.sleep(3);
        }
        Thread.sleep(50);
        // After 50 ms nothing has run, not even the task handed to the worker, so pausing holds
        // back tasks already taken.
        assertEquals(0, order.size());

        executor.resume();
        executor.shutdown();
        // shutdown lets the queued tasks finish, and awaitTermination waits up to five seconds for
        // them before the order is checked.
        executor.awaitTermination(5, TimeUnit.SECONDS);

        assertEquals(List.of("first", "high1", "high2", "normal", "low"), order);
    }
}
