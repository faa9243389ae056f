/*
 * Pairs a single MineTeacherScoreRankEntity in teacher with a list of the same type in scoreRank,
 * so one entity shape serves both the lone entry and the ranking rows.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.MineTeacherScoreRankEntity;

import java.util.List;

public class MineTeacherScoreDataEntity {

    private MineTeacherScoreRankEntity teacher;
    /**
     * Null until set; the setter stores the caller's list itself, with no copy.
     */
    private List<MineTeacherScoreRankEntity>  scoreRank;

    public MineTeacherScoreRankEntity getTeacher() {
        return teacher;
    }

    public void setTeacher(MineTeacherScoreRankEntity teacher) {
        this.teacher = teacher;
    }

    public List<MineTeacherScoreRankEntity> getScoreRank() {
        return scoreRank;
    }

    public void setScoreRank(List<MineTeacherScoreRankEntity> scoreRank) {
        this.scoreRank = scoreRank;
    }
}
