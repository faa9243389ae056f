package app.teacher.code;

/**
 * Full URL of a page of the teachers' web app from its path (no leading "/").
 */
public class UrlBuilder {

    public static String build(String path) {
        return AppConfig.baseUrl + path;
    }

    public static String buildUrl(String path) {
        return build(path);
    }
}
