// Stand-in of the community REST and GraphQL API (not reachable from here): a loopback server
// (the JDK's HTTP server) whose dispatcher computes each answer from the request and from the data in
// stubs/community/community-data.json (projects, users, comments, moodboards), changing that data
// when a request posts or deletes. The user is the one whose sign-in token (Authorization: Bearer,
// from localserver.ImsServer) the request carries: the sign-in server's profile route names the
// account, and the community user with its e-mail acts (added on its first request). A REST request
// other than a GET without a valid token is refused with 401; reads answer to anyone.
// start() sets the system property community.server.url.
package community.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.io.Reader;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import okhttp3.HttpUrl;
import okhttp3.MultipartReader;
import okio.Buffer;

public final class CommunityServer {

    public static final String URL_PROPERTY = "community.server.url";
    public static final String DATA_PROPERTY = "community.data";

    private static CommunityServer shared;

    private HttpServer server;
    private JsonObject data;
    private String base;
    private volatile boolean offline;
    /** The user of the request being answered: the token's account, or null. */
    private JsonObject viewer;

    /** The one server of this process, started on first call; its URL is in community.server.url. */
    public static synchronized CommunityServer start() throws IOException {
        if (shared == null) {
            CommunityServer created = new CommunityServer();
            // Listens on loopback at a port the system picks, so the address exists only after
            // start and callers must read community.server.url instead of using the service's
            // remote address.
            created.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            created.server.createContext("/", created::handle);
            created.server.start();
            created.base = "http://127.0.0.1:" + created.server.getAddress().getPort();
            created.reset();
            System.setProperty(URL_PROPERTY, created.base);
            shared = created;
        }
        return shared;
    }

