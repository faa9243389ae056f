/*
 * Describes one chapter row as Serializable values: an identifier, a name, a task reference, a
 * head count and a fractional total score.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;

public class CheckBookChapterListEntity implements Serializable{
    /**
     * A float, so the score can hold fractional values such as 87.5; it defaults to 0.0.
     */
    private float totalScore;
    /**
     * All three are strings, so no is kept as text and never parsed here.
     */
    private String no,chapterName,taskId;
    /**
     * Starts at 0 until set.
     */
    private int peopleCount;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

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

    public float getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(float totalScore) {
        this.totalScore = totalScore;
    }
}
