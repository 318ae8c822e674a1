package stubs.cloud;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stand-in for the in-app subscription server (AIS) on the local cloud server: the offer catalog
 * of an app in a store, from the data file ais/offers.json (GET /ais/v3/products?app_id=&store_name=
 * [&offer_group_id=]), and the receipt claim (POST /ais/v3/claim). A claim is checked against the
 * catalog and the receipt, but the stand-in cannot verify a store's receipt, so it never grants:
 * each claim ends in a 400 whose x-adobe-status says why.
 */
final class AisRoutes {

    private final LocalCloudServer server;

    private AisRoutes(LocalCloudServer server) {
        this.server = server;
    }

    static void register(LocalCloudServer server) {
        AisRoutes routes = new AisRoutes(server);
        server.addRoute("GET", "/ais/v3/products", routes::products);
        server.addRoute("POST", "/ais/v3/claim", routes::claim);
    }

    private void products(HttpExchange exchange, String path, Map<String, String> query, byte[] body) throws Exception {
        String appId = query.get("app_id");
        String storeName = query.get("store_name");
        if (appId == null || storeName == null) {
            refuse(exchange, "ERR_MANDATORY_PARAM_MISSING", "app_id and store_name are required");
            return;
        }
        JSONObject offers = offersOf(appId, storeName, exchange);
        if (offers == null) {
            return;
        }
        String offerGroupId = query.get("offer_group_id");
        JSONArray groups = new JSONArray();
        for (int i = 0; i < offers.getJSONArray("offer_groups").length(); i++) {
            JSONObject group = offers.getJSONArray("offer_groups").getJSONObject(i);
            if (offerGroupId == null || offerGroupId.equals(group.getString("offer_group_id"))) {
                groups.put(group);
            }
        }
        JSONObject answer = new JSONObject().put("app_id", appId).put("offer_groups", groups);
        LocalCloudServer.send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void claim(HttpExchange exchange, String path, Map<String, String> query, byte[] body) throws Exception {
        JSONObject claim = new JSONObject(new String(body, StandardCharsets.UTF_8));
        String productId = claim.optString("product_id", null);
        if (!claim.has("app_id") || !claim.has("store_name") || productId == null || !claim.has("receipt")) {
            refuse(exchange, "ERR_MANDATORY_PARAM_MISSING", "app_id, product_id, store_name and receipt are required");
            return;
        }
        JSONObject offers = offersOf(claim.getString("app_id"), claim.getString("store_name"), exchange);
        if (offers == null) {
            return;
        }
        if (!offers.toString().contains("\"product_id\":\"" + productId + "\"")) {
            refuse(exchange, "ERR_INVALID_PRODUCT", "not in the catalog: " + productId);
            return;
        }
        JSONObject receipt;
        try {
            receipt = new JSONObject(claim.getString("receipt"));
        } catch (JSONException e) {
            refuse(exchange, "ERR_RECEIPT_VALIDATION_FAILED", "the receipt is not a store receipt");
            return;
        }
        if (!productId.equals(receipt.optString("productId", receipt.optString("mItemId")))) {
            refuse(exchange, "ERR_RECEIPT_VALIDATION_FAILED", "the receipt is for another product");
            return;
        }
        refuse(exchange, "ERR_RECEIPT_VALIDATION_FAILED", "the store could not confirm the receipt");
    }

    /** The catalog of the app in the store; null after refusing an unknown app or store. */
    private JSONObject offersOf(String appId, String storeName, HttpExchange exchange) throws IOException, JSONException {
        if (!storeName.equals("ANDROID") && !storeName.equals("SAMSUNG")) {
            refuse(exchange, "ERR_INVALID_STORE", "unknown store: " + storeName);
            return null;
        }
        JSONArray catalog = new JSONArray(new String(server.read("ais/offers.json"), StandardCharsets.UTF_8));
        for (int i = 0; i < catalog.length(); i++) {
            JSONObject offers = catalog.getJSONObject(i);
            if (offers.getString("app_id").equals(appId) && offers.getString("store_name").equals(storeName)) {
                return offers;
            }
        }
        refuse(exchange, "ERR_INVALID_TOUCHAPP", "unknown app: " + appId);
        return null;
    }

    private static void refuse(HttpExchange exchange, String status, String message) throws IOException {
        exchange.getResponseHeaders().add("x-adobe-status", status);
        exchange.getResponseHeaders().add("x-adobe-status-message", message);
        LocalCloudServer.send(exchange, 400, "application/json",
                ("{\"status\":\"" + status + "\"}").getBytes(StandardCharsets.UTF_8));
    }
}
