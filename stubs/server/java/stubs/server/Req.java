// Stand-in replacement for the app's backend: one request, with its params read the way the app sends them.
package stubs.server;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * A request. {@link #param} merges the query string, the form body (FormValidateInterceptor turns
 * every call into a urlencoded POST and adds validate_ts, versionCode, versionName, OSType), the
 * encrypted form of EncryptedFormInterceptor ("d=" Base64 AES/ECB/PKCS5 of the whole form, "&p=an")
 * and the top-level fields of a JSON body. The token comes from the "Cookie: token=..." header.
 */
public final class Req {
    /** Key used when neither -Dapi.aesKey nor the app's AesCipher.encryptKey gives a 16-char key. */
    static final String DEFAULT_AES_KEY = "stubsAesKey16chr";

    public final String method;
    public final String host;
    public final String group;
    /** The path without the host's base path and without leading '/', e.g. "userinfo/getUserInfo". */
    public final String path;
    public final State state;
    public final byte[] body;
    /** The JSON body in JDK types (Map/List), or null. */
    public final Object json;
    private final HttpExchange ex;
    private final Map<String, List<String>> params = new LinkedHashMap<>();

    Req(HttpExchange ex, String group, String path, State state) throws Exception {
        this.ex = ex;
        this.method = ex.getRequestMethod();
        this.host = String.valueOf(ex.getRequestHeaders().getFirst("Host"));
        this.group = group;
        this.path = Routes.norm(path);
        this.state = state;
        this.body = readAll(ex.getRequestBody());
        parseForm(ex.getRequestURI().getRawQuery());
        String text = new String(body, StandardCharsets.UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        Object js = null;
        if (type.startsWith("multipart/") || type.startsWith("application/octet-stream")) {
            // Raw body only (attachment upload); a handler reads req.body itself.
        } else if (text.startsWith("d=") && text.contains("&p=an")) {
            String d = text.substring(2, text.indexOf("&p=an"));   // Base64 sent without URL-encoding
            parseForm(decrypt(d));
        } else if (text.trim().startsWith("{") || text.trim().startsWith("[")) {
            String t = text.trim();
            int end = Math.max(t.lastIndexOf('}'), t.lastIndexOf(']')) + 1;   // the form interceptor may append "&validate_ts=..."
            js = State.toJdk(new JsonParser().parse(t.substring(0, end)));
            parseForm(t.substring(end));
            if (js instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) js).entrySet()) {
                    if (!(e.getValue() instanceof Map) && !(e.getValue() instanceof List)) add(String.valueOf(e.getKey()), State.str(e.getValue()));
                }
            }
        } else {
            parseForm(text);
        }
        this.json = js;
    }

    /** The first value of a param, or null when absent. */
    public String param(String name) {
        List<String> v = params.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** The first value of a param, or def when absent or empty. */
    public String param(String name, String def) {
        String v = param(name);
        return v == null || v.isEmpty() ? def : v;
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public boolean has(String name) {
        return params.containsKey(name);
    }

    /** Every value of a repeated param (empty list when absent). */
    public List<String> params(String name) {
        List<String> v = params.get(name);
        return v == null ? new ArrayList<String>() : v;
    }

    /** All params (first values). */
    public Map<String, String> params() {
        Map<String, String> m = new LinkedHashMap<>();
        for (String k : params.keySet()) m.put(k, param(k));
        return m;
    }

    public String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    /** The token of the "Cookie: token=..." header, or null. */
    public String token() {
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (cookies == null) return null;
        for (String c : cookies) {
            for (String part : c.split(";")) {
                int eq = part.indexOf('=');
                if (eq > 0 && part.substring(0, eq).trim().equals("token")) {
                    String t = part.substring(eq + 1).trim().replace("\"", "");
                    return t.isEmpty() ? null : t;
                }
            }
        }
        return null;
    }

    /** The logged-in teacher (by token), or null: answer {@link Reply#session()} then. */
    public Map<String, Object> teacher() {
        return state.teacherByToken(token());
    }

    private void add(String k, String v) {
        List<String> l = params.get(k);
        if (l == null) params.put(k, l = new ArrayList<>());
        l.add(v);
    }

    private void parseForm(String s) throws Exception {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            add(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** Undoes the app's AesCipher.encryptToBase64 (AES/ECB/PKCS5Padding, UTF-8, Base64 NO_WRAP). */
    static String decrypt(String base64) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey().getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(c.doFinal(Base64.getDecoder().decode(base64.trim())), StandardCharsets.UTF_8);
    }

    /** -Dapi.aesKey, else the app's own AesCipher.encryptKey when that class is loadable, else the default. */
    static String aesKey() {
        String k = System.getProperty("api.aesKey");
        if (k != null && k.length() == 16) return k;
        try {
            Class<?> c = Class.forName("com.elrira.library.network.AesCipher", true, Req.class.getClassLoader());
            Object v = c.getField("encryptKey").get(null);
            if (v instanceof String && ((String) v).length() == 16) return (String) v;
        } catch (Throwable ignored) {
            // not running beside the app
        }
        return DEFAULT_AES_KEY;
    }

    static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
