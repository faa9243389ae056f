/*
 * Response wrapper whose payload is a list of MineTeacherScoreDetielEntity, stored and returned as
 * given and null until set.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class MineTeacherScoreDetielResult extends ResultUtils {

    private List<MineTeacherScoreDetielEntity> data;

    public List<MineTeacherScoreDetielEntity> getData() {
        return data;
    }

    public void setData(List<MineTeacherScoreDetielEntity> data) {
        this.data = data;
    }
}
