// Stands in for the app's backend server (a local stand-in): users, the tokens issued at sign-in,
// and each user's recordings and playback positions, all kept in memory.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class Accounts {
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonObject> users = new HashMap<>();
    /** access token -> [user, refresh token, expiry ms] */
    private final Map<String, Object[]> tokens = new ConcurrentHashMap<>();
    /** refresh token -> user */
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** user -> recording id -> recording, in the order scheduled */
    private final Map<String, Map<String, JsonObject>> recordings = new ConcurrentHashMap<>();
    private final Map<String, Double> positions = new ConcurrentHashMap<>();
    private final AtomicLong nextRecording = new AtomicLong(1);
    private final long lifetimeMs;

    Accounts(Catalog cat) {
        for (JsonElement u : cat.users) users.put(Catalog.str(u.getAsJsonObject(), "username"), u.getAsJsonObject());
        lifetimeMs = cat.server.get("tokenLifetimeMinutes").getAsLong() * 60_000;
    }

    /** A LoginResponse with fresh tokens, or null for wrong credentials. */
    JsonObject login(String username, String password) {
        JsonObject u = username == null ? null : users.get(username);
        if (u == null || !Catalog.str(u, "password").equals(password)) return null;
        return issue(username, newToken());
    }

    /** A new session token for a known refresh token (which stays valid until logout), or null. */
    JsonObject refresh(String refreshToken) {
        String user = refreshToken == null ? null : refreshTokens.get(refreshToken);
        return user == null ? null : issue(user, refreshToken);
    }

    /** Ends the session: the token and every other token issued on its refresh token. */
    void logout(String token) {
        Object[] t = token == null ? null : tokens.remove(token);
        if (t == null) return;
        refreshTokens.remove(t[1]);
        tokens.values().removeIf(o -> o[1].equals(t[1]));
    }

    /** The user a token belongs to, or null when it is unknown or expired. */
    String userOf(String token) {
        Object[] t = token == null ? null : tokens.get(token);
        if (t == null) return null;
        if ((Long) t[2] < System.currentTimeMillis()) {
            tokens.remove(token);
            return null;
        }
        return (String) t[0];
    }

    private JsonObject issue(String user, String refresh) {
        String access = newToken();
        long expires = System.currentTimeMillis() + lifetimeMs;
        tokens.put(access, new Object[] {user, refresh, expires});
        refreshTokens.put(refresh, user);
        JsonObject r = new JsonObject();
        r.addProperty("sessionToken", access);
        r.addProperty("refreshToken", refresh);
        return r;
    }

    private String newToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return java.util.HexFormat.of().formatHex(b);
    }

    JsonObject details(String user) {
        return users.get(user).getAsJsonObject("details");
    }

    long storageTotal(String user) {
        return users.get(user).get("storageSeconds").getAsLong();
    }

    long storageLeft(String user) {
        long used = 0;
        for (JsonObject r : list(user)) used += (Catalog.end(r) - Catalog.start(r)) / 1000;
        return storageTotal(user) - used;
    }

    private Map<String, JsonObject> of(String user) {
        return recordings.computeIfAbsent(user, u -> new LinkedHashMap<>());
    }

    List<JsonObject> list(String user) {
        Map<String, JsonObject> m = of(user);
        synchronized (m) {
            return new ArrayList<>(m.values());
        }
    }

    /** The user's recording with this recording id or programme id, or null. */
    JsonObject recording(String user, String id) {
        for (JsonObject r : list(user)) {
            if (id.equals(Catalog.str(r, "recordingID")) || id.equals(Catalog.str(r, "ID"))) return r;
        }
        return null;
    }

    /**
     * Adds recordings of the given programmes (those not yet recorded) if they fit in the storage
     * left. Answers the new recordings, or null when they do not fit.
     */
    List<JsonObject> add(String user, List<JsonObject> programmes) {
        Map<String, JsonObject> m = of(user);
        synchronized (m) {
            List<JsonObject> added = new ArrayList<>();
            java.util.Set<String> seen = new java.util.HashSet<>();
            long need = 0;
            for (JsonObject p : programmes) {
                if (!seen.add(Catalog.str(p, "ID")) || recording(user, Catalog.str(p, "ID")) != null) continue;
                JsonObject r = p.deepCopy();
                r.addProperty("recordingID", "rec" + nextRecording.getAndIncrement());
                added.add(r);
                need += (Catalog.end(p) - Catalog.start(p)) / 1000;
            }
            if (need > storageLeft(user)) return null;
            for (JsonObject r : added) m.put(Catalog.str(r, "recordingID"), r);
            return added;
        }
    }

    /** Removes the given recordings; answers how many were removed. */
    int remove(String user, List<JsonObject> gone) {
        Map<String, JsonObject> m = of(user);
        int n = 0;
        synchronized (m) {
            for (JsonObject r : gone) if (m.remove(Catalog.str(r, "recordingID")) != null) n++;
        }
        return n;
    }

    void setPosition(String user, String key, double position) {
        positions.put(user + "|" + key, position);
    }

    Double position(String user, String key) {
        return positions.get(user + "|" + key);
    }
}
