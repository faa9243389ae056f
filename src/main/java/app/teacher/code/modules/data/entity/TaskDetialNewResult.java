/*
 * Extends ResultUtils and carries one TaskDetialData, holding the task list and its reward, as its
 * data payload.
 */
package app.teacher.code.modules.data.entity;

public class TaskDetialNewResult extends ResultUtils {

    private TaskDetialData data;

    public TaskDetialData getData() {
        return data;
    }

    public void setData(TaskDetialData data) {
        this.data = data;
    }

}
