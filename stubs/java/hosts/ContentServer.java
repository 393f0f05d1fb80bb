// Stands in for the content server the app logs in to (an Xtream-style player_api.php, XMLTV and
// media files), on 127.0.0.1 only, answering from a data folder (sample: stubs/data):
//   accounts.json           [{username, password, status, exp_date (epoch seconds or null), message}]
//   {live,vod,series}_categories.json, live_streams.json, vod_streams.json, series.json (arrays)
//   vod_info.json, series_info.json   {"<vod_id|series_id>": {...info...}}
//   xmltv.xml, media/{live,movie,series}/<id>.<ext>, media/files/<name> (images)
// "{server}" in a JSON file is replaced by the server's base URL.
package hosts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/** A small working Xtream-style server over a data folder. */
public final class ContentServer implements HttpHandler {
    private static final int LATEST = 20;

    private final File data;
    private final HttpServer server;

    private ContentServer(File data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this);
        server.setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "content-server");
                thread.setDaemon(true);
                return thread;
            }
        }));
        server.start();
    }

    /** Serves the data folder on 127.0.0.1 (port 0: any free port). */
    public static ContentServer start(File data, int port) throws IOException {
        return new ContentServer(data, port);
    }

    /** Starts on a free port and points the native stand-in at it (system property app.server). */
    public static ContentServer startForApp(File data) throws IOException {
        ContentServer contentServer = start(data, 0);
        System.setProperty("app.server", contentServer.baseUrl());
        return contentServer;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Usage: ContentServer [data folder, default stubs/data] [port, default 8080]. */
    public static void main(String[] args) throws IOException {
        File folder = new File(args.length > 0 ? args[0] : "stubs/data");
        ContentServer contentServer = start(folder, args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Content server at " + contentServer.baseUrl() + " serving " + folder);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String[] parts = path.split("/");
            if (path.equals("/player_api.php")) {
                api(exchange, query);
            } else if (path.equals("/xmltv.php")) {
                if (account(exchange, query.get("username"), query.get("password"))) {
                    // Sends the saved file unchanged; an Xtream panel builds its XMLTV guide from
                    // its own programme data.
                    file(exchange, new File(data, "xmltv.xml"));
                }
            } else if (parts.length == 5 && (parts[1].equals("live") || parts[1].equals("movie")
                    || parts[1].equals("series"))) {
                if (account(exchange, parts[2], parts[3])) {
                    file(exchange, new File(new File(data, "media/" + parts[1]), parts[4]));
                }
            } else if (parts.length == 3 && parts[1].equals("files")) {
                file(exchange, new File(data, "media/files/" + parts[2]));
            } else {
                send(exchange, 404, "text/plain", "Not found");
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    private void api(HttpExchange exchange, Map<String, String> query) throws IOException {
        String action = query.get("action");
        if (action == null || action.isEmpty()) {
            send(exchange, 200, "application/json", login(query.get("username"), query.get("password")).toString());
            return;
        }
        if (!account(exchange, query.get("username"), query.get("password"))) {
            return;
        }
        JsonElement reply;
        switch (action) {
            case "get_live_categories":
            case "get_vod_categories":
            case "get_series_categories":
                reply = read(action.substring(4) + ".json");
                break;
            case "get_live_streams":
                reply = byCategory(read("live_streams.json"), query.get("category_id"));
                break;
            case "get_vod_streams":
                reply = byCategory(read("vod_streams.json"), query.get("category_id"));
                break;
            case "get_series":
                reply = byCategory(read("series.json"), query.get("category_id"));
                break;
            case "get_vod_info":
                reply = read("vod_info.json").getAsJsonObject().get(String.valueOf(query.get("vod_id")));
                break;
            case "get_series_info":
                reply = read("series_info.json").getAsJsonObject().get(String.valueOf(query.get("series_id")));
                break;
            case "get_vod_latest":
                reply = latest(read("vod_streams.json"), "added");
                break;
            case "get_series_latest":
                reply = latest(read("series.json"), "last_modified");
                break;
            default:
                send(exchange, 400, "text/plain", "Unknown action");
                return;
        }
        if (reply == null) {
            send(exchange, 404, "application/json", "[]");
        } else {
            send(exchange, 200, "application/json", reply.toString());
        }
    }

    /** The login answer; a stored active account past its expiry is reported "Expired". */
    private JsonObject login(String username, String password) throws IOException {
        JsonObject answer = new JsonObject();
        JsonObject user = new JsonObject();
        answer.add("user_info", user);
        JsonObject stored = find(username, password);
        if (stored == null) {
            user.addProperty("auth", 0);
            return answer;
        }
        String status = text(stored, "status");
        String expiry = text(stored, "exp_date");
        if ("Active".equals(status) && number(expiry) > 0L
                && number(expiry) * 1000L <= System.currentTimeMillis()) {
            status = "Expired";
        }
        // user_info carries only these fields here; an Xtream panel also sends others such as
        // max_connections, active_cons, is_trial, created_at and allowed_output_formats.
        user.addProperty("username", username);
        user.addProperty("password", password);
        user.addProperty("message", text(stored, "message"));
        user.addProperty("auth", 1);
        user.addProperty("status", status);
        user.add("exp_date", stored.get("exp_date"));
        JsonObject serverInfo = new JsonObject();
        // Fixed values: the url is always the loopback address and the time zone always UTC, where
        // an Xtream panel reports its own host and configured zone; fields such as https_port,
        // rtmp_port and time_now are left out.
        serverInfo.addProperty("url", "127.0.0.1");
        serverInfo.addProperty("port", String.valueOf(server.getAddress().getPort()));
        serverInfo.addProperty("server_protocol", "http");
        serverInfo.addProperty("timezone", "UTC");
        serverInfo.addProperty("timestamp_now", System.currentTimeMillis() / 1000L);
        answer.add("server_info", serverInfo);
        return answer;
    }

    /** Content only for an active, unexpired account; otherwise 401 with the login answer. */
    private boolean account(HttpExchange exchange, String username, String password) throws IOException {
        JsonObject answer = login(username, password);
        JsonObject user = answer.getAsJsonObject("user_info");
        if (user.get("auth").getAsInt() == 1 && "Active".equals(text(user, "status"))) {
            return true;
        }
        send(exchange, 401, "application/json", answer.toString());
        return false;
    }

    private JsonObject find(String username, String password) throws IOException {
        for (JsonElement element : read("accounts.json").getAsJsonArray()) {
            JsonObject stored = element.getAsJsonObject();
            if (text(stored, "username").equals(username) && text(stored, "password").equals(password)) {
                return stored;
            }
        }
        return null;
    }

    private static JsonArray byCategory(JsonElement all, String categoryId) {
        JsonArray items = all.getAsJsonArray();
        if (categoryId == null || categoryId.isEmpty()) {
            return items;
        }
        JsonArray matching = new JsonArray();
        for (JsonElement item : items) {
            if (categoryId.equals(text(item.getAsJsonObject(), "category_id"))) {
                matching.add(item);
            }
        }
        return matching;
    }

    /** The newest items first by the epoch-seconds field, at most LATEST. */
    private static JsonArray latest(JsonElement all, final String field) {
        List<JsonElement> items = new ArrayList<>();
        for (JsonElement item : all.getAsJsonArray()) {
            items.add(item);
        }
        items.sort(new Comparator<JsonElement>() {
            @Override
            public int compare(JsonElement a, JsonElement b) {
                return Long.compare(number(text(b.getAsJsonObject(), field)), number(text(a.getAsJsonObject(), field)));
            }
        });
        JsonArray newest = new JsonArray();
        for (int i = 0; i < items.size() && i < LATEST; i++) {
            newest.add(items.get(i));
        }
        return newest;
    }

    private static long number(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private JsonElement read(String name) throws IOException {
        String json = new String(Files.readAllBytes(new File(data, name).toPath()), StandardCharsets.UTF_8);
        return JsonParser.parseString(json.replace("{server}", baseUrl()));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw == null) {
            return values;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    private static void file(HttpExchange exchange, File file) throws IOException {
        if (!file.isFile()) {
            send(exchange, 404, "text/plain", "Not found");
            return;
        }
        String type = Files.probeContentType(file.toPath());
        byte[] body = Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void send(HttpExchange exchange, int code, String type, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
