// Stand-in of the app's backend server, written for this project: it answers the app's HttpApi
// endpoints on loopback from in-memory data loaded from seed.json, so the app runs on this machine.
package com.sellafen.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The server: one route table (path -> handler), one dispatcher that wraps every answer in the
 * HttpResult envelope {"code","msg","body"}, and static entry points for tests and manual runs.
 */
public class BackendServer {

    /** A route's code: reads the call, returns the body (a JsonElement or any Gson-able object). */
    public interface Handler {
        Object handle(Call call) throws Fail;
    }

    /** An error answer: the envelope carries this code and message and a null body. */
    public static class Fail extends Exception {
        final String code;

        public Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its JSON body, its apiToken header, and the store it runs against. */
    public static class Call {
        public final JsonObject req;
        public final String token;
        public final Store store;
        /** The envelope's msg on success; a handler may set its own. */
        public String msg = "操作成功";
        /** The server's base URL, e.g. http://127.0.0.1:PORT. */
        public final String base;

        Call(JsonObject req, String token, Store store, String base) {
            this.req = req;
            this.token = token;
            this.store = store;
            this.base = base;
        }

        /** The logged-in account named by the token; "20003" (login timed out) without one. */
        public JsonObject agent() throws Fail {
            JsonObject a = store.accountForToken(token);
            if (a == null) {
                throw new Fail("20003", "登录超时，请重新登录");
            }
            return a;
        }

        public String str(String name) {
            return Json.str(req, name);
        }

        public int num(String name, int def) {
            return Json.num(req, name, def);
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static volatile BackendServer running;

    private final Map<String, Handler> routes = new TreeMap<>();
    private final Store store;
    private String baseUrl;

    BackendServer() throws IOException {
        store = new Store();
        AccountRoutes.register(routes);
        WalletRoutes.register(routes);
        ShopRoutes.register(routes);
        TerminalRoutes.register(routes);
        TradeRoutes.register(routes);
    }

    /** Starts the server on 127.0.0.1 at a free port (once per JVM) and returns its base URL. */
    public static synchronized String start() throws IOException {
        if (running == null) {
            final BackendServer s = new BackendServer();
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            http.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    s.serve(exchange);
                }
            });
            http.setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "backend-stand-in");
                    t.setDaemon(true);
                    return t;
                }
            }));
            InetSocketAddress a = http.getAddress();
            s.baseUrl = "http://" + a.getAddress().getHostAddress() + ":" + a.getPort();
            http.start();
            running = s;
        }
        return running.baseUrl;
    }

    /** Reloads the seed data and forgets tokens, captchas and SMS codes (the RSA key pair stays). */
    public static void reset() throws IOException {
        BackendServer s = running;
        if (s != null) {
            s.store.load();
        }
    }

    private static Store store() {
        BackendServer s = running;
        if (s == null) {
            throw new IllegalStateException("BackendServer is not running");
        }
        return s.store;
    }

    /** The code of the last SMS "sent" (to any mobile), or null. */
    public static String lastSmsCode() {
        return store().lastSmsCode;
    }

    /** The text of the last image captcha handed out, or null. */
    public static String lastCaptchaCode() {
        return store().lastCaptchaCode;
    }

    /** Logs the account with this mobile in without a password and returns a fresh token. */
    public static String tokenFor(String mobile) {
        return store().issueToken(mobile);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/download/")) {
            // The app-update download (appUpgrade's url): a few bytes standing in for the apk.
            byte[] apk = ("apk stand-in " + path).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            ex.sendResponseHeaders(200, apk.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(apk);
            }
            return;
        }
        JsonObject envelope = new JsonObject();
        int status = 200;
        try {
            Handler h = routes.get(path);
            if (h == null) {
                status = 404;
                throw new Fail("99999", "no such endpoint: " + path);
            }
            Call call = new Call(readBody(ex), ex.getRequestHeaders().getFirst("apiToken"), store, baseUrl);
            Object body;
            synchronized (store) {
                body = h.handle(call);
            }
            envelope.addProperty("code", "1");
            envelope.addProperty("msg", call.msg);
            envelope.add("body", body instanceof JsonElement ? (JsonElement) body : GSON.toJsonTree(body));
        } catch (Fail f) {
            envelope.addProperty("code", f.code);
            envelope.addProperty("msg", f.getMessage());
            envelope.add("body", JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            e.printStackTrace();
            envelope.addProperty("code", "99999");
            envelope.addProperty("msg", "服务器异常: " + e);
            envelope.add("body", JsonNull.INSTANCE);
        }
        byte[] out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The request body as a JSON object: JSON as sent, a form body as strings, else empty. */
    private static JsonObject readBody(HttpExchange ex) throws IOException {
        String text;
        try (InputStream in = ex.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
        if (text.isEmpty()) {
            return new JsonObject();
        }
        if (text.startsWith("{")) {
            return JsonParser.parseString(text).getAsJsonObject();
        }
        JsonObject form = new JsonObject();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    /** Starts the server, prints its URL and keeps running (for manual runs). */
    public static void main(String[] args) throws Exception {
        System.out.println(start());
        System.out.flush();
        Thread.currentThread().join();
    }
}
