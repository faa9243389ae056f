/*
 * Holds one BookMapDataEntity, whose list is the payload, on top of ResultUtils.
 */
package app.teacher.code.datasource.entity;

public class BookMapResult extends ResultUtils{
    private BookMapDataEntity data;

    public BookMapDataEntity getData() {
        return data;
    }

    public void setData(BookMapDataEntity data) {
        this.data = data;
    }
}
