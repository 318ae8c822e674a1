/*
 * Requests enter through dispatch, which reads the whole body, answers the :raw initiate and
 * finalize calls itself, and hands anything else to the registered route whose prefix is longest
 * among those for the request's method; with no matching route, a GET is served from the data
 * folder and other methods get 405. An upload moves through three maps keyed by the id that
 * initiate hands out: its blocks or parts collect under that id, the Azure block list or the S3
 * completion joins them into committed, and finalize takes the joined bytes from there into the
 * data folder. Inside dispatch, exceptions other than IOException become a 400 carrying the
 * exception text.
 */
package stubs.cloud;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the cloud storage service and its neighbours, on loopback: a small dispatcher of
 * routes (method + path prefix) over a data folder. Files uploaded are kept in the data folder
 * under their path (so their folder's listing holds them) and served back, as a GET of any other
 * path serves the file of that path in the data folder (system property cloud.server.data,
 * default stubs/cloud-data).
 *
 * Storage: PUT {asset}/:raw?mode=initiate answers Azure block-blob credentials, or S3 multipart
 * credentials for assets under /s3/; the Azure blob routes (/devstoreaccount/blocks/ID, blocks
 * and block list) and the S3 routes (/s3bucket/KEY, parts and completion) keep what they are sent;
 * PUT {asset}/:raw?mode=finalize checks length and MD5, stores the file under the asset path and
 * answers 202 with etag, x-resource-id and date. The licence profile route always refuses; the
 * desktop route (POST /desktop/APP/NAME) keeps what a send-to-desktop delivers.
 * Sync-group folders and collaborators are served by SyncRoutes.
 * start() sets the system properties cloud.server.url, s3.server.url and ngl.server.url to its
 * address. The server works on a copy of the data folder made at start (and points
 * cloud.server.data at it), so what the routes change never reaches the folder itself.
 */
public final class LocalCloudServer {

    /** One route: answers the exchange (path and query already split). */
    public interface Route {
        void handle(HttpExchange exchange, String path, Map<String, String> query, byte[] body) throws Exception;
    }

    private static LocalCloudServer instance;

    private final HttpServer server;
    private final String baseUrl;
    private final File dataDir;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, Map<String, byte[]>> azureBlocks = new ConcurrentHashMap<>();
    private final Map<String, byte[]> committed = new ConcurrentHashMap<>();
    private final Map<String, TreeMap<Integer, byte[]>> s3Parts = new ConcurrentHashMap<>();

    private LocalCloudServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        dataDir = copyOf(new File(System.getProperty("cloud.server.data", "stubs/cloud-data")));
        addRoute("PUT", "/devstoreaccount/", this::azureBlob);
        addRoute("PUT", "/s3bucket/", this::s3Part);
        addRoute("POST", "/s3bucket/", this::s3Complete);
        addRoute("POST", "/mobile_profile/", this::refuseLicence);
        addRoute("POST", "/desktop/", this::receiveOnDesktop);
        SyncRoutes.register(this);
        AssetRoutes.register(this);
        ActionRoutes.register(this);
        AisRoutes.register(this);
        PhotoRoutes.register(this);
        FolderRoutes.register(this);
        server.createContext("/", this::dispatch);
        server.start();
    }

    /** Starts the one server (once) and points cloud.server.url and s3.server.url at it. */
    public static synchronized LocalCloudServer start() {
        if (instance == null) {
            try {
                instance = new LocalCloudServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("cloud.server.url", instance.baseUrl);
            System.setProperty("s3.server.url", instance.baseUrl);
            System.setProperty("ngl.server.url", instance.baseUrl);
            System.setProperty("cloud.server.data", instance.dataDir.getPath());
        }
        return instance;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /** A copy of the data folder, for the routes to change (the folder itself stays as it is). */
    private static File copyOf(File folder) throws IOException {
        java.nio.file.Path copy = Files.createTempDirectory("cloud-data");
        if (folder.isDirectory()) {
            try (java.util.stream.Stream<java.nio.file.Path> paths = Files.walk(folder.toPath())) {
                for (java.nio.file.Path path : (Iterable<java.nio.file.Path>) paths::iterator) {
                    java.nio.file.Path target = copy.resolve(folder.toPath().relativize(path).toString());
                    if (Files.isDirectory(path)) {
                        Files.createDirectories(target);
                    } else {
                        Files.copy(path, target);
                    }
                }
            }
        }
        return copy.toFile();
    }

    /** The data folder (a copy of cloud.server.data made at start). */
    public File getDataDir() {
        return dataDir;
    }

    /** Adds a route for requests of this method whose path starts with the prefix. */
    public synchronized void addRoute(String method, String pathPrefix, Route route) {
        routes.put(method + " " + pathPrefix, route);
    }

    /** The stored file of a path (uploaded, or from the data folder), or null. */
    public byte[] read(String path) throws IOException {
        File file = new File(dataDir, path);
        return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
    }

    public void store(String path, byte[] data) throws IOException {
        File file = new File(dataDir, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), data);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            String raw = exchange.getRequestURI().getRawPath();
            String path = URLDecoder.decode(raw, "UTF-8");
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            String method = exchange.getRequestMethod();
            if ("PUT".equals(method) && path.endsWith("/:raw") && "initiate".equals(query.get("mode"))) {
                initiate(exchange, path.substring(0, path.length() - 5));
                return;
            }
            if ("PUT".equals(method) && path.endsWith("/:raw") && "finalize".equals(query.get("mode"))) {
                finalizeUpload(exchange, path.substring(0, path.length() - 5), body);
                return;
            }
            Route route = null;
            int longest = -1;
            synchronized (this) {
                for (Map.Entry<String, Route> entry : routes.entrySet()) {
                    String key = entry.getKey();
                    String prefix = key.substring(key.indexOf(' ') + 1);
                    if (key.startsWith(method + " ") && path.startsWith(prefix) && prefix.length() > longest) {
                        route = entry.getValue();
                        longest = prefix.length();
                    }
                }
            }
            if (route != null) {
                route.handle(exchange, path, query, body);
            } else if ("GET".equals(method)) {
                byte[] data = read(path);
                send(exchange, data == null ? 404 : 200, "application/octet-stream", data == null ? new byte[0] : data);
            } else {
                send(exchange, 405, "text/plain", method.getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void initiate(HttpExchange exchange, String assetPath) throws Exception {
        String id = UUID.randomUUID().toString();
        JSONObject answer = new JSONObject();
        String type;
        if (assetPath.startsWith("/s3/")) {
            type = "application/vnd.adobe.s3credentials+json";
            answer.put("assetARN", "arn:aws:s3:::s3bucket/" + id);
            answer.put("accessKey", "AK" + id.substring(0, 8));
            answer.put("secretKey", "SK" + id.substring(9, 13));
            answer.put("sessionToken", "ST" + id.substring(14, 18));
            answer.put("uploadId", id);
            s3Parts.put(id, new TreeMap<>());
        } else {
            type = "application/vnd.adobe.azurecredentials+json";
            answer.put("bucketName", "blocks");
            answer.put("objectId", id);
            answer.put("token", "sv=2019-02-02&sr=b&sig=" + id.substring(0, 8));
            answer.put("multipart-href", baseUrl + "/devstoreaccount/blocks/" + id);
            azureBlocks.put(id, new ConcurrentHashMap<>());
        }
        send(exchange, 202, type, answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void azureBlob(HttpExchange exchange, String path, Map<String, String> query, byte[] body) throws Exception {
        String id = path.substring(path.lastIndexOf('/') + 1);
        Map<String, byte[]> blocks = azureBlocks.get(id);
        // Only the presence of a sig query parameter is checked here, whereas Azure Storage
        // validates the SAS signature, expiry and permissions and answers 403 when they do not
        // hold.
        if (blocks == null || query.get("sig") == null) {
            send(exchange, 403, "application/xml", new byte[0]);
            return;
        }
        if ("block".equals(query.get("comp"))) {
            blocks.put(query.get("blockid"), body);
        } else if ("blocklist".equals(query.get("comp"))) {
            ByteArrayOutputStream blob = new ByteArrayOutputStream();
            // Latest, Uncommitted and Committed entries are all looked up in the same map of
            // uploaded blocks, whereas Azure tells them apart: Committed names a block from the
            // blob's committed list and Uncommitted one from its uncommitted list.
            Matcher latest = Pattern.compile("<(?:Latest|Uncommitted|Committed)>([^<]*)</").matcher(new String(body, StandardCharsets.UTF_8));
            while (latest.find()) {
                byte[] block = blocks.get(latest.group(1));
                if (block == null) {
                    send(exchange, 400, "application/xml", "InvalidBlockList".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                blob.write(block);
            }
            committed.put(id, blob.toByteArray());
            exchange.getResponseHeaders().add("ETag", "\"" + hex(md5(blob.toByteArray())) + "\"");
        }
        SimpleDateFormat rfc1123 = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        rfc1123.setTimeZone(TimeZone.getTimeZone("GMT"));
        exchange.getResponseHeaders().add("Last-Modified", rfc1123.format(new Date()));
        exchange.getResponseHeaders().add("x-ms-request-id", UUID.randomUUID().toString());
        send(exchange, 201, "application/xml", new byte[0]);
    }

    private void s3Part(HttpExchange exchange, String path, Map<String, String> query, byte[] body) throws Exception {
        TreeMap<Integer, byte[]> parts = s3Parts.get(query.get("uploadId"));
        // Neither the request's signature nor the range of partNumber is checked, unlike S3, which
        // authenticates each part upload and accepts part numbers from 1 to 10,000 only.
        if (parts == null || query.get("partNumber") == null) {
            send(exchange, 404, "application/xml", s3Error("NoSuchUpload"));
            return;
        }
        String sha = exchange.getRequestHeaders().getFirst("x-amz-content-sha256");
        byte[] data = sha != null && sha.startsWith("STREAMING-") ? unchunk(body) : body;
        parts.put(Integer.parseInt(query.get("partNumber")), data);
        exchange.getResponseHeaders().add("ETag", "\"" + hex(md5(data)) + "\"");
        send(exchange, 200, "application/xml", new byte[0]);
    }

    private void s3Complete(HttpExchange exchange, String path, Map<String, String> query, byte[] body) throws Exception {
        String uploadId = query.get("uploadId");
        TreeMap<Integer, byte[]> parts = uploadId == null ? null : s3Parts.get(uploadId);
        if (parts == null) {
            send(exchange, 404, "application/xml", s3Error("NoSuchUpload"));
            return;
        }
        ByteArrayOutputStream object = new ByteArrayOutputStream();
        Matcher part = Pattern.compile("<PartNumber>(\\d+)</PartNumber>\\s*<ETag>\"?([0-9a-f]+)\"?</ETag>")
                .matcher(new String(body, StandardCharsets.UTF_8));
        int count = 0;
        while (part.find()) {
            byte[] data = parts.get(Integer.parseInt(part.group(1)));
            if (data == null || !hex(md5(data)).equals(part.group(2))) {
                send(exchange, 400, "application/xml", s3Error("InvalidPart"));
                return;
            }
            object.write(data);
            count++;
        }
        // The listed parts are joined in the order the body gives them, and their order is not
        // checked, unlike S3, which rejects a list that is not in ascending part order with
        // InvalidPartOrder.
        if (count != parts.size()) {
            send(exchange, 400, "application/xml", s3Error("InvalidPart"));
            return;
        }
        committed.put(uploadId, object.toByteArray());
        String key = path.substring("/s3bucket/".length());
        // This ETag is the MD5 of the whole joined object with the part count appended, whereas
        // S3's multipart ETag is the MD5 of the concatenated binary MD5s of the parts, followed by
        // the count.
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><CompleteMultipartUploadResult>"
                + "<Location>" + baseUrl + path + "</Location><Bucket>s3bucket</Bucket><Key>" + key + "</Key>"
                + "<ETag>\"" + hex(md5(object.toByteArray())) + "-" + count + "\"</ETag></CompleteMultipartUploadResult>";
        send(exchange, 200, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    private void finalizeUpload(HttpExchange exchange, String assetPath, byte[] body) throws Exception {
        JSONObject request = new JSONObject(new String(body, StandardCharsets.UTF_8));
        String id = request.has("azure") ? request.getJSONObject("azure").optString("objectId")
                : request.getJSONObject("s3AccessDetails").optString("uploadId");
        byte[] data = committed.remove(id);
        long length = request.optLong("contentLength", request.optLong("content_length", -1));
        String md5 = request.optString("md5");
        if (data == null || length != data.length
                || !(md5.equals(Base64.getEncoder().encodeToString(md5(data))) || md5.equalsIgnoreCase(hex(md5(data))))) {
            send(exchange, 400, "application/json", "{\"error\":\"upload incomplete or corrupt\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        store(assetPath, data);
        azureBlocks.remove(id);
        s3Parts.remove(id);
        exchange.getResponseHeaders().add("etag", "\"" + hex(md5(data)) + "\"");
        exchange.getResponseHeaders().add("x-resource-id", "urn:aaid:sc:" + UUID.nameUUIDFromBytes(assetPath.getBytes(StandardCharsets.UTF_8)));
        send(exchange, 202, "application/json", new byte[0]);
    }

    /** The desktop app stand-in: keeps what is sent to it, to be read back under the same path. */
    private void receiveOnDesktop(HttpExchange exchange, String path, Map<String, String> query, byte[] body) throws Exception {
        store(path, body);
        send(exchange, 201, "text/plain", new byte[0]);
    }

    /**
     * The licence profile service: whatever is asked, the profile answered grants no licence
     * (no relationship profile, status PROFILE_UNAVAILABLE).
     */
    private void refuseLicence(HttpExchange exchange, String path, Map<String, String> query, byte[] body) throws Exception {
        JSONObject request = new JSONObject(new String(body, StandardCharsets.UTF_8));
        JSONObject app = request.getJSONObject("appDetails");
        JSONObject device = request.getJSONObject("deviceDetails");
        JSONObject profile = new JSONObject();
        profile.put("id", UUID.nameUUIDFromBytes((app.optString("appId") + device.optString("deviceId")).getBytes(StandardCharsets.UTF_8)).toString());
        profile.put("profileStatus", "PROFILE_UNAVAILABLE");
        profile.put("appId", app.optString("appId"));
        profile.put("controlProfile", new JSONObject().put("cacheRefreshControl", new JSONObject().put("appRefreshInterval", 86400000L)));
        profile.put("relationshipProfile", new JSONArray());
        exchange.getResponseHeaders().add("x-request-id", UUID.randomUUID().toString());
        send(exchange, 200, "application/json", new JSONObject().put("mobileProfile", profile).toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Decodes an aws-chunked body: "hex-size;chunk-signature=...\r\n" + data + "\r\n", ending with size 0. */
    private static byte[] unchunk(byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int pos = 0;
        while (pos < body.length) {
            int lineEnd = pos;
            while (body[lineEnd] != '\r') {
                lineEnd++;
            }
            String header = new String(body, pos, lineEnd - pos, StandardCharsets.US_ASCII);
            int size = Integer.parseInt(header.split(";")[0], 16);
            if (size == 0) {
                break;
            }
            out.write(body, lineEnd + 2, size);
            pos = lineEnd + 2 + size + 2;
        }
        return out.toByteArray();
    }

    private static byte[] s3Error(String code) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>" + code
                + "</Message></Error>").getBytes(StandardCharsets.UTF_8);
    }

    public static Map<String, String> parseQuery(String rawQuery) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    public static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[32 * 1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    public static byte[] md5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b & 0xff));
        }
        return text.toString();
    }
}
