package stubs.cloud;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stand-in route of the local cloud server for the apps catalog's 360 workflow actions.
 * GET /v1/actions/android answers {"actions": [...]}: the actions listed in
 * stubs/cloud-data/apps/catalog.json whose app is in it, each with the package name
 * of its app.
 */
final class ActionRoutes {

    private ActionRoutes() {
    }

    static void register(LocalCloudServer server) {
        server.addRoute("GET", "/v1/actions/android", (exchange, path, query, body) -> actions(server, exchange));
    }

    private static void actions(LocalCloudServer server, HttpExchange exchange) throws Exception {
        JSONObject catalog = new JSONObject(new String(server.read("/apps/catalog.json"), StandardCharsets.UTF_8));
        JSONArray apps = catalog.getJSONArray("apps");
        JSONArray all = catalog.getJSONArray("actions");
        JSONArray actions = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject action = all.getJSONObject(i);
            for (int j = 0; j < apps.length(); j++) {
                if (apps.getJSONObject(j).getString("app_id").equals(action.optString("app_id"))) {
                    actions.put(new JSONObject(action.toString()).put("package_name", apps.getJSONObject(j).getString("package_name")));
                }
            }
        }
        LocalCloudServer.send(exchange, 200, "application/json",
                new JSONObject().put("actions", actions).toString().getBytes(StandardCharsets.UTF_8));
    }
}
