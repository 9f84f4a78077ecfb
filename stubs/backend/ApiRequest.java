/*
 * Stand-in for the app's PHP backend (not available here): one API call as a handler sees it. The
 * keys of the JSON body, or the text parts of a multipart body, are read with coercion ("1" and 1
 * alike; a missing key and null alike); file parts are already stored and served under /files/.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ApiRequest {

    public final String m;
    public final String a;
    /** JSON body keys or multipart text parts (query keys other than g/m/a fill in missing ones) */
    public final JsonObject params;
    /** multipart file parts by part name, in the order sent */
    public final Map<String, List<StoredFile>> files;
    /** http://<Host header>, the base of the file URLs this call hands out */
    public final String baseUrl;
    public final BackendState state;

    ApiRequest(String m, String a, JsonObject params, Map<String, List<StoredFile>> files,
               String baseUrl, BackendState state) {
        this.m = m;
        this.a = a;
        this.params = params;
        this.files = files;
        this.baseUrl = baseUrl;
        this.state = state;
    }

    public boolean has(String key) {
        return str(key) != null;
    }

    /** the value as text: a number as its digits, an array/object as its JSON; null when missing */
    public String str(String key) {
        return text(params.get(key));
    }

    /** the value as text, or "" when missing */
    public String s(String key) {
        String v = str(key);
        return v == null ? "" : v;
    }

    /** the value as a number, from "2" or 2 alike; def when missing or not a number */
    public int num(String key, int def) {
        String v = str(key);
        if (v == null || v.trim().isEmpty()) {
            return def;
        }
        try {
            return new BigDecimal(v.trim()).intValue();
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** the page (from 1) of rows that page / pagesize ask for, pagesize def when missing; both at least 1, past the end empty */
    public <T> List<T> page(List<T> rows, int def) {
        int size = Math.max(1, num("pagesize", def));
        return BackendServer.slice(rows, (Math.max(1, num("page", 1)) - 1) * size, size);
    }

    /** the value as a list of texts: an array, a JSON array held in a string, or one value */
    public List<String> list(String key) {
        JsonElement e = unwrap(params.get(key));
        if (e == null || e.isJsonNull()) {
            return new ArrayList<>();
        }
        List<String> out = new ArrayList<>();
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                String t = text(item);
                if (t != null) {
                    out.add(t);
                }
            }
        } else {
            String t = text(e);
            if (t != null && !t.isEmpty()) {
                out.add(t);
            }
        }
        return out;
    }

    /** the value as a JSON array: an array or a JSON array held in a string; empty otherwise */
    public JsonArray array(String key) {
        JsonElement e = unwrap(params.get(key));
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** a JSON array held in a string, parsed; anything else as it is */
    private static JsonElement unwrap(JsonElement e) {
        if (e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String t = e.getAsString().trim();
            if (t.startsWith("[")) {
                try {
                    return JsonParser.parseString(t);
                } catch (RuntimeException ignored) {
                    // 不是 JSON，当作单个值
                }
            }
        }
        return e;
    }

    /** the raw JSON value (null when missing) */
    public JsonElement json(String key) {
        JsonElement e = params.get(key);
        return e == null || e.isJsonNull() ? null : e;
    }

    /** stored files of one part name (e.g. "img[]", "media"); empty when none */
    public List<StoredFile> files(String part) {
        List<StoredFile> list = files.get(part);
        return list == null ? Collections.<StoredFile>emptyList() : list;
    }

    /** the absolute URL of a stored file, built from this request's Host */
    public String url(StoredFile file) {
        return baseUrl + "/files/" + file.name;
    }

    /** the user that yewuId + appkey name, or null (guest-readable endpoints) */
    public User userOrNull() {
        return state.session(str("yewuId"), str("appkey"));
    }

    /** the user that yewuId + appkey name; 109 when they match no logged-in user */
    public User user() {
        User user = userOrNull();
        if (user == null) {
            throw new ApiError(BackendServer.LOGIN_EXPIRED, "登录失效，请重新登录");
        }
        return user;
    }

    /** the caller; a guest (empty appkey, as the tabs send before login) fails plainly, a stale session gets 109 */
    public User caller() {
        if (s("appkey").isEmpty()) {
            throw new ApiError(BackendServer.FAIL, "请先登录");
        }
        return user();
    }

    static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber()) {
                // 1.0 和 1 一样
                BigDecimal d = new BigDecimal(p.getAsString()).stripTrailingZeros();
                return d.scale() <= 0 ? d.toBigInteger().toString() : d.toPlainString();
            }
            return p.getAsString();
        }
        if (e.isJsonArray() && ((JsonArray) e).size() == 0) {
            return "[]";
        }
        return e.toString();
    }
}
