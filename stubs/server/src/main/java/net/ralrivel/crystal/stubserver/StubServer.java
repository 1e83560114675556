// Stand-in for the app's backend, written from the app's calls (not the real server).
package net.ralrivel.crystal.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small HTTP server on 127.0.0.1 that answers the app's calls from an in-memory copy of the seed
 * data. API calls live under {@code /sunrisestudentapi/}, uploads under {@code /nutfile/}; all are
 * POST with form-urlencoded (or multipart) bodies. Replies are the JSON envelope the app reads:
 * {@code status} (0 = OK), {@code message}, and the payload fields beside them.
 *
 * <p>The session id that a login returns is read back from a cookie (any cookie, e.g.
 * {@code JSESSIONID}), a header ({@code KEY_SESSIONID}, {@code sessionId}, {@code X-Session-Id},
 * {@code Authorization: Bearer ..}) or a form field ({@code KEY_SESSIONID}, {@code sessionId}).
 * A page that needs a session answers status 100 without one, and 105 when the account has since
 * logged in elsewhere.
 */
public final class StubServer {

    public static final String API = "/sunrisestudentapi/";
    public static final String UPLOAD = "/nutfile/";

    /** One endpoint: returns the reply's payload (status/message are added when missing). */
    public interface Handler {
        JsonObject handle(Req r) throws Exception;
    }

    /** A business failure: answered as {status, message}. */
    public static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        public Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static volatile StubServer current;

