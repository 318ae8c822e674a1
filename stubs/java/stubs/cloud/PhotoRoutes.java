package stubs.cloud;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Stand-in routes of the local cloud server for the photo service and the file operations,
 * over the server's copy of the data folder.
 *
 * Photos: the catalogs of photos/catalogs.json, kept in memory once read. GET /v2/catalogs lists
 * the catalogs; PUT /v2/catalogs/ID makes a catalog of the body's subtype unless it is there;
 * GET /v2/catalogs/ID/albums and /v2/catalogs/ID/assets list a catalog's albums and photos,
 * GET /v2/catalogs/ID/albums/AID/assets an album's photos (each with total_count).
 * DELETE /v2/catalogs/ID/albums/AID erases an album (its photos stay); DELETE
 * /v2/catalogs/ID/assets/PID erases a photo from the catalog and from every album, and an album
 * whose cover it was has none after. PUT /v2/catalogs/ID/albums/AID with {"payload": {...}} sets
 * the given payload fields of the album; a cover ({"cover": {"id": PID}}) must be a photo of the
 * album (else 400). Uploads: PUT /v2/catalogs/ID/assets/PID with {"payload": {"importSource":
 * {"fileName", "fileSize"}}} makes a photo (201); PUT .../assets/PID/master stores its bytes, which
 * must be fileSize long (else 400); a listed photo links itself (.../assets/PID); GET
 * .../assets/PID/renditions/thumbnail2x (the link a listed photo has) answers a PNG square
 * coloured by the photo's id; PUT /v2/catalogs/ID/albums/AID/assets with {"resources":
 * [{"id": PID}]} adds photos of the catalog to the album. Unknown catalogs, albums and photos
 * answer 404.
 *
 * Files: DELETE of a path under /files/ deletes that file or folder (404 when there is none).
 * POST /ops with {"op": "copy"|"move"|"archive", "source": PATH, "target": PATH} copies or moves
 * the file or folder at source to target (its parent folder must exist; 409 when target exists),
 * or moves it under /archive/ at its own path; it answers 200 with the new path.
 */
final class PhotoRoutes {

    private final LocalCloudServer server;
    private JSONObject photos;

    private PhotoRoutes(LocalCloudServer server) {
        this.server = server;
    }

    static void register(LocalCloudServer server) {
        PhotoRoutes routes = new PhotoRoutes(server);
        server.addRoute("GET", "/v2/catalogs", routes::photos);
        server.addRoute("PUT", "/v2/catalogs", routes::photos);
        server.addRoute("DELETE", "/v2/catalogs", routes::photos);
        server.addRoute("DELETE", "/files/", routes::deleteFile);
        server.addRoute("POST", "/ops", routes::operation);
    }

