// Part of the stand-in for the app's backend: the core (HTTP plumbing, state, shared helpers); the endpoints live in the *Api classes.
package com.caldevik.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * In-memory stand-in for the wosbb server. Every app call is {@code POST /wosbb/api/<name>.do} with form field
 * {@code mobileMsg} (JSON text or a bare id) and, for lists, {@code page}/{@code rows}; the reply is
 * {@code {"flag":1,"content":"<JSON text>"}} or {@code {"flag":0,"content":"<message>"}}.
 * State is seeded from data.json and every write changes what later reads return.
 */
public final class StubServer {
    public static final String HOST = "127.0.0.1";
    public static final int PORT = 18080;
    public static final String BASE_URL = "http://" + HOST + ":" + PORT + "/";
    private static final boolean LOG = Boolean.getBoolean("stubserver.log");
    private static StubServer instance;

    /** An app endpoint: gets the parsed request, returns the envelope. */
    interface Api { Reply call(Req r) throws Exception; }

    /** Any other path (images, uploads, weather, push, video platform). */
    interface Raw { void serve(HttpExchange ex, Map<String, String> query, byte[] body) throws Exception; }

    private final Map<String, Api> apis = new HashMap<>();
    private final Map<String, Raw> raws = new LinkedHashMap<>();
    private final List<AutoCloseable> closers = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    private HttpServer http;
    private ExecutorService pool;
    private JSONObject state;
    private long seq;

    private StubServer() {
    }

    // ---------------------------------------------------------------- public API for tests

