/*
 * Pairs a single MineTeacherScoreRankEntity in teacher with a list of the same type in scoreRank,
 * so both share one entry type. Both fields start null and are only stored and returned.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class MineTeacherScoreDataEntity {
    private MineTeacherScoreRankEntity teacher;
    private List<MineTeacherScoreRankEntity> scoreRank;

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
