/*
 * Holds one video's details under data: a state, a source type, cover and video URLs, a size kept
 * as text and a duration as an int. Every field has only a getter, so nothing outside the class
 * can change a value once it is filled.
 */
package app.teacher.code.datasource.entity;

public class JiaxiaoVideoResult extends ResultUtils {
    private JiaxiaoVideoData data;

    public JiaxiaoVideoData getData() {
        return data;
    }

    public static class JiaxiaoVideoData {
        private String state;
        private String sourceType;
        private String imgUrl;
        private String videoUrl;
        private String videoSize;
        /**
         * An int, so it reads 0 when the reply leaves it out, while the String fields read null.
         */
        private int videoDuration;

        public String getState() {
            return state;
        }

        public String getSourceType() {
            return sourceType;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getVideoSize() {
            return videoSize;
        }

        public int getVideoDuration() {
            return videoDuration;
        }
    }
}
