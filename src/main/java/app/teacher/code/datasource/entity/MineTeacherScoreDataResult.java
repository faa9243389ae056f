/*
 * Response wrapper carrying one MineTeacherScoreDataEntity as its payload; data is null until
 * setData is called.
 */
package app.teacher.code.datasource.entity;

public class MineTeacherScoreDataResult extends ResultUtils {

    private MineTeacherScoreDataEntity data;

    public MineTeacherScoreDataEntity getData() {
        return data;
    }

    public void setData(MineTeacherScoreDataEntity data) {
        this.data = data;
    }
}
