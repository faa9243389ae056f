/*
 * Award record row holding a user name and a float award amount, read-only.
 */
package app.teacher.code.modules.subjectstudy.datasource.entity;

//获奖记录
public class AwardListEntity {
    private String userName;
    private float awardAmount;

    public String getUserName() {
        return userName;
    }

    public float getAwardAmount() {
        return awardAmount;
    }
}
