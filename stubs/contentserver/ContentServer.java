package contentserver;

import com.sun.net.httpserver.HttpExchange;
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
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Stand-in for the vendor's content server, which cannot be had: a small HTTP server on
 * 127.0.0.1 that serves a content folder and keeps what the app posts.
 *
 * Content folder: startup.json (the startup reply's data), scenes/ID.json (one scene each),
 * fences.json, variables.json (server variables by name), preview.json (preview logins: the
 * app's own key to the reply's data, an unknown key refused); any other file is served by GET.
 * Every request is recorded with its headers and form fields. Submits store their fields as
 * server variables, and /v2/variables answers from those.
 */
public final class ContentServer {
    /** One request as the server saw it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> headers;
        public final Map<String, String> fields;

        Request(String method, String path, Map<String, String> headers, Map<String, String> fields) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.fields = fields;
        }
    }

    private final File content;
    private final List<Request> received = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, JsonElement> variables = new ConcurrentHashMap<>();
    private final Map<String, Integer> statusOverrides = new ConcurrentHashMap<>();
    private HttpServer server;
    private volatile java.util.concurrent.CountDownLatch held;

    public ContentServer(File content) throws IOException {
        this.content = content;
        File vars = new File(content, "variables.json");
        if (vars.isFile()) {
            variables.putAll((JsonObject) parse(read(vars)));
        }
    }

    /** Starts on 127.0.0.1 at the given port (0 picks a free one) and returns "host:port". */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** The requests received on a path, oldest first. */
    public List<Request> received(String path) {
        List<Request> result = new ArrayList<>();
        synchronized (received) {
            for (Request request : received) {
                if (request.path.equals(path)) {
                    result.add(request);
                }
            }
        }
        return result;
    }

    /**
     * Answers the path with this HTTP status until it is cleared with 0; returns how many requests
     * on the path came before the change (each request is recorded and given its status at once).
     */
    public int setStatus(String path, int status) {
        synchronized (received) {
            if (status == 0) {
                statusOverrides.remove(path);
            } else {
                statusOverrides.put(path, status);
            }
            return received(path).size();
        }
    }

    /** Sets a server variable, as the vendor's backend would when its data changes. */
    public void setVariable(String name, String value) {
        variables.put(name, JsonElementKt.JsonPrimitive(value));
    }

    /**
     * Holds every reply until releaseReplies: requests are taken and recorded as they come, and
     * answered on release (for a caller that must finish something before the app hears back).
     */
    public void holdReplies() {
        held = new java.util.concurrent.CountDownLatch(1);
    }

    public void releaseReplies() {
        java.util.concurrent.CountDownLatch latch = held;
        held = null;
        if (latch != null) {
            latch.countDown();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        java.util.concurrent.CountDownLatch latch = held;
        if (latch != null) {
            try {
                latch.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        String path = exchange.getRequestURI().getPath();
        Map<String, String> headers = new LinkedHashMap<>();
        exchange.getRequestHeaders().forEach((key, values) -> headers.put(key.toLowerCase(), String.join(",", values)));
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> fields = parseForm(body);
        Integer status;
        synchronized (received) {
            received.add(new Request(exchange.getRequestMethod(), path, headers, fields));
            status = statusOverrides.get(path);
        }
        if (status != null) {
            send(exchange, status, "{\"success\":false}");
            return;
        }
        switch (path) {
            case "/v2/startup":
                reply(exchange, new File(content, "startup.json"));
                break;
            case "/v2/scene":
                reply(exchange, new File(content, "scenes/" + fields.get("sceneId") + ".json"));
                break;
            case "/v2/fences":
                File fences = new File(content, "fences.json");
                send(exchange, 200, fences.isFile() ? read(fences) : "{}");
                break;
            case "/v2/submit":
                Map<String, JsonElement> values = new LinkedHashMap<>();
                fields.forEach((name, value) -> {
                    if (!name.equals("session_key")) {
                        variables.put(name, JsonElementKt.JsonPrimitive(value));
                        values.put(name, variables.get(name));
                    }
                });
                send(exchange, 200, success(new JsonObject(Collections.singletonMap("values", new JsonObject(values)))));
                break;
            case "/v2/variables":
                Map<String, JsonElement> known = new LinkedHashMap<>();
                List<JsonElement> unknown = new ArrayList<>();
                for (JsonElement name : (JsonArray) parse(fields.getOrDefault("vars", "[]"))) {
                    String key = ((JsonPrimitive) name).getContent();
                    if (variables.containsKey(key)) {
                        known.put(key, variables.get(key));
                    } else {
                        unknown.add(name);
                    }
                }
                Map<String, JsonElement> data = new LinkedHashMap<>();
                data.put("values", new JsonObject(known));
                data.put("names", new JsonArray(unknown));
                send(exchange, 200, success(new JsonObject(data)));
                break;
            case "/v2/preview/login":
                File previews = new File(content, "preview.json");
                JsonElement account = previews.isFile()
                        ? ((JsonObject) parse(read(previews))).get(headers.getOrDefault("authentication", "").replaceFirst("^key=", ""))
                        : null;
                send(exchange, 200, account != null ? success(account) : "{\"success\":false}");
                break;
            case "/v2/trigger":
            case "/v2/reports":
                send(exchange, 200, "{\"success\":true}");
                break;
            default:
                File file = new File(content, path);
                if (file.isFile() && file.getCanonicalPath().startsWith(content.getCanonicalPath())) {
                    byte[] bytes = Files.readAllBytes(file.toPath());
                    exchange.sendResponseHeaders(200, bytes.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(bytes);
                    }
                } else {
                    send(exchange, 404, "{\"success\":false}");
                }
        }
    }

    private void reply(HttpExchange exchange, File data) throws IOException {
        if (data.isFile()) {
            send(exchange, 200, success(parse(read(data))));
        } else {
            send(exchange, 200, "{\"success\":false}");
        }
    }

    private static String success(JsonElement data) {
        Map<String, JsonElement> reply = new LinkedHashMap<>();
        reply.put("success", JsonElementKt.JsonPrimitive(true));
        reply.put("data", data);
        return new JsonObject(reply).toString();
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static JsonElement parse(String text) {
        return Json.Default.parseToJsonElement(text);
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** Runs the server on a content folder: java contentserver.ContentServer DIR [PORT]. */
    public static void main(String[] args) throws IOException {
        ContentServer server = new ContentServer(new File(args[0]));
        System.out.println("content server on " + server.start(args.length > 1 ? Integer.parseInt(args[1]) : 8080));
    }
}
