/*
 * Holds no data itself and only nests CommentEntity, whose author, avatar, text, time, like count
 * and like flag are all read-only.
 */
package app.teacher.code.datasource.entity;

public class PlayBackCommentEntity {

    /** A comment on a replayed lesson; isCurUserPraise 1 when the user liked it. */
    public static class CommentEntity {
        private String userName;
        private String userPortrait;
        private String discussionContent;
        private String createdTime;
        /**
         * Both counters are ints; with no setters, a local like toggle cannot update them on this
         * object.
         */
        private int praiseCount;
        private int isCurUserPraise;

        public String getUserName() { return userName; }
        public String getUserPortrait() { return userPortrait; }
        public String getDiscussionContent() { return discussionContent; }
        public String getCreatedTime() { return createdTime; }
        public int getPraiseCount() { return praiseCount; }
        public int getIsCurUserPraise() { return isCurUserPraise; }
    }
}
