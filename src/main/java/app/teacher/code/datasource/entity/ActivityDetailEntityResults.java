/*
 * Wraps a BooksDetaisEntity, not an ActivityDetailEntity, as its data payload on top of the
 * ResultUtils base.
 */
package app.teacher.code.datasource.entity;

public class ActivityDetailEntityResults extends ResultUtils {

    private BooksDetaisEntity data;

    public BooksDetaisEntity getData() {
        return data;
    }

    public void setData(BooksDetaisEntity data) {
        this.data = data;
    }
}
