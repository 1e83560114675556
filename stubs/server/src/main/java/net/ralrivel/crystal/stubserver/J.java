// Stand-in for the app's backend, written from the app's calls (not the real server).
package net.ralrivel.crystal.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** Small JSON and date helpers. */
final class J {

    private J() {
    }

    /** Builds an object from key/value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], el(kv[i + 1]));
        }
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        if (v instanceof Iterable) {
            JsonArray a = new JsonArray();
            for (Object x : (Iterable<?>) v) {
                a.add(el(x));
            }
            return a;
        }
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                o.add(String.valueOf(e.getKey()), el(e.getValue()));
            }
            return o;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object x : items) {
            a.add(el(x));
        }
        return a;
    }

    static String s(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    static double d(JsonObject o, String k) {
        String v = s(o, k);
        if (v.isEmpty()) {
            return 0;
        }
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return "true".equals(v) ? 1 : 0;
        }
    }

    static boolean b(JsonObject o, String k) {
        String v = s(o, k);
        return "true".equals(v) || "1".equals(v);
    }

    static JsonObject obj(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : new JsonObject();
    }

    /** The array under k, created (and stored) when missing. */
    static JsonArray a(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) {
            o.add(k, new JsonArray());
        }
        return o.getAsJsonArray(k);
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) {
            for (JsonElement e : a) {
                if (e.isJsonObject()) {
                    out.add(e.getAsJsonObject());
                }
            }
        }
        return out;
    }

    static List<String> strs(JsonArray a) {
        List<String> out = new ArrayList<>();
        if (a != null) {
            for (JsonElement e : a) {
                out.add(e.isJsonNull() ? "" : e.getAsString());
            }
        }
        return out;
    }

    static boolean contains(JsonArray a, String v) {
        return strs(a).contains(v);
    }

    /** Adds v to the array once; returns true when it was not there yet. */
    static boolean addOnce(JsonArray a, String v) {
        if (contains(a, v)) {
            return false;
        }
        a.add(v);
        return true;
    }

    static void removeValue(JsonArray a, String v) {
        for (int i = a.size() - 1; i >= 0; i--) {
            if (!a.get(i).isJsonNull() && a.get(i).getAsString().equals(v)) {
                a.remove(i);
            }
        }
    }

    /** A copy of the listed keys of src. */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.add(k, src.has(k) ? src.get(k).deepCopy() : JsonNull.INSTANCE);
        }
        return o;
    }

    // ------------------------------------------------------------------ paging

    /** One page of a list, with the page object the app reads. */
    static final class Page {
        final List<JsonObject> items;
        final JsonObject page;

        Page(List<JsonObject> items, JsonObject page) {
            this.items = items;
            this.page = page;
        }
    }

    static Page page(List<JsonObject> all, int pageNo, int pageSize) {
        if (pageNo < 1) {
            pageNo = 1;
        }
        if (pageSize < 1) {
            pageSize = 10;
        }
        int total = all.size();
        int pages = Math.max(1, (total + pageSize - 1) / pageSize);
        int from = Math.min(total, (pageNo - 1) * pageSize);
        int to = Math.min(total, from + pageSize);
        List<JsonObject> items = new ArrayList<>(all.subList(from, to));
        return new Page(items, o("pageNo", pageNo, "pageSize", pageSize, "totalPages", pages, "totalCount", total));
    }

    // ------------------------------------------------------------------ dates

    static final String DAY = "yyyy-MM-dd";
    static final String TIME = "yyyy-MM-dd HH:mm:ss";

    static String fmt(Date d, String pattern) {
        return new SimpleDateFormat(pattern).format(d);
    }

    static String now() {
        return fmt(new Date(), TIME);
    }

    static String today() {
        return fmt(new Date(), DAY);
    }

    static String dayShift(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return fmt(c.getTime(), DAY);
    }

    /** Parses "yyyy-MM-dd[ HH:mm[:ss]]"; null when it does not parse. */
    static Date parse(String s) {
        if (s == null || s.isEmpty()) {
            return null;
        }
        for (String p : new String[]{TIME, "yyyy-MM-dd HH:mm", DAY}) {
            try {
                return new SimpleDateFormat(p).parse(s);
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        return null;
    }

    /** "yyyy-MM-dd" part of a date-time string. */
    static String day(String dateTime) {
        return dateTime == null || dateTime.length() < 10 ? "" : dateTime.substring(0, 10);
    }

    /** "MM-dd HH:mm" label. */
    static String shortLabel(String dateTime) {
        Date d = parse(dateTime);
        return d == null ? "" : fmt(d, "MM-dd HH:mm");
    }

    /** The academic year that contains today: it starts in August. */
    static int currentAcademicYear() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.MONTH) >= Calendar.AUGUST ? c.get(Calendar.YEAR) : c.get(Calendar.YEAR) - 1;
    }

    static String academicYearName(int year) {
        return year + "-" + (year + 1) + "学年";
    }

    // ------------------------------------------------------------------ misc

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sorts by a string field, newest (largest) first. */
    static void sortDesc(List<JsonObject> list, String key) {
        Collections.sort(list, (x, y) -> s(y, key).compareTo(s(x, key)));
    }
}