    /** Reloads the data file, dropping every change made since. */
    public synchronized void reset() throws IOException {
        // The data lives only in memory and nothing is written back to the file. Unlike the
        // service, every post or delete is lost at reset or when the process ends.
        try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty(DATA_PROPERTY, "stubs/community/community-data.json")))) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        offline = false;
    }

    /** While offline, every request is answered 503, as when the service cannot be reached. */
    public void setOffline(boolean offline) {
        // While this is set, dispatch answers every request with an empty 503 before reading it,
        // images and reads included. The service has no such switch, so this only imitates a host
        // that cannot be reached.
        this.offline = offline;
    }

    public String getBaseUrl() {
        return base;
    }

    /** The current data, for a look at what the requests changed. */
    public synchronized JsonObject data() {
        return data.deepCopy();
    }

    /** One HTTP exchange: the request read whole, the answer computed, then sent. */
    private void handle(HttpExchange exchange) throws IOException {
        byte[] bytes = readAll(exchange);
        Request request = new Request(exchange.getRequestMethod(), HttpUrl.get(base + exchange.getRequestURI()),
                exchange.getRequestHeaders().getFirst("Content-Type"), exchange.getRequestHeaders().getFirst("Authorization"), bytes);
        Answer answer = dispatch(request);
        exchange.getResponseHeaders().add("Content-Type", answer.contentType);
        exchange.sendResponseHeaders(answer.code, answer.body.length == 0 ? -1 : answer.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.body);
        }
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        return exchange.getRequestBody().readAllBytes();
    }

    /** A request as the dispatcher reads it. */
    private static final class Request {
        final String method;
        final HttpUrl url;
        final String contentType;
        final String authorization;
        final byte[] body;

        Request(String method, HttpUrl url, String contentType, String authorization, byte[] body) {
            this.method = method;
            this.url = url;
            this.contentType = contentType;
            this.authorization = authorization;
            this.body = body;
        }
    }

    /** An answer: status code, content type and body. */
    private static final class Answer {
        final int code;
        final String contentType;
        final byte[] body;

        Answer(int code, String contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }
    }

    synchronized Answer dispatch(Request request) {
        if (offline) {
            return new Answer(503, "text/plain", new byte[0]);
        }
        HttpUrl url = request.url;
        String path = url.encodedPath();
        String method = request.method;
        String body = new String(request.body, StandardCharsets.UTF_8);
        try {
            if (path.startsWith("/images/")) {
                return image(path);
            }
            viewer = signedIn(request.authorization);
            if (path.equals("/graphql")) {
                return json(graphQl(JsonParser.parseString(body).getAsJsonObject()));
            }
            List<String> p = new ArrayList<>();
            for (String segment : path.split("/")) {
                if (!segment.isEmpty()) {
                    p.add(URLDecoder.decode(segment, "UTF-8"));
                }
            }
            if (p.isEmpty() || !p.get(0).equals("v2")) {
                return error(404, "no such endpoint");
            }
            p.remove(0);
            if (viewer == null && !method.equals("GET")) {
                return error(401, "sign in first");
            }
            return rest(method, p, url, body, request);
        } catch (RuntimeException | IOException e) {
            return error(400, String.valueOf(e.getMessage()));
        }
    }

    private Answer rest(String method, List<String> p, HttpUrl url, String body, Request request) throws IOException {
        String route = method + " " + String.join("/", p.stream().map(s -> s.matches("[0-9A-Za-z@.-]+") && !isWord(s) ? "#" : s).toArray(String[]::new));
        switch (route) {
            case "GET tools/#/gallery":
                return gallery(Integer.parseInt(p.get(1)), url);
            case "GET projects":
                return json(wrap("projects", searchProjects(url)));
            case "GET projects/#/comments":
                return json(wrap("comments", comments(id(p, 1))));
            case "POST projects/#/comments":
                return postComment(id(p, 1), request);
            case "DELETE projects/#/comments/#":
                return deleteComment(id(p, 1), id(p, 3));
            case "POST projects/#/appreciate":
            case "DELETE projects/#/appreciate":
                return appreciate(id(p, 1), method.equals("POST"));
            case "GET users/#/projects":
                return json(wrap("projects", userProjects(id(p, 1), url)));
            case "POST users/#/follow":
            case "DELETE users/#/follow":
                return follow(id(p, 1), method.equals("POST"));
            case "GET users/#":
                return userByAdobeId(p.get(1));
            case "POST adobe/link":
                viewer.addProperty("is_limited_account", false);
                return ok();
            case "DELETE project/editor/#":
                return removeProject(id(p, 2));
            case "PATCH project/editor/#":
                return unpublish(id(p, 2), JsonParser.parseString(body).getAsJsonObject());
            case "POST project/editor/#/clone":
                return cloneProject(id(p, 2));
            case "GET collections":
                return json(wrap("collections", moodboards(url.queryParameter("q"))));
            case "POST collections":
                return createMoodboard(JsonParser.parseString(body).getAsJsonObject());
            case "POST collections/#/projects":
                return editMoodboard(id(p, 1), "projects", JsonParser.parseString(body).getAsJsonObject().get("projects").getAsString(), true);
            case "DELETE collections/#/projects/#":
                return editMoodboard(id(p, 1), "projects", p.get(3), false);
            case "POST collections/#/modules/#":
            case "DELETE collections/#/modules/#":
                return editMoodboard(id(p, 1), "modules", p.get(3), method.equals("POST"));
            case "POST collections/#/griditems/#":
            case "DELETE collections/#/griditems/#":
                return editMoodboard(id(p, 1), "grid_items", p.get(3), method.equals("POST"));
            case "GET settings/browsing":
                return json(wrap("settings", data.get("settings")));
            case "POST settings/browsing":
                data.getAsJsonObject("settings").addProperty("mature_content_blocked", Integer.parseInt(form(body).get("mature_content_blocked")));
                return ok();
            case "POST report/#/#":
                return report(p.get(1), id(p, 2), form(body));
            default:
                return error(404, "no such endpoint: " + method + " /v2/" + String.join("/", p));
        }
    }

    /**
     * The community user of the token's account, asked of the sign-in server's profile route: the
     * user with the account's e-mail, added on its first request. Null without a valid token.
     */
    private JsonObject signedIn(String authorization) throws IOException {
        String ims = System.getProperty("ims.server.url");
        if (authorization == null || !authorization.startsWith("Bearer ") || ims == null) {
            return null;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(ims + "/ims/profile").openConnection();
        connection.setRequestProperty("Authorization", authorization);
        if (connection.getResponseCode() != 200) {
            return null;
        }
        JsonObject profile;
        try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            profile = JsonParser.parseReader(reader).getAsJsonObject();
        }
        String email = profile.get("email").getAsString();
        for (JsonElement e : data.getAsJsonArray("users")) {
            if (e.getAsJsonObject().has("email") && e.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(email)) {
                return e.getAsJsonObject();
            }
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", nextId());
        user.addProperty("username", email.substring(0, email.indexOf('@')));
        user.add("display_name", profile.get("displayName"));
        user.add("first_name", profile.get("first_name"));
        user.add("last_name", profile.get("last_name"));
        user.add("adobe_id", profile.get("userId"));
        user.addProperty("email", email);
        user.addProperty("is_limited_account", false);
        data.getAsJsonArray("users").add(user);
        return user;
    }

    /** The viewer's list of this name ("appreciated", "following"), made empty when it has none. */
    private JsonArray mine(String name) {
        if (!viewer.has(name)) {
            viewer.add(name, new JsonArray());
        }
        return viewer.getAsJsonArray(name);
    }

    private int me() {
        return viewer.get("id").getAsInt();
    }

    private static boolean isWord(String segment) {
        return segment.matches("[a-z_]+");
    }

    private static int id(List<String> p, int index) {
        return Integer.parseInt(p.get(index));
    }

    // ---- projects

    /** One page of the tool's published projects: ordinal is the first index, per_page the count. */
    private Answer gallery(int toolId, HttpUrl url) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("projects")) {
            JsonObject project = e.getAsJsonObject();
            if (published(project) && contains(project.getAsJsonArray("tools"), toolId)) {
                all.add(project);
            }
        }
        int from = Math.min(intParam(url, "ordinal", 0), all.size());
        int to = Math.min(from + intParam(url, "per_page", 20), all.size());
        JsonArray entities = new JsonArray();
        for (JsonObject project : all.subList(from, to)) {
            JsonObject entity = new JsonObject();
            entity.add("id", project.get("id"));
            entity.add("name", project.get("name"));
            entities.add(entity);
        }
        return json(wrap("entities", entities));
    }

    /** By ids ("1|2", in that order), else by tools and search term q, page by page (page from 1). */
    private JsonArray searchProjects(HttpUrl url) {
        JsonArray result = new JsonArray();
        String ids = url.queryParameter("ids");
        if (ids != null) {
            for (String id : ids.split("\\|")) {
                JsonObject project = project(Integer.parseInt(id.trim()));
                if (project != null) {
                    result.add(render(project));
                }
            }
            return result;
        }
        String q = url.queryParameter("q");
        String tools = url.queryParameter("tools");
        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("projects")) {
            JsonObject project = e.getAsJsonObject();
            if (published(project) && (tools == null || contains(project.getAsJsonArray("tools"), Integer.parseInt(tools)))
                    && (q == null || matches(project, q))) {
                matches.add(project);
            }
        }
        return page(matches, url);
    }

    private JsonArray userProjects(int userId, HttpUrl url) {
        List<JsonObject> owned = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("projects")) {
            if (published(e.getAsJsonObject()) && contains(e.getAsJsonObject().getAsJsonArray("owners"), userId)) {
                owned.add(e.getAsJsonObject());
            }
        }
        return page(owned, url);
    }

    private JsonArray page(List<JsonObject> projects, HttpUrl url) {
        int perPage = intParam(url, "per_page", 12);
        int from = Math.min((Math.max(intParam(url, "page", 1), 1) - 1) * perPage, projects.size());
        JsonArray result = new JsonArray();
        for (JsonObject project : projects.subList(from, Math.min(from + perPage, projects.size()))) {
            result.add(render(project));
        }
        return result;
    }

    private static boolean matches(JsonObject project, String term) {
        String needle = term.toLowerCase(Locale.ROOT);
        if (project.get("name").getAsString().toLowerCase(Locale.ROOT).contains(needle)
                || project.get("description").getAsString().toLowerCase(Locale.ROOT).contains(needle)) {
            return true;
        }
        for (JsonElement tag : project.getAsJsonArray("tags")) {
            if (tag.getAsString().equalsIgnoreCase(term)) {
                return true;
            }
        }
        return false;
    }

    /** The project as the API sends it: owners expanded, the current user's flags filled in. */
    private JsonObject render(JsonObject project) {
        JsonObject out = project.deepCopy();
        JsonArray owners = new JsonArray();
        for (JsonElement ownerId : project.getAsJsonArray("owners")) {
            owners.add(renderUser(user(ownerId.getAsInt())));
        }
        out.add("owners", owners);
        out.addProperty("appreciated", viewer != null && contains(mine("appreciated"), project.get("id").getAsInt()) ? 1 : 0);
        out.remove("tools");
        return out;
    }

    private JsonObject renderUser(JsonObject user) {
        JsonObject out = user.deepCopy();
        for (String own : new String[] {"appreciated", "following", "email"}) {
            out.remove(own);
        }
        out.addProperty("is_following", viewer != null && contains(mine("following"), user.get("id").getAsInt()) ? 1 : 0);
        JsonObject sizes = new JsonObject();
        for (int size : new int[] {50, 115, 276}) {
            sizes.addProperty(String.valueOf(size), "{base}/images/user-" + user.get("id").getAsInt() + "-" + size + ".png");
        }
        JsonObject images = new JsonObject();
        images.add("sizes", sizes);
        out.add("images", images);
        return out;
    }

    private Answer appreciate(int projectId, boolean add) {
        JsonObject project = project(projectId);
        if (project == null) {
            return error(404, "no such project");
        }
        JsonArray appreciated = mine("appreciated");
        boolean was = contains(appreciated, projectId);
        if (add != was) {
            if (add) {
                appreciated.add(projectId);
            } else {
                remove(appreciated, projectId);
            }
            JsonObject stats = project.getAsJsonObject("stats");
            stats.addProperty("appreciations", stats.get("appreciations").getAsInt() + (add ? 1 : -1));
        }
        return ok();
    }

    private Answer removeProject(int projectId) {
        JsonObject project = project(projectId);
        if (project == null || !ownedByCurrentUser(project)) {
            return error(project == null ? 404 : 403, "cannot delete this project");
        }
        data.getAsJsonArray("projects").remove(project);
        return ok();
    }

    private Answer unpublish(int projectId, JsonObject params) {
        JsonObject project = project(projectId);
        if (project == null || !ownedByCurrentUser(project)) {
            return error(project == null ? 404 : 403, "cannot change this project");
        }
        if (params.has("published")) {
            project.addProperty("published", params.get("published").getAsInt());
        }
        return ok();
    }

    private Answer cloneProject(int projectId) {
        JsonObject project = project(projectId);
        if (project == null || !ownedByCurrentUser(project)) {
            return error(project == null ? 404 : 403, "cannot clone this project");
        }
        JsonObject copy = project.deepCopy();
        copy.addProperty("id", nextId());
        copy.addProperty("name", project.get("name").getAsString() + " (copy)");
        copy.addProperty("published", 0);
        data.getAsJsonArray("projects").add(copy);
        return ok();
    }

    private boolean ownedByCurrentUser(JsonObject project) {
        return contains(project.getAsJsonArray("owners"), me());
    }

    private static boolean published(JsonObject project) {
        return !project.has("published") || project.get("published").getAsInt() == 1;
    }

    // ---- comments

    /** The project's comments, newest first. */
    private JsonArray comments(int projectId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("comments")) {
            if (e.getAsJsonObject().get("project_id").getAsInt() == projectId) {
                found.add(e.getAsJsonObject());
            }
        }
        found.sort((a, b) -> Long.compare(b.get("created_on").getAsLong(), a.get("created_on").getAsLong()));
        JsonArray result = new JsonArray();
        for (JsonObject comment : found) {
            result.add(renderComment(comment));
        }
        return result;
    }

    private JsonObject renderComment(JsonObject comment) {
        JsonObject out = comment.deepCopy();
        out.add("user", renderUser(user(comment.get("user_id").getAsInt())));
        return out;
    }

    /** Adds the multipart field "comment" as the current user's comment. */
    private Answer postComment(int projectId, Request request) throws IOException {
        JsonObject project = project(projectId);
        if (project == null || project.get("allow_comments").getAsInt() != 1) {
            return error(project == null ? 404 : 403, "comments are closed");
        }
        String text = null;
        String type = request.contentType;
        String boundary = type == null ? null : type.replaceAll(".*boundary=", "");
        try (MultipartReader reader = new MultipartReader(new Buffer().write(request.body), boundary)) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                if (String.valueOf(part.headers().get("Content-Disposition")).contains("name=\"comment\"")) {
                    text = part.body().readUtf8();
                }
            }
        }
        if (text == null || text.trim().isEmpty()) {
            return error(400, "empty comment");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", nextId());
        comment.addProperty("project_id", projectId);
        comment.addProperty("user_id", me());
        comment.addProperty("comment", text.trim());
        comment.addProperty("created_on", System.currentTimeMillis() / 1000);
        data.getAsJsonArray("comments").add(comment);
        bumpComments(project, 1);
        return json(wrap("comment", renderComment(comment)));
    }

    /** Only the comment's author or an owner of the project may delete it. */
    private Answer deleteComment(int projectId, int commentId) {
        for (JsonElement e : data.getAsJsonArray("comments")) {
            JsonObject comment = e.getAsJsonObject();
            if (comment.get("id").getAsInt() == commentId && comment.get("project_id").getAsInt() == projectId) {
                JsonObject project = project(projectId);
                if (comment.get("user_id").getAsInt() != me() && (project == null || !ownedByCurrentUser(project))) {
                    return error(403, "not your comment");
                }
                data.getAsJsonArray("comments").remove(comment);
                if (project != null) {
                    bumpComments(project, -1);
                }
                return ok();
            }
        }
        return error(404, "no such comment");
    }

    private static void bumpComments(JsonObject project, int by) {
        JsonObject stats = project.getAsJsonObject("stats");
        stats.addProperty("comments", stats.get("comments").getAsInt() + by);
    }

    // ---- users

    private Answer userByAdobeId(String adobeId) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("adobe_id").getAsString().equals(adobeId)) {
                return json(wrap("user", renderUser(e.getAsJsonObject())));
            }
        }
        return error(404, "no such user");
    }

    private Answer follow(int userId, boolean add) {
        if (user(userId) == null) {
            return error(404, "no such user");
        }
        JsonArray following = mine("following");
        remove(following, userId);
        if (add) {
            following.add(userId);
        }
        return ok();
    }

    // ---- moodboards

    /** The current user's moodboards whose title contains q (all without q). */
    private JsonArray moodboards(String q) {
        JsonArray result = new JsonArray();
        for (JsonObject moodboard : myMoodboards()) {
            if (q == null || moodboard.get("title").getAsString().toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT))) {
                result.add(renderMoodboard(moodboard));
            }
        }
        return result;
    }

    private List<JsonObject> myMoodboards() {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("moodboards")) {
            if (viewer != null && e.getAsJsonObject().get("owner_id").getAsInt() == me()) {
                mine.add(e.getAsJsonObject());
            }
        }
        return mine;
    }

    private JsonObject renderMoodboard(JsonObject moodboard) {
        JsonObject out = new JsonObject();
        out.add("id", moodboard.get("id"));
        out.add("title", moodboard.get("title"));
        out.addProperty("project_count", moodboard.getAsJsonArray("projects").size());
        JsonArray owners = new JsonArray();
        owners.add(renderUser(user(moodboard.get("owner_id").getAsInt())));
        out.add("owners", owners);
        return out;
    }

    private Answer createMoodboard(JsonObject params) {
        String title = params.has("title") ? params.get("title").getAsString().trim() : "";
        if (title.isEmpty()) {
            return json(wrap("valid", 0));
        }
        JsonObject moodboard = new JsonObject();
        moodboard.addProperty("id", nextId());
        moodboard.addProperty("title", title);
        moodboard.addProperty("owner_id", me());
        moodboard.add("projects", new JsonArray());
        moodboard.add("modules", new JsonArray());
        moodboard.add("grid_items", new JsonArray());
        if (params.has("projects")) {
            for (String id : params.get("projects").getAsString().split("\\|")) {
                moodboard.getAsJsonArray("projects").add(Integer.parseInt(id.trim()));
            }
        }
        data.getAsJsonArray("moodboards").add(moodboard);
        JsonObject answer = wrap("valid", 1);
        answer.add("collection", renderMoodboard(moodboard));
        return json(answer);
    }

    /** Adds or removes the items ("1|2") of one kind; valid is 0 for a moodboard not the user's. */
    private Answer editMoodboard(int moodboardId, String kind, String ids, boolean add) {
        for (JsonObject moodboard : myMoodboards()) {
            if (moodboard.get("id").getAsInt() == moodboardId) {
                JsonArray items = moodboard.getAsJsonArray(kind);
                for (String id : ids.split("\\|")) {
                    int item = Integer.parseInt(id.trim());
                    remove(items, item);
                    if (add) {
                        items.add(item);
                    }
                }
                return json(wrap("valid", 1));
            }
        }
        return json(wrap("valid", 0));
    }

    private Answer report(String type, int id, Map<String, String> form) {
        if (!form.containsKey("reason")) {
            return error(400, "no reason");
        }
        JsonObject report = new JsonObject();
        report.addProperty("type", type);
        report.addProperty("id", id);
        report.addProperty("reason", Integer.parseInt(form.get("reason")));
        report.addProperty("message", form.get("message"));
        if (!data.has("reports")) {
            data.add("reports", new JsonArray());
        }
        data.getAsJsonArray("reports").add(report);
        return ok();
    }

    // ---- GraphQL

    private JsonObject graphQl(JsonObject request) {
        // Only operationName picks the answer and the query text is never read. Each operation
        // always gets the fixed shape built below, whatever fields it selects, while a GraphQL
        // server resolves and returns just the selected fields. An unknown name gives an errors
        // array with status 200.
        String operation = request.get("operationName").getAsString();
        JsonObject variables = request.has("variables") && request.get("variables").isJsonObject()
                ? request.getAsJsonObject("variables") : new JsonObject();
        JsonObject result = new JsonObject();
        switch (operation) {
            case "ImageSearch":
                result.add("data", imageSearch(variables));
                break;
            case "UserMoodboardsWithItem":
                result.add("data", userMoodboards(variables.get("itemId").getAsInt(), variables.get("itemType").getAsString()));
                break;
            case "BasicMoodboardInfo":
                result.add("data", basicMoodboards(variables.getAsJsonArray("ids")));
                break;
            default:
                JsonArray errors = new JsonArray();
                JsonObject error = new JsonObject();
                error.addProperty("message", "unknown operation " + operation);
                errors.add(error);
                result.add("errors", errors);
        }
        return result;
    }

    /** Image modules of the projects matching the term, first at a time after the cursor (an index). */
    private JsonObject imageSearch(JsonObject variables) {
        String term = variables.has("query") && !variables.get("query").isJsonNull() ? variables.get("query").getAsString() : null;
        int first = variables.get("first").getAsInt();
        int after = variables.has("after") && !variables.get("after").isJsonNull() ? Integer.parseInt(variables.get("after").getAsString()) : -1;
        List<JsonObject> nodes = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("projects")) {
            JsonObject project = e.getAsJsonObject();
            if (!published(project) || (term != null && !matches(project, term))) {
                continue;
            }
            for (JsonElement m : project.getAsJsonArray("modules")) {
                if (m.getAsJsonObject().get("type").getAsString().equals("image")) {
                    nodes.add(imageNode(project, m.getAsJsonObject()));
                }
            }
        }
        int from = Math.min(after + 1, nodes.size());
        int to = Math.min(from + first, nodes.size());
        JsonArray page = new JsonArray();
        nodes.subList(from, to).forEach(page::add);
        JsonObject pageInfo = typed("PageInfo");
        pageInfo.addProperty("hasNextPage", to < nodes.size());
        pageInfo.addProperty("endCursor", to > from ? String.valueOf(to - 1) : null);
        JsonObject search = typed("SearchResult");
        search.add("pageInfo", pageInfo);
        search.add("nodes", page);
        JsonObject out = new JsonObject();
        out.add("search", search);
        out.add("viewer", viewer());
        return out;
    }

    private JsonObject imageNode(JsonObject project, JsonObject module) {
        JsonObject node = typed("ImageModule");
        node.add("id", module.get("id"));
        JsonObject p = typed("Project");
        p.add("id", project.get("id"));
        p.add("name", project.get("name"));
        JsonArray owners = new JsonArray();
        for (JsonElement ownerId : project.getAsJsonArray("owners")) {
            JsonObject user = user(ownerId.getAsInt());
            JsonObject owner = typed("User");
            owner.add("id", user.get("id"));
            owner.add("displayName", user.get("display_name"));
            JsonObject images = typed("UserImageSizes");
            images.add("size_50", size("{base}/images/user-" + user.get("id").getAsInt() + "-50.png"));
            owner.add("images", images);
            owners.add(owner);
        }
        p.add("owners", owners);
        node.add("project", p);
        JsonObject sizes = typed("ImageModuleSizes");
        for (String size : new String[] {"size_disp", "size_fs", "size_hd", "size_max_1200", "size_max_158", "size_max_316",
                "size_max_632", "size_1400_opt_1", "size_2800_opt_1", "size_632_still"}) {
            sizes.add(size, size(module.get("src").getAsString()));
        }
        node.add("imageSizes", sizes);
        node.add("exifData", JsonNull.INSTANCE);
        return node;
    }

    /** The user's moodboards with their first item's image, and those that hold the item. */
    private JsonObject userMoodboards(int itemId, String itemType) {
        String kind = itemType.equals("PROJECT") ? "projects" : itemType.equals("MODULE") ? "modules" : "grid_items";
        JsonArray all = new JsonArray();
        JsonArray holding = new JsonArray();
        for (JsonObject moodboard : myMoodboards()) {
            JsonObject node = typed("Moodboard");
            node.add("id", moodboard.get("id"));
            node.add("name", moodboard.get("title"));
            JsonArray items = new JsonArray();
            JsonArray projects = moodboard.getAsJsonArray("projects");
            if (projects.size() > 0) {
                JsonObject cover = typed("ProjectCoverImageSizes");
                JsonObject project = project(projects.get(0).getAsInt());
                String url = project == null ? "{base}/images/moodboard.png" : project.getAsJsonObject("covers").getAsJsonObject("sizes").get("202").getAsString();
                cover.add("size_115", size(url));
                cover.add("size_202", size(url));
                cover.add("size_230", size(url));
                JsonObject item = typed("MoodboardItem");
                item.add("images", cover);
                items.add(item);
            }
            JsonObject itemsConnection = typed("MoodboardItemConnection");
            itemsConnection.add("nodes", items);
            node.add("items", itemsConnection);
            all.add(node);
            if (contains(moodboard.getAsJsonArray(kind), itemId)) {
                JsonObject id = typed("Moodboard");
                id.add("id", moodboard.get("id"));
                holding.add(id);
            }
        }
        JsonObject allConnection = typed("MoodboardConnection");
        allConnection.add("nodes", all);
        JsonObject holdingConnection = typed("MoodboardConnection");
        holdingConnection.add("nodes", holding);
        JsonObject viewer = viewer();
        viewer.add("allUserMoodboards", allConnection);
        viewer.add("moodboardsWithItemId", holdingConnection);
        JsonObject out = new JsonObject();
        out.add("viewer", viewer);
        return out;
    }

    private JsonObject basicMoodboards(JsonArray ids) {
        JsonArray result = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("moodboards")) {
            JsonObject moodboard = e.getAsJsonObject();
            if (contains(ids, moodboard.get("id").getAsInt())) {
                JsonObject node = typed("Moodboard");
                node.add("id", moodboard.get("id"));
                node.add("name", moodboard.get("title"));
                JsonObject user = user(moodboard.get("owner_id").getAsInt());
                JsonObject owner = typed("User");
                owner.add("id", user.get("id"));
                owner.add("displayName", user.get("display_name"));
                JsonArray owners = new JsonArray();
                owners.add(owner);
                node.add("owners", owners);
                result.add(node);
            }
        }
        JsonObject out = new JsonObject();
        out.add("moodboards", result);
        return out;
    }

    private JsonObject viewer() {
        JsonObject out = typed("User");
        out.add("id", viewer == null ? JsonNull.INSTANCE : viewer.get("id"));
        return out;
    }

    private static JsonObject typed(String typename) {
        JsonObject object = new JsonObject();
        object.addProperty("__typename", typename);
        return object;
    }

    private static JsonObject size(String url) {
        JsonObject size = typed("ImageSize");
        size.addProperty("url", url);
        return size;
    }

    // ---- images: a solid square per url, its colour taken from the name, so each picture differs

    private Answer image(String path) {
        // Every path under /images/ gets 200 and a 32-by-32 solid PNG coloured by the low 24 bits
        // of the path's CRC32, even when no data names that path. The service sends the stored
        // picture instead.
        CRC32 crc = new CRC32();
        crc.update(path.getBytes(StandardCharsets.UTF_8));
        int rgb = (int) crc.getValue() & 0xFFFFFF;
        return new Answer(200, "image/png", solidPng(32, rgb));
    }

    private static byte[] solidPng(int size, int rgb) {
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0;
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] compressed = new byte[raw.length + 64];
        int length = deflater.deflate(compressed);
        Buffer out = new Buffer().write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new Buffer().writeInt(size).writeInt(size).writeByte(8).writeByte(2).writeByte(0).writeByte(0).writeByte(0).readByteArray());
        chunk(out, "IDAT", java.util.Arrays.copyOf(compressed, length));
        chunk(out, "IEND", new byte[0]);
        return out.readByteArray();
    }

    private static void chunk(Buffer out, String type, byte[] content) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(content);
        out.writeInt(content.length).writeUtf8(type).write(content).writeInt((int) crc.getValue());
    }

    // ---- helpers

    private JsonObject project(int id) {
        for (JsonElement e : data.getAsJsonArray("projects")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject user(int id) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private int nextId() {
        int id = data.get("next_id").getAsInt();
        data.addProperty("next_id", id + 1);
        return id;
    }

    private static boolean contains(JsonArray array, int value) {
        for (JsonElement e : array) {
            if (e.getAsInt() == value) {
                return true;
            }
        }
        return false;
    }

    private static void remove(JsonArray array, int value) {
        for (int i = array.size() - 1; i >= 0; i--) {
            if (array.get(i).getAsInt() == value) {
                array.remove(i);
            }
        }
    }

    private static int intParam(HttpUrl url, String name, int fallback) {
        String value = url.queryParameter(name);
        return value == null ? fallback : Integer.parseInt(value);
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject out = new JsonObject();
        out.add(key, value);
        out.addProperty("http_code", 200);
        return out;
    }

    private static JsonObject wrap(String key, int value) {
        JsonObject out = new JsonObject();
        out.addProperty(key, value);
        out.addProperty("http_code", 200);
        return out;
    }

    private Answer ok() {
        JsonObject out = new JsonObject();
        out.addProperty("http_code", 200);
        return json(out);
    }

    private Answer error(int code, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("http_code", code);
        out.addProperty("message", message);
        return new Answer(code, "application/json", new Gson().toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private Answer json(JsonObject body) {
        // {base} in the data is replaced by this server's address, so every image URL in an answer
        // points back at this loopback server rather than at the service's image hosts.
        String text = new Gson().toJson(body).replace("{base}", base);
        return new Answer(200, "application/json", text.getBytes(StandardCharsets.UTF_8));
    }
}
