/*
 * Response wrapper whose data is a list of MineTeacherScoreDetielEntity; the list stays null until
 * setData is called.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.MineTeacherScoreDetielEntity;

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
