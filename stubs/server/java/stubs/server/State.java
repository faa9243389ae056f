// Stand-in replacement for the app's backend: the server's in-memory state, seeded from seed.json.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The data store: named collections (lists of records) and keyed maps, held only in JDK types
 * (LinkedHashMap, ArrayList, String, Long, Double, Boolean) under one root map kept in the system
 * properties. So every Robolectric sandbox (each has its own copy of this class) sees the same data.
 * The server handles one request at a time under {@link #lock()}; tests may read it directly.
 */
@SuppressWarnings("unchecked")
public final class State {
    static final String KEY = "stubs.server.state";

    private final Map<String, Object> root;

    private State(Map<String, Object> root) {
        this.root = root;
    }

    /** The JVM-wide state, or null before the server has started. */
    static State shared() {
        Object o = System.getProperties().get(KEY);
        return o instanceof Map ? new State((Map<String, Object>) o) : null;
    }

    static State create(String seedPath) throws Exception {
        Map<String, Object> root = new LinkedHashMap<>();
        State s = new State(root);
        s.reload(seedPath);
        System.getProperties().put(KEY, root);
        return s;
    }

    /** Drops everything (codes, tokens, stored records) and loads the seed file again. */
    public void reload(String seedPath) throws Exception {
        Object seed;
        try (Reader r = new InputStreamReader(Files.newInputStream(Paths.get(seedPath)), StandardCharsets.UTF_8)) {
            seed = toJdk(new JsonParser().parse(r));
        }
        synchronized (root) {
            root.clear();
            root.putAll((Map<String, Object>) seed);
        }
    }

    public Object lock() {
        return root;
    }

    /** A collection (created empty if absent), e.g. "teachers", "schools", "regions". */
    public List<Map<String, Object>> list(String name) {
        Object l = root.get(name);
        if (!(l instanceof List)) root.put(name, l = new ArrayList<>());
        return (List<Map<String, Object>>) l;
    }

    /** The first record whose field equals value (compared as text), or null. */
    public Map<String, Object> find(String coll, String field, Object value) {
        for (Map<String, Object> r : list(coll)) if (str(r.get(field)).equals(str(value))) return r;
        return null;
    }

    /** All records whose field equals value (compared as text). */
    public List<Map<String, Object>> where(String coll, String field, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : list(coll)) if (str(r.get(field)).equals(str(value))) out.add(r);
        return out;
    }

    /** Adds a record, giving it a fresh "id" if it has none; returns it. */
    public Map<String, Object> insert(String coll, Map<String, Object> rec) {
        if (str(rec.get("id")).isEmpty()) rec.put("id", newId());
        list(coll).add(rec);
        return rec;
    }

    /** A fresh numeric id (as text), above any seed id. */
    public String newId() {
        long n = root.get("_seq") instanceof Number ? ((Number) root.get("_seq")).longValue() : 900000;
        root.put("_seq", ++n);
        return String.valueOf(n);
    }

    /** A keyed map (created empty if absent), e.g. "smsCodes" (mobile -> code), "tokens" (token -> teacher id). */
    public Map<String, Object> map(String name) {
        Object m = root.get(name);
        if (!(m instanceof Map)) root.put(name, m = new LinkedHashMap<>());
        return (Map<String, Object>) m;
    }

    /** The SMS code last sent to a phone and not yet used, or null. */
    public String lastSmsCode(String mobile) {
        synchronized (root) {
            Object c = map("smsCodes").get(mobile);
            return c == null ? null : c.toString();
        }
    }

    /** The teacher a token belongs to, or null. */
    public Map<String, Object> teacherByToken(String token) {
        Object id = token == null ? null : map("tokens").get(token);
        return id == null ? null : find("teachers", "id", id);
    }

    /** A record built from key/value pairs. */
    public static Map<String, Object> rec(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A value as text: null -> "", 12.0 -> "12". */
    public static String str(Object v) {
        if (v == null) return "";
        if (v instanceof Double && ((Double) v) == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return v.toString();
    }

    /** Gson tree -> JDK types (objects keep their key order; integral numbers become Long). */
    static Object toJdk(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> x : ((JsonObject) e).entrySet()) m.put(x.getKey(), toJdk(x.getValue()));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) l.add(toJdk(x));
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) {
            BigDecimal d = p.getAsBigDecimal();
            return d.stripTrailingZeros().scale() <= 0 ? (Object) d.longValue() : (Object) d.doubleValue();
        }
        return p.getAsString();
    }
}
