/*
 * An answer with its text, author id, name and avatar, and creation time as a string, plus a
 * praise flag and a praise count.
 */
package app.teacher.code.datasource.entity;

public class AnswerEntity {
    private String id;
    private String answer;
    private int isPraise;
    private int praiseCount;
    private String createdTime;
    private String userId;
    private String userName;
    private String userAvatar;

    public String getId() {
        return id;
    }

    public String getAnswer() {
        return answer;
    }

    public int getIsPraise() {
        return isPraise;
    }

    /**
     * isPraise and praiseCount are the only setters, so those two can be updated in place after
     * loading; isPraise is an int, not a boolean.
     */
    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }
}
