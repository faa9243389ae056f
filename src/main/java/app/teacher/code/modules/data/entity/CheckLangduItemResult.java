/*
 * Extends ResultUtils with a CheckLangduItemDataEntity data field, null until set.
 */
package app.teacher.code.modules.data.entity;

public class CheckLangduItemResult extends ResultUtils {
    private CheckLangduItemDataEntity data;

    public CheckLangduItemDataEntity getData() {
        return data;
    }

    public void setData(CheckLangduItemDataEntity data) {
        this.data = data;
    }
}
