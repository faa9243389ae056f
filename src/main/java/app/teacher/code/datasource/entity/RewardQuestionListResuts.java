/*
 * Wraps one RewardQuestionListEntity as data, so the question list sits two levels below the
 * response.
 */
package app.teacher.code.datasource.entity;

public class RewardQuestionListResuts extends ResultUtils {
    private RewardQuestionListEntity data;

    public RewardQuestionListEntity getData() {
        return data;
    }

    public void setData(RewardQuestionListEntity data) {
        this.data = data;
    }
}
