/*
 * Extends ResultUtils with a data field holding a BookMapDataEntity, null until set.
 */
package app.teacher.code.modules.data.entity;

public class BookMapResult extends ResultUtils {
    private BookMapDataEntity data;

    public BookMapDataEntity getData() {
        return data;
    }

    public void setData(BookMapDataEntity data) {
        this.data = data;
    }
}
