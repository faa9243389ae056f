/*
 * Extends ResultUtils with one CheckBookDataEntity data field, stored by reference and null until
 * setData is called.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.CheckBookDataEntity;

public class CheckBookResult extends ResultUtils {
    private CheckBookDataEntity data;

    public CheckBookDataEntity getData() {
        return data;
    }

    public void setData(CheckBookDataEntity data) {
        this.data = data;
    }
}
