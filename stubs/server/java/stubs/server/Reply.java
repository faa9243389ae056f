// Stand-in replacement for the app's backend: the response envelope the app's ResultUtils reads.
package stubs.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Envelope {code, msg, timestamp, data}: code 1 is success (ResultUtils.SUCCESS); any other code
 * makes BaseObserver toast msg; -13 (ResultUtils.SESSION_ERROR) makes TokenRetryInterceptor log in
 * again by dtoken and repeat the call.
 */
public final class Reply {
    public static final int SUCCESS = 1;
    public static final int FAIL = -1;
    public static final int SESSION_ERROR = -13;

    private Reply() {
    }

    public static Map<String, Object> ok(Object data) {
        return envelope(SUCCESS, "成功", data);
    }

    public static Map<String, Object> ok() {
        return ok(null);
    }

    /** A failure whose msg the app shows as a toast. */
    public static Map<String, Object> fail(String msg) {
        return envelope(FAIL, msg, null);
    }

    public static Map<String, Object> fail(int code, String msg) {
        return envelope(code, msg, null);
    }

    /** No valid token. */
    public static Map<String, Object> session() {
        return envelope(SESSION_ERROR, "登录已失效，请重新登录", null);
    }

    public static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("timestamp", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        if (data != null) m.put("data", data);
        return m;
    }

    /** A non-JSON answer (status, content type, bytes), e.g. a file. */
    public static Raw raw(int status, String contentType, byte[] body) {
        return new Raw(status, contentType, body);
    }

    public static final class Raw {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Raw(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        /** Adds a response header (e.g. X-result-code of a file download). */
        public Raw header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }
}
