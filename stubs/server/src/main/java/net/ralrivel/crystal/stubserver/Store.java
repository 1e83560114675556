// Stand-in for the app's backend, written from the app's calls (not the real server).
package net.ralrivel.crystal.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The data: named collections of JSON objects (each with an "id") plus single settings, loaded
 * from seed.json and changed in memory by the calls. Seed strings "@today", "@today-3 08:00",
 * "@now" become dates relative to the start, and "@year", "@year-1" the academic year as a number,
 * so the seed never goes stale.
 */
public final class Store {

    static final String SEED = "seed.json";

    private final Map<String, List<JsonObject>> colls = new LinkedHashMap<>();
    private final JsonObject settings = new JsonObject();
    private final Map<String, Integer> counters = new HashMap<>();

    static Store load() throws IOException {
        String text = null;
        try (InputStream in = Store.class.getResourceAsStream(SEED)) {
            if (in != null) {
                text = new String(StubServer.readAll(in), StandardCharsets.UTF_8);
            }
        }
        if (text == null) {
            String prop = System.getProperty("stubserver.seed");
            for (String p : new String[]{prop, "stubs/server/src/main/resources/net/ralrivel/crystal/stubserver/" + SEED,
                    "src/main/resources/net/ralrivel/crystal/stubserver/" + SEED}) {
                if (p != null && new File(p).isFile()) {
                    text = new String(Files.readAllBytes(new File(p).toPath()), StandardCharsets.UTF_8);
                    break;
                }
            }
        }
        if (text == null) {
            throw new IOException("seed.json not found (classpath net/ralrivel/crystal/stubserver/seed.json"
                    + " or -Dstubserver.seed=<file>)");
        }
        Store s = new Store();
        JsonObject root = resolve(new JsonParser().parse(text)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getValue().isJsonArray() && isObjectArray(e.getValue().getAsJsonArray())) {
                s.colls.put(e.getKey(), J.objs(e.getValue().getAsJsonArray()));
            } else {
                s.settings.add(e.getKey(), e.getValue());
            }
        }
        return s;
    }

    /** A file the seed names ("seed/NAME"), kept in the seed/ folder beside seed.json; null when there is none. */
    static byte[] seedFile(String path) throws IOException {
        if (!path.matches("seed/[A-Za-z0-9._-]+")) {
            return null;
        }
        try (InputStream in = Store.class.getResourceAsStream(path)) {
            return in == null ? null : StubServer.readAll(in);
        }
    }

    private static boolean isObjectArray(JsonArray a) {
        return a.size() > 0 && a.get(0).isJsonObject();
    }

    private static final Pattern TODAY = Pattern.compile("@today([+-]\\d+)?(?: (\\d\\d:\\d\\d(?::\\d\\d)?))?");
    private static final Pattern YEAR = Pattern.compile("@year([+-]\\d+)?");

    /** Replaces the date and year tokens everywhere in the tree. */
    private static JsonElement resolve(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                x.setValue(resolve(x.getValue()));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, resolve(a.get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String v = e.getAsString();
            if ("@now".equals(v)) {
                return new JsonPrimitive(J.now());
            }
            Matcher y = YEAR.matcher(v);
            if (y.matches()) {
                return new JsonPrimitive(J.currentAcademicYear() + (y.group(1) == null ? 0 : Integer.parseInt(y.group(1))));
            }
            Matcher m = TODAY.matcher(v);
            if (m.find()) {
                int shift = m.group(1) == null ? 0 : Integer.parseInt(m.group(1));
                String t = J.dayShift(shift) + (m.group(2) == null ? "" : " " + (m.group(2).length() == 5 ? m.group(2) + ":00" : m.group(2)));
                return new JsonPrimitive(v.substring(0, m.start()) + t + v.substring(m.end()));
            }
        }
        return e;
    }

    /** The live list of a collection (created empty when unknown). */
    public List<JsonObject> all(String coll) {
        return colls.computeIfAbsent(coll, k -> new ArrayList<>());
    }

    public JsonObject get(String coll, String id) {
        if (id == null || id.isEmpty()) {
            return null;
        }
        for (JsonObject o : all(coll)) {
            if (id.equals(J.s(o, "id"))) {
                return o;
            }
        }
        return null;
    }

    /** get, or fail with status 1 and the message. */
    JsonObject need(String coll, String id, String message) {
        JsonObject o = get(coll, id);
        if (o == null) {
            throw new StubServer.Fail(1, message);
        }
        return o;
    }

    public List<JsonObject> where(String coll, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(coll)) {
            if (value != null && value.equals(J.s(o, field))) {
                out.add(o);
            }
        }
        return out;
    }

    public JsonObject first(String coll, String field, String value) {
        List<JsonObject> l = where(coll, field, value);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Stores o, giving it a new id when it has none. */
    public JsonObject add(String coll, JsonObject o) {
        if (J.s(o, "id").isEmpty()) {
            o.addProperty("id", newId(coll));
        }
        all(coll).add(o);
        return o;
    }

    public boolean remove(String coll, String id) {
        return all(coll).removeIf(o -> id.equals(J.s(o, "id")));
    }

    String newId(String coll) {
        int n = counters.getOrDefault(coll, 0);
        String id;
        do {
            n++;
            id = coll.replaceAll("[^A-Za-z]", "").toLowerCase() + "-n" + n;
        } while (get(coll, id) != null);
        counters.put(coll, n);
        return id;
    }

    /** A single setting from the seed (e.g. "policyVersion"). */
    public JsonElement setting(String key) {
        return settings.get(key);
    }

    public void setSetting(String key, JsonElement value) {
        settings.add(key, value);
    }

    String settingString(String key) {
        return J.s(settings, key);
    }
}
