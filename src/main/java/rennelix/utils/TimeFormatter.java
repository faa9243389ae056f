package rennelix.utils;

public class TimeFormatter {
    /**
     * Seconds as "mm:ss", or "h:mm:ss" from one hour on.
     */
    public static String format(int seconds) {
        int h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
        return h > 0 ? String.format("%d:%02d:%02d", h, m, s) : String.format("%02d:%02d", m, s);
    }
}
