/*
 * Only a holder: CommentListBean carries one unit comment with its author, text, time and like
 * data.
 */
package app.teacher.code.datasource.entity;

public class UnitCommentEntity {

    /** A comment on a unit; isPraise 1 when the user liked it. */
    public static class CommentListBean {
        private long id;
        private String userName;
        private String userAvatar;
        private String content;
        private String createdTime;
        private int praiseCount;
        private int isPraise;

        public long getId() { return id; }
        public String getUserName() { return userName; }
        public String getUserAvatar() { return userAvatar; }
        public String getContent() { return content; }
        public String getCreatedTime() { return createdTime; }
        public int getPraiseCount() { return praiseCount; }
        /**
         * The like count and like state are the only settable fields; changing one without the
         * other leaves the count out of step with isPraise.
         */
        public void setPraiseCount(int praiseCount) { this.praiseCount = praiseCount; }
        public int getIsPraise() { return isPraise; }
        public void setIsPraise(int isPraise) { this.isPraise = isPraise; }
    }
}
