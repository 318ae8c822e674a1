package stubs.cloud;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stand-in for storage's folder creation, on the local cloud server: PUT of a path under /files/
 * ending in "/" with the directory media type makes that folder in the server's data folder (201),
 * so the folder listings show it. A folder or file already there answers 409, a missing parent
 * folder 404, any other request 400.
 */
final class FolderRoutes {

    private FolderRoutes() {
    }

    static void register(LocalCloudServer server) {
        server.addRoute("PUT", "/files/", (exchange, path, query, body) -> createFolder(server, exchange, path));
    }

    private static void createFolder(LocalCloudServer server, HttpExchange exchange, String path) throws Exception {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (!path.endsWith("/") || type == null || !type.startsWith("application/vnd.adobe.directory+json")) {
            answer(exchange, 400, "not a folder");
            return;
        }
        File folder = new File(server.getDataDir(), path);
        if (folder.exists()) {
            answer(exchange, 409, "already exists");
        } else if (!folder.getParentFile().isDirectory()) {
            answer(exchange, 404, "no such parent folder");
        } else {
            answer(exchange, folder.mkdir() ? 201 : 500, path);
        }
    }

    private static void answer(HttpExchange exchange, int status, String text) throws Exception {
        LocalCloudServer.send(exchange, status, "text/plain", text.getBytes(StandardCharsets.UTF_8));
    }
}
