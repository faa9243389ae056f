/*
 * Pairs the inherited ResultUtils part with one bookTasktimeData payload, which is null until set.
 */
package app.teacher.code.datasource.entity;

public class bookTasktimeResult extends ResultUtils {
    private bookTasktimeData data;

    public bookTasktimeData getData() {
        return data;
    }

    public void setData(bookTasktimeData data) {
        this.data = data;
    }
}
