/*
 * Response wrapper holding one PlusTeacherScoreEntity as payload, null until setData is called.
 */
package app.teacher.code.datasource.entity;

public class PlusTeacherScoreEntityResult extends ResultUtils {

    private PlusTeacherScoreEntity data;

    public PlusTeacherScoreEntity getData() {
        return data;
    }

    public void setData(PlusTeacherScoreEntity data) {
        this.data = data;
    }

}
