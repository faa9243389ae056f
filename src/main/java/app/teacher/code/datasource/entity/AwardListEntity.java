/*
 * A user name and avatar with a praise count; praiseCount is kept as a string, not a number.
 */
package app.teacher.code.datasource.entity;

public class AwardListEntity {
    private String userName;
    private String userAvatar;
    private String praiseCount;

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getPraiseCount() {
        return praiseCount;
    }
}
