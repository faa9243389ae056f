/*
 * Wraps an IngActivityEntity as the ResultUtils data payload; the field is package-private, so
 * same-package code may read it directly.
 */
package app.teacher.code.datasource.entity;

public class IngActivityResult extends ResultUtils {
    IngActivityEntity data;

    public IngActivityEntity getData() {
        return data;
    }

    public void setData(IngActivityEntity data) {
        this.data = data;
    }


}
