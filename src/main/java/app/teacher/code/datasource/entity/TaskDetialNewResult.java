/*
 * Extends ResultUtils with a single TaskDetialData payload, which is null until setData is called.
 */
package app.teacher.code.datasource.entity;

public class TaskDetialNewResult extends ResultUtils {

    private TaskDetialData data;

    public TaskDetialData getData() {
        return data;
    }

    public void setData(TaskDetialData data) {
        this.data = data;
    }
}