    /** Starts the server once (later calls return the running one). */
    public static synchronized StubServer start() {
        // the ports may still be held for a moment by a server that a test class in another sandbox just stopped
        for (int attempt = 0; instance == null; attempt++) {
            StubServer s = new StubServer();
            try {
                s.open();
                instance = s;
            } catch (IOException e) {
                s.stop();
                if (attempt == 50) {
                    throw new UncheckedIOException("stand-in server cannot listen on " + HOST + ":" + PORT, e);
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        return instance;
    }

    /** Reloads the seed data and forgets uploads. */
    public synchronized void reset() {
        state = load();
        seq = 0;
        files.clear();
    }

    /** The live state (what the app wrote can be read here). */
    public synchronized JSONObject data() {
        return state;
    }

    public void stop() {
        synchronized (StubServer.class) {
            if (instance == this) instance = null;
        }
        if (http != null) http.stop(0);
        for (AutoCloseable c : closers) {
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
        if (pool != null) pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("stand-in server listening on " + BASE_URL);
        Thread.currentThread().join();
    }

    private void open() throws IOException {
        reset();
        new LoginApi(this);
        new HomeApi(this);
        new MeApi(this);
        new AttendanceLeaveApi(this);
        new ClassZoneApi(this);
        new GrowthDiaryApi(this);
        new SchoolTrendsApi(this);
        new NoticeContactApi(this);
        new CameraApi(this);
        new PushApi(this);
        http = HttpServer.create(new InetSocketAddress(HOST, PORT), 64);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        // started from a daemon thread so that the server's dispatcher thread is a daemon too: it never keeps a JVM alive
        Thread starter = new Thread(http::start, "stub-server-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static JSONObject load() {
        try {
            InputStream in = StubServer.class.getClassLoader().getResourceAsStream("data.json");
            if (in == null) in = Files.newInputStream(Paths.get("stubs/server/data.json"));
            try (InputStream input = in) {
                return JSON.parseObject(new String(input.readAllBytes(), StandardCharsets.UTF_8), Feature.OrderedField);
            }
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read data.json", e);
        }
    }

    // ---------------------------------------------------------------- registration (used by the *Api classes)

    void api(String name, Api api) {
        apis.put(name, api);
    }

    /** Serves every path starting with prefix (longest prefix wins). */
    void raw(String prefix, Raw raw) {
        raws.put(prefix, raw);
    }

    void onStop(AutoCloseable closer) {
        closers.add(closer);
    }

    /** Calls another endpoint in-process (e.g. one audit delegating to another). */
    Reply call(String name, String mobileMsg) throws Exception {
        Map<String, String> form = new HashMap<>();
        form.put("mobileMsg", mobileMsg);
        return apis.get(name).call(new Req(name, form, List.of()));
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                if (path.startsWith("/wosbb/api/") && path.endsWith(".do")) {
                    serveApi(ex, path.substring("/wosbb/api/".length(), path.length() - 3), body);
                    return;
                }
                String best = null;
                for (String prefix : raws.keySet()) {
                    if (path.startsWith(prefix) && (best == null || prefix.length() > best.length())) best = prefix;
                }
                if (best == null) {
                    send(ex, 404, "text/plain;charset=UTF-8", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    raws.get(best).serve(ex, parseForm(ex.getRequestURI().getRawQuery()), body);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                send(ex, 500, "text/plain;charset=UTF-8", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private void serveApi(HttpExchange ex, String name, byte[] body) throws Exception {
        Api api = apis.get(name);
        if (api == null) {
            send(ex, 404, "text/plain;charset=UTF-8", ("no such endpoint: " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Req req;
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            List<Part> parts = parseMultipart(body, type);
            Map<String, String> form = new HashMap<>();
            for (Part p : parts) if (p.filename == null) form.put(p.name, p.text());
            req = new Req(name, form, parts);
        } else {
            req = new Req(name, parseForm(new String(body, StandardCharsets.UTF_8)), List.of());
        }
        Reply reply = api.call(req);
        if (LOG) System.out.println("[stub] " + name + " " + req.msg + " -> " + reply.flag + " " + reply.content);
        JSONObject envelope = new JSONObject(true);
        envelope.put("flag", reply.flag);
        envelope.put("content", reply.content);
        send(ex, 200, "application/json;charset=UTF-8", envelope.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
    }

    static void sendJson(HttpExchange ex, Object json) throws IOException {
        send(ex, 200, "application/json;charset=UTF-8", JSON.toJSONString(json).getBytes(StandardCharsets.UTF_8));
    }

    /** Parses a=b&c=d (URL-decoded as UTF-8; tolerates values that were not encoded). */
    static Map<String, String> parseForm(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(decode(k), decode(v));
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static final Pattern NAME = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    static List<Part> parseMultipart(byte[] body, String contentType) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        List<Part> parts = new ArrayList<>();
        if (!bm.find()) return parts;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, ("\r\n--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1), headEnd < 0 ? start : headEnd);
            if (headEnd < 0 || next < 0) break;
            Part p = new Part();
            for (String line : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String key = line.substring(0, colon).trim(), value = line.substring(colon + 1).trim();
                if (key.equalsIgnoreCase("Content-Type")) p.contentType = value;
                if (key.equalsIgnoreCase("Content-Disposition")) {
                    Matcher n = NAME.matcher(value);
                    if (n.find()) p.name = n.group(1);
                    Matcher f = FILENAME.matcher(value);
                    if (f.find()) p.filename = f.group(1);
                }
            }
            p.data = java.util.Arrays.copyOfRange(body, headEnd + 4, next);
            parts.add(p);
            pos = next + 2;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- request / reply

    static final class Req {
        final String name;
        final Map<String, String> form;
        final List<Part> parts;
        /** The raw mobileMsg text. */
        final String msg;
        /** mobileMsg parsed, when it holds a JSON object; else null. */
        final JSONObject json;
        final int page;
        final int rows;

        Req(String name, Map<String, String> form, List<Part> parts) {
            this.name = name;
            this.form = form;
            this.parts = parts;
            String m = form.get("mobileMsg");
            this.msg = m == null ? null : m.trim();
            JSONObject j = null;
            if (msg != null && msg.startsWith("{")) {
                try {
                    j = JSON.parseObject(msg, Feature.OrderedField);
                } catch (RuntimeException ignored) {
                }
            }
            this.json = j;
            this.page = toInt(form.get("page"));
            this.rows = toInt(form.get("rows"));
        }

        /** A field of the JSON mobileMsg (null if absent or if mobileMsg is not JSON). */
        String s(String key) {
            String v = json == null ? null : json.getString(key);
            return v == null || v.isEmpty() ? null : v;
        }

        /** The bare id sent as mobileMsg, or the given field when JSON was sent instead. */
        String id(String key) {
            if (json != null) return s(key);
            if (msg == null || msg.isEmpty()) return null;
            return msg.length() > 1 && msg.startsWith("\"") && msg.endsWith("\"") ? msg.substring(1, msg.length() - 1) : msg;
        }

        private static int toInt(String s) {
            try {
                return s == null ? 0 : Integer.parseInt(s.trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    static final class Part {
        String name;
        String filename;
        String contentType;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8).trim();
        }
    }

    static final class Reply {
        final int flag;
        final String content;

        Reply(int flag, String content) {
            this.flag = flag;
            this.content = content;
        }
    }

    /** Success; content is a String as is, anything else as JSON text (nulls left out, dates as millis). */
    static Reply ok(Object content) {
        return new Reply(1, content instanceof String ? (String) content : JSON.toJSONString(content));
    }

    static Reply fail(String message) {
        return new Reply(0, message);
    }

    // ---------------------------------------------------------------- state helpers

    /** A top-level list of the state (created empty when missing). */
    JSONArray list(String name) {
        JSONArray a = state.getJSONArray(name);
        if (a == null) state.put(name, a = new JSONArray());
        return a;
    }

    /** A nested list of a record (created empty when missing). */
    static JSONArray list(JSONObject o, String name) {
        JSONArray a = o.getJSONArray(name);
        if (a == null) o.put(name, a = new JSONArray());
        return a;
    }

    JSONObject obj(String name) {
        JSONObject o = state.getJSONObject(name);
        if (o == null) state.put(name, o = new JSONObject(true));
        return o;
    }

    static List<JSONObject> items(JSONArray a) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < a.size(); i++) out.add(a.getJSONObject(i));
        return out;
    }

    List<JSONObject> where(String list, Predicate<JSONObject> test) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : items(list(list))) if (test.test(o)) out.add(o);
        return out;
    }

    List<JSONObject> where(String list, String key, String value) {
        return where(list, o -> value != null && value.equals(o.getString(key)));
    }

    JSONObject find(String list, String key, String value) {
        List<JSONObject> found = where(list, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    boolean remove(String list, String key, String value) {
        return value != null && list(list).removeIf(o -> value.equals(((JSONObject) o).getString(key)));
    }

    /** A new id, unlike every seeded one: prefix + "_" + counter. */
    String newId(String prefix) {
        return prefix + "_" + (++seq);
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static JSONObject copy(JSONObject o) {
        return JSON.parseObject(JSON.toJSONString(o), Feature.OrderedField);
    }

    /** Copies the given keys (when present and not null) from src to a new object. */
    static JSONObject pick(JSONObject src, String... keys) {
        JSONObject out = new JSONObject(true);
        merge(out, src, keys);
        return out;
    }

    /** Copies the given keys (when present and not null) from src onto target. */
    static void merge(JSONObject target, JSONObject src, String... keys) {
        for (String k : keys) if (src.get(k) != null) target.put(k, src.get(k));
    }

    static List<JSONObject> newestFirst(List<JSONObject> list, String timeKey) {
        list.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue(timeKey)).reversed());
        return list;
    }

    /** page is 1-based; no page/rows means everything. */
    static <T> List<T> page(List<T> all, Req r) {
        if (r.page <= 0 || r.rows <= 0) return all;
        int from = (r.page - 1) * r.rows;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + r.rows)));
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    // ---------------------------------------------------------------- people and school helpers

    JSONObject user(String userId) {
        return find("users", "userId", userId);
    }

    /** The guardian or employee record behind an account. */
    JSONObject person(String userId) {
        JSONObject u = user(userId);
        if (u == null) return null;
        return u.getString("guardianId") != null ? find("guardians", "guardianId", u.getString("guardianId"))
                : find("employees", "employeeId", u.getString("employeeId"));
    }

    String personName(String userId) {
        JSONObject p = person(userId);
        return p == null ? null : p.getString(p.containsKey("guardianName") ? "guardianName" : "employeeName");
    }

    String personImg(String userId) {
        JSONObject p = person(userId);
        return p == null ? null : p.getString("headImg");
    }

    JSONObject student(String id) {
        return find("students", "studentId", id);
    }

    JSONObject classes(String id) {
        return find("classes", "classesId", id);
    }

    /** A student as the app's Student bean, with takeClassesList. */
    JSONObject studentView(JSONObject s) {
        JSONObject v = copy(s);
        v.remove("classesId");
        v.remove("termId");
        JSONObject tc = new JSONObject(true);
        tc.put("tackClassesId", "tc" + s.getString("studentId"));
        tc.put("classesId", s.getString("classesId"));
        tc.put("termId", s.getString("termId"));
        tc.put("studentId", s.getString("studentId"));
        tc.put("kindergartenId", s.getString("kindergartenId"));
        tc.put("status", "1");
        JSONArray list = new JSONArray();
        list.add(tc);
        v.put("takeClassesList", list);
        JSONObject k = find("kindergartens", "kindergartenId", s.getString("kindergartenId"));
        if (k != null) v.put("kindergartenName", k.getString("kindergartenName"));
        return v;
    }

    static JSONObject classesView(JSONObject c) {
        return pick(c, "classesId", "classesName", "kindergartenId", "logo", "createTime", "modifyTime");
    }

    /** Relationship entries (public code kind "2") are matched by publicCode or publicId; stored as publicCode. */
    JSONObject relation(String code) {
        if (code == null) return null;
        for (JSONObject p : where("publicCodes", "kindId", "2")) {
            if (code.equals(p.getString("publicCode")) || code.equals(p.getString("publicId"))) return p;
        }
        return null;
    }

    String relationCode(String code) {
        JSONObject p = relation(code);
        return p == null ? code : p.getString("publicCode");
    }

    String relationName(String code) {
        JSONObject p = relation(code);
        return p == null ? null : p.getString("publicName");
    }

    /** Photos as sent by the app: keep their ids, fill the smaller sizes from srcPhoto. */
    JSONArray photos(JSONArray in, String idKey, String ownerKey, String ownerId, String userId, long time) {
        JSONArray out = new JSONArray();
        if (in == null) return out;
        for (JSONObject p : items(in)) {
            JSONObject ph = pick(p, idKey, "srcPhoto", "midPhoto", "minPhoto", "type", "createUserId", "createTime");
            if (ph.getString(idKey) == null) ph.put(idKey, newId("ph"));
            ph.put(ownerKey, ownerId);
            if (ph.get("midPhoto") == null) ph.put("midPhoto", p.getString("srcPhoto"));
            if (ph.get("minPhoto") == null) ph.put("minPhoto", p.getString("srcPhoto"));
            if (ph.get("createUserId") == null) ph.put("createUserId", userId);
            if (ph.get("createTime") == null) ph.put("createTime", time);
            out.add(ph);
        }
        return out;
    }
}
