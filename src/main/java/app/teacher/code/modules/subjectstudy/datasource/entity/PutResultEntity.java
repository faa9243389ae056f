/*
 * Serializable payload pairing two NowAnswerBean snapshots, afterAnswer and currentAnswer, with
 * the user's invite code and success count at the top level. The two beans are independent
 * references: nothing here copies one into the other, and either one is null until its setter
 * runs.
 */
package app.teacher.code.modules.subjectstudy.datasource.entity;

import java.io.Serializable;

public class PutResultEntity implements Serializable
{
    private NowAnswerBean afterAnswer;
    /**
     * Has the same name as a field inside NowAnswerBean; this copy is set separately and is not
     * synced with either bean, so the two can differ.
     */
    private String succRushCount;
    private String userInviteCode;
    private NowAnswerBean currentAnswer;     //放入本期答题付费的答题情况，前端直接用来灰进灰出

    public NowAnswerBean getAfterAnswer() {
        return afterAnswer;
    }

    public void setAfterAnswer(NowAnswerBean afterAnswer) {
        this.afterAnswer = afterAnswer;
    }

    public String getSuccRushCount() {
        return succRushCount;
    }

    public void setSuccRushCount(String succRushCount) {
        this.succRushCount = succRushCount;
    }

    public String getUserInviteCode() {
        return userInviteCode;
    }

    public void setUserInviteCode(String userInviteCode) {
        this.userInviteCode = userInviteCode;
    }

    public NowAnswerBean getCurrentAnswer() {
        return currentAnswer;
    }

    public void setCurrentAnswer(NowAnswerBean currentAnswer) {
        this.currentAnswer = currentAnswer;
    }
}
