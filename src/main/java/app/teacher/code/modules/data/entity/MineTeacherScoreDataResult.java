/*
 * Response wrapper carrying one MineTeacherScoreDataEntity as data beside the ResultUtils status
 * fields.
 */
package app.teacher.code.modules.data.entity;

public class MineTeacherScoreDataResult extends ResultUtils {

    private MineTeacherScoreDataEntity data;

    public MineTeacherScoreDataEntity getData() {
        return data;
    }

    public void setData(MineTeacherScoreDataEntity data) {
        this.data = data;
    }
}
