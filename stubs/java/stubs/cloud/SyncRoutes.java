package stubs.cloud;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

/**
 * Stand-in routes of the cloud server for sync groups and collaboration (part of LocalCloudServer).
 *
 * Sync groups are folders under /syncgroups/: PUT of a file path keeps the body, DELETE removes
 * it, HEAD answers its etag (MD5 of the content) and created date (x-created), GET answers its
 * content. GET of a folder path (ending in "/") answers the folder's listing, sorted by the query's
 * orderby (name or modified) and order (asc or desc), limit children from the start index, with the
 * header x-children-next-start when more follow; its etag is computed from the children, and a
 * request whose If-None-Match holds the current etag is answered 304.
 *
 * GET /collaborators{path} answers the owner, collaborators and invites recorded in the data file
 * collaboration.json for the path, or for its nearest recorded parent folder; 404 when none.
 */
final class SyncRoutes {

    private static final class Asset {
        final byte[] data;
        final String etag;
        final String created;

        Asset(byte[] data, String created) {
            this.data = data;
            this.etag = LocalCloudServer.hex(LocalCloudServer.md5(data));
            this.created = created;
        }
    }

    private final LocalCloudServer server;
    private final Map<String, Asset> assets = new TreeMap<>();

    private SyncRoutes(LocalCloudServer server) {
        this.server = server;
    }

    static void register(LocalCloudServer server) {
        SyncRoutes routes = new SyncRoutes(server);
        server.addRoute("PUT", "/syncgroups/", routes::put);
        server.addRoute("DELETE", "/syncgroups/", routes::delete);
        server.addRoute("HEAD", "/syncgroups/", routes::head);
        server.addRoute("GET", "/syncgroups/", routes::get);
        server.addRoute("GET", "/collaborators/", routes::collaborators);
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    private synchronized void put(HttpExchange exchange, String path, Map<String, String> query, byte[] body) throws Exception {
        boolean created = !assets.containsKey(path);
        assets.put(path, new Asset(body, now()));
        exchange.getResponseHeaders().add("etag", "\"" + assets.get(path).etag + "\"");
        LocalCloudServer.send(exchange, created ? 201 : 200, "text/plain", new byte[0]);
    }

    private synchronized void delete(HttpExchange exchange, String path, Map<String, String> query, byte[] body) throws Exception {
        LocalCloudServer.send(exchange, assets.remove(path) == null ? 404 : 204, "text/plain", new byte[0]);
    }

    private synchronized void head(HttpExchange exchange, String path, Map<String, String> query, byte[] body) throws Exception {
        Asset asset = assets.get(path);
        if (asset != null) {
            exchange.getResponseHeaders().add("etag", "\"" + asset.etag + "\"");
            exchange.getResponseHeaders().add("x-created", asset.created);
        }
        exchange.sendResponseHeaders(asset == null ? 404 : 200, -1);
        exchange.close();
    }

    private synchronized void get(HttpExchange exchange, String path, Map<String, String> query, byte[] body) throws Exception {
        if (!path.endsWith("/")) {
            Asset asset = assets.get(path);
            LocalCloudServer.send(exchange, asset == null ? 404 : 200, "application/octet-stream", asset == null ? new byte[0] : asset.data);
            return;
        }
        List<JSONObject> children = new ArrayList<>();
        StringBuilder version = new StringBuilder(path);
        for (Map.Entry<String, Asset> entry : assets.entrySet()) {
            String name = entry.getKey().substring(path.length());
            if (entry.getKey().startsWith(path) && !name.isEmpty() && !name.contains("/")) {
                Asset asset = entry.getValue();
                children.add(new JSONObject().put("name", name).put("path", entry.getKey()).put("etag", asset.etag)
                        .put("type", "application/octet-stream").put("length", asset.data.length)
                        .put("created", asset.created).put("modified", asset.created));
                version.append(name).append(asset.etag);
            }
        }
        String etag = "\"" + LocalCloudServer.hex(LocalCloudServer.md5(version.toString().getBytes(StandardCharsets.UTF_8))) + "\"";
        exchange.getResponseHeaders().add("etag", etag);
        if (etag.equals(exchange.getRequestHeaders().getFirst("If-None-Match"))) {
            exchange.sendResponseHeaders(304, -1);
            exchange.close();
            return;
        }
        final String key = "modified".equals(query.get("orderby")) ? "modified" : "name";
        children.sort((a, b) -> a.optString(key).compareTo(b.optString(key)));
        if ("desc".equals(query.get("order"))) {
            java.util.Collections.reverse(children);
        }
        int start = Integer.parseInt(query.getOrDefault("start", "0"));
        int limit = Integer.parseInt(query.getOrDefault("limit", String.valueOf(Integer.MAX_VALUE)));
        int end = (int) Math.min(children.size(), (long) start + limit);
        if (end < children.size()) {
            exchange.getResponseHeaders().add("x-children-next-start", String.valueOf(end));
        }
        JSONObject listing = new JSONObject().put("name", path).put("etag", etag)
                .put("total_children", children.size()).put("children", new JSONArray(children.subList(Math.min(start, end), end)));
        LocalCloudServer.send(exchange, 200, "application/json", listing.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void collaborators(HttpExchange exchange, String path, Map<String, String> query, byte[] body) throws Exception {
        byte[] data = server.read("/collaboration.json");
        JSONObject records = new JSONObject(data == null ? "{}" : new String(data, StandardCharsets.UTF_8));
        for (String folder = path.substring("/collaborators".length()); !folder.isEmpty(); folder = folder.substring(0, Math.max(0, folder.lastIndexOf('/')))) {
            JSONObject record = records.optJSONObject(folder.endsWith("/") && folder.length() > 1 ? folder.substring(0, folder.length() - 1) : folder);
            if (record != null) {
                LocalCloudServer.send(exchange, 200, "application/json", record.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        LocalCloudServer.send(exchange, 404, "application/json", "{\"error\":\"no collaboration\"}".getBytes(StandardCharsets.UTF_8));
    }
}
