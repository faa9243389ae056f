/*
 * Extends ResultUtils with one data field holding the hasHonor value and the per-student item
 * rows.
 */
package app.teacher.code.datasource.entity;

public class CheckLangduItemResult extends ResultUtils{
    private CheckLangduItemDataEntity data;

    public CheckLangduItemDataEntity getData() {
        return data;
    }

    public void setData(CheckLangduItemDataEntity data) {
        this.data = data;
    }
}
