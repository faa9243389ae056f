/*
 * Serializable reward record kept entirely as Strings: an end time, a rewarded flag, a count, a
 * name, a description, and the ids and names of rewarded students. Most getters return the raw
 * field, which may be null. getRewardStudentIds and getIsRewarded instead concatenate the value
 * onto "", so they never return null.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;

public class TaskDetialReward implements Serializable {

    private String endTime;
    private String isRewarded;
    private String rewardCount;
    private String rewardDescription;
    private String rewardName;
    /**
     * The ids and the names are two independent Strings. Nothing here splits them or keeps them
     * aligned with each other.
     */
    private String rewardStudentIds;
    private String rewardStudentNames;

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
        // Concatenating onto "" turns a null field into the four-character text null. So an unset
        // value reads as "null", not as a null reference, and a null check in a caller never
        // triggers.
        return "" + rewardStudentIds;
    }

    public void setRewardStudentIds(String rewardStudentIds) {
        this.rewardStudentIds = rewardStudentIds;
    }

    public String getIsRewarded() {
        // Same concatenation as getRewardStudentIds. An unset isRewarded reads as "null", so a
        // comparison against any expected flag text simply fails instead of throwing.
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
