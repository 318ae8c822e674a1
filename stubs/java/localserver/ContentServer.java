// Stand-in of the content and report services the app and its engine call (not reachable here):
// a small HTTP server on loopback that serves the files of a folder (stubs/localserver/content) and takes
// abuse reports. JSON files name the server as {base}, which becomes the base URL the request
// came to. Tests and the start program start it; its base URL goes to the system property
// aero.server.url, which the engine stand-in reads for its service URLs.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class ContentServer {
    private static final List<String> REASONS = Arrays.asList("abuse", "defamation", "pornography", "trademark", "hate", "other");
    private static ContentServer running;

    private final File root;
    private final HttpServer server;
    private final AtomicInteger reports = new AtomicInteger();

    private ContentServer(File root) throws IOException {
        this.root = root.getCanonicalFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "content-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server over stubs/localserver/content once, and points aero.server.url at it. */
    public static synchronized ContentServer start() throws IOException {
        if (running == null) {
            running = new ContentServer(new File("stubs/localserver/content"));
            System.setProperty("aero.server.url", running.baseUrl());
        }
        return running;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }


    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (exchange.getRequestMethod().equals("POST") && path.equals("/ar/reports")) {
                report(exchange);
            } else if (exchange.getRequestMethod().equals("GET")) {
                serveFile(exchange, path);
            } else {
                send(exchange, 405, "{\"error\":\"method not allowed\"}");
            }
        } finally {
            exchange.close();
        }
    }

    private void serveFile(HttpExchange exchange, String path) throws IOException {
        File file = new File(root, path).getCanonicalFile();
        if (!file.toPath().startsWith(root.toPath()) || !file.isFile()) {
            send(exchange, 404, "{\"error\":\"not found\"}");
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        if (file.getName().endsWith(".json")) {
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
            body = new String(body, StandardCharsets.UTF_8).replace("{base}", base).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** An abuse report: an API key, a known reason, an e-mail and content the server holds. */
    private void report(HttpExchange exchange) throws IOException {
        String apiKey = exchange.getRequestHeaders().getFirst("x-api-key");
        if (apiKey == null || apiKey.isEmpty()) {
            send(exchange, 401, "{\"error\":\"missing api key\"}");
            return;
        }
        JSONObject report;
        try (InputStream in = exchange.getRequestBody()) {
            report = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            send(exchange, 400, "{\"error\":\"body is not JSON\"}");
            return;
        }
        String assetId = report.optString("assetId");
        if (!REASONS.contains(report.optString("reason")) || report.optString("email").isEmpty()) {
            send(exchange, 400, "{\"error\":\"reason and email are required\"}");
        } else if (assetId.isEmpty() || assetId.contains("/") || assetId.startsWith(".")
                || !new File(root, "experiences/" + assetId).isDirectory()) {
            send(exchange, 404, "{\"error\":\"no such content\"}");
        } else {
            int id = reports.incrementAndGet();
            send(exchange, 201, "{\"id\":" + id + ",\"assetId\":" + JSONObject.quote(assetId)
                    + ",\"reason\":" + JSONObject.quote(report.optString("reason")) + "}");
        }
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
