package app.teacher.code;

import com.elrira.library.network.UrlConfig;

/**
 * Entry of the teachers' web app (pages opened with "?forwardPath=...").
 */
public class AppConfig {
    public static final String baseUrl = UrlConfig.webUrl(App.getBuildType());
    public static final String WEB_URL = baseUrl;
    public static final String webUrl = baseUrl;
    public static final String appUrl = baseUrl;
}
