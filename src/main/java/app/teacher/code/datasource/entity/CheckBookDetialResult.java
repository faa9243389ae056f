/*
 * Extends ResultUtils with a single data field holding the book detail payload.
 */
package app.teacher.code.datasource.entity;

public class CheckBookDetialResult extends ResultUtils{
    private CheckBookDetialData data;

    public CheckBookDetialData getData() {
        return data;
    }

    public void setData(CheckBookDetialData data) {
        this.data = data;
    }
}
