/*
 * Carries a lesson's comments under data as two lists, hot and new, plus commentNum and
 * commentTotal counters. Each comment holds read-only author, time and text fields. isLike and
 * likeNum have setters, so a caller can update a liked comment in place.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class PreLessonCommentResult extends ResultUtils {
    private PreLessonCommentData data;

    public PreLessonCommentData getData() { return data; }

    public static class PreLessonCommentData {
        private int commentNum;
        /**
         * Two separate counts, and nothing here relates commentNum to commentTotal or to the sizes
         * of the lists.
         */
        private int commentTotal;
        private List<PreLessonCommentEntity> hotList;
        private List<PreLessonCommentEntity> newList;

        public int getCommentNum() { return commentNum; }
        public int getCommentTotal() { return commentTotal; }
        public List<PreLessonCommentEntity> getHotList() { return hotList; }
        public List<PreLessonCommentEntity> getNewList() { return newList; }
    }

    /** A teacher's comment on a lesson; isLike "1" when the user liked it. */
    public static class PreLessonCommentEntity {
        private String id;
        private String userName;
        private String avatarUrl;
        private String content;
        private String commentTime;
        private String isLike;
        /**
         * Its setter is independent of setIsLike, so the two must be kept in step by hand when a
         * like changes.
         */
        private int likeNum;

        public String getId() { return id; }
        public String getUserName() { return userName; }
        public String getAvatarUrl() { return avatarUrl; }
        public String getContent() { return content; }
        public String getCommentTime() { return commentTime; }
        public String getIsLike() { return isLike; }
        public void setIsLike(String isLike) { this.isLike = isLike; }
        public int getLikeNum() { return likeNum; }
        public void setLikeNum(int likeNum) { this.likeNum = likeNum; }
    }
}
