// Stands in for the app's backend server (a local stand-in): the catalogue read from stubs/data,
// and the dated guide made from each channel's daily schedule.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Catalog {
    final Path dir;
    final ZoneId zone;
    final JsonObject server, config, pages, web, vod, lists, schedules;
    final JsonArray channels, users;

    Catalog(Path dir) throws IOException {
        this.dir = dir;
        server = read("server.json").getAsJsonObject();
        config = read("config.json").getAsJsonObject();
        pages = read("pages.json").getAsJsonObject();
        web = read("web.json").getAsJsonObject();
        vod = read("vod.json").getAsJsonObject();
        lists = read("lists.json").getAsJsonObject();
        schedules = read("schedules.json").getAsJsonObject();
        channels = read("channels.json").getAsJsonArray();
        users = read("users.json").getAsJsonArray();
        zone = server.has("zone") ? ZoneId.of(server.get("zone").getAsString()) : ZoneId.systemDefault();
    }

    private JsonElement read(String name) throws IOException {
        return JsonParser.parseString(Files.readString(dir.resolve(name), StandardCharsets.UTF_8));
    }

    JsonObject channel(String id) {
        for (JsonElement c : channels) {
            if (id.equals(str(c.getAsJsonObject(), "ID"))) return c.getAsJsonObject();
        }
        return null;
    }

    /** Permission of one kind (live, catchup, recording): live must be granted outright, the others only not denied. */
    static boolean allowed(JsonObject channel, String kind) {
        JsonObject perms = obj(channel, "permissions");
        JsonObject p = perms == null ? null : obj(perms, kind);
        JsonElement a = p == null ? null : p.get("isAllowed");
        if (a == null || a.isJsonNull()) return !"live".equals(kind);
        return a.getAsBoolean();
    }

    /** The channel's programmes of one local day: each slot runs until the next slot (the last until the next day's first). */
    private List<JsonObject> day(String channelId, LocalDate date) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject channel = channel(channelId);
        JsonArray slots = schedules.has(channelId) ? schedules.getAsJsonArray(channelId) : new JsonArray();
        for (int i = 0; i < slots.size(); i++) {
            JsonObject slot = slots.get(i).getAsJsonObject();
            long start = at(date, slot);
            long end = i + 1 < slots.size() ? at(date, slots.get(i + 1).getAsJsonObject())
                    : at(date.plusDays(1), slots.get(0).getAsJsonObject());
            JsonObject p = slot.deepCopy();
            p.remove("at");
            p.addProperty("ID", channelId + "_" + start / 1000);
            p.addProperty("channelID", channelId);
            p.addProperty("start", start);
            p.addProperty("end", end);
            if (!p.has("restrictions")) p.add("restrictions", new JsonObject());
            if (!p.has("images") && channel != null) p.add("images", channel.get("images").deepCopy());
            boolean catchup = channel != null && allowed(channel, "catchup") && !flag(p, "catchupDisabled");
            p.addProperty("availableUntil", catchup ? end + catchupMs() : end);
            out.add(p);
        }
        return out;
    }

    private long at(LocalDate date, JsonObject slot) {
        return date.atTime(LocalTime.parse(slot.get("at").getAsString())).atZone(zone).toInstant().toEpochMilli();
    }

    private LocalDate date(long ms) {
        return java.time.Instant.ofEpochMilli(ms).atZone(zone).toLocalDate();
    }

    /** Programmes overlapping [from, to), sorted by start. */
    List<JsonObject> programmes(String channelId, long from, long to) {
        List<JsonObject> out = new ArrayList<>();
        for (LocalDate d = date(from).minusDays(1); !d.isAfter(date(to)); d = d.plusDays(1)) {
            for (JsonObject p : day(channelId, d)) {
                if (end(p) > from && start(p) < to) out.add(p);
            }
        }
        out.sort(Comparator.comparingLong(Catalog::start));
        return out;
    }

    /** The programme on at {@code at}, then the following ones, {@code count} in all. */
    List<JsonObject> upcoming(String channelId, long at, int count) {
        List<JsonObject> out = new ArrayList<>();
        for (LocalDate d = date(at).minusDays(1); out.size() < count && d.isBefore(date(at).plusDays(30)); d = d.plusDays(1)) {
            for (JsonObject p : day(channelId, d)) {
                if (end(p) > at && out.size() < count) out.add(p);
            }
        }
        return out;
    }

    /** The programme with this id on this channel, or null: the id carries the start in epoch seconds. */
    JsonObject programme(String channelId, String programId) {
        if (!programId.startsWith(channelId + "_")) return null;
        long start;
        try {
            start = Long.parseLong(programId.substring(channelId.length() + 1)) * 1000;
        } catch (NumberFormatException e) {
            return null;
        }
        for (JsonObject p : programmes(channelId, start, start + 1)) {
            if (start(p) == start) return p;
        }
        return null;
    }

    long catchupMs() {
        return server.get("catchupDays").getAsLong() * 86_400_000L;
    }

    /**
     * A VOD asset, looked up in the given service or, when that is not a service (the app passes
     * a channel id there), in every service. Times are filled in: a CHANNEL asset gets those of
     * the channel's programme on now, another asset those of its airing hoursAgo hours back.
     */
    JsonObject asset(String serviceId, String assetId) {
        JsonObject all = vod.getAsJsonObject("assets");
        for (String service : all.has(serviceId) ? List.of(serviceId) : all.keySet()) {
            for (JsonElement e : all.getAsJsonArray(service)) {
                JsonObject a = e.getAsJsonObject();
                if (assetId.equals(str(a, "ID"))) return timed(a.deepCopy());
            }
        }
        return null;
    }

    private JsonObject timed(JsonObject a) {
        long now = System.currentTimeMillis(), start = now, end = now;
        if ("CHANNEL".equals(str(a, "type"))) {
            List<JsonObject> on = upcoming(str(a, "ID"), now, 1);
            if (!on.isEmpty()) {
                start = start(on.get(0));
                end = end(on.get(0));
            }
        } else if (a.has("hoursAgo")) {
            start = now / 3_600_000 * 3_600_000 - a.remove("hoursAgo").getAsLong() * 3_600_000;
            end = start + a.remove("minutes").getAsLong() * 60_000;
        }
        a.addProperty("start", start);
        a.addProperty("end", end);
        a.addProperty("availableUntil", end + catchupMs());
        return a;
    }

    static boolean flag(JsonObject programme, String restriction) {
        JsonObject r = obj(programme, "restrictions");
        return r != null && r.has(restriction) && r.get(restriction).getAsBoolean();
    }

    static long start(JsonObject p) {
        return p.get("start").getAsLong();
    }

    static long end(JsonObject p) {
        return p.get("end").getAsLong();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }
}
