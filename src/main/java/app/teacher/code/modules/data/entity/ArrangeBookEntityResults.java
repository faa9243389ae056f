/*
 * Extends ResultUtils with one ArrangeBookEntity data field, stored by reference and null until
 * setData is called.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.ArrangeBookEntity;

public class ArrangeBookEntityResults extends ResultUtils {
    private ArrangeBookEntity data;



    public ArrangeBookEntity getData() {
        return data;
    }

    public void setData(ArrangeBookEntity data) {
        this.data = data;
    }


}
