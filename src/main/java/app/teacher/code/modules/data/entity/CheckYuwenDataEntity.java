/*
 * Serializable holder of two int counts, a text average, a list of CheckYuwenListEntity rows, an
 * int honor marker and a taskId.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.CheckYuwenListEntity;

import java.io.Serializable;
import java.util.List;

public class CheckYuwenDataEntity implements Serializable {

    /**
     * peopleCount and mindCount are ints that start at 0, so an unset count reads the same as a
     * real zero.
     */
    private int peopleCount;
    private int mindCount;
    /**
     * averageScore is a String while the counts are ints. The text is shown as stored, e.g.
     * "87.5", and must be parsed before any arithmetic.
     */
    private String averageScore;
    /**
     * Serializing this object also serializes the list, which works only if the list and each
     * element are serializable.
     */
    private List<CheckYuwenListEntity> list;
    /**
     * hasHonor is an int, not a boolean, and it reads 0 until set.
     */
    private int hasHonor;
    /**
     * taskId is a String and stays null until set.
     */
    private String taskId;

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
