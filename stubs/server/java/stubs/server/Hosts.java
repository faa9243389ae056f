// Stand-in replacement for the app's backend: the hosts the app calls in its DEBUG environment.
package stubs.server;

import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;

/** Every DEBUG host the app calls, with the route group it belongs to. make-cert.sh reads the URLs in this file. */
public final class Hosts {
    /** The teacher REST backend (one path namespace over all its hosts). */
    public static final String API = "api";
    /** The ads server (com.mirobex). */
    public static final String ADS = "ads";
    /** H5 pages and media opened in the WebView. */
    public static final String WEB = "web";
    /** The UpYun upload API the upload SDK stand-in posts to. */
    public static final String UPLOAD = "upload";

    /** base url -> group. https hosts are served on 443, http hosts on 80. */
    static final String[][] BASES = {
        // com.elrira.library.network.UrlConfig, DEBUG
        {"https://teacher-api.dev.example", API},   // teacherApiUrl: gateway and secondary retrofits
        {"https://gateway.dev.example", API},       // gatewayUrl: gray retrofit (login, user-center)
        {"https://dev.app.example", API},           // mainUrl: main retrofit, courseware base, attachment upload
        {"https://task-api.dev.example", API},      // taskApiUrl: task and web retrofits, TeacherUtils.apiUrl()
        {"https://ob-api.dev.example", API},        // obUrl
        {"http://webt.dev.example/", WEB},          // webUrl
        {"http://wxteacher.dev.example/", WEB},     // wxTeacherUrl
        // app.teacher.code.TeacherUtils, DEBUG
        {"http://wxt.yw.main.example", WEB},        // getWebHost()
        {"http://wxteacher.yw.main.example", WEB},  // getTeacherHost()
        // WebDebugActivity (debug builds)
        {"http://media.example", WEB},
        // com.mirobex.manager.AdsManager.getApiUrl(), DEBUG
        {"http://dev.gateway.adsvendor.example", ADS},
        // com.upyun.library.common.UploadEngine (SDK stand-in)
        {"http://v0.api.upyun.com", UPLOAD},
    };

    /** host -> {group, base path without trailing slash}. */
    static final Map<String, String[]> BY_HOST = new LinkedHashMap<>();

    static {
        for (String[] b : BASES) {
            URI u = URI.create(b[0]);
            String p = u.getPath() == null ? "" : u.getPath().replaceAll("/+$", "");
            BY_HOST.put(u.getHost(), new String[]{b[1], p});
        }
    }

    private Hosts() {
    }

    /** {group, base path} for a Host header value (port dropped), or null for a host not served. */
    static String[] lookup(String hostHeader) {
        if (hostHeader == null) return null;
        String h = hostHeader.trim().toLowerCase();
        int colon = h.lastIndexOf(':');
        if (colon > 0 && h.indexOf(']') < colon) h = h.substring(0, colon);
        return BY_HOST.get(h);
    }
}
