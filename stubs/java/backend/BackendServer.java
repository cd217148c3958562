// Stands in for the app's backend server: a local stand-in on 127.0.0.1 that serves the app's API
// from the files under stubs/data, with sign-in tokens, recordings and positions kept in memory.
package backend;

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
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.Period;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(8);
    private final Catalog cat;
    private final Accounts acc;
    private final List<Route> routes = new ArrayList<>();

    private interface Handler {
        Object handle(Call c) throws IOException;
    }

    private record Route(String method, String[] pattern, boolean open, Handler handler) {
    }

    /** An answer other than 2xx: the status and the ServerError it carries. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String code;

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** Raw bytes with their content type. */
    private record Blob(String type, byte[] data) {
    }

    /** One request: its method, decoded path segments and query, and the signed-in user. */
    private static final class Call {
        final HttpExchange ex;
        final String method;
        final List<String> seg = new ArrayList<>();
        final Map<String, String> query = new HashMap<>();
        String user;

        Call(HttpExchange ex) {
            this.ex = ex;
            method = ex.getRequestMethod();
            for (String s : ex.getRequestURI().getRawPath().split("/")) {
                if (!s.isEmpty()) seg.add(URLDecoder.decode(s, StandardCharsets.UTF_8));
            }
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String kv : q.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) query.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                            URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }

        String seg(int i) {
            return seg.get(i);
        }

        String q(String key, String fallback) {
            String v = query.get(key);
            return v == null || v.isEmpty() ? fallback : v;
        }

        String token() {
            return ex.getRequestHeaders().getFirst("Authorization");
        }

        JsonObject body() throws IOException {
            String s = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            try {
                JsonElement e = JsonParser.parseString(s);
                if (e.isJsonObject()) return e.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // answered below
            }
            throw new ApiError(400, "INVALID_BODY", "A JSON object body is expected");
        }
    }

    private BackendServer(int port, Path dataDir) throws IOException {
        cat = new Catalog(dataDir);
        acc = new Accounts(cat);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        routes();
    }

    public static BackendServer start(int port, Path dataDir) throws IOException {
        BackendServer s = new BackendServer(port, dataDir);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer s = start(port, Path.of(args.length > 1 ? args[1] : "stubs/data"));
        System.out.println("backend listening on http://127.0.0.1:" + s.port() + "/");
    }

    private String base() {
        return "http://127.0.0.1:" + port() + "/";
    }

    // ---- routing ----

    private void open(String method, String path, Handler h) {
        routes.add(new Route(method, path.split("/"), true, h));
    }

    private void on(String method, String path, Handler h) {
        routes.add(new Route(method, path.split("/"), false, h));
    }

    private static boolean matches(String[] pattern, List<String> seg) {
        if (pattern.length != seg.size()) return false;
        for (int i = 0; i < pattern.length; i++) {
            if (!pattern[i].equals("*") && !pattern[i].equals(seg.get(i))) return false;
        }
        return true;
    }

    private Object dispatch(Call c) throws IOException {
        boolean pathKnown = false;
        for (Route r : routes) {
            if (!matches(r.pattern, c.seg)) continue;
            pathKnown = true;
            if (!r.method.equals(c.method)) continue;
            if (!r.open) {
                c.user = acc.userOf(c.token());
                if (c.user == null) throw new ApiError(401, "INVALID_SESSION_TOKEN", "Missing, unknown or expired token");
            }
            return r.handler.handle(c);
        }
        throw pathKnown ? new ApiError(405, "METHOD_NOT_ALLOWED", c.method + " not allowed here")
                : new ApiError(404, "NOT_FOUND", "No such endpoint");
    }

    private void serve(HttpExchange ex) {
        long t0 = System.nanoTime();
        int status = 500;
        try (ex) {
            try {
                Object out = dispatch(new Call(ex));
                status = out == null ? 204 : 200;
                send(ex, status, out);
            } catch (ApiError e) {
                status = e.status;
                send(ex, status, error(e));
            } catch (NumberFormatException e) {
                status = 400;
                send(ex, status, error(new ApiError(400, "INVALID_INPUT", "Not a number: " + e.getMessage())));
            } catch (RuntimeException e) {
                status = 500;
                send(ex, status, error(new ApiError(500, "INTERNAL_ERROR", String.valueOf(e))));
                e.printStackTrace();
            }
        } catch (IOException e) {
            // the client went away; nothing more to answer
        }
        System.out.printf("%s %s -> %d (%d ms)%n", ex.getRequestMethod(), ex.getRequestURI(), status,
                (System.nanoTime() - t0) / 1_000_000);
    }

    private void send(HttpExchange ex, int status, Object out) throws IOException {
        if (out == null) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        byte[] data;
        String type;
        if (out instanceof Blob b) {
            type = b.type;
            data = b.data;
        } else {
            type = "application/json; charset=utf-8";
            data = GSON.toJson((JsonElement) out).replace("{base}", base()).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    private static JsonObject error(ApiError e) {
        JsonObject o = new JsonObject();
        o.addProperty("httpCode", e.status);
        o.addProperty("message", e.code);
        o.addProperty("description", e.getMessage());
        return o;
    }

    private static ApiError notFound(String what) {
        return new ApiError(404, "NOT_FOUND", what + " not found");
    }

    // ---- endpoints ----

    private void routes() {
        open("GET", "config", c -> cat.config);
        open("GET", "images/*", c -> image(c.seg(1)));
        open("GET", "web/*", c -> webPage(c.seg(1)));
        open("POST", "auth/login/credentialLogin", c -> {
            JsonObject b = c.body();
            JsonObject r = acc.login(Catalog.str(b, "username"), Catalog.str(b, "password"));
            if (r == null) throw new ApiError(401, "INVALID_CREDENTIALS", "Wrong username or password");
            return r;
        });
        open("POST", "auth/login/refresh", c -> {
            JsonObject r = acc.refresh(Catalog.str(c.body(), "refreshToken"));
            if (r == null) throw new ApiError(401, "INVALID_REFRESH_TOKEN", "Unknown refresh token");
            return r;
        });
        open("POST", "auth/login/logout", c -> {
            acc.logout(c.token());
            return new JsonObject();
        });
        on("GET", "page/*", c -> {
            JsonObject p = Catalog.obj(cat.pages, c.seg(1));
            if (p == null) throw notFound("Page");
            return p;
        });
        on("GET", "user/details", c -> acc.details(c.user));
        on("GET", "channels", c -> cat.channels);
        on("GET", "channels/tv", c -> {
            JsonArray tv = new JsonArray();
            for (JsonElement ch : cat.channels) {
                if ("TV".equals(Catalog.str(ch.getAsJsonObject(), "type"))) tv.add(ch);
            }
            return tv;
        });
        on("GET", "guide", c -> {
            long from = relative(c.q("from", "P-1D")), to = relative(c.q("to", "P1D"));
            JsonObject out = new JsonObject();
            for (String id : channelIds(c)) out.add(id, GSON.toJsonTree(cat.programmes(id, from, to)));
            return out;
        });
        on("GET", "guide/upcoming", c -> {
            long at = c.query.containsKey("startDate") ? Long.parseLong(c.q("startDate", "0")) * 1000 : System.currentTimeMillis();
            int count = Integer.parseInt(c.q("count", "3"));
            JsonObject out = new JsonObject();
            for (String id : channelIds(c)) out.add(id, GSON.toJsonTree(cat.upcoming(id, at, count)));
            return out;
        });
        on("GET", "guide/program/*/*", c -> programme(c.seg(2), c.seg(3)));
        on("GET", "lists", c -> cat.lists.get("lists"));
        on("GET", "lists/*", c -> {
            JsonArray ids = cat.lists.getAsJsonObject("contents").getAsJsonArray(c.seg(1));
            if (ids == null) throw notFound("List");
            JsonArray items = new JsonArray();
            for (JsonElement id : ids) {
                JsonObject item = new JsonObject();
                item.add("channel", channel(id.getAsString()));
                items.add(item);
            }
            JsonObject out = new JsonObject();
            out.add("items", items);
            return out;
        });
        recordingRoutes();
        playRoutes();
        vodRoutes();
    }

    private void recordingRoutes() {
        on("GET", "recordings/storage", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("total", acc.storageTotal(c.user));
            o.addProperty("left", acc.storageLeft(c.user));
            return o;
        });
        on("GET", "recordings/details/*", c -> recording(c.user, c.seg(2)));
        on("POST", "recordings/schedule/*/*", c -> {
            JsonObject ch = channel(c.seg(2));
            JsonObject p = programme(c.seg(2), c.seg(3));
            if (!Catalog.allowed(ch, "recording") || Catalog.flag(p, "recordingDisabled")) {
                throw new ApiError(403, "NOT_ALLOWED", "Recording is not allowed for this programme");
            }
            long now = System.currentTimeMillis();
            if (Catalog.end(p) <= now) throw new ApiError(410, "NOT_AVAILABLE", "The programme has ended");
            List<JsonObject> wanted = new ArrayList<>(List.of(p));
            String series = Catalog.str(p, "seriesID");
            if ("true".equals(c.q("recordSeries", "false")) && series != null) {
                for (JsonObject o : cat.programmes(c.seg(2), now, now + cat.server.get("seriesDays").getAsLong() * 86_400_000L)) {
                    if (series.equals(Catalog.str(o, "seriesID")) && !Catalog.flag(o, "recordingDisabled")) wanted.add(o);
                }
            }
            List<JsonObject> added = acc.add(c.user, wanted);
            if (added == null) throw new ApiError(507, "INSUFFICIENT_STORAGE", "Not enough recording storage left");
            if (added.isEmpty()) throw new ApiError(409, "ALREADY_RECORDED", "The programme is already recorded");
            return acc.recording(c.user, Catalog.str(p, "ID"));
        });
        on("DELETE", "recordings/delete/*", c -> delete(c, List.of(recording(c.user, c.seg(2))), false));
        on("DELETE", "recordings/delete/*/all", c -> delete(c, series(c.user, c.seg(2)), false));
        on("DELETE", "recordings/delete/*/allrecorded", c -> delete(c, series(c.user, c.seg(2)), true));
    }

    private void playRoutes() {
        on("POST", "play/live/*", c -> {
            JsonObject ch = channel(c.seg(2));
            if (!Catalog.allowed(ch, "live")) throw new ApiError(404, "NOT_ENTITLED", "The channel is not subscribed");
            return stream(c, c.seg(2), null);
        });
        on("POST", "play/catchup/*/*", c -> {
            JsonObject p = catchup(c.seg(2), c.seg(3));
            return stream(c, Catalog.str(p, "ID"), acc.position(c.user, "catchup:" + Catalog.str(p, "ID")));
        });
        on("POST", "play/recording/*", c -> {
            JsonObject r = recording(c.user, c.seg(2));
            if (Catalog.start(r) > System.currentTimeMillis()) throw new ApiError(404, "NOT_AVAILABLE", "The recording has not started");
            String id = Catalog.str(r, "recordingID");
            return stream(c, id, acc.position(c.user, "recording:" + id));
        });
        on("POST", "play/position/catchup/*/*", c -> {
            JsonObject p = catchup(c.seg(3), c.seg(4));
            return position(c, "catchup:" + Catalog.str(p, "ID"));
        });
        on("POST", "play/position/recording/*", c ->
                position(c, "recording:" + Catalog.str(recording(c.user, c.seg(3)), "recordingID")));
    }

    private void vodRoutes() {
        on("GET", "vod/service/*/list/*", c -> {
            JsonArray ids = Catalog.obj(cat.vod, "serviceLists").getAsJsonArray(c.seg(2) + "/" + c.seg(4));
            if (ids == null) throw notFound("List");
            JsonArray out = new JsonArray();
            for (JsonElement id : ids) out.add(asset(c.seg(2), id.getAsString()));
            return out;
        });
        on("GET", "vod/service/*/details/*", c -> asset(c.seg(2), c.seg(4)));
    }

    // ---- helpers ----

    private JsonObject channel(String id) {
        JsonObject ch = cat.channel(id);
        if (ch == null) throw notFound("Channel " + id);
        return ch;
    }

    private JsonObject programme(String channelId, String programId) {
        channel(channelId);
        JsonObject p = cat.programme(channelId, programId);
        if (p == null) throw notFound("Programme " + programId);
        return p;
    }

    private JsonObject recording(String user, String id) {
        JsonObject r = acc.recording(user, id);
        if (r == null) throw notFound("Recording " + id);
        return r;
    }

    /** A programme (or a VOD asset aired on the channel) open for catch-up: started, within the catch-up days, allowed by channel and programme. */
    private JsonObject catchup(String channelId, String programId) {
        JsonObject p = cat.programme(channelId, programId), a = cat.asset(channelId, programId);
        if (p == null && a != null && channelId.equals(Catalog.str(a, "broadcastChannelID"))) p = a;
        if (p == null) p = programme(channelId, programId);
        long now = System.currentTimeMillis();
        boolean inWindow = Catalog.start(p) <= now && Catalog.end(p) > now - cat.catchupMs();
        if (!Catalog.allowed(cat.channel(channelId), "catchup") || Catalog.flag(p, "catchupDisabled") || !inWindow) {
            throw new ApiError(404, "NOT_AVAILABLE", "Catch-up is not available for this programme");
        }
        return p;
    }

    /** The user's recordings of the series of a recording (or of a series id). */
    private List<JsonObject> series(String user, String id) {
        JsonObject r = acc.recording(user, id);
        String series = r == null ? id : Catalog.str(r, "seriesID");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : acc.list(user)) {
            if (o == r || (series != null && series.equals(Catalog.str(o, "seriesID")))) out.add(o);
        }
        return out;
    }

    /** Removes the matched recordings (only finished ones when asked); 404 when nothing matched. */
    private Object delete(Call c, List<JsonObject> matched, boolean finishedOnly) {
        if (matched.isEmpty()) throw notFound("Recording " + c.seg(2));
        List<JsonObject> gone = new ArrayList<>();
        for (JsonObject r : matched) if (!finishedOnly || Catalog.end(r) <= System.currentTimeMillis()) gone.add(r);
        acc.remove(c.user, gone);
        return null;
    }

    private List<String> channelIds(Call c) {
        String csv = c.q("channelIds", null);
        List<String> ids = new ArrayList<>();
        if (csv == null) {
            for (JsonElement ch : cat.channels) ids.add(Catalog.str(ch.getAsJsonObject(), "ID"));
        } else {
            for (String id : csv.split(",")) {
                if (id.isBlank()) continue;
                channel(id.trim());
                ids.add(id.trim());
            }
        }
        return ids;
    }

    /** Now moved by an ISO-8601 period (P-7D) or duration (PT-3H), in epoch ms. */
    private long relative(String iso) {
        ZonedDateTime now = ZonedDateTime.now(cat.zone);
        try {
            return now.plus(Period.parse(iso)).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            try {
                return now.plus(Duration.parse(iso)).toInstant().toEpochMilli();
            } catch (RuntimeException e2) {
                throw new ApiError(400, "INVALID_INPUT", "Not an ISO-8601 period: " + iso);
            }
        }
    }

    private JsonObject stream(Call c, String assetId, Double lastPosition) {
        JsonObject s = new JsonObject();
        s.addProperty("URL", base() + "streams/" + assetId + "/manifest.mpd");
        s.add("drmDetails", new JsonObject());
        s.add("restrictions", new JsonObject());
        if (lastPosition != null) s.addProperty("lastPosition", lastPosition);
        s.addProperty("assetID", assetId);
        s.addProperty("businessUnit", Catalog.str(cat.server, "businessUnit"));
        s.addProperty("customer", Catalog.str(cat.server, "customer"));
        s.addProperty("exposureURL", base());
        s.addProperty("sessionToken", c.token());
        return s;
    }

    private JsonObject position(Call c, String key) {
        double pos;
        try {
            pos = Double.parseDouble(c.q("position", ""));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "INVALID_INPUT", "position must be a number");
        }
        acc.setPosition(c.user, key, pos);
        JsonObject o = new JsonObject();
        o.addProperty("position", pos);
        return o;
    }

    private JsonObject asset(String serviceId, String assetId) {
        JsonObject a = cat.asset(serviceId, assetId);
        if (a == null) throw notFound("Asset " + assetId);
        return a;
    }

    private Blob image(String name) throws IOException {
        Path p = cat.dir.resolve("images").resolve(name.endsWith(".png") ? name : name + ".png").normalize();
        if (!p.startsWith(cat.dir.resolve("images")) || !Files.isRegularFile(p)) throw notFound("Image " + name);
        return new Blob("image/png", Files.readAllBytes(p));
    }

    private Blob webPage(String name) {
        String body = Catalog.str(cat.web, name);
        if (body == null) throw notFound("Page " + name);
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body>"
                + body + "</body></html>";
        return new Blob("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
