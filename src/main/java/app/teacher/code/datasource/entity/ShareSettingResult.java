/*
 * A single int flag wrapped in data, read as getData().getIsShare(); data may be null, and isShare
 * is 0 when missing.
 */
package app.teacher.code.datasource.entity;

public class ShareSettingResult extends ResultUtils {
    private ShareSettingData data;

    public ShareSettingData getData() { return data; }

    public static class ShareSettingData {
        private int isShare;

        public int getIsShare() { return isShare; }
    }
}
