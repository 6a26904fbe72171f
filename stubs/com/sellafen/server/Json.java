// Stand-in of the app's backend server, written for this project: small JSON, money, date and
// paging helpers shared by the route classes.
package com.sellafen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Json {
    private static final Pattern DATE = Pattern.compile("(\\d{4})\\D+(\\d{1,2})\\D+(\\d{1,2})");
    private static final Pattern MONTH = Pattern.compile("^\\s*(\\d{4})\\D+(\\d{1,2})\\D*$");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Json() {
    }

    /** The member as text ("" when missing or null); numbers and booleans as written. */
    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    /** The member as an int; numeric strings count, anything else gives def. */
    static int num(JsonObject o, String name, int def) {
        String s = str(o, name);
        try {
            return s.isEmpty() ? def : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static double dbl(JsonObject o, String name) {
        String s = str(o, name);
        try {
            return s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String name) {
        return "true".equals(str(o, name));
    }

    /** A new object from name/value pairs; values may be null, JsonElements, strings, numbers or booleans. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            String name = (String) kv[i];
            Object v = kv[i + 1];
            if (v == null) {
                o.add(name, JsonNull.INSTANCE);
            } else if (v instanceof JsonElement) {
                o.add(name, (JsonElement) v);
            } else if (v instanceof Number) {
                o.add(name, new JsonPrimitive((Number) v));
            } else if (v instanceof Boolean) {
                o.add(name, new JsonPrimitive((Boolean) v));
            } else {
                o.add(name, new JsonPrimitive(v.toString()));
            }
        }
        return o;
    }

    /** Copies the named members of src into a new object (members src lacks are left out). */
    static JsonObject pick(JsonObject src, String... names) {
        JsonObject o = new JsonObject();
        for (String n : names) {
            if (src.has(n)) {
                o.add(n, src.get(n).deepCopy());
            }
        }
        return o;
    }

    /** An array of JsonElements, or of strings. */
    static JsonArray array(List<?> items) {
        JsonArray a = new JsonArray();
        for (Object v : items) {
            if (v instanceof JsonElement) {
                a.add((JsonElement) v);
            } else {
                a.add(v.toString());
            }
        }
        return a;
    }

    /** The objects of an array, as a list one can filter and sort (the objects are shared). */
    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** Rows of page `page` (1-based) of size `size`; a size below 1 means every row. */
    static <T> List<T> page(List<T> rows, int page, int size) {
        if (size < 1) {
            return rows;
        }
        int from = Math.max(page, 1) * size - size;
        if (from >= rows.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** Sorts rows by a time text, latest first; rows of the same time keep the later-added first. */
    static void newestFirst(List<JsonObject> rows, String name) {
        java.util.Collections.reverse(rows);
        rows.sort(java.util.Collections.reverseOrder(byText(name)));
    }

    static Comparator<JsonObject> byText(final String name) {
        return new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return str(a, name).compareTo(str(b, name));
            }
        };
    }

    // ---- money ----

    static BigDecimal dec(String s) {
        try {
            return s.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static BigDecimal dec(JsonObject o, String name) {
        return dec(str(o, name));
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static double round2(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    // ---- dates ----

    /** The date in any "yyyy?M?d" text ("2026-12-01", "2026/12/01", "2026年12月01日", ...), or null. */
    static LocalDate date(String text) {
        Matcher m = DATE.matcher(text);
        if (!m.find()) {
            return null;
        }
        try {
            return LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** "yyyy-MM" of a month text like "2026-12" or "2026年12月", or "" when it isn't one. */
    static String month(String text) {
        Matcher m = MONTH.matcher(text);
        return m.find() ? String.format("%s-%02d", m.group(1), Integer.parseInt(m.group(2))) : "";
    }

    /** Whether the day of `stamp` lies within [start, end]; an unreadable bound is open. */
    static boolean within(String stamp, String start, String end) {
        LocalDate d = date(stamp);
        if (d == null) {
            return false;
        }
        LocalDate s = date(start);
        LocalDate e = date(end);
        return (s == null || !d.isBefore(s)) && (e == null || !d.isAfter(e));
    }

    static String now() {
        return LocalDateTime.now().withNano(0).format(STAMP);
    }

    static String today() {
        return LocalDate.now().toString();
    }
}
