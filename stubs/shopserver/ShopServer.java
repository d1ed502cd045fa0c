// Stand-in for the shop's server, which can't be had: a small working replacement on the JDK's
// com.sun.net.httpserver for the endpoints the app's jobs call. Its state lives in memory, seeded
// from shop-data.json beside this file (ShopData); the *Endpoints classes do the real work of each
// endpoint. Tests start it in-process on a free port; `main` runs it as a process.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ShopServer {

    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** One request: its path groups, query, headers and JSON body. */
    public static final class Call {
        private final Matcher matcher;
        private final Map<String, String> query;
        private final HttpExchange exchange;
        private final String body;

        Call(Matcher matcher, Map<String, String> query, HttpExchange exchange, String body) {
            this.matcher = matcher;
            this.query = query;
            this.exchange = exchange;
            this.body = body;
        }

        public String path(int group) {
            return URLDecoder.decode(matcher.group(group), StandardCharsets.UTF_8);
        }

        public String query(String name, String fallback) {
            String value = query.get(name.toLowerCase());
            return value == null || value.isEmpty() ? fallback : value;
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public JsonElement json() {
            return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body);
        }

        /** A form post: a JSON array of {"Key":…,"Value":…}. */
        public Map<String, String> form() {
            Map<String, String> form = new LinkedHashMap<>();
            for (JsonElement e : json().getAsJsonArray()) {
                JsonObject kv = e.getAsJsonObject();
                form.put(kv.get("Key").getAsString(), kv.get("Value").isJsonNull() ? "" : kv.get("Value").getAsString());
            }
            return form;
        }

        /** Who is asking: the logged-in customer of the token, else the device. */
        public String customer(ShopData data) {
            String token = header("token");
            String customer = token == null ? null : data.customerOfToken(token);
            return customer != null ? customer : "device:" + header("DeviceId");
        }

        /** This call with more query parameters (e.g. what a JSON body carries), taking precedence. */
        public Call withQuery(Map<String, String> more) {
            Map<String, String> merged = new LinkedHashMap<>(query);
            more.forEach((k, v) -> merged.put(k.toLowerCase(), v));
            return new Call(matcher, merged, exchange, body);
        }
    }

    /** A reply with a status other than 200. */
    public static final class Reply {
        final int status;
        final Object body;

        public Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    public final ShopData data;

    private ShopServer(int port) throws IOException {
        data = ShopData.load();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        data.root = url();
        CatalogEndpoints.register(this);
        AccountEndpoints.register(this);
        MoreEndpoints.register(this);
        ListEndpoints.register(this);
        ProductEndpoints.register(this);
        SearchEndpoints.register(this);
        CartEndpoints.register(this);
        CheckoutEndpoints.register(this);
        OrderEndpoints.register(this);
        DeviceEndpoints.register(this);
        http.start();
    }

    /** Starts a server on this machine's loopback address; port 0 picks a free one. */
    public static ShopServer start(int port) throws IOException {
        return new ShopServer(port);
    }

    /** The root URL, ending in "/": what the app's setting "oskzay.server" takes. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Adds an endpoint; path is a regular expression over the path after the leading "/". */
    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path, Pattern.CASE_INSENSITIVE), handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status;
        Object body;
        try {
            String path = exchange.getRequestURI().getRawPath().substring(1);
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Route found = null;
            Matcher matcher = null;
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(path);
                if (m.matches() && route.method.equalsIgnoreCase(exchange.getRequestMethod())) {
                    found = route;
                    matcher = m;
                    break;
                }
            }
            if (found == null) {
                status = 404;
                body = errors(404, "No such endpoint: " + exchange.getRequestMethod() + " /" + path);
            } else {
                Object result = found.handler.handle(new Call(matcher, query, exchange, text));
                if (result instanceof Reply) {
                    status = ((Reply) result).status;
                    body = ((Reply) result).body;
                } else {
                    status = 200;
                    body = result;
                }
            }
        } catch (Exception e) {
            status = 500;
            body = errors(500, String.valueOf(e));
        }
        byte[] bytes = (body instanceof byte[]) ? (byte[]) body : GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", body instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            query.put(key.toLowerCase(), value);
        }
        return query;
    }

    /** The envelope every answer of the shop's API shares: StatusCode 200 and no errors. */
    public static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("StatusCode", 200);
        o.add("ErrorList", new JsonArray());
        o.addProperty("SuccessMessage", "");
        return o;
    }

    public static JsonObject errors(int status, String... messages) {
        JsonObject o = new JsonObject();
        o.addProperty("StatusCode", status);
        JsonArray list = new JsonArray();
        for (String m : messages) list.add(m);
        o.add("ErrorList", list);
        return o;
    }

    public static Reply notFound(String message) {
        return new Reply(404, errors(404, message));
    }

    /** Runs the server as a process: java shopserver.ShopServer [port] (default 8080). */
    public static void main(String[] args) throws IOException {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shop server at " + server.url());
    }
}
