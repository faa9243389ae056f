/*
 * Extends ResultUtils with one CheckListEntity data field, stored by reference and null until
 * setData is called.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.CheckListEntity;

public class CheckListEntityResult extends ResultUtils {

    private CheckListEntity data;

    public CheckListEntity getData() {
        return data;
    }

    public void setData(CheckListEntity data) {
        this.data = data;
    }
}
