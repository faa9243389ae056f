/*
 * Extends ResultUtils with one data field holding the wrapper around the chapter row list.
 */
package app.teacher.code.datasource.entity;

public class CheckLangduListResult extends ResultUtils{
    private CheckLangduDataEntity data;

    public CheckLangduDataEntity getData() {
        return data;
    }

    public void setData(CheckLangduDataEntity data) {
        this.data = data;
    }
}
