/*
 * Extends ResultUtils with one ArrangeTimeEntity data field, stored by reference and null until
 * setData is called.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.ArrangeTimeEntity;

public class ArrangeTimeEntityResults extends ResultUtils {

    private ArrangeTimeEntity data;

    public ArrangeTimeEntity getData() {
        return data;
    }

    public void setData(ArrangeTimeEntity data) {
        this.data = data;
    }
}
