package stubs.cloud;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in routes of the local cloud server for the asset browser's neighbours.
 *
 * The apps catalog: GET /v1/apps/android/LANG answers the catalog of stubs/cloud-data/apps/catalog.json
 * in that language (each app's name and description are taken in LANG, else in "en"; apps that list
 * languages and not LANG are left out); GET /v1/resources/apps/android/ID.png answers the app's icon,
 * a solid square whose colour comes from the id.
 *
 * Storage folders under /files/, /s3/ (uploads there go through S3) and /libraries/ are the
 * folders of the data folder: GET of a folder path (ending in "/") answers its listing (each
 * child's name, path, type, length, etag and dates; a folder holding a manifest has the
 * manifest's type, a PDF the number of its pages),
 * GET of a file answers it, and GET of FILE/:rendition?page=N&size=S answers a PNG of the page
 * (a solid square coloured by the path and page; page 0 is the first).
 *
 * Search: POST /universal-search/v2/search with the JSON body the search client sends (q,
 * start_index, limit, scope) answers one result set per scope; creative_cloud holds the files,
 * folders, packages, libraries and library elements whose name contains q (ignoring case), in
 * path order, limit items from start_index.
 */
final class AssetRoutes {

    private final LocalCloudServer server;

    private AssetRoutes(LocalCloudServer server) {
        this.server = server;
    }

    static void register(LocalCloudServer server) {
        AssetRoutes routes = new AssetRoutes(server);
        server.addRoute("GET", "/v1/apps/android/", routes::catalog);
        server.addRoute("GET", "/v1/resources/apps/android/", routes::appIcon);
        server.addRoute("GET", "/files/", routes::storage);
        server.addRoute("GET", "/s3/", routes::storage);
        server.addRoute("GET", "/libraries/", routes::storage);
        server.addRoute("POST", "/universal-search/v2/search", routes::search);
    }

    private File dataFile(String path) {
        return new File(System.getProperty("cloud.server.data", "stubs/cloud-data"), path);
    }

    private void storage(HttpExchange exchange, String path, Map<String, String> query, byte[] body) throws Exception {
        if (path.endsWith("/:rendition")) {
            String file = path.substring(0, path.length() - "/:rendition".length());
            int page = Integer.parseInt(query.getOrDefault("page", "0"));
            int size = Math.max(1, Math.min(512, Integer.parseInt(query.getOrDefault("size", "64"))));
            if (!dataFile(file).isFile() || page < 0 || page >= pageCount(dataFile(file))) {
                LocalCloudServer.send(exchange, 404, "text/plain", new byte[0]);
                return;
            }
            LocalCloudServer.send(exchange, 200, "image/png", square((file + "#" + page).hashCode(), size));
            return;
        }
        File file = dataFile(path);
        if (!path.endsWith("/")) {
            byte[] data = server.read(path);
            LocalCloudServer.send(exchange, data == null ? 404 : 200, data == null ? "text/plain" : typeOf(file), data == null ? new byte[0] : data);
            return;
        }
        if (!file.isDirectory()) {
            LocalCloudServer.send(exchange, 404, "application/json", "{\"error\":\"no such folder\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JSONObject listing = describe(file, path);
        JSONArray children = new JSONArray();
        File[] entries = file.listFiles();
        Arrays.sort(entries);
        for (File entry : entries) {
            children.put(describe(entry, path + entry.getName() + (entry.isDirectory() ? "/" : "")));
        }
        listing.put("children", children).put("total_children", children.length());
        LocalCloudServer.send(exchange, 200, "application/json", listing.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A file or folder as a listing gives it. */
    private JSONObject describe(File file, String path) throws Exception {
        String trimmed = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        JSONObject item = new JSONObject().put("name", trimmed.substring(trimmed.lastIndexOf('/') + 1)).put("path", path)
                .put("id", "urn:aaid:sc:" + UUID.nameUUIDFromBytes(path.getBytes(StandardCharsets.UTF_8)))
                .put("type", typeOf(file)).put("created", date(file)).put("modified", date(file));
        if (file.isDirectory()) {
            StringBuilder version = new StringBuilder(path);
            for (String name : file.list()) {
                version.append(name).append(new File(file, name).lastModified());
            }
            item.put("etag", LocalCloudServer.hex(LocalCloudServer.md5(version.toString().getBytes(StandardCharsets.UTF_8))));
        } else {
            byte[] data = Files.readAllBytes(file.toPath());
            item.put("etag", LocalCloudServer.hex(LocalCloudServer.md5(data))).put("length", data.length);
            if (typeOf(file).equals("application/pdf")) {
                item.put("pages", pageCount(file));
            }
        }
        return item;
    }

    private static String date(File file) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(file.lastModified()));
    }

    /** A folder with a manifest has the manifest's type; a file the type of its name. */
    private static String typeOf(File file) throws Exception {
        if (file.isDirectory()) {
            File manifest = new File(file, "manifest");
            return manifest.isFile() ? new JSONObject(new String(Files.readAllBytes(manifest.toPath()), StandardCharsets.UTF_8)).getString("type")
                    : "application/vnd.adobe.directory+json";
        }
        if (file.getName().endsWith(".pdf")) {
            return "application/pdf";
        }
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return type != null ? type : file.getName().equals("manifest") ? "application/vnd.adobe.dcx-manifest+json" : "application/octet-stream";
    }

    /** The pages of a PDF (its page objects), 1 for any other file. */
    private static int pageCount(File file) throws Exception {
        if (!file.getName().endsWith(".pdf")) {
            return 1;
        }
        Matcher page = Pattern.compile("/Type\\s*/Page[^s]").matcher(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1));
        int count = 0;
        while (page.find()) {
            count++;
        }
        return count;
    }

    private void search(HttpExchange exchange, String path, Map<String, String> query, byte[] body) throws Exception {
        JSONObject request = new JSONObject(new String(body, StandardCharsets.UTF_8));
        String text = request.optString("q", "").toLowerCase(Locale.ROOT);
        int start = request.optInt("start_index", 0);
        int limit = request.optInt("limit", 20);
        JSONArray scopes = request.optJSONArray("scope");
        JSONArray sets = new JSONArray();
        for (int i = 0; scopes != null && i < scopes.length(); i++) {
            List<JSONObject> hits = new ArrayList<>();
            if ("creative_cloud".equals(scopes.getString(i))) {
                collect(dataFile("/files"), "/files/", text, hits);
                collect(dataFile("/libraries"), "/libraries/", text, hits);
            }
            JSONArray items = new JSONArray();
            for (int n = start; n < hits.size() && n < start + limit; n++) {
                items.put(hits.get(n));
            }
            sets.put(new JSONObject().put("name", scopes.getString(i)).put("total_hits", hits.size())
                    .put("total_items", items.length()).put("items", items));
        }
        LocalCloudServer.send(exchange, 200, "application/json", new JSONObject().put("result_sets", sets).toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The search hits under a folder: its files and folders, packages, libraries and their elements. */
    private void collect(File folder, String path, String text, List<JSONObject> hits) throws Exception {
        File[] entries = folder.listFiles();
        if (entries == null) {
            return;
        }
        Arrays.sort(entries);
        for (File entry : entries) {
            String childPath = path + entry.getName() + (entry.isDirectory() ? "/" : "");
            JSONObject item = describe(entry, childPath);
            String type = item.getString("type");
            boolean manifest = new File(entry, "manifest").isFile();
            if (entry.getName().equals("manifest") || (!manifest && !entry.isDirectory() && path.startsWith("/libraries/"))) {
                continue;
            }
            String parentId = describe(folder, path).getString("id");
            JSONObject hit = new JSONObject().put("asset_id", item.getString("id")).put("asset_name", item.getString("name"))
                    .put("type", type).put("parent_id", parentId).put("create_date", item.getString("created"))
                    .put("modify_date", item.getString("modified"));
            if (manifest) {
                JSONObject composite = new JSONObject(new String(Files.readAllBytes(new File(entry, "manifest").toPath()), StandardCharsets.UTF_8));
                String href = childPath.substring(0, childPath.length() - 1);
                JSONObject links = new JSONObject().put("http://ns.adobe.com/ccapi/path", new JSONObject().put("href", href))
                        .put("http://ns.adobe.com/ccapi/directory", new JSONObject().put("href", path.substring(0, path.length() - 1)));
                hit.put("asset_id", composite.getString("id")).put("asset_name", composite.getString("name"))
                        .put("creative_cloud_asset_type", "dcx").put("_links", links);
                if (type.equals("application/vnd.adobe.library+dcx")) {
                    hit.put("asset_sub_type", "composite").put("creative_cloud_composite_id", composite.getString("id"));
                    JSONArray elements = composite.optJSONArray("children");
                    for (int i = 0; elements != null && i < elements.length(); i++) {
                        JSONObject element = elements.getJSONObject(i);
                        if (element.optString("name").toLowerCase(Locale.ROOT).contains(text)) {
                            hits.add(new JSONObject().put("asset_id", element.getString("id")).put("asset_name", element.getString("name"))
                                    .put("type", element.getString("type")).put("asset_sub_type", "element")
                                    .put("creative_cloud_asset_type", "dcx").put("creative_cloud_composite_id", composite.getString("id"))
                                    .put("_links", new JSONObject()));
                        }
                    }
                }
            } else {
                JSONObject links = new JSONObject().put("original", new JSONObject().put("href", childPath.replaceAll("/$", "")))
                        .put("rendition", new JSONArray().put(new JSONObject().put("href", childPath + "/:rendition?size=64")));
                hit.put("creative_cloud_asset_type", entry.isDirectory() ? "collection" : "asset").put("_links", links);
            }
            if (hit.getString("asset_name").toLowerCase(Locale.ROOT).contains(text)) {
                hits.add(hit);
            }
            if (entry.isDirectory() && !manifest) {
                collect(entry, childPath, text, hits);
            }
        }
    }

    static byte[] square(int seed, int size) throws Exception {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((seed & 0xff) / 255f, 0.6f, 0.8f);
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private void catalog(HttpExchange exchange, String path, Map<String, String> query, byte[] body) throws Exception {
        String language = path.substring(path.lastIndexOf('/') + 1);
        JSONObject data = new JSONObject(new String(server.read("/apps/catalog.json"), StandardCharsets.UTF_8));
        JSONArray apps = new JSONArray();
        JSONArray all = data.getJSONArray("apps");
        for (int i = 0; i < all.length(); i++) {
            JSONObject app = all.getJSONObject(i);
            JSONArray languages = app.optJSONArray("languages");
            if (languages != null && !languages.toString().contains("\"" + language + "\"")) {
                continue;
            }
            JSONObject answer = new JSONObject(app.toString());
            answer.remove("languages");
            answer.put("name", inLanguage(app.getJSONObject("name"), language));
            answer.put("description", inLanguage(app.getJSONObject("description"), language));
            apps.put(answer);
        }
        JSONObject answer = new JSONObject().put("categories", data.getJSONArray("categories")).put("apps", apps);
        LocalCloudServer.send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String inLanguage(JSONObject texts, String language) throws org.json.JSONException {
        return texts.has(language) ? texts.getString(language) : texts.getString("en");
    }

    private void appIcon(HttpExchange exchange, String path, Map<String, String> query, byte[] body) throws Exception {
        String id = path.substring(path.lastIndexOf('/') + 1).replace(".png", "");
        LocalCloudServer.send(exchange, 200, "image/png", square(id.hashCode(), 48));
    }
}
