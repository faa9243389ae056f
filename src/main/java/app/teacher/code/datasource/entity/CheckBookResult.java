/*
 * Extends ResultUtils with one data field of type CheckBookDataEntity, which is null until set.
 */
package app.teacher.code.datasource.entity;

public class CheckBookResult extends ResultUtils{
     private CheckBookDataEntity data;

    public CheckBookDataEntity getData() {
        return data;
    }

    public void setData(CheckBookDataEntity data) {
        this.data = data;
    }
}
