/*
 * Holds the reward attached to a task, serializable so it can be passed whole. All seven values
 * are Strings: names, ids, count, end time, a rewarded flag, title and description. Most getters
 * return the field as stored. The ids and rewarded-flag getters instead return concatenated text,
 * so they never return null.
 */
package app.teacher.code.modules.data.entity;

import java.io.Serializable;

public class TaskDetialReward implements Serializable {
    /**
     * The student names, like the student ids, are a single String, not a list.
     */
    private String rewardStudentNames;
    private String endTime;
    /**
     * The count is text, so it must be parsed before any comparison or arithmetic.
     */
    private String rewardCount;
    private String rewardStudentIds;
    private String isRewarded;
    private String rewardName;
    private String rewardDescription;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getRewardStudentNames() {
        return rewardStudentNames;
    }

    public void setRewardStudentNames(String rewardStudentNames) {
        this.rewardStudentNames = rewardStudentNames;
    }

    public String getRewardCount() {
        return rewardCount;
    }

    public void setRewardCount(String rewardCount) {
        this.rewardCount = rewardCount;
    }

    public String getRewardStudentIds() {
        // Concatenating with "" means an unset value comes back as the text "null", not null. A
        // null check never fires here, so callers must compare the text.
        return "" + rewardStudentIds;
    }

    public void setRewardStudentIds(String rewardStudentIds) {
        this.rewardStudentIds = rewardStudentIds;
    }

    public String getIsRewarded() {
        // The same concatenation applies: an unset flag reads "null", so code testing this value
        // should use equals on the returned text.
        return "" + isRewarded;
    }

    public void setIsRewarded(String isRewarded) {
        this.isRewarded = isRewarded;
    }

    public String getRewardName() {
        return rewardName;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public String getRewardDescription() {
        return rewardDescription;
    }

    public void setRewardDescription(String rewardDescription) {
        this.rewardDescription = rewardDescription;
    }
}
