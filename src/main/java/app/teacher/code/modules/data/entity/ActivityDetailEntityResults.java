/*
 * Extends ResultUtils with one data field holding a BooksDetaisEntity; data stays null until
 * setData is called.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.BooksDetaisEntity;

public class ActivityDetailEntityResults extends ResultUtils {



    private BooksDetaisEntity data;
    public BooksDetaisEntity getData() {
        return data;
    }

    public void setData(BooksDetaisEntity data) {
        this.data = data;
    }



}
