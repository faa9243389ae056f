package app.teacher.code;

/**
 * Page opened from the home screen's web entry.
 */
public class AppConstants {
    public static final String url = AppConfig.baseUrl;
}
