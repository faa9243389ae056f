/*
 * Extends ResultUtils with a CheckLangduDataEntity data field, null until set.
 */
package app.teacher.code.modules.data.entity;

public class CheckLangduListResult extends ResultUtils {
    private CheckLangduDataEntity data;

    public CheckLangduDataEntity getData() {
        return data;
    }

    public void setData(CheckLangduDataEntity data) {
        this.data = data;
    }
}
