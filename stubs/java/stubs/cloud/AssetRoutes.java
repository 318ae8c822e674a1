package stubs.cloud;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in routes of the local cloud server for the asset browser's neighbours (issue 8).
 *
 * The apps catalog: GET /v1/apps/android/LANG answers the catalog of stubs/cloud-data/apps/catalog.json
 * in that language (each app's name and description are taken in LANG, else in "en"; apps that list
 * languages and not LANG are left out); GET /v1/resources/apps/android/ID.png answers the app's icon,
 * a solid square whose colour comes from the id.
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
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((id.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        LocalCloudServer.send(exchange, 200, "image/png", png.toByteArray());
    }
}
