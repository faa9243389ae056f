/*
 * Extends ResultUtils with one data field holding a single CheckListEntity, which is null until
 * set.
 */
package app.teacher.code.datasource.entity;

public class CheckListEntityResult extends ResultUtils{
    private CheckListEntity data;

    public CheckListEntity getData() {
        return data;
    }

    public void setData(CheckListEntity data) {
        this.data = data;
    }
}
