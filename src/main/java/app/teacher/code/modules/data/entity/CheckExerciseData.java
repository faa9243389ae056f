/*
 * Serializable holder of an average score, a finish count, an honor marker and a list of
 * CheckExerciseListEntity rows.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.CheckExerciseListEntity;

import java.io.Serializable;
import java.util.List;

public class CheckExerciseData implements Serializable {
    /**
     * avgScore is an int, so a fractional average such as 87.6 must be rounded or cut to a whole
     * number before it is stored.
     */
    private int avgScore;
    private int finishCount;
    /**
     * hasHonor is an int, not a boolean, and it reads 0 when never set.
     */
    private int hasHonor;
    /**
     * Serializing this object also serializes the list, which works only if the list and each of
     * its elements are serializable.
     */
    private List<CheckExerciseListEntity> list;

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
        return hasHonor;
    }

    public void setHasHonor(int hasHonor) {
        this.hasHonor = hasHonor;
    }
}
