/*
 * Carries an exercise's summary figures together with its per-entry list as one Serializable
 * object.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;
import java.util.List;

public class CheckExerciseData implements Serializable{
    private String exerciseId;
    /**
     * All three are ints that default to 0, so avgScore holds whole numbers only and a value such
     * as 85.6 cannot be stored here.
     */
    private int avgScore,finishCount,hasHonor;
    private List<CheckExerciseListEntity> list;

    public String getExerciseId() {
        return exerciseId;
    }

    public void setExerciseId(String exerciseId) {
        this.exerciseId = exerciseId;
    }

    public int getAvgScore() {
        return avgScore;
    }

    public void setAvgScore(int avgScore) {
        this.avgScore = avgScore;
    }

    public int getFinishCount() {
        return finishCount;
    }

    public void setFinishCount(int finishCount) {
        this.finishCount = finishCount;
    }

    public List<CheckExerciseListEntity> getList() {
        return list;
    }

    public void setList(List<CheckExerciseListEntity> list) {
        this.list = list;
    }

    public int getHasHonor() {
        // hasHonor is an int, not a boolean, so callers compare it against a number.
        return hasHonor;
    }

    public void setHasHonor(int hasHonor) {
        this.hasHonor = hasHonor;
    }
}
