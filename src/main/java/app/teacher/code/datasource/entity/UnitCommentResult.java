/*
 * Wraps one UnitCommentEntity in data alongside the fields inherited from ResultUtils; data is
 * null until set.
 */
package app.teacher.code.datasource.entity;

public class UnitCommentResult extends ResultUtils {
    UnitCommentEntity data;

    public UnitCommentEntity getData() {
        return data;
    }

    public void setData(UnitCommentEntity data) {
        this.data = data;
    }
}
