/*
 * Holds one discussion comment with the author's name and portrait, content, time, praise count,
 * and two int flags for the current user's praise and for host status.
 */
package app.teacher.code.datasource.entity;

public class CommentAndroidEntity {
    private String id;
    private String userName;
    private String userPortrait;
    private String discussionContent;
    private String createdTime;
    private int praiseCount;
    private int isCurUserPraise;
    private int isHost;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    public String getDiscussionContent() {
        return discussionContent;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    /**
     * praiseCount and isCurUserPraise are the only fields with setters, and they are independent:
     * changing one does not change the other, so code that updates praise state must set both.
     */
    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getIsCurUserPraise() {
        return isCurUserPraise;
    }

    public void setIsCurUserPraise(int isCurUserPraise) {
        this.isCurUserPraise = isCurUserPraise;
    }

    public int getIsHost() {
        return isHost;
    }
}
