// Part of the backend stand-in (the app's real backend is not served): HTTP server, routing, envelope, auth.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's backend: REST under one base URL (envelope {code,msg,data}; 200 ok, 400 failure, 600
 * log in again), the static pages, the served files, and an MQTT broker for the live pushes.
 */
public class Backend {
    /**
     * Every request goes to one handler. Paths under /files/ return stored bytes, paths ending
     * .html return pages built by AccountApi, and any other path must match a route that start
     * registered through the four Api classes, or it gets 404. Query and body parameters merge
     * into Req.p, and the ApiAuthorization header finds the admin in store.tokens. A route not
     * marked open then answers code 600 when there is no admin. Handlers run under the store's
     * lock, one at a time. A thrown Fail becomes an envelope with its code, message and null data,
     * still sent as HTTP 200, while other runtime errors give HTTP 500.
     */
    static final int OK = 200, FAIL = 400, NEED_LOGIN = 600;

    interface Api {
        Map<String, Object> handle(Req r);
    }

    /** One request: its parameters (query and body merged) and, with a known token, its admin. */
    static class Req {
        final Map<String, String> p = new HashMap<>();
        Store.Admin admin;
        Store.Org org;

        String get(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        boolean has(String key) {
            return p.containsKey(key);
        }
    }

    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    final Store store = new Store();
    final Mqtt mqtt = new Mqtt(store);
    private final Map<String, Api> routes = new HashMap<>();
    private final Map<String, Boolean> open = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer server;
    private ExecutorService executor;

    public static void main(String[] args) throws IOException {
        int http = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int mqtt = args.length > 1 ? Integer.parseInt(args[1]) : 1883;
        Backend b = start(http, mqtt);
        System.out.println("Backend stand-in at " + b.url() + " (MQTT 127.0.0.1:" + b.store.mqttPort + ")");
        System.out.println("Log in with 13800000000 / abc12345 (organisation code 100001)");
    }

    /** Starts the HTTP server and the MQTT broker; 0 picks a free port. */
    public static Backend start(int httpPort, int mqttPort) throws IOException {
        Backend b = new Backend();
        b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        b.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        });
        b.server.setExecutor(b.executor);
        b.server.createContext("/", b::serve);
        b.store.baseUrl = "http://127.0.0.1:" + b.server.getAddress().getPort();
        b.store.mqttPort = b.mqtt.start(mqttPort);
        AccountApi.register(b);
        PeopleApi.register(b);
        DeviceApi.register(b);
        HistoryApi.register(b);
        b.server.start();
        return b;
    }

    public String url() {
        return store.baseUrl;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        mqtt.stop();
    }

    /** The last code texted to a phone (what the phone's owner would read). */
    public String smsCode(String phone) {
        synchronized (store) {
            return store.sms.get(phone);
        }
    }

    /** Publishes a new app version (its apk is served under /files). */
    public void setApkVersion(String num, String note) {
        synchronized (store) {
            store.apkNum = num;
            store.apkNote = note;
            AccountApi.makeApk(store);
        }
    }

    /** A route that needs a token unless needsToken is false. */
    void route(String path, boolean needsToken, Api api) {
        routes.put(path, api);
        open.put(path, !needsToken);
    }

    static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", OK);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    static Fail fail(String msg) {
        return new Fail(FAIL, msg);
    }

    /** A JSON object from key, value pairs. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        }
        return m;
    }

    /** A JSON array (a plain ArrayList, which Gson writes on any JDK). */
    static List<Object> list(Object... items) {
        return new ArrayList<>(java.util.Arrays.asList(items));
    }

    /** One page (pageNum from 1) of rows, with pageCount = the number of all rows. */
    static Map<String, Object> page(Req r, List<?> rows) {
        int num = Math.max(1, toInt(r.get("pageNum"), 1));
        int size = Math.max(1, toInt(r.get("pageSize"), 20));
        long from = Math.min((long) (num - 1) * size, rows.size());
        long to = Math.min(from + size, rows.size());
        return m("pageCount", rows.size(), "list", new ArrayList<>(rows.subList((int) from, (int) to)));
    }

    static int toInt(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            // The raw target: "//api/..." would otherwise parse as a host name.
            String path = "/" + ex.getRequestURI().toString().replaceAll("[?#].*", "").replaceAll("^/+", "");
            if (path.startsWith("/files/")) {
                byte[] bytes;
                synchronized (store) {
                    bytes = store.files.get(path.substring(7));
                }
                send(ex, bytes == null ? 404 : 200, type(path), bytes == null ? new byte[0] : bytes);
                return;
            }
            if (path.endsWith(".html")) {
                String page;
                synchronized (store) {
                    page = AccountApi.page(path, store);
                }
                send(ex, page == null ? 404 : 200, "text/html; charset=utf-8",
                        (page == null ? "" : page).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Api api = routes.get(path);
            Map<String, Object> reply;
            if (api == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = new Req();
            params(ex.getRequestURI().getRawQuery(), r.p);
            body(ex, r.p);
            synchronized (store) {
                try {
                    r.admin = store.tokens.get(ex.getRequestHeaders().getFirst("ApiAuthorization"));
                    r.org = r.admin == null ? null : r.admin.org;
                    if (r.admin == null && !open.get(path)) {
                        throw new Fail(NEED_LOGIN, "登录已失效，请重新登录");
                    }
                    reply = api.handle(r);
                } catch (Fail f) {
                    reply = m("code", f.code, "msg", f.getMessage());
                    reply.put("data", null);
                }
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String type(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".mp4")) return "video/mp4";
        if (path.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "image/jpeg";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A JSON object body, or a form body, into p (values as strings). */
    private static void body(HttpExchange ex, Map<String, String> p) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
        }
        String text = new String(buf.toByteArray(), StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            JsonObject o = JsonParser.parseString(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if (!e.getValue().isJsonNull()) {
                    p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
        } else if (!text.isEmpty()) {
            params(text, p);
        }
    }

    private static void params(String query, Map<String, String> p) throws UnsupportedEncodingException {
        if (query == null) {
            return;
        }
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                p.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
    }
}
