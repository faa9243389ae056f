/*
 * Extends ResultUtils with a CheckYuwenDataEntity data field, null until set.
 */
package app.teacher.code.modules.data.entity;

public class CheckYuwenListResult extends ResultUtils {

    private CheckYuwenDataEntity data;

    public CheckYuwenDataEntity getData() {
        return data;
    }

    public void setData(CheckYuwenDataEntity data) {
        this.data = data;
    }
}
