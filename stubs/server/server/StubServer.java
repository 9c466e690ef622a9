/*
 * Stand-in for the app's REST server, which can't be had here: a small HTTP server on 127.0.0.1
 * with its data in memory, seeded from stubs/server/seed.json. The routes of each part of the app
 * are registered by the *Routes classes beside this file; each reply is computed from the stored
 * data and the request. As the HTTP proxy of the app's image hosts (*.example), it serves their
 * pictures. Start it alone with a port as the argument, or in-process with start(0).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StubServer {

    /**
     * One endpoint: its reply is a JsonElement (sent as JSON), a String (sent as raw text), bytes,
     * or an Integer, an HTTP status sent with no body.
     */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    /** A request as the routes read it. */
    public static class Request {
        public final Map<String, String> form = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public byte[] body;

        /** The body as a JSON object (a Gson @Body). */
        public JsonObject json() {
            return new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    static final File HOME = new File(new File("stubs", "server").exists() ? "stubs/server" : ".");
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final HttpServer http;

    private StubServer(int port) throws IOException {
        JsonObject seed = new JsonParser().parse(new InputStreamReader(
                Files.newInputStream(new File(HOME, "seed.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : e.getValue().getAsJsonArray()) {
                rows.add(row.getAsJsonObject());
            }
            tables.put(e.getKey(), rows);
        }
        PublicRoutes.register(this);
        TeacherRoutes.register(this);
        HistoryRoutes.register(this);
        CourseRoutes.register(this);
        QuizRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
    }

    /** Starts a server with freshly seeded data on the port (0 for a free one). */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server at " + server.url());
    }

    /** The base address, ending in "/", as the app's service generators need it. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The stored rows of a table; a table not in the seed starts empty. */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Registers the reply to a path (after percent-decoding, without the leading "/"). */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The next free id of a table's id column. */
    public synchronized int nextId(String table, String idKey) {
        int max = 0;
        for (JsonObject row : table(table)) {
            max = Math.max(max, row.get(idKey).getAsInt());
        }
        return max + 1;
    }

    /** Stores a row under the table's next id and gives it back, as the server's inserts answer. */
    public synchronized JsonObject insert(String table, String idKey, JsonObject row) {
        row.addProperty(idKey, nextId(table, idKey));
        table(table).add(row);
        return row;
    }

    /** The rows whose key has the given value, as a JSON array. */
    public synchronized JsonArray where(String table, String key, String value) {
        JsonArray found = new JsonArray();
        for (JsonObject row : table(table)) {
            if (row.has(key) && row.get(key).getAsString().equals(value)) {
                found.add(row);
            }
        }
        return found;
    }

    /** Every row of a table, as a JSON array. */
    public synchronized JsonArray all(String table) {
        return new Gson().toJsonTree(table(table)).getAsJsonArray();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8").substring(1);
        Request request = new Request();
        request.body = exchange.getRequestBody().readAllBytes();
        exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.get(0)));
        String type = request.headers.getOrDefault("content-type", "");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : new String(request.body, StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) {
                    request.form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
                }
            }
        }
        Object reply;
        String contentType = "application/json; charset=utf-8";
        try {
            Route route = routes.get(path);
            synchronized (this) {
                // An absolute request URI comes from a client that uses this server as the proxy
                // of the image hosts: their pictures lie under files/ at the request's path.
                reply = route != null ? route.handle(request)
                        : staticFile(exchange.getRequestURI().isAbsolute() ? "files/" + path : path);
            }
        } catch (Exception e) {
            reply = e.toString();
        }
        byte[] bytes;
        if (reply instanceof Integer) {
            bytes = new byte[0];
        } else if (reply instanceof byte[]) {
            bytes = (byte[]) reply;
            contentType = "application/octet-stream";
        } else if (reply instanceof String) {
            bytes = ((String) reply).getBytes(StandardCharsets.UTF_8);
            contentType = "text/plain; charset=utf-8";
        } else {
            bytes = new Gson().toJson(reply == null ? new JsonArray() : reply).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(reply == NOT_FOUND ? 404 : reply instanceof Integer ? (Integer) reply : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static final byte[] NOT_FOUND = new byte[0];

    /** A file under stubs/server/files/ (the course files, the image hosts' pictures), or 404 for any other path. */
    private Object staticFile(String path) throws IOException {
        File file = new File(HOME, path);
        if (!path.startsWith("files/") || path.contains("..") || !file.isFile()) {
            return NOT_FOUND;
        }
        return Files.readAllBytes(file.toPath());
    }
}