    private final HttpServer http;
    private final ExecutorService pool;
    final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    /** session id -> student id */
    final Map<String, String> sessions = new HashMap<>();
    /** session ids replaced by a later login of the same account */
    final Set<String> kicked = new HashSet<>();
    /** issued upload tokens */
    final Set<String> tokens = new HashSet<>();
    /** stored uploads: relative path -> bytes */
    final Map<String, byte[]> files = new HashMap<>();
    final Codes codes = new Codes();

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        LoginApi.register(this);
        HomeApi.register(this);
        TaskApi.register(this);
        PaperApi.register(this);
        MineApi.register(this);
        NoticeApi.register(this);
        KlassApi.register(this);
        LearnApi.register(this);
        ExerciseApi.register(this);
        WrongTopicsApi.register(this);
        AskApi.register(this);
        StudyCountApi.register(this);
        CommonApi.register(this);
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port) with a fresh copy of the seed data. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port, Store.load());
        s.http.start();
        current = s;
        log("stand-in server on http://127.0.0.1:" + s.port() + API);
        return s;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
    }

    /** The last started instance (for tests that did not keep the reference). */
    public static StubServer current() {
        return current;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        if (current == this) {
            current = null;
        }
    }

    public Store store() {
        return store;
    }

    /** Sets the newest app version code that findMaxVersion.do reports (321 = no update). */
    public synchronized void setMaxVersionCode(int versionCode) {
        CommonApi.setMaxVersion(this, versionCode);
    }

    /** The school's config (getSchoolConfig.do): true takes the practice and lesson functions offline. */
    public synchronized void setFunctionOffline(boolean offline) {
        store.setting("schoolConfig").getAsJsonObject().addProperty("functionOfflineEnable", offline ? 1 : 0);
    }

    /** How long grading a handed-in paper takes (the seed's gradeDelaySeconds; 0 = graded at once). */
    public synchronized void setGradeDelaySeconds(int seconds) {
        store.setSetting("gradeDelaySeconds", new JsonPrimitive(seconds));
    }

    /** The teacher's side of class changes: approves every waiting join request; returns how many. */
    public synchronized int approveClassRequests() {
        return MineApi.approveAudits(store);
    }

    /** The image captcha text last issued for a phone number (as a phone user would read it). */
    public synchronized String imageCode(String mobile) {
        return codes.image(mobile);
    }

    /** The SMS code last sent to a phone number. */
    public synchronized String smsCode(String mobile) {
        return codes.sms(mobile);
    }

    // ------------------------------------------------------------------ routing

    /** An API endpoint that needs a logged-in student. */
    void on(String path, Handler h) {
        routes.put(API + path, h);
    }

    /** An API endpoint that works without a session. */
    void open(String path, Handler h) {
        routes.put(API + path, h);
        open.add(API + path);
    }

    /** An upload endpoint (checked by the upload token, not by the session). */
    void upload(String path, Handler h) {
        routes.put(UPLOAD + path, h);
        open.add(UPLOAD + path);
    }

    /** A path outside both prefixes (admin calls). */
    void raw(String path, Handler h) {
        routes.put(path, h);
        open.add(path);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith(UPLOAD + "files/")) {
                serveFile(ex, path.substring((UPLOAD + "files/").length()));
                return;
            }
            String pathSession = null;
            int semi = path.indexOf(';');
            if (semi >= 0) {
                // servlet-style ";jsessionid=..." in the path
                String rest = path.substring(semi + 1);
                pathSession = rest.contains("=") ? rest.substring(rest.indexOf('=') + 1) : rest;
                path = path.substring(0, semi);
            }
            Req r = new Req(this, ex, path.replaceAll("/{2,}", "/"), readAll(ex.getRequestBody()));
            if (pathSession != null) {
                r.params.putIfAbsent("sessionId", pathSession);
            }
            JsonObject reply;
            Handler h = routes.get(r.path);
            synchronized (this) {
                if (h == null) {
                    reply = fail(404, "no such endpoint: " + r.path);
                } else {
                    reply = dispatch(r, h);
                }
            }
            if (r.setCookie != null) {
                ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + r.setCookie + "; Path=/");
            }
            byte[] body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            ex.sendResponseHeaders(h == null ? 404 : 200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
            log(r.path.replace(API, "") + " " + r.params + " -> " + shorten(reply));
        } catch (Throwable t) {
            t.printStackTrace();
            byte[] body = GSON.toJson(fail(500, String.valueOf(t))).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        } finally {
            ex.close();
        }
    }

    private JsonObject dispatch(Req r, Handler h) {
        r.sessionId = findSession(r);
        if (r.sessionId != null) {
            r.me = store.get("students", sessions.get(r.sessionId));
        }
        if (!open.contains(r.path) && r.me == null) {
            if (r.staleSession) {
                return fail(105, "您的账号已在其他设备登录！");
            }
            return fail(100, "未登录或登录已失效，请重新登录");
        }
        try {
            JsonObject reply = h.handle(r);
            if (reply == null) {
                reply = new JsonObject();
            }
            if (!reply.has("status")) {
                reply.addProperty("status", 0);
            }
            if (!reply.has("message")) {
                reply.addProperty("message", "");
            }
            // keep status/message first, as a server would print them
            JsonObject out = new JsonObject();
            out.add("status", reply.get("status"));
            out.add("message", reply.get("message"));
            for (Map.Entry<String, com.google.gson.JsonElement> e : reply.entrySet()) {
                if (!out.has(e.getKey())) {
                    out.add(e.getKey(), e.getValue());
                }
            }
            return out;
        } catch (Fail f) {
            return fail(f.status, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            return fail(500, "server error: " + e);
        }
    }

    private String findSession(Req r) {
        List<String> candidates = new java.util.ArrayList<>();
        candidates.add(r.params.get("KEY_SESSIONID"));
        candidates.add(r.params.get("sessionId"));
        for (String name : new String[]{"KEY_SESSIONID", "sessionId", "X-Session-Id", "token"}) {
            candidates.add(r.header(name));
        }
        String auth = r.header("Authorization");
        if (auth != null) {
            candidates.add(auth.replaceFirst("(?i)^bearer\\s+", ""));
        }
        List<String> cookies = r.ex.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String line : cookies) {
                for (String c : line.split(";")) {
                    int eq = c.indexOf('=');
                    if (eq > 0) {
                        candidates.add(c.substring(eq + 1).trim());
                    }
                }
            }
        }
        for (String c : candidates) {
            if (c != null && sessions.containsKey(c)) {
                return c;
            }
        }
        for (String c : candidates) {
            if (c != null && kicked.contains(c)) {
                r.staleSession = true;
            }
        }
        return null;
    }

    /** Opens a session for a student: any older session of the same student is kicked out. */
    String login(Req r, JsonObject student) {
        String sid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        String id = J.s(student, "id");
        for (Map.Entry<String, String> e : new HashMap<>(sessions).entrySet()) {
            if (e.getValue().equals(id)) {
                sessions.remove(e.getKey());
                kicked.add(e.getKey());
            }
        }
        sessions.put(sid, id);
        r.sessionId = sid;
        r.me = student;
        r.setCookie = sid;
        return sid;
    }

    void logout(String sid) {
        sessions.remove(sid);
    }

    private void serveFile(HttpExchange ex, String rel) throws IOException {
        byte[] data;
        synchronized (this) {
            data = files.get(URLDecoder.decode(rel, "UTF-8"));
            if (data == null) {
                data = LoginApi.versionPackage(store, URLDecoder.decode(rel, "UTF-8"));
            }
            if (data == null) {
                data = Store.seedFile(URLDecoder.decode(rel, "UTF-8"));
            }
        }
        if (data == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            String lower = rel.toLowerCase();
            String type = lower.endsWith(".png") ? "image/png" : lower.endsWith(".jpg") || lower.endsWith(".jpeg")
                    ? "image/jpeg" : lower.endsWith(".mp3") ? "audio/mpeg" : lower.endsWith(".mp4") ? "video/mp4"
                    : lower.endsWith(".apk") ? "application/vnd.android.package-archive" : lower.endsWith(".html")
                    ? "text/html;charset=UTF-8" : lower.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, data.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(data);
            }
        }
        ex.close();
    }

    static JsonObject fail(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    /** Prints a line unless -Dstubserver.quiet=true. */
    static void log(String line) {
        if (!Boolean.getBoolean("stubserver.quiet")) {
            System.out.println("[stub-server] " + line);
        }
    }

    private static String shorten(JsonObject o) {
        String s = o.toString();
        return s.length() > 300 ? s.substring(0, 300) + "..." : s;
    }

    /** Image captcha and SMS codes by phone number; every code is printed to the log. */
    static final class Codes {
        final Map<String, String> image = new LinkedHashMap<>();
        final Map<String, String> sms = new LinkedHashMap<>();
        final Map<String, Long> smsTime = new HashMap<>();

        String image(String mobile) {
            return image.get(mobile == null ? "" : mobile);
        }

        String sms(String mobile) {
            return sms.get(mobile == null ? "" : mobile);
        }
    }
}
