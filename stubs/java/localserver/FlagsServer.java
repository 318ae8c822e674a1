// Stand-in of the feature-flag server, on loopback: GET /fg/api/v3/feature answers the releases of
// a client id from stubs/localserver/flags.json. Releases with a negative bit index go to
// everyone; the others only to callers whose release flags (rf, Base64, bits from byte 5 on) set
// their bit, or to service calls (ignore_rf=true). Meta values are sent Base64-encoded; the ETag
// is the answer's hash, and If-None-Match with it gives 304. The app finds it through the system
// property flags.server.url, which start() sets.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Base64;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;

public class FlagsServer {

    private static FlagsServer running;

    private final HttpServer server;

    private FlagsServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/fg/api/v3/feature", this::features);
        server.start();
    }

    /** Starts the server once per process and points flags.server.url at it. */
    public static synchronized String start() throws IOException {
        if (running == null) {
            running = new FlagsServer();
        }
        String url = "http://127.0.0.1:" + running.server.getAddress().getPort();
        System.setProperty("flags.server.url", url);
        return url;
    }

    private void features(HttpExchange exchange) throws IOException {
        try {
            JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/localserver/flags.json")),
                    StandardCharsets.UTF_8));
            Map<String, String> params = new HashMap<>();
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            String apiKey = exchange.getRequestHeaders().getFirst("X-api-key");
            if (!data.getJSONArray("api_keys").toString().contains("\"" + apiKey + "\"")) {
                ImsServer.send(exchange, 401, "{\"error\":\"invalid api key\"}");
                return;
            }
            JSONObject client = data.getJSONObject("clients").optJSONObject(params.getOrDefault("clientId", ""));
            if (client == null) {
                ImsServer.send(exchange, 404, "{\"error\":\"unknown client id\"}");
                return;
            }
            boolean all = "true".equals(params.get("ignore_rf"));
            BitSet bits = releaseBits(params.get("rf"));
            JSONArray releases = new JSONArray();
            JSONArray known = client.getJSONArray("releases");
            for (int i = 0; i < known.length(); i++) {
                JSONObject release = new JSONObject(known.getJSONObject(i).toString());
                int bit = release.getInt("bit_index");
                if (bit < 0 || all || bits.get(bit)) {
                    JSONArray meta = release.optJSONArray("meta");
                    for (int m = 0; meta != null && m < meta.length(); m++) {
                        JSONObject entry = meta.getJSONObject(m);
                        entry.put("v", Base64.getEncoder().encodeToString(entry.getString("v").getBytes(StandardCharsets.UTF_8)));
                    }
                    releases.put(release);
                }
            }
            String body = new JSONObject().put("caching_enabled", client.optBoolean("caching_enabled", true))
                    .put("releases", releases).toString();
            String etag = "\"" + Integer.toHexString(body.hashCode()) + "\"";
            exchange.getResponseHeaders().set("ETag", etag);
            exchange.getResponseHeaders().set("x-adobe-fg-poll-interval", String.valueOf(data.optInt("poll_interval", 300)));
            if (etag.equals(exchange.getRequestHeaders().getFirst("If-None-Match"))) {
                exchange.sendResponseHeaders(304, -1);
                exchange.close();
                return;
            }
            ImsServer.send(exchange, 200, body);
        } catch (JSONException | IllegalArgumentException e) {
            ImsServer.send(exchange, 400, "{\"error\":\"bad request\"}");
        }
    }

    /** The release bits of a release flag: Base64, bytes 5 to 13. */
    private static BitSet releaseBits(String rf) {
        byte[] bytes = rf == null ? new byte[0] : Base64.getDecoder().decode(rf);
        return bytes.length < 5 ? new BitSet() : BitSet.valueOf(Arrays.copyOfRange(bytes, 5, 14));
    }
}
