/*
 * Bundles a task's summary values with its row list as one Serializable object, each field behind
 * a plain accessor pair.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;
import java.util.List;

public class CheckYuwenDataEntity implements Serializable{
    /**
     * averageScore is a String while the counts below are ints, so an average such as "86.5" keeps
     * its decimal but must be parsed before any arithmetic.
     */
    private String averageScore,taskId;
    /**
     * All three default to 0; hasHonor is an int stored as given, with no 0-or-1 check.
     */
    private int peopleCount,mindCount,hasHonor;
    private List<CheckYuwenListEntity> list;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getPeopleCount() {
        return peopleCount;
    }

    public void setPeopleCount(int peopleCount) {
        this.peopleCount = peopleCount;
    }

    public int getMindCount() {
        return mindCount;
    }

    public void setMindCount(int mindCount) {
        this.mindCount = mindCount;
    }

    public String getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(String averageScore) {
        this.averageScore = averageScore;
    }

    public List<CheckYuwenListEntity> getList() {
        return list;
    }

    public void setList(List<CheckYuwenListEntity> list) {
        this.list = list;
    }

    public int getHasHonor() {
        return hasHonor;
    }

    public void setHasHonor(int hasHonor) {
        this.hasHonor = hasHonor;
    }
}
