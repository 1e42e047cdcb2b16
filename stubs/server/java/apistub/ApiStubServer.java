// A stand-in of the app's API server for the tests and the start, NOT the real server. It answers
// every @POST path of ApiInterface under /api/ with Gson JSON in the shapes of the app's models,
// working on in-memory data loaded from seed.json (see StubData), and serves uploaded photos.
package apistub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.Executors;

public final class ApiStubServer {

    /** A seed user's login name and password that sign in (see seed.json). */
    public static final String SEED_USER = "rep.demo";
    public static final String SEED_PASSWORD = "demo123";

    static final String AUTH_KEY = "YOUR_AUTH_KEY";   // what the app sends as AuthKey
    static final int BAD_AUTH_KEY = 1, BAD_BODY = 2;
    private static final Set<String> NO_TOKEN = Set.of("Users/SignIn", "Users/ForgetPassword");

    private static HttpServer server;
    private static String root;      // http://127.0.0.1:<port>/
    private static StubData data;

    private ApiStubServer() {
    }

    /** Starts the server once per JVM on 127.0.0.1 and a free port; returns "http://127.0.0.1:<port>/api/". */
    public static synchronized String start() {
        if (server == null) {
            try {
                HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                s.createContext("/api/", ApiStubServer::api);
                s.createContext("/photos/", ApiStubServer::photo);
                s.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "api-stub");
                    t.setDaemon(true);
                    return t;
                }));
                // Started from a daemon thread so that the dispatcher thread is a daemon too and
                // never keeps a finished test JVM alive.
                Thread starter = new Thread(s::start, "api-stub-start");
                starter.setDaemon(true);
                starter.start();
                starter.join();
                root = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
                data = new StubData(root);
                server = s;
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("cannot start the API stand-in", e);
            }
        }
        return root + "api/";
    }

    /** Reloads the seed data (and forgets tokens and photos); the port stays. */
    public static synchronized void reset() {
        start();
        data = new StubData(root);
    }

    private static void api(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().substring("/api/".length());
            if (!ex.getRequestMethod().equals("POST")) {
                send(ex, 405, StubData.result(BAD_BODY, "Use POST"));
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject answer;
            int status = 200;
            synchronized (ApiStubServer.class) {
                try {
                    answer = answer(path, body);
                } catch (StubData.ApiError e) {
                    answer = StubData.result(e.code, e.getMessage());
                    if (e.getMessage().startsWith("Unknown API path")) status = 404;
                } catch (RuntimeException e) {   // a bug here, not the caller's fault: still answer in the app's shape
                    answer = StubData.result(500, "Server error: " + e);
                    status = 500;
                }
            }
            send(ex, status, answer);
        }
    }

    private static JsonObject answer(String path, String body) {
        if (body.trim().isEmpty()) throw new StubData.ApiError(BAD_BODY, "Empty request body");
        JsonElement parsed;
        try {
            parsed = new JsonParser().parse(body);
        } catch (JsonParseException e) {
            throw new StubData.ApiError(BAD_BODY, "Malformed JSON body");
        }
        if (!parsed.isJsonObject()) throw new StubData.ApiError(BAD_BODY, "The body must be a JSON object");
        JsonObject q = parsed.getAsJsonObject();
        if (!AUTH_KEY.equals(StubData.s(q, "AuthKey"))) throw new StubData.ApiError(BAD_AUTH_KEY, "Invalid AuthKey");
        JsonObject user = NO_TOKEN.contains(path) ? null : data.userForToken(StubData.s(q, "AuthToken"));
        return data.call(path, q, user);
    }

    /** GET /photos/<userId>.jpg: the photo that user uploaded. */
    private static void photo(HttpExchange ex) throws IOException {
        try (ex) {
            String name = ex.getRequestURI().getPath().substring("/photos/".length());
            byte[] bytes;
            synchronized (ApiStubServer.class) {
                bytes = data.photos.get(name.replaceFirst("\\.[A-Za-z]+$", ""));
            }
            if (bytes == null || !ex.getRequestMethod().equals("GET")) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            boolean png = bytes.length > 3 && bytes[0] == (byte) 0x89 && bytes[1] == 'P';
            boolean jpeg = bytes.length > 2 && bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8;
            ex.getResponseHeaders().set("Content-Type", png ? "image/png" : jpeg ? "image/jpeg" : "application/octet-stream");
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
        }
    }

    private static void send(HttpExchange ex, int status, JsonObject answer) throws IOException {
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