    private static void answer(HttpExchange exchange, int status, Object json) throws IOException {
        LocalCloudServer.send(exchange, status, "application/json",
                json == null ? new byte[0] : json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JSONObject find(JSONArray items, String id) {
        for (int i = 0; items != null && i < items.length(); i++) {
            if (id.equals(items.optJSONObject(i).optString("id"))) {
                return items.optJSONObject(i);
            }
        }
        return null;
    }

    private static void remove(JSONArray items, String id) throws Exception {
        for (int i = items.length() - 1; i >= 0; i--) {
            Object item = items.get(i);
            if (id.equals(item instanceof JSONObject ? ((JSONObject) item).optString("id") : item)) {
                items.remove(i);
            }
        }
    }

    /** A copy of the item without its lists (as a listing gives it). */
    private static JSONObject summary(JSONObject item) throws Exception {
        JSONObject copy = new JSONObject(item.toString());
        copy.remove("albums");
        copy.remove("assets");
        return copy;
    }

    /** A photo as a listing gives it, with its own link and its 2x thumbnail's (a square coloured by its id). */
    private static JSONObject photoSummary(JSONObject catalog, JSONObject photo) throws Exception {
        String self = "/v2/catalogs/" + catalog.getString("id") + "/assets/" + photo.getString("id");
        return summary(photo).put("links", new JSONObject().put("self", new JSONObject().put("href", self))
                .put("/rels/rendition_type/thumbnail2x", new JSONObject().put("href", self + "/renditions/thumbnail2x")));
    }

    private static JSONObject listing(String key, JSONArray items) throws Exception {
        return new JSONObject().put(key, items).put("total_count", items.length());
    }

    private synchronized void photos(HttpExchange exchange, String path, Map<String, String> query, byte[] body) throws Exception {
        if (photos == null) {
            byte[] data = server.read("/photos/catalogs.json");
            photos = new JSONObject(data == null ? "{\"catalogs\":[]}" : new String(data, StandardCharsets.UTF_8));
        }
        String method = exchange.getRequestMethod();
        String[] parts = path.replaceAll("/+$", "").split("/");
        JSONArray catalogs = photos.getJSONArray("catalogs");
        if (parts.length == 3 && method.equals("GET")) {
            JSONArray list = new JSONArray();
            for (int i = 0; i < catalogs.length(); i++) {
                list.put(summary(catalogs.getJSONObject(i)));
            }
            answer(exchange, 200, listing("catalogs", list));
            return;
        }
        JSONObject catalog = parts.length > 3 ? find(catalogs, parts[3]) : null;
        if (parts.length == 4 && method.equals("PUT")) {
            int status = 200;
            if (catalog == null) {
                JSONObject request = new JSONObject(body.length == 0 ? "{}" : new String(body, StandardCharsets.UTF_8));
                catalog = new JSONObject().put("id", parts[3]).put("subtype", request.optString("subtype", "catalog"))
                        .put("payload", new JSONObject().put("name", parts[3])).put("assets", new JSONArray()).put("albums", new JSONArray());
                catalogs.put(catalog);
                status = 201;
            }
            answer(exchange, status, summary(catalog));
            return;
        }
        if (catalog == null || parts.length < 5) {
            answer(exchange, 404, new JSONObject().put("error", "no such catalog"));
            return;
        }
        JSONArray assets = catalog.getJSONArray("assets");
        JSONArray albums = catalog.getJSONArray("albums");
        boolean albumPath = parts[4].equals("albums");
        JSONObject album = albumPath && parts.length > 5 ? find(albums, parts[5]) : null;
        JSONObject photo = !albumPath && parts.length > 5 ? find(assets, parts[5]) : null;
        if (parts.length == 5 && method.equals("GET")) {
            JSONArray list = new JSONArray();
            JSONArray items = albumPath ? albums : assets;
            for (int i = 0; i < items.length(); i++) {
                list.put(albumPath ? summary(items.getJSONObject(i)) : photoSummary(catalog, items.getJSONObject(i)));
            }
            answer(exchange, 200, listing(parts[4], list));
        } else if (parts.length == 7 && album != null && parts[6].equals("assets") && method.equals("GET")) {
            JSONArray list = new JSONArray();
            JSONArray ids = album.getJSONArray("assets");
            for (int i = 0; i < ids.length(); i++) {
                list.put(new JSONObject().put("id", ids.getString(i)).put("asset", photoSummary(catalog, find(assets, ids.getString(i)))));
            }
            answer(exchange, 200, listing("assets", list));
        } else if (parts.length == 8 && photo != null && parts[6].equals("renditions") && parts[7].equals("thumbnail2x") && method.equals("GET")) {
            LocalCloudServer.send(exchange, 200, "image/png", AssetRoutes.square(photo.getString("id").hashCode(), 96));
        } else if (parts.length == 6 && album != null && method.equals("DELETE")) {
            remove(albums, album.getString("id"));
            answer(exchange, 204, null);
        } else if (parts.length == 6 && photo != null && method.equals("DELETE")) {
            remove(assets, photo.getString("id"));
            for (int i = 0; i < albums.length(); i++) {
                JSONObject each = albums.getJSONObject(i);
                remove(each.getJSONArray("assets"), photo.getString("id"));
                JSONObject cover = each.getJSONObject("payload").optJSONObject("cover");
                if (cover != null && photo.getString("id").equals(cover.optString("id"))) {
                    each.getJSONObject("payload").remove("cover");
                }
            }
            answer(exchange, 204, null);
        } else if (parts.length == 6 && !albumPath && photo == null && method.equals("PUT")) {
            JSONObject request = new JSONObject(new String(body, StandardCharsets.UTF_8));
            photo = new JSONObject().put("id", parts[5]).put("created", java.time.Instant.now().toString())
                    .put("updated", java.time.Instant.now().toString()).put("payload", request.getJSONObject("payload"));
            assets.put(photo);
            answer(exchange, 201, summary(photo));
        } else if (parts.length == 7 && photo != null && parts[6].equals("master") && method.equals("PUT")) {
            long size = photo.getJSONObject("payload").getJSONObject("importSource").optLong("fileSize", -1);
            if (size != body.length) {
                answer(exchange, 400, new JSONObject().put("error", "the master is not the size the photo was created with"));
                return;
            }
            server.store(path, body);
            answer(exchange, 201, null);
        } else if (parts.length == 7 && album != null && parts[6].equals("assets") && method.equals("PUT")) {
            JSONArray resources = new JSONObject(new String(body, StandardCharsets.UTF_8)).getJSONArray("resources");
            for (int i = 0; i < resources.length(); i++) {
                String id = resources.getJSONObject(i).getString("id");
                if (find(assets, id) == null) {
                    answer(exchange, 400, new JSONObject().put("error", "no such photo: " + id));
                    return;
                }
                if (!album.getJSONArray("assets").toString().contains("\"" + id + "\"")) {
                    album.getJSONArray("assets").put(id);
                }
            }
            answer(exchange, 200, summary(album));
        } else if (parts.length == 6 && album != null && method.equals("PUT")) {
            JSONObject payload = new JSONObject(new String(body, StandardCharsets.UTF_8)).optJSONObject("payload");
            JSONObject cover = payload == null ? null : payload.optJSONObject("cover");
            if (payload == null || (cover != null && !album.getJSONArray("assets").toString().contains("\"" + cover.optString("id") + "\""))) {
                answer(exchange, 400, new JSONObject().put("error", "the cover is not a photo of the album"));
                return;
            }
            for (Iterator<String> keys = payload.keys(); keys.hasNext(); ) {
                String key = keys.next();
                album.getJSONObject("payload").put(key, payload.get(key));
            }
            answer(exchange, 200, summary(album));
        } else {
            answer(exchange, 404, new JSONObject().put("error", "no such album or photo"));
        }
    }

    private File file(String path) {
        return new File(server.getDataDir(), path.replaceAll("/+$", ""));
    }

    private static void delete(File file) throws IOException {
        try (Stream<java.nio.file.Path> paths = Files.walk(file.toPath())) {
            for (Iterator<java.nio.file.Path> it = paths.sorted(Comparator.reverseOrder()).iterator(); it.hasNext(); ) {
                Files.delete(it.next());
            }
        }
    }

    private static void copy(File source, File target) throws IOException {
        try (Stream<java.nio.file.Path> paths = Files.walk(source.toPath())) {
            for (Iterator<java.nio.file.Path> it = paths.iterator(); it.hasNext(); ) {
                java.nio.file.Path path = it.next();
                Files.copy(path, target.toPath().resolve(source.toPath().relativize(path).toString()));
            }
        }
    }

    private synchronized void deleteFile(HttpExchange exchange, String path, Map<String, String> query, byte[] body) throws Exception {
        File file = file(path);
        if (!file.exists()) {
            answer(exchange, 404, new JSONObject().put("error", "no such file or folder"));
            return;
        }
        delete(file);
        answer(exchange, 204, null);
    }

    private synchronized void operation(HttpExchange exchange, String path, Map<String, String> query, byte[] body) throws Exception {
        JSONObject request = new JSONObject(new String(body, StandardCharsets.UTF_8));
        String op = request.optString("op");
        String sourcePath = request.optString("source").replaceAll("/+$", "");
        String targetPath = op.equals("archive") ? "/archive" + sourcePath : request.optString("target").replaceAll("/+$", "");
        File source = file(sourcePath);
        File target = file(targetPath);
        if (!source.exists() || sourcePath.isEmpty()) {
            answer(exchange, 404, new JSONObject().put("error", "no such file or folder"));
        } else if (target.exists()) {
            answer(exchange, 409, new JSONObject().put("error", "the target exists"));
        } else if (op.equals("archive")) {
            target.getParentFile().mkdirs();
            Files.move(source.toPath(), target.toPath());
            answer(exchange, 200, new JSONObject().put("path", targetPath));
        } else if (!(op.equals("copy") || op.equals("move")) || !target.getParentFile().isDirectory()
                || (target.getPath() + "/").startsWith(source.getPath() + "/")) {
            answer(exchange, 400, new JSONObject().put("error", "bad operation or target folder"));
        } else {
            if (op.equals("copy")) {
                copy(source, target);
            } else {
                Files.move(source.toPath(), target.toPath());
            }
            answer(exchange, 200, new JSONObject().put("path", targetPath));
        }
    }
}
