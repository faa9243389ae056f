/*
 * Extends ResultUtils with one data field holding the task summary values and row list.
 */
package app.teacher.code.datasource.entity;

public class CheckYuwenListResult extends ResultUtils{
    private CheckYuwenDataEntity data;

    public CheckYuwenDataEntity getData() {
        return data;
    }

    public void setData(CheckYuwenDataEntity data) {
        this.data = data;
    }
}
